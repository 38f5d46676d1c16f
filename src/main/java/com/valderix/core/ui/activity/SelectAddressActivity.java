/*
 * Lets the user pick, add or edit a delivery address and pay, switching one screen between the
 * address list (recyclerVwFeed) and an add or edit form (lytAddAddress). The injected presenter
 * drives the screen: onCreate starts it with the intent extras, and it calls back through the view
 * methods to fill the list, show the form, toggle the progress dialog or open a Razorpay checkout.
 * Row holders report taps through the listener interfaces. Those taps either go to the presenter
 * or open the form locally. shouldBackPressShowAddressListing and editedAddressId carry form state
 * between those taps, the back press and the save click.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.apiResponse.GetAddressResponse;
import com.valderix.core.contract.SelectAddressContract;
import com.valderix.core.data.response.selectAddress.BaseSelectAddressModel;
import com.valderix.core.presenters.SelectAddressPresenter;
import com.valderix.core.ui.adapter.SelectAddressAdapter;
import com.valderix.core.ui.viewHolders.SelectAddress.AddNewAddressHolder;
import com.valderix.core.ui.viewHolders.SelectAddress.BuyGoldMembershipHolder;
import com.valderix.core.ui.viewHolders.SelectAddress.SelectAddressAssuranceHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivitySelectAddressBinding;
import com.razorpay.Checkout;
import com.razorpay.PaymentResultListener;

import java.util.ArrayList;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

import org.json.JSONObject;

@AndroidEntryPoint
public class SelectAddressActivity extends Hilt_SelectAddressActivity<SelectAddressPresenter> implements SelectAddressContract.View, SelectAddressAssuranceHolder.AddressInteractionListener, AddNewAddressHolder.AddNewAddressListener, BuyGoldMembershipHolder.OnBuyGoldMembershipClickListener, PaymentResultListener {
    /**
     * True while the form was opened from the list by an edit or add tap, so back returns to the
     * list instead of closing.
     */
    private boolean shouldBackPressShowAddressListing = false;
    /**
     * Id of the address being edited, passed to saveNewDeliveryAddress; null when the form was
     * opened to add a new address.
     */
    private String editedAddressId = null;
    @Inject
    public SelectAddressPresenter presenter;
    @Inject
    public SelectAddressAdapter adapter;
    private ProgressDialog progressDialog;
    public ActivitySelectAddressBinding binding;

    @Override
    protected View getMainLayout() {
        binding=ActivitySelectAddressBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter,this);
    }
    /**
     * Built at field initialisation, so it already exists when the presenter asks for a checkout.
     */
    Checkout checkout = new Checkout();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Checkout.preload(this);
        // Runs before presenter.start so the progress dialog, layout manager and adapter listeners
        // exist before the presenter can call back into this view.
        setUpUIElement();

        // getExtras returns null when the intent has no extras, and the presenter then receives
        // that null.
        presenter.start(this.getIntent().getExtras());

        binding.txtSaveAndDeliver.setOnClickListener(view -> onTxtSaveAndDeliverClicked());
        binding.txtCancel.setOnClickListener(view -> onTxtCancelClicked());
        binding.imgVwBack.setOnClickListener(view -> onImgVwBackClicked());
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsManager.setScreenName("Buy Now Screen");
    }

    private void setUpUIElement() {
        progressDialog = new ProgressDialog(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.recyclerVwFeed.setLayoutManager(linearLayoutManager);
        binding.recyclerVwFeed.setItemAnimator(new DefaultItemAnimator());

        adapter.setAddressInteractionListener(this);
        adapter.setAddNewAddressListener(this);
        adapter.setOnBuyGoldMembershipClickListener(this);

        binding.recyclerVwFeed.setAdapter(adapter);
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }

    public void onImgVwBackClicked() {
        onBackPressed();
    }

    public void onTxtCancelClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example: after an edit tap the flag is true. The first back hides the form, shows the
        // list and clears the flag, and a second back closes the screen.
        if (shouldBackPressShowAddressListing) {
            binding.recyclerVwFeed.setVisibility(View.VISIBLE);
            binding.lytAddAddress.setVisibility(View.GONE);
            shouldBackPressShowAddressListing = false;
        } else {
            super.onBackPressed();
        }
    }

    public void onTxtSaveAndDeliverClicked() {
        // Sends the raw field text with no checks here; the address type may be null if no radio
        // button is checked.
        presenter.saveNewDeliveryAddress(editedAddressId, binding.editName.getText().toString(),
                binding.editMobile.getText().toString(),
                binding.editCity.getText().toString(),
                binding.editPincode.getText().toString(),
                binding.editAddress.getText().toString(),
                getAddressType());
    }

    private String getAddressType() {
        // Each check compares the checked id against one button; with none checked the id is -1,
        // nothing matches, and null is returned.
        String addressType = null;
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_home) {
            addressType = "Home";
        }
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_office) {
            addressType = "Office";
        }
        if (binding.radioGroup.getCheckedRadioButtonId() == R.id.radio_other) {
            addressType = "Others";
        }
        return addressType;
    }

    @Override
    public void addItems(ArrayList<BaseSelectAddressModel> baseSelectAddressModels, boolean isInEdit) {
        // Any list delivery from the presenter returns the screen to list mode and resets the
        // back-press flag.
        binding.recyclerVwFeed.setVisibility(View.VISIBLE);
        binding.lytAddAddress.setVisibility(View.GONE);
        shouldBackPressShowAddressListing = false;
        adapter.addItems(baseSelectAddressModels, isInEdit);
    }

    @Override
    public void addItem(BaseSelectAddressModel modelAddNewAddress) {
        adapter.addItem(modelAddNewAddress);
    }

    @Override
    public void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showAddAddressScreen() {
        // Leaves the flag alone, so if the presenter shows the form directly, a back press closes
        // the screen; the edit and add handlers set the flag themselves.
        binding.recyclerVwFeed.setVisibility(View.GONE);
        binding.lytAddAddress.setVisibility(View.VISIBLE);
    }

    @Override
    public void showToolBar() {
        binding.appbarMain.setAlpha(1f);
    }

    @Override
    public void onEditAddressClick(GetAddressResponse.PersonAddressesBean personAddressesBean) {
        if (personAddressesBean != null) {
            // The form is prefilled from the address, but the address-type radio group keeps
            // whatever it showed before.
            editedAddressId = String.valueOf(personAddressesBean.id);
            showAddAddressScreen();
            shouldBackPressShowAddressListing = true;
            binding.editName.setText(personAddressesBean.name);
            binding.editMobile.setText(personAddressesBean.phoneNumber);
            binding.editAddress.setText(personAddressesBean.line1);
            binding.editCity.setText(personAddressesBean.city);
            binding.editPincode.setText(personAddressesBean.pincode);
        }
    }

    @Override
    public void onDeliverHereClick(GetAddressResponse.PersonAddressesBean personAddressesBean) {
        presenter.deliveryHere(personAddressesBean);
    }

    @Override
    public void onAddressSelected(int adapterPosition) {
        // Handler() is bound to the calling thread's looper. After 200 ms the old selection is
        // cleared before the new one is marked, so the tapped row ends up selected.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adapter.disSelectAddress();
                adapter.selectAddressAtPosition(adapterPosition);
            }
        }, 200);
    }

    @Override
    public void onAddNewAddressClick() {
        // Clearing the id keeps an earlier edit's id from being sent with this new address.
        editedAddressId = null;
        shouldBackPressShowAddressListing = true;
        showAddAddressScreen();
    }

    @Override
    public void onAddressRemove(int position, int id) {

    }

    @Override
    public void showProgressDialog() {
        // progressDialog is set in setUpUIElement, so before that this does nothing.
        if (progressDialog != null) {
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
    }

    @Override
    public void hideProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void setTittle(String tittle) {
        binding.txtVwTitle.setText(tittle);
    }

    @Override
    public void startCheckoutProcess(JSONObject jsonObject, String razorPayKey) {
        checkout.setImage(R.drawable.valderix_icon_red_large);
        checkout.setKeyID(razorPayKey);
        checkout.open(this, jsonObject);
    }

    @Override
    public void onBuyMembershipClicked() {
        presenter.openBuyGoldMembershipScreen();
    }

    @Override
    public void onPaymentSuccess(String s) {
        // Both payment callbacks only show a toast; their string and code arguments are not used.
        Utils.showToast(this, "Payment Success");
    }

    @Override
    public void onPaymentError(int i, String s) {
        Utils.showToast(this, "Payment Failed");
    }
}
