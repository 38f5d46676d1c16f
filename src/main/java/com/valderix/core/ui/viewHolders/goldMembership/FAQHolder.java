/*
 * Binds one expandable FAQ row: a question title, an HTML answer with clickable links, an optional
 * icon and a rotating arrow. Expanded state is kept in the model's isExpanded flag, so a recycled
 * row redraws the state its item last had. loadDataIntoUi applies that state without animation,
 * while taps on the answer or the row toggle it and animate the arrow.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.FAQModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowMembershipFaqBinding;

public class FAQHolder extends BaseGoldMembershipHolder {

    private Context context;
    public RowMembershipFaqBinding binding;
    /**
     * Set only when a bind gets a model with a non-null faqsBean, so onViewClicked can read
     * faqsBean without a check; before that, taps do nothing.
     */
    private FAQModel faqModel;

    public FAQHolder(RowMembershipFaqBinding binding, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;

        binding.txtVwAnswer.setOnClickListener(v -> onViewClicked());
        binding.layoutRoot.setOnClickListener(v-> onViewClicked());
    }

    @Override
    public void loadDataIntoUi(BaseGoldMembershipModel baseGoldMembershipModel) {
        FAQModel faq = (FAQModel) baseGoldMembershipModel;

        if (faq != null && faq.faqsBean != null) {
            faqModel = faq;

            binding.txtVwQuestion.setText(faq.faqsBean.title);
            // LinkMovementMethod makes links inside the HTML answer respond to taps.
            binding.txtVwAnswer.setMovementMethod(LinkMovementMethod.getInstance());

            if(!TextUtils.isEmpty(faq.faqsBean.text)) {
                // Newlines are rewritten to <br> on the model itself, since fromHtml would
                // otherwise show them as spaces.
                faq.faqsBean.text = faq.faqsBean.text.replace("\n", "<br>");
                binding.txtVwAnswer.setText(Html.fromHtml(faq.faqsBean.text));
            } else {
                binding.txtVwAnswer.setText("");
            }

            if(!TextUtils.isEmpty(faq.faqsBean.icon)) {
                RavenUtils.loadImageThroughIon(context, faq.faqsBean.icon, binding.image);
            }

            binding.txtVwAnswer.setVisibility(faq.isExpanded ? View.VISIBLE : View.GONE);
            // The icon is shown only when the row is expanded and an icon URL exists.
            binding.image.setVisibility(faq.isExpanded && !TextUtils.isEmpty(faq.faqsBean.icon) ? View.VISIBLE : View.GONE);
            // Cancelling first stops a rotation that started on this recycled view for another
            // item from overriding the angle set here.
            binding.icArrow.animate().cancel();
            binding.icArrow.setRotation(faq.isExpanded ? 90.0F : 0.0F);
        }
    }

    public void onViewClicked() {

        if (faqModel != null) {
            // Collapsing hides the answer and icon and turns the arrow back to 0 degrees;
            // expanding shows the answer, shows the icon only if one exists, and turns the arrow
            // to 90.
            if (faqModel.isExpanded) {
                binding.txtVwAnswer.setVisibility(View.GONE);
                binding.image.setVisibility(View.GONE);
                faqModel.isExpanded = false;
                binding.icArrow.animate().rotation(0.0F);
            } else {
                binding.txtVwAnswer.setVisibility(View.VISIBLE);

                if(!TextUtils.isEmpty(faqModel.faqsBean.icon)) {
                    binding.image.setVisibility(View.VISIBLE);
                }
                else {
                    binding.image.setVisibility(View.GONE);
                }

                faqModel.isExpanded = true;
                binding.icArrow.animate().rotation(90.0F);
            }
        }
    }


}
