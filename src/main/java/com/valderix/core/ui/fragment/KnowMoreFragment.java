/*
 * Shows an info screen with a single done button and no presenter. The button posts a
 * BottomSheetFragment.OnBackPressed event on the default EventBus. The event carries the
 * NavController's current back stack entry, so a subscriber can handle the back step.
 */
package com.valderix.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.valderix.phoenix.databinding.FragmentKnowMoreBinding;

import de.greenrobot.event.EventBus;

public class KnowMoreFragment extends Hilt_KnowMoreFragment {

    public FragmentKnowMoreBinding binding;
    NavController navController;
    private ViewGroup container;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept so that getFragmentLayout can inflate the binding against the real parent.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The controller is found only here, so onClick works only after the view has been
        // created.
        navController = Navigation.findNavController(view);
        binding.done.setOnClickListener(v -> onClick());
    }

    @Override
    public View getFragmentLayout() {
        binding = FragmentKnowMoreBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }

    /**
     * The event carries the current back stack entry, and any subscriber to OnBackPressed on the
     * default bus receives it.
     */
    public void onClick() {
        EventBus.getDefault().post(new BottomSheetFragment.OnBackPressed(navController.getCurrentBackStackEntry()));
    }
}
