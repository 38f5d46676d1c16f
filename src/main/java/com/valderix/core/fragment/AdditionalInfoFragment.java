/*
 * Shows one sub-account's additional details. onCreate reads the account from the arguments, and
 * onCreateView inflates the layout and finds the AdditionalInfoLayout. onViewCreated then gives
 * the account to that layout and redraws it, so both fields are set before the refresh runs.
 */
package com.valderix.core.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valderix.core.control.AdditionalInfoLayout;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.im4a.R;

public class AdditionalInfoFragment extends Fragment {
	View rootView;
	private SubAccountSRO mAccountSRO;
	private AdditionalInfoLayout lnrLyt_aditionalInfo;	

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_additional_info, container, false);
		lnrLyt_aditionalInfo = (AdditionalInfoLayout) rootView.findViewById(R.id.lnrLyt_additionalInfo);
		return rootView;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments() must hold a Bundle with the "accountSRO" key. With no arguments set, this
		// call throws.
		mAccountSRO = getArguments().getParcelable("accountSRO");
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// The refresh runs before the super call. It relies on lnrLyt_aditionalInfo already being
		// assigned in onCreateView.
		refreshAdditionalInfoUI();
		super.onViewCreated(view, savedInstanceState);
	}
	
	public void refreshAdditionalInfoUI() {
		// With a null account the layout is left as inflated. The account is copied into the
		// layout's public field before refreshUI so that the redraw can read it.
		if(mAccountSRO != null) {
			lnrLyt_aditionalInfo.mAccountSRO = mAccountSRO;
			lnrLyt_aditionalInfo.refreshUI();
		}
	}
}
