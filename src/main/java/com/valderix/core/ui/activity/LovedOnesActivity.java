/*
 * Shows the loved-ones screen: one LovedOnesFragment placed in the fragment container, under an
 * action bar with an up button and a black title. On a fresh start the activity creates and adds
 * the fragment. On recreation it looks up the instance that the fragment manager restored, so the
 * field still points at the fragment actually on screen. Only successful activity results are
 * forwarded to that fragment.
 */
package com.valderix.core.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;

import com.valderix.core.ui.fragment.LovedOnesFragment;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LovedOnesActivity extends Hilt_LovedOnesActivity {

    LovedOnesFragment lovedOnesFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
        setContentView(R.layout.main_emergency_screen);

        setupActionBar();
        // A new fragment is created on a fresh start; a recreated screen keeps the restored one.
        if (savedInstanceState == null) {
            lovedOnesFragment = new LovedOnesFragment();
            // Zero for all four animation resources turns off custom fragment animations, leaving
            // only the standard open transition set below.
            getSupportFragmentManager().beginTransaction().
                    setCustomAnimations(0, 0, 0, 0)
                    .replace(R.id.fragment_container, lovedOnesFragment)
                    .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
        } else {
            lovedOnesFragment = (LovedOnesFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        }

    }

    private void setupActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setHomeButtonEnabled(true);
        // The localized title is wrapped in a font tag and rendered through Html.fromHtml so that
        // it appears in black.
        actionBar.setTitle(Html.fromHtml("<font color='#000000'>" + getString(R.string.loved_ones) + "</font>"));
        actionBar.setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results stop here and never reach the fragment.
        if (resultCode == Activity.RESULT_OK) {
            // The lookup on recreation can return null if nothing sits in the container, so the
            // forward is guarded.
            if (lovedOnesFragment != null) {
                lovedOnesFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
