/*
 * Shows a full-screen onboarding info dialog, filled from constructor arguments through a view
 * binding. It displays a header (title text, an image, or both), optional doctor details and one
 * or two HTML text blocks. Tapping OK notifies the caller's callback and then closes the dialog;
 * tapping the binding's view element only closes it.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogOnboardingInfoBinding;

public class OnBoardingInfoDialog extends Dialog {
    DialogOnboardingInfoBinding binding;
    private String text;
    private String tittle;
    private OnboardingInfoResponse.TabListBean.DoctorInfoBean doctorInfoBean;
    private OnboardingInfoResponse.FeedbackCardsBean feedbackCardsBean;
    private OnBoardingDialogOkClick onBoardingDialogOkClick;
    private int tittleImageResource;

    public OnBoardingInfoDialog(Context context, OnBoardingDialogOkClick onBoardingDialogOkClick, String tittle, int tittleImageResource,
                                OnboardingInfoResponse.TabListBean.DoctorInfoBean doctorInfoBean,
                                OnboardingInfoResponse.FeedbackCardsBean feedbackCardsBean, String text) {
        super(context);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The binding is inflated in the constructor so setContentView can use its root before
        // onCreate runs.
        binding = DialogOnboardingInfoBinding.inflate(getLayoutInflater(), null, false);
        this.text = text;
        this.tittle = tittle;
        this.doctorInfoBean = doctorInfoBean;
        this.feedbackCardsBean = feedbackCardsBean;
        this.tittleImageResource = tittleImageResource;
        this.onBoardingDialogOkClick = onBoardingDialogOkClick;
        this.setContentView(binding.getRoot());
        this.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        this.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        // Black at alpha 210 of 255 gives a mostly opaque dim behind the content.
        ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
        colorDrawable.setAlpha(210);
        this.getWindow().setBackgroundDrawable(colorDrawable);
        this.getWindow().setGravity(Gravity.BOTTOM);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
        binding.txtVwOk.setOnClickListener(view -> onOkClicked());
        binding.view.setOnClickListener(view -> onViewClick());
    }

    /**
     * Picks the header. A non-zero image with a non-empty title shows both, with the title at
     * 10sp. An empty title shows the image alone, even if the resource is 0. A title with image 0
     * shows the text alone at 12sp.
     */
    private void setUpView() {
        if (tittleImageResource != 0 && !TextUtils.isEmpty(tittle)) {
            binding.txtVwTittle.setVisibility(View.VISIBLE);
            binding.imgVwHeaderImage.setVisibility(View.VISIBLE);
            binding.txtVwTittle.setText(tittle);
            binding.txtVwTittle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            binding.imgVwHeaderImage.setImageResource(tittleImageResource);
        } else if (TextUtils.isEmpty(tittle)) {
            binding.imgVwHeaderImage.setVisibility(View.VISIBLE);
            binding.txtVwTittle.setVisibility(View.GONE);
            binding.imgVwHeaderImage.setImageResource(tittleImageResource);
        } else {
            binding.imgVwHeaderImage.setVisibility(View.GONE);
            binding.txtVwTittle.setVisibility(View.VISIBLE);
            binding.txtVwTittle.setText(tittle);
            binding.txtVwTittle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }

        // Doctor views keep their layout defaults when no doctor info is passed; the avatar
        // drawable is the Picasso placeholder.
        if (doctorInfoBean != null) {
            RavenUtils.loadImageThroughPicasso(getContext(), doctorInfoBean.profileImage, binding.imageVwProfile, R.drawable.ic_user_avatar);
            binding.txtVwDocName.setText(doctorInfoBean.name);
            binding.txtVwDocEducation.setText(doctorInfoBean.title);
        }
        // With no text, the card's rich text becomes the main info and the explanation card is
        // hidden. With text, that text is the main info and the card's rich text fills the visible
        // explanation card.
        if (TextUtils.isEmpty(text)) {
            if (feedbackCardsBean != null)
                binding.txtVwInfo.setText(Html.fromHtml(feedbackCardsBean.richText));
            binding.cadExplaination.setVisibility(View.GONE);
        } else {
            binding.txtVwInfo.setText(Html.fromHtml(text));
            binding.cadExplaination.setVisibility(View.VISIBLE);
            if (feedbackCardsBean != null)
                binding.txtVwExplanation.setText(Html.fromHtml(feedbackCardsBean.richText));
        }

    }

    /**
     * The callback runs before dismiss and must be non-null, or the call throws before the dialog
     * closes.
     */
    public void onOkClicked() {
        onBoardingDialogOkClick.onOnBoardingDialogOkClick();
        this.dismiss();
    }

    public void onViewClick() {
        this.dismiss();
    }

    /**
     * Implemented by the caller to react to OK; it is not called when the dialog closes any other
     * way.
     */
    public interface OnBoardingDialogOkClick {
        public void onOnBoardingDialogOkClick();
    }
}
