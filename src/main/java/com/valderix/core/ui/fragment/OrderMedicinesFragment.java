/*
 * Shows the partner merchants for ordering medicines or, when the "isLabTest" argument is true,
 * booking a lab test, and switches between that list and a "learn more" panel about membership
 * benefits. On view creation the fragment binds the merchant adapter and starts the presenter with
 * the fragment arguments. The presenter calls back through the contract methods to fill the list
 * and the benefit panel, toggle progress and open screens. Merchant clicks arrive through
 * MerchantAdapter.MerchantClickListener. onLearMoreClick and onClick flip the shared binding
 * between the two panels, using the heading text that setLearnMoreData cached.
 */
package com.valderix.core.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.apiResponse.OrderMedicineInfoResponse;
import com.valderix.core.contract.OrderMedicinesContract;
import com.valderix.core.presenters.OrderMedicinesPresenter;
import com.valderix.core.ui.adapter.BenefitAdapter;
import com.valderix.core.ui.adapter.MerchantAdapter;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.databinding.FragmentOrderMedicinesBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

public class OrderMedicinesFragment extends Hilt_OrderMedicinesFragment<OrderMedicinesPresenter> implements OrderMedicinesContract.View, MerchantAdapter.MerchantClickListener {

    @Inject
    OrderMedicinesPresenter presenter;
    @Inject
    MerchantAdapter merchantAdapter;
    @Inject
    BenefitAdapter benefitAdapter;
    private NavController navController;
    /**
     * Cached by setLearnMoreData and shown only when onLearMoreClick opens the benefit panel; null
     * until that data arrives, which TextView.setText renders as empty.
     */
    String valderixOfferHeading;
    String valderixOfferSubHeading;
    /**
     * Parent passed to onCreateView, kept so getFragmentLayout can inflate the binding against it.
     */
    private ViewGroup container;

    /**
     * Assigned in getFragmentLayout; every view access below assumes it has run.
     */
    public FragmentOrderMedicinesBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Must be set before delegating, because getFragmentLayout reads this field when it
        // inflates the layout.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        navController = Navigation.findNavController(view);
        setUpUIElements();
        // The UI is set up first so that presenter callbacks arriving from start already find the
        // adapter attached.
        presenter.start(getArguments());
        // The panel's done button reuses onClick to go back to the merchant list.
        binding.learnMore.done.setOnClickListener(view1 -> onClick());
    }

    @SuppressLint("SetTextI18n")
    public void setUpUIElements() {

        Bundle bundle = getArguments();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        // Proceed and learn-more taps on a merchant row come back to this fragment.
        merchantAdapter.setMerchantClickListener(this);
        if (bundle!=null && bundle.getBoolean("isLabTest")) {
            binding.heading.setText("Book Lab Test");
        }

        binding.recyclerVwFeed.setAdapter(merchantAdapter);
        binding.recyclerVwFeed.setLayoutManager(layoutManager);
        // Tells the hosting bottom sheet, via the default EventBus, to show its back icon.
        EventBus.getDefault().post(new BottomSheetFragment.SetBackIcon());
    }

    @Override
    public void showProgressDialog() {
        binding.progBarFeed.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressDialog() {
        binding.progBarFeed.setVisibility(View.GONE);
    }


    @Override
    public void setMerchantConfigData(ArrayList<OrderMedicineInfoResponse.MerchantConfig> merchantConfigs) {
        // Resets the screen to the merchant list before the new configs are shown, so a reload
        // never leaves the benefit panel open.
        onClick();
        merchantAdapter.setMerchantConfigs(merchantConfigs);
    }

    @Override
    public void setLearnMoreData(GeMembershipSubsInfoResponse.InfoBean bean) {
        if (bean != null) {
            valderixOfferHeading = bean.title;
            valderixOfferSubHeading = bean.benefits != null ? bean.benefits.title : null;

            // Fills at most three fixed text views, skipping blank titles; with two benefits, for
            // example, benefits1 and benefits2 are set and benefits3 keeps its layout text.
            if (bean.benefits != null && !CollectionUtils.isEmpty(bean.benefits.benefits)) {
                if (!TextUtils.isEmpty(bean.benefits.benefits.get(0).title)) {
                    binding.learnMore.benefits1.setText(bean.benefits.benefits.get(0).title);
                }
                if (bean.benefits.benefits.size() > 1 && !TextUtils.isEmpty(bean.benefits.benefits.get(1).title)) {
                    binding.learnMore.benefits2.setText(bean.benefits.benefits.get(1).title);
                }
                if (bean.benefits.benefits.size() > 2 && !TextUtils.isEmpty(bean.benefits.benefits.get(2).title)) {
                    binding.learnMore.benefits3.setText(bean.benefits.benefits.get(2).title);
                }
            }
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            // Copies the options into a new list that the adapter then holds.
            benefitAdapter.setOptionsBeans(new ArrayList<>(bean.options));
            binding.learnMore.benefitsRecyclerview.setLayoutManager(layoutManager);
            binding.learnMore.benefitsRecyclerview.setAdapter(benefitAdapter);
        }
    }

    @Override
    public void moveToNextScreen(Intent intent, boolean finishActivity) {
        startActivity(intent);
        if (finishActivity) {
            // Closes the host activity after the launch when the presenter asks for it.
            getActivity().finish();
        }
    }

    @Override
    public boolean isActive() {
        // False once the fragment is detached or its activity is finishing.
        return getActivity() != null && !getActivity().isFinishing();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);

    }

    @Override
    public View getFragmentLayout() {
        binding = FragmentOrderMedicinesBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }


    @Override
    public void onProceedClick(String buyUrl) {
        // The merchant's buy URL is resolved by the presenter as a deep link.
        presenter.openDeepLink(buyUrl);
    }

    @Override
    public void onLearMoreClick() {
        // Uses the texts cached by setLearnMoreData; the merchant list, spinner and non-gold strip
        // are hidden so only the panel shows.
        binding.heading.setText(valderixOfferHeading);
        binding.subHeading.setText(valderixOfferSubHeading);
        binding.recyclerVwFeed.setVisibility(View.GONE);
        binding.progBarFeed.setVisibility(View.GONE);
        binding.nonGoldMemberStrip.nonGoldMemberStrip.setVisibility(View.GONE);
        binding.learnMore.learnMore.setVisibility(View.VISIBLE);
    }

    // Returns from the "learn more" panel to the merchant list.
    @SuppressLint("SetTextI18n")
    public void onClick() {
        Bundle bundle = getArguments();
        // The heading follows the same "isLabTest" argument as setUpUIElements, so the two always
        // agree.
        binding.heading.setText(bundle != null && bundle.getBoolean("isLabTest") ? "Book Lab Test" : "Order Medicines");
        binding.subHeading.setText("Choose from one of our trusted partners");
        binding.recyclerVwFeed.setVisibility(View.VISIBLE);
        // Only gold members get the strip hidden here; for other users its visibility stays as it
        // was.
        if (AppPreferences.isGoldMember(getContext())) {
            binding.nonGoldMemberStrip.nonGoldMemberStrip.setVisibility(View.GONE);
        }
        binding.learnMore.learnMore.setVisibility(View.GONE);
    }

}
