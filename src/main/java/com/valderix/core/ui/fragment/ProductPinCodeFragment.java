/*
 * Bottom-sheet step where the user enters a six-digit pincode and checks whether a product can be
 * delivered there. The button's label acts as the state. "Check" asks the presenter to check
 * availability. A positive result relabels it "Continue", and the next tap posts an
 * OnPinCodeSelect event and a dismiss request on the default EventBus. Any edit to the pincode
 * resets the label to "Check", so a changed pincode must be checked again. The list position and
 * package code from the arguments are passed to the check and echoed back in the event.
 */
package com.valderix.core.ui.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.core.contract.ProductPinCodeContract;
import com.valderix.core.presenters.ProductPinCodePresenter;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentProductPincodeBinding;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

public class ProductPinCodeFragment extends Hilt_ProductPinCodeFragment<ProductPinCodePresenter> implements ProductPinCodeContract.View {

    @Inject
    ProductPinCodePresenter presenter;

    private ProgressDialog progressDialog;
    /**
     * Row of the product this check belongs to; read from the arguments, defaulting to 0 when the
     * key is absent.
     */
    int adapterPosition = 0;
    String packageCode = "";
    /**
     * Last availability result; null until the presenter reports one.
     */
    Boolean isServiceable;
    private ViewGroup container;

    public FragmentProductPincodeBinding binding;

    @Override
    public View getFragmentLayout() {
        binding = FragmentProductPincodeBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The progress dialog is created only after start, so showProgressDialog guards against it
        // being null.
        presenter.start();
        handleData();
        progressDialog = new ProgressDialog(getContext());
        EventBus.getDefault().post(new BottomSheetFragment.SetBackIcon());
        binding.check.setOnClickListener(view1 -> onClick());
    }

    public void handleData(){
        Bundle bundle = getArguments();
        // Requires the fragment to have arguments; getArguments is used without a null check.
        adapterPosition = bundle.getInt("adapterPosition");
        packageCode = bundle.getString("packageCode");
        binding.editPincode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            // Any edit invalidates a previous availability check.
            @Override
            public void afterTextChanged(Editable editable) {
                binding.check.setText("Check");
            }
        });
    }

    /**
     * Modal: the dialog cannot be dismissed by back press or outside touch, so only
     * hideProgressDialog closes it.
     */
    @Override
    public void showProgressDialog() {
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
    public void updateProductAvailabilityStatus(int adapterPosition, String pinCode, boolean isAvailable) {
        binding.errorMessage.setVisibility(View.VISIBLE);
        isServiceable = isAvailable;
        // Only a positive result switches the button to "Continue"; otherwise the label stays
        // "Check" so the user can edit and retry.
        if(isAvailable) {
            binding.errorMessage.setText("Delivery available at this point");
            binding.errorMessage.setTextColor(getResources().getColor(R.color.green));
            binding.check.setText("Continue");
        }
        else {
            binding.errorMessage.setText("Delivery not available on this pincode");
            binding.errorMessage.setTextColor(getResources().getColor(R.color.valderix_red));
        }
    }

    @Override
    public boolean isActive() {
        return isVisible();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);

    }

    public void onClick() {
        // Validation covers only emptiness and length: "12345" is rejected inline, while any six
        // or more characters, such as "123456", pass on to the switch below.
        if (binding.editPincode.getText().toString().equals("")) {
            Utils.showToast(getContext(), "Please enter pincode");
        } else if (binding.editPincode.getText().toString().length() < 6) {
            binding.errorMessage.setText("Enter a valid pincode");
            binding.errorMessage.setTextColor(getResources().getColor(R.color.valderix_red));
        }
        else {
            // The button text decides the action, and a label matching neither case does nothing.
            switch (binding.check.getText().toString()) {
                case "Check":
                    presenter.checkProductAvailability(binding.editPincode.getText().toString(), adapterPosition, packageCode);
                    break;
                case "Continue":
                    // Carries the pincode, the originating row and the last result; the dismiss
                    // event that follows asks the bottom sheet to close.
                    EventBus.getDefault().post(new OnPinCodeSelect(binding.editPincode.getText().toString(), adapterPosition, isServiceable));
                    EventBus.getDefault().post(new BottomSheetFragment.OnDismiss());
                    break;
            }
        }
    }


    /**
     * Event payload delivered to EventBus subscribers of this type once the user confirms a
     * serviceable pincode.
     */
    public class OnPinCodeSelect {
        public String pincode;
        public int adapterPosition;
        public Boolean isServiceable;

        public OnPinCodeSelect(String pincode, int adapterPosition, Boolean isServiceable) {
            this.pincode = pincode;
            this.adapterPosition = adapterPosition;
            this.isServiceable = isServiceable;
        }
    }
}
