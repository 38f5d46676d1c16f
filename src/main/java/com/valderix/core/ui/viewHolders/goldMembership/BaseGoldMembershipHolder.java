/*
 * Defines the shared view-holder type for gold membership rows, where each subclass casts the base
 * model to its own subtype inside loadDataIntoUi.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;

public abstract class BaseGoldMembershipHolder extends RecyclerView.ViewHolder {

    public BaseGoldMembershipHolder(View itemView) {
        super(itemView);
    }

    public abstract void loadDataIntoUi(BaseGoldMembershipModel baseGoldMembershipModel);
}
