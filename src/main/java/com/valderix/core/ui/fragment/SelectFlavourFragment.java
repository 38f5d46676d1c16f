/*
 * Lets the user pick one flavour package from a list passed in the arguments and then report that
 * choice. setUpUIElements reads the serialized list and an optional preselected package code,
 * marks the matching item, and hands the list to the injected adapter. Taps reported by the
 * adapter move the selection after 200 ms. The select button posts an OnFlavourSelect carrying the
 * first selected item's code, followed by a BottomSheetFragment.OnDismiss, over EventBus.
 */
package com.valderix.core.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.ui.adapter.SelectProductFlavourAdapter;
import com.valderix.phoenix.databinding.FragmentSelectProductFlavourBinding;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

import javax.inject.Inject;

public class SelectFlavourFragment extends Hilt_SelectFlavourFragment implements SelectProductFlavourAdapter.OnFlavourSelectListener {
    public FragmentSelectProductFlavourBinding binding;
    @Inject
    SelectProductFlavourAdapter adapter;
    private ViewGroup container;
    /**
     * Read from the "linkedProductPackageDetailsSRO" argument; onClick scans its isSelect flags.
     */
    ArrayList<GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean> linkedProductPackageDetailsSROBeans;


    @Override
    public View getFragmentLayout() {
        binding = FragmentSelectProductFlavourBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept before the super call so getFragmentLayout can inflate against this parent.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setUpUIElements();
        binding.select.setOnClickListener(view1 -> onClick());
    }

    private void setUpUIElements() {
        Bundle bundle = getArguments();
        // Expects the arguments bundle to hold this serialized list.
        linkedProductPackageDetailsSROBeans = (ArrayList<GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean>) bundle.getSerializable("linkedProductPackageDetailsSRO");
        String selectedPackageCode = bundle.getString("selectedPackageCode");
        // An empty or missing code preselects nothing. Otherwise only the first case-insensitive
        // match is flagged: code "abc" marks an item whose code is "ABC".
        if (!TextUtils.isEmpty(selectedPackageCode)) {
            for (GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean item : linkedProductPackageDetailsSROBeans) {
                if (item.productPackageCode.equalsIgnoreCase(selectedPackageCode)) {
                    item.isSelect = Boolean.TRUE;
                    break;
                }
            }
        }
        adapter.setLinkedProductPackageDetailsSROBeans(linkedProductPackageDetailsSROBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.flavourRecyclerView.setLayoutManager(layoutManager);
        binding.flavourRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.flavourRecyclerView.setAdapter(adapter);
        adapter.setOnFlavourSelectListener(this);

    }


    @Override
    public void onFlavourSelect(final int position) {

        // Update the selection after a short delay
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Clears every flag before setting the tapped one, so the old selection does not
                // remain.
                adapter.disSelectFlavourType();
                adapter.selectFlavourAtPosition(position);
            }
        }, 100 * 2);
    }

    @Override
    public void initializePresenter() {

    }


    public void onClick() {
        // Only the first item flagged isSelect is posted, followed by the dismiss event; if none
        // is flagged, nothing is posted.
        for (GetProductDetailResponse.ProductDetailsBean.LinkedProductPackageDetailsSROBean item : linkedProductPackageDetailsSROBeans) {
            if (item.isSelect) {
                EventBus.getDefault().post(new OnFlavourSelect(item.productPackageCode));
                EventBus.getDefault().post(new BottomSheetFragment.OnDismiss());
                break;
            }
        }
    }
    /**
     * EventBus event carrying the chosen package code; as an inner class it is created inside
     * onClick, which supplies the enclosing instance.
     */
    public class OnFlavourSelect {

        public String productPackageCode ;

        public OnFlavourSelect(String productPackageCode) {
            this.productPackageCode = productPackageCode;
        }

    }
}
