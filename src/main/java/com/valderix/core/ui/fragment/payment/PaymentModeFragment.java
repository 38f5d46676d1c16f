/*
 * A payment-mode screen built on a generic presenter-based fragment base, with
 * PaymentModePresenter as its presenter. The presenter is injected and handed to the base class
 * together with this fragment as its view. getFragmentLayout inflates FragmentPaymentModeBinding
 * and keeps the binding for onViewCreated, where a click listener is attached to the pay text.
 */
package com.valderix.core.ui.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.valderix.core.presenters.BaseView;
import com.valderix.core.presenters.PaymentModePresenter;
import com.valderix.phoenix.databinding.FragmentPaymentModeBinding;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

@AndroidEntryPoint
public class PaymentModeFragment extends Hilt_PaymentModeFragment<PaymentModePresenter> implements BaseView {
    private NavController navController;
    private FragmentPaymentModeBinding binding;
    /**
     * Set in onCreateView and read by getFragmentLayout as the inflate parent, so it stays null
     * until onCreateView has run.
     */
    private ViewGroup container;
    /**
     * Left package-private because PaymentModeFragment_MembersInjector assigns this field directly
     * rather than through a setter.
     */
    @Inject
    PaymentModePresenter presenter;



    @Override
    public void initializePresenter() {
        // Passes the injected presenter, with this fragment as its BaseView, to the superclass.
        super.initializePresenter(presenter, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before delegating to super, so the container is already set for any later
        // getFragmentLayout call.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = NavHostFragment.findNavController(PaymentModeFragment.this);
        binding.txtPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

    }

    @Override
    public View getFragmentLayout() {
        // attachToRoot is false, so the container supplies only layout parameters and the returned
        // root is not attached here.
        binding = FragmentPaymentModeBinding.inflate(getLayoutInflater(),container, false);

        return binding.getRoot();
    }
}
