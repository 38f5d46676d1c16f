/*
 * Shows a legend for a colour scheme: an optional description followed by one inflated row per
 * legend entry, each with a colour swatch and "tag (range)" text. Rows are added to the binding's
 * root layout in list order when the dialog is created. The close image dismisses the dialog.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.valderix.core.apiResponse.RBSSResponse;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogRbssColorSchemeBinding;

public class RBSSColorSchemeDialog extends Dialog {

    // region variables
    DialogRbssColorSchemeBinding binding;
    private Context context;
    /**
     * May be null, which leaves the dialog with only its static layout.
     */
    private RBSSResponse.LegendsBean legendsBean;
    // endregion

    // region constructor and lifecycle methods
    public RBSSColorSchemeDialog(Context context, RBSSResponse.LegendsBean legendsBean) {
        super(context);
        binding = DialogRbssColorSchemeBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());
        this.context = context;
        this.legendsBean = legendsBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
        binding.imageVwClose.setOnClickListener(view -> onCloseClick());
    }
    // endregion

    // region private methods

    private void setUpView() {
        if (legendsBean != null) {
            // The literal text "null", in any case, is treated like a missing description, and
            // GONE frees its space.
            if (TextUtils.isEmpty(legendsBean.description) || legendsBean.description.equalsIgnoreCase("null")) {
                binding.txtVwDescription.setVisibility(View.GONE);
            } else {
                binding.txtVwDescription.setText(legendsBean.description);
                binding.txtVwDescription.setVisibility(View.VISIBLE);
            }
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // legends must be non-null whenever legendsBean is set, since its size is read
            // unguarded.
            for (int i = 0; i < legendsBean.legends.size(); i++) {
                RBSSResponse.LegendsBean.Legend legend = legendsBean.legends.get(i);
                // With a null root the attach flag is ignored, so the row is returned detached and
                // attached by the addView below.
                View view = inflater.inflate(R.layout.row_rbss_color_scheme, null, true);
                View view_color = view.findViewById(R.id.view_color);
                CustomFontTextView txtVw_colorDescription = view.findViewById(R.id.txtVw_colorDescription);
                // markerColor must be a form Color.parseColor accepts, such as "#RRGGBB";
                // otherwise it throws IllegalArgumentException.
                view_color.setBackgroundColor(Color.parseColor(legend.markerColor));
                // Example: tag "Normal" and rangeText "70-100" show "Normal (70-100)".
                txtVw_colorDescription.setText(legend.tag + " (" + legend.rangeText + ")");
                binding.layoutRoot.addView(view);
            }
        }
    }
    // endregion

    // region button click events

    public void onCloseClick() {
        dismiss();
    }
    // endregion
}
