/*
 * Shows the loved ones screen. It sets up the action bar and places a LovedOnesFragment in the
 * container on first creation, or finds the restored fragment after recreation. Successful
 * activity results are forwarded to that fragment.
 */
package com.valderix.core.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.valderix.core.R;
import com.valderix.core.fragment.LovedOnesFragment;

public class LovedOnesActivity  extends BaseActionBarActivity{

	LovedOnesFragment lovedOnesFragment;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		 overridePendingTransition(R.anim.animation_enter,
		   R.anim.animation_leave);
		setContentView(R.layout.loved_ones_activity);
		setupActionBar();
		
		// On recreation the fragment manager restores the fragment itself, and adding another
		// would stack a duplicate, so only the reference is recovered.
		if (savedInstanceState == null) {
		lovedOnesFragment = new LovedOnesFragment();
		getSupportFragmentManager().beginTransaction().setCustomAnimations(0, 0, 0, 0).replace(R.id.layout_container, lovedOnesFragment).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN).commit();
		} else {
			lovedOnesFragment = (LovedOnesFragment) getSupportFragmentManager().findFragmentById(R.id.layout_container);
		}
	}
	
	 private void setupActionBar() {
		 getSupportActionBar().setHomeButtonEnabled(true);
	     getSupportActionBar().setTitle("Loved Ones");
	    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	 }
	 
	 @Override
	 public void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        // Only RESULT_OK results reach the fragment. The null check covers a container that
	        // held no fragment when it was looked up.
	        if (resultCode == RESULT_OK) {
	        	if(lovedOnesFragment != null)
	        		lovedOnesFragment.onActivityResult(requestCode, resultCode, data);
	        }
	}
	
	
}
