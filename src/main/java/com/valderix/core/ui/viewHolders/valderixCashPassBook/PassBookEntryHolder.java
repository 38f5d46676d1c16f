/*
 * Shows one cash passbook statement: its title, an optional description, its date, a signed amount
 * and an icon. When the model or its statement is null, nothing is set and the row's views are
 * left as they were.
 */
package com.valderix.core.ui.viewHolders.valderixCashPassBook;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.valderix.core.apiResponse.GetValderixCashStatementsResponse;
import com.valderix.core.data.response.valderixCashPassBook.BaseValderixCashPassBookModel;
import com.valderix.core.data.response.valderixCashPassBook.PassBookEntryModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowValderixHistoryInfoItemBinding;
import com.squareup.picasso.Picasso;

public class PassBookEntryHolder extends BaseValderixCashPassBookHolder {
    public RowValderixHistoryInfoItemBinding binding;
    Context mContext;

    public PassBookEntryHolder(RowValderixHistoryInfoItemBinding binding) {
        super(binding.getRoot());
        // The context comes from the row view itself, so callers pass only the binding.
        mContext = itemView.getContext();
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseValderixCashPassBookModel modelObj) {
        // Any other model type throws ClassCastException here.
        PassBookEntryModel model = (PassBookEntryModel) modelObj;
        if (model != null) {
            GetValderixCashStatementsResponse.Statement statement = model.statement;
            if (statement != null) {
                binding.heading.setText(statement.title);
                if (!TextUtils.isEmpty(model.statement.description)) {
                    binding.subHeading.setVisibility(View.VISIBLE);
                    binding.subHeading.setText(model.statement.description);
                } else {
                    // GONE collapses the line, so the title takes its space when there is no
                    // description.
                    binding.subHeading.setVisibility(View.GONE);
                }
                // The date text comes from createdAt through Utils.getDateFormTimeStamp.
                binding.date.setText(Utils.getDateFormTimeStamp(model.statement.createdAt));
                // INVISIBLE, not GONE, keeps the border's space, so rows stay the same height
                // whether or not the border is drawn.
                if (model.isBorderVisible)
                    binding.border.setVisibility(View.VISIBLE);
                else
                    binding.border.setVisibility(View.INVISIBLE);
                // The sign comes from credit, not from amount. A credit of 5 gives "+ ", and a
                // credit of 0 or less gives "- "; either is followed by the formatted amount.
                if (model.statement.credit > 0) {
                    binding.price.setText("+ " + Utils.getFormattedPrice(String.valueOf(model.statement.amount)));
                } else {
                    binding.price.setText("- " + Utils.getFormattedPrice(String.valueOf(model.statement.amount)));
                }
                // The icon is loaded only when a URL is present. Otherwise a pending load is
                // cancelled and the layout's placeholder is shown.
                if (!TextUtils.isEmpty(model.statement.imageUrl)) {
                    RavenUtils.loadImageThroughGlide(mContext, model.statement.imageUrl, binding.icon);
                } else {
                    Picasso.with(mContext).cancelRequest(binding.icon);
                    binding.icon.setImageResource(R.drawable.placeholder_image);
                }
            }
        }
    }
}
