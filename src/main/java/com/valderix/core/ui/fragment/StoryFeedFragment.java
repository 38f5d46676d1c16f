/*
 * Shows a scrollable story feed, sends its item clicks and page events to the presenter, and
 * manages one ExoPlayer that the feed's video rows share. onViewCreated builds the player, then
 * the list and header, then the connectivity observer. The connectivity observer is the only place
 * here that asks the presenter for a first load. onResume, onPause and onDestroy resume, pause and
 * release that player, and the scroll listener decides which visible video row may play. While
 * started, the fragment is registered on EventBus, and its onEvent methods toggle playback or
 * refresh the cart badge.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.apiResponse.GetStoryFeedResponse;
import com.valderix.core.contract.StoryFeed;
import com.valderix.core.data.response.storyFeed.BaseStoryFeedModel;
import com.valderix.core.data.response.storyFeed.StoryFeedClickListener;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.object.HDetail;
import com.valderix.core.presenters.StoryFeedPresenter;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.adapter.RowSurgeryAdapter;
import com.valderix.core.ui.adapter.StoryFeedAdapter;
import com.valderix.core.ui.dialog.AddDoctorCodeDialog;
import com.valderix.core.ui.viewHolders.HomeSearch.SearchTrendingTopics;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.myDoctors.AddDoctorHolder;
import com.valderix.core.ui.viewHolders.orderStatus.SuccessHolder;
import com.valderix.core.ui.viewHolders.storyDetail.StorySwanHolder;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedTypeAHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedTypeBHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentStoryFeedBinding;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class StoryFeedFragment extends Hilt_StoryFeedFragment<StoryFeedPresenter> implements StoryFeed.View, StoryFeedClickListener,
        StoryFeedGoodOptionsHolder.FeedOptionsListener,
        StorySwanHolder.FeedSwanListener,
        SwipeRefreshLayout.OnRefreshListener, GoldMembershipBannerHolder.GoldMembershipBannerClickListener, GoodkartItemSelectionListener ,
        SearchTrendingTopics.TrendingTopicClick, AddDoctorHolder.AddDoctorListener, SuccessHolder.OnCtaClickListener, RowSurgeryAdapter.SurgeryClickListener {

    public FragmentStoryFeedBinding binding;
    /**
     * Set in onCreateView; getFragmentLayout passes it to inflate as the layout parent, with
     * attach set to false.
     */
    public ViewGroup container;
    StoryFeedAdapter adapter;
    LinearLayoutManager linearLayoutManager;
    /**
     * The single player for the feed. initializePlayer creates it and setUpUI hands it to the
     * adapter, so it must exist before setUpUI runs. releasePlayer sets it back to null.
     */
    private SimpleExoPlayer playerView;
    private DefaultTrackSelector trackSelector;
    /**
     * Holds whether the player was set to play when pausePlayer last ran; playPlayer resumes only
     * if this is true, so a video the user had not started stays paused.
     */
    private boolean isMediaPlaying = false;
    /**
     * Written only by the connectivity observer.
     */
    private boolean isConnectedToInternet = true;

    StoryFeedPresenter presenter;
    private boolean refreshTrigerred = true;
    String TAG = "StoryFeedFragment";
    private boolean firstTimeScrolling = true;
    public boolean isFromAppOpen = true;
    public boolean isAppOpenClosed = false;

    private boolean isMediaPlaying2 = false;
    /**
     * Optional callback set by the host; it may be null and is called only when the add-doctor
     * dialog returns a non-empty doctor list.
     */
    private AddDoctorCodeListener addDoctorCodeListener;


    @Override
    public View getFragmentLayout() {
        // Inflates without attaching; the root view is returned to the base class, which uses it
        // as the fragment's view.
        binding = FragmentStoryFeedBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        this.container = container;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The order matters: setUpUI gives the adapter the player built here, and the network
        // listener reads the adapter's item count.
        initializePlayer();
        setUpUI();
        setUpNetworkListener();
        // All eight header buttons go to onViewClicked, which dispatches by view id, so each
        // expanded app-bar control and its collapsed-toolbar twin share one case.
        binding.constrainlyAppbar.icValderixCash.setOnClickListener(v -> onViewClicked(v));
        binding.constrainlyAppbar.txtValderixCash.setOnClickListener(v -> onViewClicked(v));
        binding.constrainlyAppbar.icNotification.setOnClickListener(v -> onViewClicked(v));
        binding.constrainlyAppbar.icCart.setOnClickListener(v -> onViewClicked(v));
        binding.constrainlyToolbar.icToolbarCart.setOnClickListener(v -> onViewClicked(v));
        binding.constrainlyToolbar.icToolbarValderixCash.setOnClickListener(v -> onViewClicked(v));
        binding.constrainlyToolbar.icToolbarNotification.setOnClickListener(v -> onViewClicked(v));
        binding.constrainlyToolbar.txtToolbarValderixCash.setOnClickListener(v -> onViewClicked(v));
    }


    public void onViewClicked(View view) {
        // Ids that match no case fall through and do nothing.
        switch (view.getId()) {
            case R.id.ic_cart:
            case R.id.ic_toolbar_cart:
                Utils.showBottomSheetFragment(getActivity(), R.navigation.cart_nav);

                // Logs the cart tap with the current cart item count sent as a string.
                Map<String, String> map = new HashMap<>();
                map.put("Screen", "StoryFeed");
                map.put("items", String.valueOf(AppPreferences.getItemInCartCount(getActivity())));
                AnalyticsManager.sendLocalyticsEvent(getActivity(), map, "Cart clicked");

                break;
            case R.id.ic_valderix_cash:
            case R.id.ic_toolbar_valderix_cash:
            case R.id.txt_valderix_cash:
            case R.id.txt_toolbar_valderix_cash:
                startActivity(new Intent(getActivity(), ValderixCashActivity.class));
                // The wallet event carries the snapshot built by getEventData.
                AnalyticsManager.sendLocalyticsEvent(getContext(),getEventData(),"Valderix_Wallet_Icon_Clicked_App");
                break;
            case R.id.ic_notification:
            case R.id.ic_toolbar_notification:
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
        }
    }

    private void setUpUI() {
        // Kept as a field because the scroll listener reads the first visible position from it.
        linearLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerVwFeed.setLayoutManager(linearLayoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());

        // The wallet and cart badges are filled here and again in onResume, so changes made on
        // other screens show when the user returns.
        updateWalletBalance();

        updateItemInCartCount();

        binding.lySwipeRefresh.setOnRefreshListener(this);

        // Gold members get the wallet icon and other users the non-gold icon, on both the app bar
        // and the toolbar.
        if (!AppPreferences.isGoldMember(getActivity())) {
            binding.constrainlyAppbar.icValderixCash.setImageResource(R.drawable.non_gold_wallet);
            binding.constrainlyToolbar.icToolbarValderixCash.setImageResource(R.drawable.non_gold_wallet);
        } else {
            binding.constrainlyAppbar.icValderixCash.setImageResource(R.drawable.wallet);
            binding.constrainlyToolbar.icToolbarValderixCash.setImageResource(R.drawable.wallet);
        }

        Date today = new Date();
        // Formats weekday, day, short month and year, with a trailing space, in the fixed GMT+5:30
        // zone whatever the device zone is.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy ");
        simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        binding.constrainlyAppbar.txtSubHeading.setText(simpleDateFormat.format(today));
        binding.constrainlyAppbar.txtHeading.setText("Today");
        binding.constrainlyToolbar.txtToolbarTittle.setText("Today");

        binding.constrainlyToolbar.icToolbarSearch.setVisibility(View.GONE);
        binding.constrainlyAppbar.cardVwSearch.setVisibility(View.GONE);

        // With a stored background URL, the image gets width match-parent and height 0 with ratio
        // 9:2, so height follows width; 1080 px wide gives 1080 × 2 / 9 = 240 px tall. The image
        // is loaded with a placeholder.
        if (!AppPreferences.fetchTodayBackground(getContext()).equals("")) {
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams.dimensionRatio = "9:2";

            binding.constrainlyAppbar.backgroundImage.setLayoutParams(layoutParams);
            RavenUtils.loadImageThroughPicasso(getContext(), AppPreferences.fetchTodayBackground(getContext()), binding.constrainlyAppbar.backgroundImage, R.drawable.ic_loading_healthfeed);
        } else {
            // Without a stored background, the inner app bar itself gets the same 9:2 sizing and a
            // plain background colour.
            ConstraintLayout.LayoutParams layoutParams2 = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
            layoutParams2.dimensionRatio = "9:2";
            binding.constrainlyAppbar.constainlyInnerAppbar.setLayoutParams(layoutParams2);
            binding.constrainlyAppbar.constainlyInnerAppbar.setBackgroundColor(getActivity().getResources().getColor(R.color.bg_activity));

        }

        // All listeners and the shared player are given to the adapter before setAdapter, so the
        // first rows it binds already have them.
        adapter.setStoryFeedClickListener(this);
        adapter.setFeedOptionsListener(this);
        adapter.setFeedSwanListener(this);
        adapter.setMediaPLayer(playerView, trackSelector);
        adapter.setListener(this);
        adapter.setGoodkartItemSelectionListener(this);
        adapter.setTrendingTopicClick(this);
        adapter.setOnCtaClickListener(this);
        adapter.setSurgeryClickListener(this);
        adapter.setAddDoctorListener(this);
        binding.recyclerVwFeed.setAdapter(adapter);
        // Attached last, once the layout manager and adapter are in place.
        setScrollListener();
    }

    public void setAddDoctorCodeListener(AddDoctorCodeListener addDoctorCodeListener) {
        this.addDoctorCodeListener = addDoctorCodeListener;
    }

    public void setScrollListener() {
        binding.recyclerVwFeed.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The collapsed toolbar shows once position 0, the first feed row, is no longer
                // the first visible item.
                int firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition();


                if (firstVisibleItemPosition > 0) {

                    binding.toolbar.setVisibility(View.VISIBLE);

                } else {

                    binding.toolbar.setVisibility(View.GONE);
                }

                // Stays 0 when no video row qualifies, and the play step below then does nothing.
                int mostVisibleItemIndex = 0;
                int firstVisibleIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                int lastVisibleIndex = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();

                // The list's on-screen rectangle, compared with each row's rectangle to work out
                // how much of that row shows.
                Rect parentRect = new Rect();
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                recyclerView.getGlobalVisibleRect(parentRect);


                // Only the first video holder that is more than 75% visible keeps playing; the others are stopped
                if (firstVisibleIndex >= 0 && lastVisibleIndex >= 0) {
                    int count = 0;
                    for (int i = firstVisibleIndex; i <= lastVisibleIndex; i++) {
                        Rect childRect = new Rect();
                        layoutManager.findViewByPosition(i).getGlobalVisibleRect(childRect);

                        int itemHeight = layoutManager.findViewByPosition(i).getHeight();
                        int percentViewed = 100;
                        // A row cut at the bottom uses parent.bottom − child.top, and any other
                        // row uses child.bottom − parent.top. For example, parent bottom 1000,
                        // child top 700 and height 400 give (1000 − 700) × 100 / 400 = 75, which
                        // counts as not visible enough.
                        if (itemHeight > 0) {
                            percentViewed = childRect.bottom >= parentRect.bottom ? (parentRect.bottom - childRect.top) * 100 / itemHeight : (childRect.bottom - parentRect.top) * 100 / itemHeight;
                        }
                        // A fully visible row can compute above 100; for example, child bottom
                        // 900, parent top 0 and height 400 give 225, which is capped to 100.
                        percentViewed = percentViewed > 100 ? 100 : percentViewed;


                        // Type A and type B rows are stopped when 75% or less shows, or when an
                        // earlier row has already been chosen. A null holder is skipped.
                        if (recyclerView.findViewHolderForAdapterPosition(i) instanceof StoryFeedTypeAHolder) {
                            StoryFeedTypeAHolder holder = (StoryFeedTypeAHolder) recyclerView.findViewHolderForAdapterPosition(i);
                            if (holder != null) {
                                if (percentViewed <= 75) {
                                    holder.stopVideo();
                                    continue;
                                } else if (count != 0) {
                                    holder.stopVideo();
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        } else if (recyclerView.findViewHolderForAdapterPosition(i) instanceof StoryFeedTypeBHolder) {
                            StoryFeedTypeBHolder holder = (StoryFeedTypeBHolder) recyclerView.findViewHolderForAdapterPosition(i);
                            if (holder != null) {
                                if (percentViewed <= 75) {
                                    holder.stopVideo();
                                    continue;
                                } else if (count != 0) {
                                    holder.stopVideo();
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        } else if (recyclerView.findViewHolderForAdapterPosition(i) instanceof StorySwanHolder) {
                            // Swan rows are handled only while the fragment is resumed and
                            // Utils.isAppOpen is false. Otherwise they are skipped, neither
                            // stopped nor chosen.
                            if (isResumed() && !Utils.isAppOpen) {
                                StorySwanHolder holder = (StorySwanHolder) recyclerView.findViewHolderForAdapterPosition(i);
                                if (holder != null) {
                                    if (percentViewed <= 75) {
                                        holder.stopVideo();
                                        continue;
                                    } else if (count != 0) {
                                        holder.stopVideo();
                                        continue;
                                    }
                                } else {
                                    continue;
                                }
                            } else {
                                continue;
                            }
                        } else {
                            continue;
                        }


                        // Reached only by the first qualifying video row; once count is 1, later
                        // qualifying rows are stopped above.
                        mostVisibleItemIndex = i;
                        count++;
                    }
                }


                // Plays the chosen row. Because the test is greater than 0, a row at position 0 is
                // never started here. Swan rows check the same resumed and app-open condition
                // again.
                if (mostVisibleItemIndex > 0) {
                    if (recyclerView.findViewHolderForAdapterPosition(mostVisibleItemIndex) instanceof StoryFeedTypeAHolder) {

                        StoryFeedTypeAHolder holder = (StoryFeedTypeAHolder) recyclerView.findViewHolderForAdapterPosition(mostVisibleItemIndex);

                        if (holder != null) {
                            holder.playVideo();
                        }

                    } else if (recyclerView.findViewHolderForAdapterPosition(mostVisibleItemIndex) instanceof StoryFeedTypeBHolder) {
                        StoryFeedTypeBHolder holder = (StoryFeedTypeBHolder) recyclerView.findViewHolderForAdapterPosition(mostVisibleItemIndex);
                        if (holder != null) {
                            holder.playVideo();
                        }
                    } else if (recyclerView.findViewHolderForAdapterPosition(mostVisibleItemIndex) instanceof StorySwanHolder) {
                        if (isResumed() && !Utils.isAppOpen) {
                            StorySwanHolder holder = (StorySwanHolder) recyclerView.findViewHolderForAdapterPosition(mostVisibleItemIndex);
                            if (holder != null) {
                                holder.playVideo();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void addItems(ArrayList<BaseStoryFeedModel> data) {
        // Stops the pull-to-refresh spinner, which onRefresh leaves running until the presenter
        // delivers data.
        binding.lySwipeRefresh.setRefreshing(false);
        adapter.addItems(data);
    }

    @Override
    public void addItemAtPosition(BaseStoryFeedModel baseStoryFeedModel, int positon) {
        adapter.addItemAtPosition(baseStoryFeedModel, positon);
    }


    @Override
    public void hideProgressBar() {
        binding.progressBarLoadData.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        binding.progressBarLoadData.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToolBar() {
        // Makes the main app bar fully opaque.
        binding.appbarMain.setAlpha((float) 1);
    }

    @Override
    public Context getActivityContext() {
        return getActivity();
    }

    @Override
    public void startActivityWithOptions(Intent intentMove, int requestCode, ActivityOptionsCompat optionsCompat) {
        // A positive request code starts the activity for a result; 0 or a negative code starts it
        // plainly. Both paths pass the transition bundle, so optionsCompat must be non-null.
        if (requestCode > 0) {
            startActivityForResult(intentMove, requestCode, optionsCompat.toBundle());
        } else {
            startActivity(intentMove, optionsCompat.toBundle());
        }
    }

    @Override
    public void clearAllData() {
        adapter.clearAllData();
    }

    @Override
    public void showGoodOptionAnimation() {
        adapter.showGoodOptionsAnimation();
    }

    @Override
    public void moveToNextScreen(Intent intentMove, boolean shouldFinish) {
        startActivity(intentMove);

        // When shouldFinish is true, the host activity is finished after the next screen is
        // started.
        if (shouldFinish) {
            getActivity().finish();
        }
    }

    @Override
    public boolean isActive() {
        // Returns Fragment.isVisible, which is true only while the fragment is added, not hidden,
        // and its view is attached and visible.
        return isVisible();
    }

    @Override
    public void onStoryItemClick(GetStoryFeedResponse.TabStoriesBean response, CardView animatableView, String articleUrl) {

        // Builds a shared-element transition from the tapped card, using the transition name
        // "cardView".
        ActivityOptionsCompat optionsCompat =
                ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), animatableView, "cardView");

        presenter.onStoryItemClick(response, optionsCompat);
    }


    @Override
    public void onStart() {
        super.onStart();
        // registerSticky also delivers the last sticky event of each subscribed type on
        // registration, so a play or pause request posted while stopped is applied now. The
        // isRegistered check avoids registering twice, which EventBus rejects.
        AnalyticsManager.setScreenName("Today Tab");
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().registerSticky(this);
        }
    }

    @Override
    public void onFeedOptionClick(String deepLink) {
        presenter.openDeepLink(deepLink);
    }

    @Override
    public void openGoldMembershipPage() {
        presenter.onGoldMembershipBannerClick();
    }

    @Override
    public void onBuyMedicineClick(boolean isLabTest) {
        // Passes the lab-test flag to the order bottom sheet in its argument bundle.
        Bundle bundle = new Bundle();
        bundle.putBoolean("isLabTest", isLabTest);
        Utils.showBottomSheetFragmentWithData(getActivity(), R.navigation.order_medicine_nav, bundle);
    }

    @SuppressLint("SetTextI18n")
    private void updateWalletBalance() {
        // A stored balance of -1 shows the placeholder "₹ - -", and any other value is shown
        // formatted. When there is no context, neither branch runs and the text is left as it was.
        if (getContext() != null && AppPreferences.getWalletBalance(getContext()) == -1) {
            binding.constrainlyAppbar.txtValderixCash.setText("₹ - -");
            binding.constrainlyToolbar.txtToolbarValderixCash.setText("₹ - -");
        } else if (getContext() != null && AppPreferences.getWalletBalance(getContext()) != -1) {
            binding.constrainlyAppbar.txtValderixCash.setText(Utils.getFormattedPrice(String.valueOf(AppPreferences.getWalletBalance(getContext()))));
            binding.constrainlyToolbar.txtToolbarValderixCash.setText(Utils.getFormattedPrice(String.valueOf(AppPreferences.getWalletBalance(getContext()))));
        }
    }

    private void updateItemInCartCount() {
        if (getContext() != null) {
            // Sets the cart icons and item-count text on both the app bar and the toolbar.
            Utils.setGoodKartIconWithCount(getContext(),
                    binding.constrainlyAppbar.icCart,
                    binding.constrainlyToolbar.icToolbarCart,
                    binding.constrainlyAppbar.txtCartItemCount,
                    binding.constrainlyToolbar.txtToolbarCartItemCount);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateWalletBalance();

        updateItemInCartCount();

        // Resumes the video only if it was playing when onPause ran.
        playPlayer();
    }


    private void setUpNetworkListener() {
        // Bound to the view lifecycle, so the observer is removed with the view. LiveData delivers
        // its current value, if it has one, once the view is started. On a true value, if the feed
        // is still empty, presenter.start loads it.
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), b -> {
            if (b) {
                isConnectedToInternet = true;
                binding.lySwipeRefresh.setEnabled(true);

                if (adapter.getItemCount() == 0) {
                    presenter.start();
                }

            } else {
                // When offline, the spinner is stopped but swipe stays enabled; onRefresh checks
                // connectivity again itself.
                isConnectedToInternet = false;
                binding.lySwipeRefresh.setRefreshing(false);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only when the fragment is destroyed, not when its view is.
        releasePlayer();
    }

    @Override
    public void moveToNextScreenForResult(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);

    }

    @Override
    public void seekPlayerViewToPosition(long currentPosition) {
        // Guards against the call coming after releasePlayer has set the player to null.
        if (playerView != null)
            playerView.seekTo(currentPosition);
    }

    @Override
    public void addItemsAtPosition(ArrayList<BaseStoryFeedModel> posts, int position) {
        adapter.addItemsAtPosition(posts, position);
    }

    @Override
    public void onFeedSwanClick(String deepLink) {
        presenter.onFeedSwanClick(deepLink);
    }

    private void initializePlayer() {
        // Releases any earlier player first, so re-creating the view does not leave an old
        // instance running.
        releasePlayer();

        AdaptiveTrackSelection.Factory selectionFactory = new AdaptiveTrackSelection.Factory(new DefaultBandwidthMeter());
        trackSelector = new DefaultTrackSelector(selectionFactory);
        playerView = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector);
        // Repeat mode one loops the current item.
        playerView.setRepeatMode(Player.REPEAT_MODE_ONE);
    }


    private void releasePlayer() {
        if (playerView != null) {
            playerView.release();
        }
        // Nulled so later null checks treat the player as released.
        playerView = null;
        trackSelector = null;
    }

    private void pausePlayer() {
        // Records the play-when-ready flag before clearing it. This needs a live player, since
        // there is no null check.
        isMediaPlaying = playerView.getPlayWhenReady();
        playerView.setPlayWhenReady(false);
        playerView.getPlaybackState();

    }

    private void playPlayer() {
        if (isMediaPlaying) {
            playerView.setPlayWhenReady(true);
            playerView.getPlaybackState();
        }
    }

    @Override
    public void onRefresh() {
        // When online, the current video is paused and the presenter reloads; addItems later stops
        // the spinner. When offline, the spinner is stopped at once and a toast is shown.
        if (RavenUtils.isConnected(requireContext())) {
            pausePlayer();
            presenter.onRefresh();
        } else {
            binding.lySwipeRefresh.setRefreshing(false);
            Toast.makeText(requireContext(), "No Internet", Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are sent to the presenter, and other results are dropped; super
        // is not called.
        if (resultCode == Activity.RESULT_OK) {
            presenter.onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so events stop arriving while the fragment is
        // not visible.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * EventBus 2 routes posted events to methods named onEvent by their parameter type. This one
     * resumes or pauses the shared player according to the flag.
     */
    public void onEvent(HomeScreenActivity.StoryFeedPlayMediaCallBack callBack) {
        if (callBack.shouldPlayMedia) {
            playPlayer();
        } else {
            pausePlayer();
        }
    }


    public void onEvent(HomeScreenActivity.UpdateCartItem updateCartItem) {
        // Runs the rotate animation on both badge texts, then reloads the count.
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.rotate);
        binding.constrainlyAppbar.txtCartItemCount.startAnimation(animation);
        binding.constrainlyToolbar.txtToolbarCartItemCount.startAnimation(animation);
        updateItemInCartCount();
    }

    @Override
    public void onBannerClick(String deepLink) {
        // The deepLink argument is ignored: the presenter opens the gold membership page and the
        // tap is logged.
        presenter.onGoldMembershipBannerClick();
        HashMap<String, String> map = new HashMap<>();
        map.put("Screen_Name", "App Home");
        AnalyticsManager.sendLocalyticsEvent(getActivity(), map, "LG_Banner_Click");
    }

    @Override
    public void onGoodkartItemSelected(String item) {
        presenter.onGoodKartItemSelected(item);
    }

    public RecyclerView getRecycleView() {
        // Returns null when the binding has not been inflated yet.
        if (binding != null)
            return binding.recyclerVwFeed;
        return null;
    }

    @Override
    public void onTrendingTopicClick(HDetail.TkwdsBean.HpKeywordsBean trending, String title) {
        presenter.onTrendingTopicClick(trending, title);
    }

    @Override
    public void onSurgeryClick(String surgeryId, String imageUrl, String title) {
        presenter.onSurgeryClick(surgeryId, imageUrl, title);
    }

    @Override
    public void onViewAllClick(String link, String title) {
        // Only the link is forwarded; the title is not used.
        presenter.onViewAllClick(link);
    }

    public Map getEventData()
    {

        // All values are strings, and gold membership is sent as "1" or "0".
        Map<String,String> map = new HashMap<>();
        map.put("ScreenName","Today");
        map.put("WalletBalance",String.valueOf(AppPreferences.getWalletBalance(getContext())));
        map.put("ValderixCash",String.valueOf(AppPreferences.getValderixCash(getContext())));
        map.put("GoldMember", AppPreferences.isGoldMember(getContext())?"1":"0");
        return map;
    }

    @Override
    public void onCtaClick(String actionLink) {
        // The CTA link goes through the same presenter handler as a goodkart item selection, and
        // an event records that link.
        presenter.onGoodKartItemSelected(actionLink);
        Map<String, String> map = new HashMap<>();
        map.put("dLink", actionLink);
        AnalyticsManager.sendLocalyticsEvent(getContext(), map, "Today_Dynamic_Widget_Clicked_App");
    }

    @Override
    public void addDoctorClick() {
        // The dialog cannot be dismissed by a tap outside or by Back. A result stores the doctor
        // count and notifies the host only when the doctors list is non-null and non-empty. Skip
        // and speciality taps do nothing.
        Dialog addDoctorCodeDialog = new AddDoctorCodeDialog(requireContext(), true, new AddDoctorCodeDialog.AddDoctorCodeListener() {
            @Override
            public void onDoctorCodeAdded(AddDoctorCodeResponse response) {
                if (response != null) {
                    List<AddDoctorCodeResponse.DoctorsBean> doctors = response.doctors;
                    if (doctors != null && !doctors.isEmpty()) {
                        AppPreferences.setMyDoctorCount(getActivity(), response.doctors.size());
                        if (addDoctorCodeListener != null) {
                            addDoctorCodeListener.onDoctorCodeAdded();
                        }
                    }
                }
            }

            @Override
            public void onAddDoctorSkipped() {
            }

            @Override
            public void onSpecialityClick(String speciality) {
            }
        });
        addDoctorCodeDialog.setCanceledOnTouchOutside(false);
        addDoctorCodeDialog.setCancelable(false);
        addDoctorCodeDialog.show();
    }

    /**
     * Implemented by the host to learn that a doctor code was added successfully.
     */
    public interface AddDoctorCodeListener {
        void onDoctorCodeAdded();
    }
}
