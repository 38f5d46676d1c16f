/*
 * Renders a health package card inside a membership screen. The constructor styles the card once
 * with a white fill, a 0.8 dp stroke and 8 dp corners, and styles the call-to-action button with a
 * red fill. loadDataIntoUi casts the model and fills the icon, title, description and button text
 * from its infoBean. It then wires the button to pass the deep link url and the title to the
 * listener.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.ShieldHealthPackageModel;
import com.valderix.core.ui.viewHolders.goldMembership.BaseGoldMembershipHolder;
import com.valderix.im4a.Utils.CustomDrawable;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowShieldHealthPackageBinding;

public class ShieldHealthPackageViewHolder extends BaseGoldMembershipHolder {
    private final RowShieldHealthPackageBinding binding;
    private final Context context;
    private final ShieldPackageItemClickListener listener;

    /**
     * Receives the cta's dUrl and the package title when the button is tapped.
     */
    public interface ShieldPackageItemClickListener {
        void onShieldPackageClicked(String url, String title);
    }

    public ShieldHealthPackageViewHolder(RowShieldHealthPackageBinding binding, Context context, ShieldPackageItemClickListener listener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.listener = listener;
        // Stroke width and corner radius are converted from dp to pixels so the card's border
        // looks the same across screen densities.
        Drawable background = new CustomDrawable(context)
                .setCustomBackgroundColor(context.getResources().getColor(R.color.white))
                .setCustomStroke(RavenUtils.convertDpToPixels(0.8f, context), context.getResources().getColor(R.color.clr_clinic_bg))
                .setCustomCornerRadius(RavenUtils.convertDpToPixels(8f, context))
                .build();
        binding.getRoot().setBackground(background);

        Drawable btnCta = new CustomDrawable(context)
                .setCustomBackgroundColor(context.getResources().getColor(R.color.valderix_red))
                .setCustomCornerRadius(8f)
                .build();
        binding.btnCta.setBackground(btnCta);

    }

    @Override
    public void loadDataIntoUi(BaseGoldMembershipModel baseGoldMembershipModel) {
        ShieldHealthPackageModel packageModel = (ShieldHealthPackageModel) baseGoldMembershipModel;
        // A null model or infoBean leaves the card showing whatever it was last bound with.
        if (packageModel != null && packageModel.infoBean != null) {
            // Each field is set only when non-empty, so an empty value keeps the previous text or
            // image in a recycled card.
            if (!TextUtils.isEmpty(packageModel.infoBean.icon)) {
                RavenUtils.loadImageThroughPicasso(context, packageModel.infoBean.icon, binding.avatarView, R.drawable.ic_loading_healthfeed);
            }
            if (!TextUtils.isEmpty(packageModel.infoBean.text))
                binding.tvDescription.setText(packageModel.infoBean.text);
            if (!TextUtils.isEmpty(packageModel.infoBean.title))
                binding.tvTitle.setText(packageModel.infoBean.title);
            if(packageModel.infoBean.cta!=null && !TextUtils.isEmpty(packageModel.infoBean.cta.ctaText)){
                binding.btnCta.setText(packageModel.infoBean.cta.ctaText);
            }
            // The click listener is replaced on each bind. Taps do nothing unless a listener
            // exists and the cta has a non-empty dUrl.
            binding.btnCta.setOnClickListener(view -> {
                if(listener!=null && packageModel.infoBean.cta!=null && !TextUtils.isEmpty(packageModel.infoBean.cta.dUrl)){
                    listener.onShieldPackageClicked(packageModel.infoBean.cta.dUrl, packageModel.infoBean.title);
                }
            });
        }
    }
}
