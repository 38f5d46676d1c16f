/*
 * Shows the user's delivery addresses as a list and switches, on the same screen, to an inline
 * form for adding or editing one. When the connectivity LiveData reports connected and the form is
 * hidden, the presenter reloads the list. It then calls back through the contract: addItems,
 * showAddAddressScreen, the progress and toast methods, and openOrderSummaryScreen. The adapter
 * reports edit, deliver-here, select and remove taps through AddressInteractionListener; these
 * either fill the form or forward to the presenter. Form mode is marked by the form layout's
 * visibility and by "isFromAddAddress"/"isEmpty" arguments on the current back-stack destination.
 * EventBus posts SetCrossIcon, SetBackIcon or OnDismiss events of BottomSheetFragment.
 */
package com.valderix.core.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavArgument;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.GetAddressResponse;
import com.valderix.core.contract.SelectAddressFragmentContract;
import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.core.presenters.SelectAddressFragmentPresenter;
import com.valderix.core.ui.adapter.SelectAddressFragmentAdapter;
import com.valderix.core.ui.viewHolders.SelectAddress.SelectAddressAssuranceHolder;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentSelectAddressBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

/**
 * The presenter and adapter fields are injected by Hilt; initializePresenter hands the presenter
 * to the base class.
 */
public class SelectAddressFragment extends Hilt_SelectAddressFragment<SelectAddressFragmentPresenter> implements SelectAddressFragmentContract.View, SelectAddressAssuranceHolder.AddressInteractionListener {
    /**
     * Assigned in getFragmentLayout; every view lookup in this class goes through it.
     */
    public FragmentSelectAddressBinding binding;
    @Inject
    public SelectAddressFragmentPresenter presenter;
    private ProgressDialog progressDialog;
    private ViewGroup container;
    @Inject
    public SelectAddressFragmentAdapter adapter;
    private NavController navController;
    /**
     * Stays true until the first disconnect report. While it is true, a connected report skips
     * hiding the no-internet banner, because none has been shown yet.
     */
    private boolean isCheckingNetworkFirstTime;
    /**
     * Mirrors the last connectivity report. It starts true, so saving works before any report
     * arrives, and saveAddress refuses to reach the presenter while it is false.
     */
    private boolean isNetworkAvailable = true;
    /**
     * The last list given to addItems, null until then; afterAddressRemove removes entries from it
     * in place.
     */
    private ArrayList<BaseSelectAddressModel> models;
    final int MIN_KEYBOARD_HEIGHT_PX = 150;
    private boolean shouldBackPressShowAddressListing = false;
    /**
     * Null means saveAddress creates a new address; otherwise it holds the id, as a string, of the
     * address being edited.
     */
    private String editedAddressId = null;
    /**
     * Fragment arguments captured in onViewCreated; only the presence of flag keys is checked,
     * never their values.
     */
    Bundle bundle = null;
    private boolean isFirst = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before the super call because getFragmentLayout inflates the binding against this
        // parent.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before setUpUIElements, which reads the flags from it.
        bundle = getArguments();
        // Obtained before any presenter callback can arrive, since addItems and
        // showAddAddressScreen both use navController.
        navController = Navigation.findNavController(view);
        setUpUIElements();
        // Set before the observer is registered so that the first connected report is treated as
        // the initial state.
        isCheckingNetworkFirstTime = true;
        setNetworkListener();

        binding.addAddress.setOnClickListener(v -> onAddAddressClick());

        binding.addAddressLayout.btnSelect.setOnClickListener(view1 -> saveAddress());
    }

    private void setNetworkListener() {
        Valderix.getConnectionLiveData().observe(getViewLifecycleOwner(), isConnected -> {
            if (isConnected) {
                // Reloads only while the form is hidden, so regaining the connection mid-entry
                // does not replace the form with the list; the adapter is cleared first so the
                // list is rebuilt from scratch.
                if (binding.addAddressLayout.addAddressLayout.getVisibility() == View.GONE) {
                    adapter.clearAllData();
                    presenter.start(getArguments());

                }
                isNetworkAvailable = true;
                if (!isCheckingNetworkFirstTime)
                    NetworkStateUtil.hideNoInternet(requireContext(), binding.textViewNoInternet);
            } else {
                // A disconnect clears the first-time flag, so the next connected report hides the
                // banner shown here.
                isCheckingNetworkFirstTime = false;
                isNetworkAvailable = false;
                NetworkStateUtil.showNoInternet(requireContext(), binding.textViewNoInternet);
            }
        });
    }

    private void setUpUIElements() {
        progressDialog = new ProgressDialog(getContext());
        // Posted first; the argument checks below may follow it with SetBackIcon.
        EventBus.getDefault().post(new BottomSheetFragment.SetCrossIcon());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerVwFeed.setLayoutManager(layoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());
        adapter.setAddressInteractionListener(this);

        // Example: with only "isFromAccount", the title becomes "Address Book", the heading stays
        // visible and no SetBackIcon is posted; with no flags at all, SetBackIcon is posted.
        if (bundle != null) {
            if (bundle.containsKey("isFromAccount")) {
                adapter.setIsFromAccount(true);
                binding.txtVwTitle.setText("Address Book");
            }
            if (bundle.containsKey("isFromBuyNowFlow")) {
                binding.heading.setVisibility(View.GONE);
            } else {
                binding.heading.setVisibility(View.VISIBLE);
            }
            if (!bundle.containsKey("isFromAccount") && !bundle.containsKey("isFromBuyNowFlow")) {
                EventBus.getDefault().post(new BottomSheetFragment.SetBackIcon());
            }

            if (bundle.containsKey("isFromBuyMembership")) {
                EventBus.getDefault().post(new BottomSheetFragment.SetBackIcon());

            }
        }

        // Both focus listeners set isChecked to true only while the pincode or the address field
        // holds focus.
        binding.addAddressLayout.editPincode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChecked = true;
                } else {
                    isChecked = false;
                }

            }
        });

        binding.addAddressLayout.editAddress.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    isChecked = true;
                } else {
                    isChecked = false;
                }

            }
        });


        // The adapter is attached last, after its listener and the account flag have been set.
        binding.recyclerVwFeed.setAdapter(adapter);

    }


    @Override
    public void showShimmer(Boolean flag) {
        // Presenter callbacks may arrive while the fragment is not visible; the shimmer is then
        // left unchanged.
        if (isVisible()) {
            if (flag) {
                binding.shimmer.setVisibility(View.VISIBLE);
            } else {
                binding.shimmer.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void afterAddressRemove(int position) {
        // Out-of-range positions are ignored: with 3 models, position 3 changes nothing. The
        // shortened list is re-sent with isFromAddress true.
        if (models.size() > position) {
            models.remove(position);
            adapter.addItems(models, true);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void addItems(ArrayList<BaseSelectAddressModel> models, boolean isFromAddress) {
        // Stored even when not visible, so afterAddressRemove always indexes the latest list.
        this.models = models;
        if (isVisible()) {
            binding.recyclerVwFeed.setVisibility(View.VISIBLE);
            binding.progBarFeed.setVisibility(View.GONE);
            binding.addAddressLayout.addAddressLayout.setVisibility(View.GONE);
            binding.txtVwTitle.setVisibility(View.VISIBLE);
            binding.addAddress.setVisibility(View.VISIBLE);
            binding.divider1.setVisibility(View.VISIBLE);
            // Restores the heading that showAddAddressScreen hid, except in the buy-now flow,
            // matching setUpUIElements.
            if (bundle == null || !bundle.containsKey("isFromBuyNowFlow"))
                binding.heading.setVisibility(View.VISIBLE);
            // Returning to the list drops the "isFromAddAddress" marker that showAddAddressScreen
            // put on the destination.
            NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
            if (navBackStackEntry != null && navBackStackEntry.getDestination().getArguments().containsKey("isFromAddAddress")) {
                navBackStackEntry.getDestination().removeArgument("isFromAddAddress");
            }
            adapter.addItems(models, isFromAddress);
        }
    }

    @Override
    public void showToastMessage(String message) {
        Utils.showToast(getContext(), message);
    }


    /**
     * Resets the id so a save creates an address; onEditAddressClick calls this first and then
     * sets the id.
     */
    public void onAddAddressClick() {
        editedAddressId = null;
        showAddAddressScreen(Boolean.FALSE);
    }


    /**
     * isEmpty is stored as the destination's "isEmpty" argument; onAddAddressClick passes FALSE.
     */
    @Override
    public void showAddAddressScreen(Boolean isEmpty) {

        binding.recyclerVwFeed.setVisibility(View.GONE);
        binding.progBarFeed.setVisibility(View.GONE);
        binding.addAddressLayout.addAddressLayout.setVisibility(View.VISIBLE);
        binding.txtVwTitle.setVisibility(View.GONE);
        binding.addAddress.setVisibility(View.GONE);
        binding.divider1.setVisibility(View.GONE);
        binding.heading.setVisibility(View.GONE);
        // Clears leftover input from any earlier add or edit; onEditAddressClick refills the
        // fields after this runs.
        binding.addAddressLayout.editName.getText().clear();
        binding.addAddressLayout.editMobile.getText().clear();
        binding.addAddressLayout.editCity.getText().clear();
        binding.addAddressLayout.editPincode.getText().clear();
        binding.addAddressLayout.editAddress.getText().clear();
        binding.addAddressLayout.radioHome.setChecked(false);
        binding.addAddressLayout.radioOffice.setChecked(false);
        binding.addAddressLayout.radioOther.setChecked(false);
        // With a current entry, it records the form-mode markers and posts SetBackIcon; without
        // one, it posts OnDismiss instead.
        NavBackStackEntry navBackStackEntry = navController.getCurrentBackStackEntry();
        if (navBackStackEntry != null && navBackStackEntry.getDestination() != null) {
            navBackStackEntry.getDestination().addArgument("isFromAddAddress", new NavArgument.Builder().setDefaultValue(true).build());
            navBackStackEntry.getDestination().addArgument("isEmpty", new NavArgument.Builder().setDefaultValue(isEmpty).build());
            EventBus.getDefault().post(new BottomSheetFragment.SetBackIcon());
        } else {
            EventBus.getDefault().post(new BottomSheetFragment.OnDismiss());
        }

    }

    @Override
    public void showProgressDialog() {
        // The dialog cannot be cancelled by the user, so only hideProgressDialog removes it.
        if (progressDialog != null) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null)
            progressDialog.dismiss();
    }

    @Override
    public void setTittle(String text) {

    }

    @Override
    public void showToolBar() {

    }

    /**
     * Adds "orderCode" to the fragment's own argument bundle, or to a new one when there is none,
     * and passes it on. Nothing happens
     * when not visible or when there is no current destination.
     */
    @Override
    public void openOrderSummaryScreen(String orderNumber) {
        if (isVisible()) {
            Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
            bundle.putString("orderCode", orderNumber);
            if (navController != null && navController.getCurrentDestination() != null) {
                navController.navigate(R.id.select_address_to_order_summary, bundle);
            }
        }
    }


    @Override
    public boolean isActive() {
        // Reports false when detached from an activity or when that activity is finishing.
        if (getActivity() != null) {
            return !getActivity().isFinishing();
        }
        return false;
    }


    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    public View getFragmentLayout() {
        // attachToRoot is false, so the saved container only supplies layout parameters.
        binding = FragmentSelectAddressBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    public void saveAddress() {
        // Offline, only a "No Internet" toast appears and nothing is sent. The fields go to the
        // presenter as raw strings, together with editedAddressId (null for a new address).
        if (isNetworkAvailable) {
            presenter.saveNewDeliveryAddress(editedAddressId, binding.addAddressLayout.editName.getText().toString(),
                    binding.addAddressLayout.editMobile.getText().toString(),
                    binding.addAddressLayout.editCity.getText().toString(),
                    binding.addAddressLayout.editPincode.getText().toString(),
                    binding.addAddressLayout.editAddress.getText().toString(),
                    getAddressType()
            );
        } else {
            Utils.showToast(requireContext(), "No Internet");
        }

    }

    /**
     * Maps the checked radio id to a tag, or to null when none is checked. "Others" matches the
     * tag spelling that onEditAddressClick compares against.
     */
    private String getAddressType() {
        String addressType = null;
        if (binding.addAddressLayout.radioGroup.getCheckedRadioButtonId() == R.id.radio_home)
            addressType = "Home";
        if (binding.addAddressLayout.radioGroup.getCheckedRadioButtonId() == R.id.radio_office)
            addressType = "Office";
        if (binding.addAddressLayout.radioGroup.getCheckedRadioButtonId() == R.id.radio_other)
            addressType = "Others";
        return addressType;
    }

    @Override
    public void onEditAddressClick(GetAddressResponse.PersonAddressesBean personAddressesBean) {
        // A null bean is ignored. onAddAddressClick must run first: it clears the id and the
        // fields, so calling it after filling them would wipe the values set here.
        if (personAddressesBean != null) {
            onAddAddressClick();
            editedAddressId = String.valueOf(personAddressesBean.id);
            shouldBackPressShowAddressListing = true;
            binding.addAddressLayout.editName.setText(personAddressesBean.name);
            binding.addAddressLayout.editMobile.setText(personAddressesBean.phoneNumber);
            binding.addAddressLayout.editAddress.setText(personAddressesBean.line1);
            binding.addAddressLayout.editCity.setText(personAddressesBean.city);
            binding.addAddressLayout.editPincode.setText(personAddressesBean.pincode);
            // Tags compare case-insensitively, so "home" checks the Home button; an unknown or
            // null tag leaves every radio unchecked, as showAddAddressScreen cleared them.
            if (personAddressesBean.tag != null) {
                if (personAddressesBean.tag.equalsIgnoreCase("Home")) {
                    binding.addAddressLayout.radioHome.setChecked(true);
                } else if (personAddressesBean.tag.equalsIgnoreCase("Office")) {
                    binding.addAddressLayout.radioOffice.setChecked(true);
                } else if (personAddressesBean.tag.equalsIgnoreCase("Others")) {
                    binding.addAddressLayout.radioOther.setChecked(true);
                }
            }
        }


    }

    @Override
    public void onDeliverHereClick(GetAddressResponse.PersonAddressesBean personAddressesBean) {
        presenter.deliveryHere(personAddressesBean);
    }

    @Override
    public void onAddressSelected(final int adapterPosition) {
        // Runs 200 ms (100 * 2) later on the calling thread's Looper, clearing the old selection
        // before marking the new one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

                adapter.disSelectAddress();
                adapter.selectAddressAtPosition(adapterPosition);
            }
        }, 100 * 2);
    }

    @Override
    public void onAddressRemove(int adapterPosition, int addressId) {
        // Passes both the list position and the server id, so the presenter can remove the address
        // and then report the position back.
        presenter.onRemoveAddress(adapterPosition, addressId);
    }

    /**
     * Written only by the pincode and address focus listeners in setUpUIElements.
     */
    private boolean isChecked = false;

}
