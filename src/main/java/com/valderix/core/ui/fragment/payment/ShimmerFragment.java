/*
 * A placeholder fragment that inflates the search shimmer row layout and, once its view exists,
 * navigates straight on to the cart destination. It sets up no presenter. The layout comes from
 * getFragmentLayout, which inflates into the container saved in onCreateView.
 */
package com.valderix.core.ui.fragment.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.valderix.phoenix.databinding.RowSearchShimmerBinding;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class ShimmerFragment extends Hilt_ShimmerFragment {

    public RowSearchShimmerBinding binding;
    /**
     * Captured in onCreateView and used only as the inflate parent in getFragmentLayout.
     */
    private ViewGroup container;
    public ShimmerFragment() {

    }
    /**
     * Empty on purpose here because no presenter is attached.
     */
    @Override public void initializePresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs every time this fragment's view is created, so the shimmer is replaced by the cart
        // as soon as it appears.
        Navigation.findNavController(view).navigate(ShimmerFragmentDirections.actionShimmerFragmentToCartFragment());
    }
    @Override public View getFragmentLayout() {
        return (binding = RowSearchShimmerBinding.inflate(getLayoutInflater(), container, false))
                .getRoot();
    }
}
