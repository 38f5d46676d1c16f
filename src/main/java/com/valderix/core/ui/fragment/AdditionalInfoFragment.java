/*
 * Shows extra details for one sub-account. onCreate reads the "accountSRO" parcelable from the
 * fragment arguments, onCreateView inflates the layout and keeps its AdditionalInfoLayout, and
 * onViewCreated passes the account to that layout and asks it to redraw. refreshAdditionalInfoUI
 * uses the layout field, so it must only run after onCreateView has set it.
 */
package com.valderix.core.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valderix.core.control.AdditionalInfoLayout;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.phoenix.R;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class AdditionalInfoFragment extends Hilt_AdditionalInfoFragment {
    View rootView;
    private AdditionalInfoLayout lnrLyt_aditionalInfo;
    private SubAccountSRO mAccountSRO;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_additional_info, container, false);
        lnrLyt_aditionalInfo = (AdditionalInfoLayout) rootView.findViewById(R.id.lnrLyt_aditionalInfo);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created with an arguments bundle; if "accountSRO" is absent the
        // field stays null and every refresh does nothing.
        mAccountSRO = getArguments().getParcelable("accountSRO");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The account is already set by onCreate here, so the first refresh can draw it.
        refreshAdditionalInfoUI();
        super.onViewCreated(view, savedInstanceState);
    }

    public void refreshAdditionalInfoUI() {
        if (mAccountSRO != null) {
            lnrLyt_aditionalInfo.mAccountSRO = mAccountSRO;
            lnrLyt_aditionalInfo.refreshUI();
        }
    }
}
