/*
 * Shows the user's doctor list as a MyDoctors.View. Injection supplies the presenter and adapter,
 * then onViewCreated sets up the header, toolbar and list and starts the presenter, which sends
 * rows and progress state back through addItems, removeItem and the progress methods. Row clicks
 * from the adapter's holders either go straight to the presenter or first open a confirmation or
 * doctor-code dialog, and adding a code stores the doctor count and restarts the presenter to
 * reload. The cash balance and cart count are read from AppPreferences on setup and again on every
 * resume, and each header icon shares one click handler with its toolbar twin.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.contract.MyDoctors;
import com.valderix.core.data.response.myDoctor.BaseMyDoctorModel;
import com.valderix.core.di.component.ApplicationComponent;
import com.valderix.core.di.component.DaggerMyDoctorsComponent;
import com.valderix.core.notifications.NotificationsActivity;
import com.valderix.core.presenters.MyDoctorsPresenter;
import com.valderix.core.ui.activity.CartActivity;
import com.valderix.core.ui.activity.ValderixCashActivity;
import com.valderix.core.ui.adapter.MyDoctorsAdapter;
import com.valderix.core.ui.dialog.AddDoctorCodeDialog;
import com.valderix.core.ui.viewHolders.myDoctors.AddDoctorHolder;
import com.valderix.core.ui.viewHolders.myDoctors.DoctorCardHolder;
import com.valderix.core.ui.viewHolders.myDoctors.SpecialitesHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements the view contract and all three row-holder listener interfaces, so the adapter can
 * route every row click back to this fragment.
 */
public class MyDoctorsFragment extends BaseViewPresenterFragment<MyDoctorsPresenter> implements MyDoctors.View,
        AddDoctorHolder.AddDoctorListener,
        DoctorCardHolder.DoctorCardClickListener,
        SpecialitesHolder.SpecialityClickListener {
    @BindView(R.id.txt_sub_heading)
    CustomFontTextView txtSubHeading;
    @BindView(R.id.ic_valderix_cash)
    ImageView icValderixCash;
    @BindView(R.id.txt_valderix_cash)
    CustomFontTextView txtValderixCash;
    @BindView(R.id.ic_notification)
    ImageView icNotification;
    @BindView(R.id.ic_cart)
    ImageView icCart;
    @BindView(R.id.txt_cart_item_count)
    CustomFontTextView txtCartItemCount;
    @BindView(R.id.txt_heading)
    CustomFontTextView txtHeading;
    @BindView(R.id.card_know_more)
    CardView cardKnowMore;
    @BindView(R.id.txtVw_search_bar_text)
    CustomFontTextView txtVwSearchBarText;
    @BindView(R.id.cardVw_search)
    CardView cardVwSearch;
    @BindView(R.id.constrainly_appbar)
    ConstraintLayout constrainlyAppbar;
    @BindView(R.id.ic_toolbar_valderix_cash)
    ImageView icToolbarValderixCash;
    @BindView(R.id.txt_toolbar_valderix_cash)
    CustomFontTextView txtToolbarValderixCash;
    @BindView(R.id.ic_toolbar_notification)
    ImageView icToolbarNotification;
    @BindView(R.id.ic_toolbar_cart)
    ImageView icToolbarCart;
    @BindView(R.id.ic_toolbar_search)
    ImageView icToolbarSearch;
    @BindView(R.id.txt_toolbar_cart_item_count)
    CustomFontTextView txtToolbarCartItemCount;
    @BindView(R.id.txt_toolbar_tittle)
    CustomFontTextView txtToolbarTittle;
    @BindView(R.id.constrainly_toolbar)
    ConstraintLayout constrainlyToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar_main)
    AppBarLayout appbarMain;
    @BindView(R.id.recyclerVw_feed)
    RecyclerView recyclerVwFeed;
    @BindView(R.id.progressBar_loadData)
    ProgressBar progressBarLoadData;
    @BindView(R.id.coordinator_layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.background_image)
    ImageView backgroundImage;
    @BindView(R.id.constainly_inner_appbar)
    ConstraintLayout constainlyInnerAppbar;
    /**
     * Created in setUpUiElements, so it is null until onViewCreated has run.
     */
    private ProgressDialog progressDialog;
    /**
     * Set through MyDoctorsFragment_MembersInjector; it must be in place before
     * initializePresenter and onViewCreated read it.
     */
    MyDoctorsPresenter presenter;
    /**
     * Injected as well; setUpUiElements registers this fragment as its three listeners before
     * attaching it to the list.
     */
    MyDoctorsAdapter adapter;

    /**
     * Inflates with no parent and binds the annotated fields to the new root, so every bound field
     * is usable once this returns.
     */
    @Override
    public View getFragmentLayout() {
        View view = getLayoutInflater().inflate(R.layout.fragment_my_doctors, null, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Hands the injected presenter to the base class with this fragment as its view, so injection
     * must already have happened.
     */
    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    /**
     * Builds a screen-level component on top of the application component and injects the
     * presenter and adapter into this fragment.
     */
    @Override
    public void injectComponent(ApplicationComponent component) {
        DaggerMyDoctorsComponent.builder().applicationComponent(component).build().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and adapter are wired before the presenter starts, so any items it delivers land
        // in an adapter that is already attached and has its listeners.
        setUpUiElements();
        presenter.start();
    }

    private void setUpUiElements() {
        progressDialog = new ProgressDialog(getActivity());
        // Neither a back press nor a touch outside closes it; within this class only
        // shouldShowProgressDialog(false) dismisses it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait...");
        LinearLayoutManager verLayout = new LinearLayoutManager(getContext());
        recyclerVwFeed.setLayoutManager(verLayout);
        recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        adapter.setAddDoctorListener(this);
        adapter.setDoctorCardClickListener(this);
        adapter.setSpecialityClickListener(this);
        recyclerVwFeed.setAdapter(adapter);
        txtHeading.setText("My Doctors");
        txtToolbarTittle.setText("My Doctors");
        txtSubHeading.setText("Connect with Doctor");
        // Search is hidden in both the expanded header and the collapsed toolbar on this screen.
        icToolbarSearch.setVisibility(View.GONE);
        cardVwSearch.setVisibility(View.GONE);
        // An empty stored background string means no picture: the else branch sizes the inner app
        // bar instead and paints the outer one white.
        if (!AppPreferences.fetchGoodAdviceBackground(getContext()).equals("")) {
            // Width fills the parent and a height of 0 lets ConstraintLayout derive it from the
            // 9:2 ratio, so a view 1080 px wide becomes 1080 * 2 / 9 = 240 px tall.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
            params.dimensionRatio = "9:2";
            backgroundImage.setLayoutParams(params);
            RavenUtils.loadImageThroughPicasso(getContext(), AppPreferences.fetchGoodAdviceBackground(getContext()),
                    backgroundImage, R.drawable.ic_loading_healthfeed);
        } else {
            // Same 9:2 sizing as the image branch, applied to the inner container so the header
            // keeps that height when there is no picture.
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT, 0);
            params.dimensionRatio = "9:2";
            constainlyInnerAppbar.setLayoutParams(params);
            constrainlyAppbar.setBackgroundColor(getActivity().getResources().getColor(R.color.white));
        }
        // Fills the cash and cart badges once here; onResume repeats both calls.
        updateValderixCash();
        updateItemInCartCount();
    }

    @SuppressLint("SetTextI18n")
    private void updateValderixCash() {
        Context context = getContext();
        // getContext() returns null while the fragment is detached, and AppPreferences needs a
        // context, so nothing is updated then.
        if (context != null) {
            int cash = AppPreferences.getValderixCash(context);
            // -1 marks an unknown balance and shows a dash placeholder; any other value follows
            // the rupee sign, so 250 becomes "₹250". Header and toolbar always get the same text.
            if (cash == -1) {
                txtValderixCash.setText("₹ - -");
                txtToolbarValderixCash.setText("₹ - -");
            } else {
                txtValderixCash.setText("₹" + String.valueOf(cash));
                txtToolbarValderixCash.setText("₹" + String.valueOf(cash));
            }
        }
    }

    private void updateItemInCartCount() {
        Context context = getContext();
        // Same detached-fragment guard as updateValderixCash.
        if (context != null) {
            // Both cart icons and both count labels go to Utils in one call, so header and toolbar
            // are updated together.
            Utils.setGoodKartIconWithCount(context, icCart, icToolbarCart, txtCartItemCount, txtToolbarCartItemCount);
        }
    }

    /**
     * Each header view and its toolbar twin share a case, so both open the same screen.
     */
    @OnClick({R.id.ic_valderix_cash, R.id.txt_valderix_cash, R.id.ic_notification, R.id.ic_cart,
            R.id.ic_toolbar_valderix_cash, R.id.txt_toolbar_valderix_cash,
            R.id.ic_toolbar_notification, R.id.ic_toolbar_cart})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_valderix_cash:
            case R.id.txt_valderix_cash:
            case R.id.ic_toolbar_valderix_cash:
            case R.id.txt_toolbar_valderix_cash:
                startActivity(new Intent(getActivity(), ValderixCashActivity.class));
                break;
            case R.id.ic_notification:
            case R.id.ic_toolbar_notification:
                startActivity(new Intent(getActivity(), NotificationsActivity.class));
                break;
            case R.id.ic_cart:
            case R.id.ic_toolbar_cart:
                startActivity(new Intent(getActivity(), CartActivity.class));
                // Only the cart click is logged: the event carries the screen name and the cart
                // count read from AppPreferences at click time.
                Map<String, String> map = new HashMap<>();
                map.put("Screen", "MyDoctors");
                map.put("items", String.valueOf(AppPreferences.getItemInCartCount(getActivity())));
                AnalyticsManager.sendLocalyticsEvent(getActivity(),map,"Cart clicked");
                break;
            default:
                break;
        }
    }

    /**
     * Refreshes both badges each time the fragment returns to the foreground, so values stored
     * while another screen was in front are shown.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateValderixCash();
        updateItemInCartCount();
    }

    /**
     * With shouldKillCurrent the host activity is finished after the new screen starts, so back
     * does not return to it.
     */
    @Override
    public void moveToNextScreen(Intent intent, boolean shouldKillCurrent) {
        startActivity(intent);
        if (shouldKillCurrent) {
            getActivity().finish();
        }
    }

    /**
     * isVisible is false when the fragment is hidden, not added, or has no attached view, so being
     * added alone does not count as active.
     */
    @Override
    public boolean isActive() {
        return isVisible();
    }

    @Override
    public void addItems(ArrayList<BaseMyDoctorModel> models, boolean isClear) {
        adapter.addItems(models, isClear);
    }

    @Override
    public void removeItem(int position) {
        adapter.removeItemAtPosition(position);
    }

    @Override
    public void hideProgressBar() {
        progressBarLoadData.setVisibility(View.GONE);
    }

    /**
     * Callable only after setUpUiElements has created progressDialog.
     */
    @Override
    public void shouldShowProgressDialog(boolean shouldShow) {
        if (shouldShow) {
            progressDialog.show();
        } else {
            progressDialog.dismiss();
        }
    }

    /**
     * Opens the add-doctor-code dialog with its flag set to true; back and outside touches cannot
     * cancel it, so it closes only through its own controls.
     */
    @Override
    public void addDoctorClick() {
        Dialog dialog = new AddDoctorCodeDialog(getActivity(), true,
                new AddDoctorCodeDialog.AddDoctorCodeListener() {
                    // Skipping and picking a speciality are both ignored in this dialog.
                    @Override
                    public void onAddDoctorSkipped() {

                    }

                    @Override
                    public void onSpecialityClick(String speciality) {

                    }

                    @Override
                    public void onDoctorCodeAdded(AddDoctorCodeResponse addDoctorCodeResponse) {
                        // Only a non-null response with at least one doctor changes anything: the
                        // stored doctor count becomes the list size (3 doctors store 3) and the
                        // presenter restarts to reload the list. A null or empty response leaves
                        // the screen as it was.
                        if (addDoctorCodeResponse != null) {
                            List<AddDoctorCodeResponse.DoctorsBean> doctors = addDoctorCodeResponse.doctors;
                            if (doctors != null && !doctors.isEmpty()) {
                                AppPreferences.setMyDoctorCount(getActivity(), addDoctorCodeResponse.doctors.size());
                                presenter.start();
                            }
                        }
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        // The dispatcher runs first for its own request code, and the base class is still called
        // for every code.
        MyDoctorsFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Booking, info and consultation clicks go straight to the presenter; only removal asks for
     * confirmation first.
     */
    @Override
    public void onBookAppointmentButtonClick(AddDoctorCodeResponse.DoctorsBean bean) {
        presenter.onBookAppointmentButtonClick(bean);
    }

    @Override
    public void onDoctorInfoClick(AddDoctorCodeResponse.DoctorsBean bean) {
        presenter.onDoctorInfoClick(bean);
    }

    @Override
    public void onRemoveDoctorClick(final AddDoctorCodeResponse.DoctorsBean bean, final int position) {
        // A null bean is ignored and no dialog appears.
        if (bean != null) {
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
            alertDialog.setMessage("Are you sure you want to remove the doctor?")
                    .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The doctor's userName and the row position captured at click time
                            // both go to the presenter.
                            presenter.removeDoctor(bean.userName, position);
                        }
                    }).setNegativeButton("No", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).show();
        }
    }

    @Override
    public void onViewDoctorConsultationClick(AddDoctorCodeResponse.DoctorsBean bean) {
        presenter.onViewDoctorConsultationClick(bean);
    }

    /**
     * Opens the same dialog preset with the clicked speciality and the flag set to false; unlike
     * addDoctorClick, a speciality picked inside it is forwarded to the presenter.
     */
    @Override
    public void onSpecialityClick(String speciality) {
        Dialog dialog = new AddDoctorCodeDialog(getActivity(), speciality, false,
                new AddDoctorCodeDialog.AddDoctorCodeListener() {
                    @Override
                    public void onAddDoctorSkipped() {
                    }

                    @Override
                    public void onSpecialityClick(String speciality) {
                        presenter.onSpecialityClick(speciality);
                    }

                    @Override
                    public void onDoctorCodeAdded(AddDoctorCodeResponse addDoctorCodeResponse) {
                        // Same handling as in addDoctorClick: a non-empty doctor list updates the
                        // stored count and restarts the presenter.
                        if (addDoctorCodeResponse != null) {
                            List<AddDoctorCodeResponse.DoctorsBean> doctors = addDoctorCodeResponse.doctors;
                            if (doctors != null && !doctors.isEmpty()) {
                                AppPreferences.setMyDoctorCount(getActivity(), addDoctorCodeResponse.doctors.size());
                                presenter.start();
                            }
                        }
                    }
                });
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }
}
