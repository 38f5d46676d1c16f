/*
 * Shows the corporate home feed: a swipe-to-refresh RecyclerView that the presenter fills through
 * addItemsAtPosition, a collapsing app bar that drives a MotionLayout, a toolbar wallet balance,
 * and a profile popup with logout, orders, consults and appointments. The binding comes from
 * getFragmentLayout, and the presenter and adapter fields must be set before onViewCreated,
 * because setUpViews uses the adapter at once. Connectivity LiveData starts the presenter while
 * the list is empty, and refresh is refused while offline. Holder clicks from the adapter are
 * forwarded to presenter methods. The wallet label is re-read from AppPreferences on view
 * creation, on resume, on each item insert and on each UpdateWalletBalance event delivered between
 * onStart and onStop.
 */
package com.valderix.core.ui.activity.corporate;

import android.app.ProgressDialog;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.Valderix;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.object.HDetail;
import com.valderix.core.presenters.CorporateHomePresenter;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.adapter.CorporateHomeAdapter;
import com.valderix.core.ui.adapter.RowSurgeryAdapter;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTrendingTopics;
import com.valderix.core.ui.viewHolders.orderStatus.SuccessHolder;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.CorpDialogLayoutNewBinding;
import com.valderix.phoenix.databinding.FragmentCorporateHomeBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;

public class CorporateHomeFragment extends Hilt_CorporateHomeFragment<CorporateHomePresenter> implements CorporateHomeContract.View, SwipeRefreshLayout.OnRefreshListener, SuccessHolder.OnCtaClickListener, SearchTrendingTopics.TrendingTopicClick, StoryFeedGoodOptionsHolder.FeedOptionsListener, RowSurgeryAdapter.SurgeryClickListener, GoldMembershipBannerHolder.GoldMembershipBannerClickListener {
    /**
     * Set from outside through CorporateHomeFragment_MembersInjector.injectAdapter. It must be
     * non-null before setUpViews and before the first connectivity callback, since both call into
     * it.
     */
    CorporateHomeAdapter adapter;
    /**
     * Created in getFragmentLayout and used by every view update in this class.
     */
    FragmentCorporateHomeBinding binding;
    /**
     * Inflated in onViewCreated before setUpViews, which uses its root as the profile dialog's
     * content view.
     */
    CorpDialogLayoutNewBinding corpDialogLayoutBinding;
    /**
     * The three profile values below are kept by setUserDetails and only copied into the popup
     * when it opens.
     */
    String corpUserEmail;
    String corpUserName;
    String corporateName;
    /**
     * The "Logging out" dialog, which the presenter shows and hides through
     * showRequestProgressDialog and hideRequestProgressDialog.
     */
    RequestProgressDialog dialog;
    /**
     * One or two uppercase letters derived in setUserDetails, shown on the toolbar avatar and in
     * the popup.
     */
    private String initials;
    /**
     * While true, a reconnect leaves the no-internet banner as it is instead of hiding it; a
     * disconnect sets it to false.
     */
    private boolean isCheckingNetworkFirstTime;
    /**
     * Mirrors the latest connectivity value and decides whether a swipe refresh reaches the
     * presenter.
     */
    private boolean isConnectedToInternet;
    LinearLayoutManager linearLayoutManager;
    CorporateHomePresenter presenter;

    public class MemberItemDecoration extends RecyclerView.ItemDecoration {
        public MemberItemDecoration() {
        }

        /**
         * Compares the view's adapter position with itemCount - 1, so only the last row gets 50
         * pixels of bottom space. For example, with 10 items only position 9 is padded.
         */
        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            if (recyclerView.getChildAdapterPosition(view) == recyclerView.getAdapter().getItemCount() - 1) {
                rect.bottom = 50;
            }
        }
    }

    /**
     * Starts as online, so a refresh works before the connectivity LiveData has emitted anything.
     */
    public CorporateHomeFragment() {
        this.isConnectedToInternet = true;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice. registerSticky also delivers the last sticky UpdateWalletBalance right away.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unregistering here stops wallet events while the fragment is not started.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    /**
     * The order matters: the progress dialog and popup binding must exist before setUpViews builds
     * the dialog from them, and setUpViews sets the adapter before the network observer can call
     * adapter.getItemCount().
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.dialog = new RequestProgressDialog(requireContext(), "Logging out", ProgressDialog.STYLE_HORIZONTAL, R.style.MyAlertDialogStyle);
        this.corpDialogLayoutBinding = CorpDialogLayoutNewBinding.inflate(getLayoutInflater());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and later this asks for dark status bar icons on the activity's whole
            // decor view. It replaces any other system UI flags set there.
            requireActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        setUpViews();
        setUpNetworkListener();
        coordinateMotion();
        updateWalletBalance();
    }

    private void setUpNetworkListener() {
        // The observer is tied to the view lifecycle, so it stops with the view, and it receives
        // the current value as soon as the view is started.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isConnected) {
                if (isConnected) {
                    isConnectedToInternet = true;
                    binding.lySwipeRefresh.setEnabled(true);
                    // The feed loads here only while the list is empty, so reconnecting after data
                    // arrived does not reload it.
                    if (adapter.getItemCount() == 0) {
                        presenter.start(getArguments());
                    }
                    // This early return skips hiding the banner while the first-check flag is set.
                    if (isCheckingNetworkFirstTime) {
                        return;
                    }
                    NetworkStateUtil.hideNoInternet(requireContext(), binding.textViewNoInternet);
                    return;
                }
                isConnectedToInternet = false;
                NetworkStateUtil.showNoInternet(requireContext(), binding.textViewNoInternet);
                isCheckingNetworkFirstTime = false;
                // Stops a spinner started before the connection dropped, since no data will arrive
                // to stop it.
                binding.lySwipeRefresh.setRefreshing(false);
            }
        });
    }

    private void coordinateMotion() {
        this.binding.appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 (expanded) to -totalScrollRange (collapsed), so
                // progress goes from 0 to 1. For example, with a range of 400, an offset of -200
                // gives 0.5, and the title and logo show at alpha 0.5.
                float progress = (float) (-verticalOffset) / appBarLayout.getTotalScrollRange();
                binding.motionLayout.setProgress(progress);
                if (progress <= 0.7d) {
                    binding.title.setAlpha(1.0f - progress);
                    binding.cardLogo.setAlpha(1.0f - progress);
                } else {
                    binding.title.setAlpha(0.0f);
                    binding.cardLogo.setAlpha(0.0f);
                }
            }
        });
    }

    private void setUpViews() {
        this.linearLayoutManager = new LinearLayoutManager(requireContext());
        this.binding.rvMain.setLayoutManager(this.linearLayoutManager);
        this.binding.rvMain.setItemAnimator(new DefaultItemAnimator());
        this.binding.rvMain.addItemDecoration(new MemberItemDecoration());
        this.binding.lySwipeRefresh.setOnRefreshListener(this);
        this.binding.icToolbarValderixCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.startValderixCashActivity();
            }
        });
        this.binding.txtToolbarValderixCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.startValderixCashActivity();
            }
        });
        // All holder listeners are attached to the adapter before it is set on the RecyclerView,
        // so the first bound rows already have their callbacks.
        this.adapter.setTrendingTopicClick(this);
        this.adapter.setFeedOptionsListener(this);
        this.adapter.setOnCtaClickListener(this);
        this.adapter.setBannerClickListener(this);
        this.adapter.setSurgeryClickListener(this);
        this.binding.rvMain.setAdapter(this.adapter);
        // A single dialog is built here and reused by every handler below, so text set in it stays
        // between openings.
        AlertDialog profileDialog = new AlertDialog.Builder(requireContext(), R.style.WrapContentDialog).setView(this.corpDialogLayoutBinding.getRoot()).create();
        profileDialog.getWindow().setBackgroundDrawable(null);
        // Together with the transparent background, only the layout's own shape is visible.
        profileDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        profileDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Opening the popup first shows it, then copies in only the non-empty profile values, so a
        // blank value keeps what was shown before. Gravity TOP|END anchors it to the top corner on
        // the end side, and the analytics event is sent with an empty parameter map.
        this.binding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profileDialog.show();
                if (corpUserName != null && corpUserName.length() > 0) {
                    // The popup shows the initials in both tvDoctorInitials and its own
                    // tvUserName.
                    corpDialogLayoutBinding.tvDoctorInitials.setText(initials);
                    corpDialogLayoutBinding.tvUserName.setText(initials);
                    corpDialogLayoutBinding.tvDoctorName.setText(corpUserName);
                }
                if (corporateName != null && corporateName.length() > 0) {
                    corpDialogLayoutBinding.desc.setText(corporateName);
                }
                if (corpUserEmail != null && corpUserEmail.length() > 0) {
                    corpDialogLayoutBinding.tvDoctorEmail.setText(corpUserEmail);
                }
                Window window = profileDialog.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.gravity = Gravity.TOP | Gravity.END;
                window.setAttributes(attributes);
                HashMap<String, String> hashMap = new HashMap<>();
                AnalyticsManager.sendLocalyticsEvent(requireContext(), hashMap, "corporate_profile_popup_open");
            }
        });
        this.corpDialogLayoutBinding.tvLogOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The presenter is asked to log out before the popup closes; the "Logging out"
                // dialog is driven from the presenter side.
                presenter.logout(true);
                profileDialog.dismiss();
            }
        });
        this.corpDialogLayoutBinding.lytMyOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showMyOrders();
                profileDialog.dismiss();
                HashMap<String, String> hashMap = new HashMap<>();
                AnalyticsManager.sendLocalyticsEvent(requireContext(), hashMap, "corporate_profile_popup_orders_clicked");
            }
        });
        // Taps on box1, the popup's outer layout and its avatar only dismiss the popup.
        this.corpDialogLayoutBinding.box1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profileDialog.dismiss();
            }
        });
        this.corpDialogLayoutBinding.lytConsult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showPreviousConsult();
                profileDialog.dismiss();
                HashMap<String, String> hashMap = new HashMap<>();
                AnalyticsManager.sendLocalyticsEvent(requireContext(), hashMap, "corporate_profile_popup_consults_clicked");
            }
        });
        this.corpDialogLayoutBinding.mainLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profileDialog.dismiss();
            }
        });
        this.corpDialogLayoutBinding.tvUserName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                profileDialog.dismiss();
            }
        });
        this.corpDialogLayoutBinding.lytBookApt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.showPreviousAppointment();
                profileDialog.dismiss();
                HashMap<String, String> hashMap = new HashMap<>();
                AnalyticsManager.sendLocalyticsEvent(requireContext(), hashMap, "corporate_profile_popup_appointments_clicked");
            }
        });
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        // The host activity is finished only when asked and while the fragment is still attached,
        // since getActivity() returns null after detach.
        if (!finishCurrent || getActivity() == null) {
            return;
        }
        getActivity().finish();
    }

    @Override
    public void hideProgressBar() {
        this.binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        // bringToFront draws the spinner above its siblings.
        this.binding.progressBar.bringToFront();
        this.binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void setUserDetails(String corporateName, String userName, String userEmail, String logoUrl) {
        if (corporateName != null) {
            this.corporateName = corporateName;
        }
        if (userName != null) {
            this.corpUserName = userName;
            if (userName.length() > 0) {
                String trimmedName = userName.trim();
                if (trimmedName.contains(" ")) {
                    // Initials take the first character of the trimmed name plus the character
                    // after its last space. For example, "alpha beta gamma" gives "AG", and
                    // "alpha" alone gives "A".
                    this.initials = String.valueOf(trimmedName.charAt(0)).toUpperCase() + String.valueOf(trimmedName.charAt(trimmedName.lastIndexOf(" ") + 1)).toUpperCase();
                } else {
                    this.initials = String.valueOf(trimmedName.charAt(0)).toUpperCase();
                }
                this.binding.tvUserName.setText(this.initials);
                this.binding.title.setSelected(true);
                this.binding.title.setText(corporateName);
                RavenUtils.loadImageThroughGlideWithoutParams(requireContext(), logoUrl, this.binding.ivCompanyLogo);
            }
        }
        if (userEmail != null) {
            this.corpUserEmail = userEmail;
        }
    }

    @Override
    public void showGoodOptionAnimation() {
        this.adapter.showGoodOptionsAnimation();
    }

    @Override
    public void clearAllData() {
        this.adapter.clearAllData();
    }

    /**
     * This is where a load or refresh ends: the wallet label is re-read, rows are inserted at the
     * given position and the swipe spinner is stopped.
     */
    @Override
    public void addItemsAtPosition(ArrayList<BaseStoryFeedModel> items, int position) {
        updateWalletBalance();
        this.adapter.addItemsAtPosition(items, position);
        this.binding.lySwipeRefresh.setRefreshing(false);
    }

    @Override
    public void showRequestProgressDialog() {
        if (requireActivity().isFinishing()) {
            return;
        }
        if (this.dialog != null) {
            this.dialog.show();
        }
    }

    @Override
    public void hideRequestProgressDialog() {
        if (requireActivity().isFinishing()) {
            return;
        }
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void initializePresenter() {
        // Hands the injected presenter and this view to the base class helper.
        initializePresenter(this.presenter, this);
    }

    @Override
    public View getFragmentLayout() {
        // Inflates a new binding on every call, replacing the one stored before.
        this.binding = FragmentCorporateHomeBinding.inflate(getLayoutInflater());
        return this.binding.getRoot();
    }

    /**
     * EventBus finds this handler by the onEvent naming convention, including the sticky event
     * replayed at registerSticky.
     */
    public void onEvent(HomeScreenActivity.UpdateWalletBalance event) {
        Log.d("OnEvent", "" + AppPreferences.getWalletBalance(getContext()));
        updateWalletBalance();
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner has to be stopped here, because no data will come back to stop
        // it in addItemsAtPosition.
        if (this.isConnectedToInternet) {
            this.presenter.onRefresh();
        } else {
            RavenUtils.showToast(requireContext(), "No Internet");
            this.binding.lySwipeRefresh.setRefreshing(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the balance when the user returns from another screen that may have changed it.
        updateWalletBalance();
    }

    @Override
    public void updateWalletBalance() {
        int walletBalance = AppPreferences.getWalletBalance(requireContext());
        Log.d("RequestX", "wallet balace = " + walletBalance);
        // A stored value of -1 shows the "₹ - -" placeholder instead of a formatted amount.
        if (walletBalance == -1) {
            this.binding.txtToolbarValderixCash.setText("₹ - -");
        } else {
            this.binding.txtToolbarValderixCash.setText(Utils.getFormattedPrice(String.valueOf(walletBalance)));
        }
    }

    @Override
    public void onBuyMedicineClick(boolean buyMedicine) {
    }

    /**
     * These holder callbacks pass their arguments straight to the presenter, which decides where
     * to navigate.
     */
    @Override
    public void onTrendingTopicClick(HDetail.TkwdsBean.HpKeywordsBean keyword, String value) {
        this.presenter.onTrendingTopicClick(keyword, value);
    }

    @Override
    public void onViewAllClick(String viewAllDeepLink, String type) {
        this.presenter.onViewAllClick(viewAllDeepLink, type);
    }

    @Override
    public void onCtaClick(String url) {
        // A CTA click from the success holder is routed as a good-kart item selection.
        this.presenter.onGoodKartItemSelected(url);
    }

    @Override
    public void onFeedOptionClick(String deepLink) {
        this.presenter.openDeepLink(deepLink);
    }

    @Override
    public void onSurgeryClick(String title, String deeplink, String header) {
        this.presenter.onSurgeryClick(title, deeplink, header);
    }

    @Override
    public void onBannerClick(String dLink) {
        this.presenter.onGoldMembershipBannerClick(dLink);
    }

    @Override
    public void openGoldMembershipPage() {
    }
}
