/*
 * Shows a bottom-anchored dialog listing the sorting options from a search result, one text row
 * per option, with the currently selected option in bold. Each row carries its option bean as a
 * view tag. A tap hands that bean to the listener and closes the dialog.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.valderix.core.apiResponse.GetGoodkartSearchResultResponse;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogGoodkartSearchResultSortBinding;

import java.util.List;

public class GoodkartSearchResultSortDialog extends Dialog {
    private Context context;
    private GetGoodkartSearchResultResponse.SortingDetailsBean sortingDetails;
    DialogGoodkartSearchResultSortBinding binding;
    private SortingOptionSelectionListener sortingOptionSelectionListener;


    public GoodkartSearchResultSortDialog(final Context context, GetGoodkartSearchResultResponse.SortingDetailsBean sortingDetails, SortingOptionSelectionListener sortingOptionSelectionListener) {
        super(context);
        this.sortingDetails = sortingDetails;
        this.context = context;
        // Inflated before setContentView needs its root; the window is then sized to full width
        // and content height at the bottom.
        binding = DialogGoodkartSearchResultSortBinding.inflate(getLayoutInflater(), null, false);
        this.sortingOptionSelectionListener = sortingOptionSelectionListener;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    private void setUpView() {
        // With no sorting details or an empty list, the dialog opens with no rows.
        if (sortingDetails != null) {

            List<GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean> sortingTypes = sortingDetails.sortingTypes;
            if (sortingTypes != null && !sortingTypes.isEmpty()) {

                for (int i = 0; i < sortingDetails.sortingTypes.size(); i++) {
                    GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean item = sortingDetails.sortingTypes.get(i);
                    //Main Text
                    CustomFontTextView textView = new CustomFontTextView(context);
                    // 16dp converted to pixels for the current screen density. It is used both for
                    // text padding and for the divider's side margins.
                    int pix = RavenUtils.dipToPix(context.getResources(), 16f);
                    textView.setText(item.name);
                    textView.setPadding(pix, pix, pix, pix);
                    textView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
                    // The tag carries the option bean, so the click handler reads it back from the
                    // view instead of capturing the loop variable.
                    textView.setTag(item);

                    // Both branches set a style, so only options flagged selected appear bold.
                    if (item.selected)
                        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
                    else
                        textView.setTypeface(textView.getTypeface(), Typeface.NORMAL);

                    // Passes the tapped option to takeAction.
                    textView.setOnClickListener(v -> takeAction((GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean) v.getTag()));
                    binding.lnrLytFeedBack.addView(textView);

                    //Add Divider
                    if (i != sortingDetails.sortingTypes.size() - 1) {
                        View view = new View(context);
                        // The divider is two raw pixels tall, not density-scaled, and fills the
                        // width minus the 16dp margins.
                        ViewGroup.MarginLayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                        lp.setMargins(pix, 0, pix, 0);
                        view.setLayoutParams(lp);
                        view.setBackgroundColor(getContext().getResources().getColor(R.color.transparent_grey_20));
                        binding.lnrLytFeedBack.addView(view);
                    }
                }
            }
        }
    }

    /**
     * Reports the choice and closes the dialog only when both a listener and an option exist;
     * otherwise the tap does nothing.
     */
    private void takeAction(GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean item) {
        if (sortingOptionSelectionListener != null && item != null) {
            sortingOptionSelectionListener.onSortingOptionSelected(item);
            dismiss();
        }
    }

    /**
     * Gets the SortingTypesBean of the tapped row.
     */
    public interface SortingOptionSelectionListener {
        void onSortingOptionSelected(GetGoodkartSearchResultResponse.SortingDetailsBean.SortingTypesBean sortingType);
    }
}
