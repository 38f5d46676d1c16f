/*
 * Shows a tip's thank count and thank icon along with up to three share shortcut icons, and
 * forwards taps on these views to a ShareWidgetListener. Click handlers are attached once in the
 * constructor and stay across rebinds, while loadDataIntoUi only refreshes what is shown. Each
 * on...Clicked method does nothing when the listener is null.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.tipDetail.TipDetailShareModel;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.LayoutTipDetailWidgetBinding;

public class TipDetailShareHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final ShareWidgetListener shareWidgetListner;
    LayoutTipDetailWidgetBinding binding;

    public TipDetailShareHolder(LayoutTipDetailWidgetBinding widgetBinding, Context context, ShareWidgetListener shareWidgetListner) {
        super(widgetBinding.getRoot());
        this.binding = widgetBinding;
        this.context = context;
        this.shareWidgetListner = shareWidgetListner;
        this.binding.txtVwThank.setOnClickListener(view -> onTxtVwThankClicked());
        this.binding.imageVwMore.setOnClickListener(view -> onImageVwMoreClicked());
        this.binding.imageVwOne.setOnClickListener(view -> onImageVwOneClicked());
        this.binding.imageVwThree.setOnClickListener(view -> onImageVwThreeClicked());
        this.binding.imageVwTwo.setOnClickListener(view -> onImageVwTwoClicked());
    }


    public void loadDataIntoUi(TipDetailShareModel widgetModel) {
        binding.txtVwThank.setText(widgetModel.thankCount);
        // The filled icon is shown when isThanked is true and the outline icon otherwise, so each
        // bind overwrites the previous row's choice.
        if (widgetModel.isThanked) {
            binding.imageVwThank.setImageResource(R.drawable.ic_helped_red_filled);
        } else {
            binding.imageVwThank.setImageResource(R.drawable.ic_helped_red);
        }
        // All three shortcuts are hidden at the start of each bind, so a recycled row shows only
        // icons matched in this model's primaryResInfo; an empty list leaves all three hidden.
        binding.imageVwOne.setVisibility(View.GONE);
        binding.imageVwTwo.setVisibility(View.GONE);
        binding.imageVwThree.setVisibility(View.GONE);
        for (ResolveInfo ri : widgetModel.primaryResInfo) {
            // The slot is chosen by the activity's visible label from the PackageManager, matched
            // case-insensitively. If two entries match the same slot, the later entry's icon
            // replaces the earlier one.
            String name = String.valueOf(ri.activityInfo.loadLabel(context.getPackageManager()));
            if(name.equalsIgnoreCase("Whatsapp")){
                binding.imageVwOne.setVisibility(View.VISIBLE);
                binding.imageVwOne.setImageDrawable(ri.activityInfo.loadIcon(context.getPackageManager()));
            } else if(name.equalsIgnoreCase("Facebook")){
                binding.imageVwTwo.setVisibility(View.VISIBLE);
                binding.imageVwTwo.setImageDrawable(ri.activityInfo.loadIcon(context.getPackageManager()));
            } else if(name.equalsIgnoreCase("Tweet") || name.equalsIgnoreCase("Twitter")){
                binding.imageVwThree.setVisibility(View.VISIBLE);
                binding.imageVwThree.setImageDrawable(ri.activityInfo.loadIcon(context.getPackageManager()));
            }
        }

    }

    public void onTxtVwThankClicked() {

        if (shareWidgetListner != null) {
            shareWidgetListner.thankTapped();
        }
    }

    /**
     * Slot one always calls shareOnWhatsApp, matching the label that makes it visible in
     * loadDataIntoUi.
     */
    public void onImageVwOneClicked() {

        if (shareWidgetListner != null) {
            shareWidgetListner.shareOnWhatsApp();
        }
    }

    public void onImageVwTwoClicked() {

        if (shareWidgetListner != null) {
            shareWidgetListner.shareOnFacebook();
        }
    }

    public void onImageVwThreeClicked() {

        if (shareWidgetListner != null) {
            shareWidgetListner.shareOnTwitter();
        }
    }

    public void onImageVwMoreClicked() {

        if (shareWidgetListner != null) {
            shareWidgetListner.moreOptionTapped();
        }
    }

    public interface ShareWidgetListener {
        void thankTapped();

        void shareOnWhatsApp();

        void shareOnFacebook();

        void shareOnTwitter();

        void moreOptionTapped();
    }

}
