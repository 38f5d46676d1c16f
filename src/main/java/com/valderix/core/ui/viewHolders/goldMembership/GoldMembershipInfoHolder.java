/*
 * Binds a membership info model into one list row: the logo, header entries, a title styled by
 * page type, a nested benefits list, and the buy-now button, whose label and action depend on
 * purchase state. The constructor attaches the back and buy-now click handlers once.
 * loadDataIntoUi then fills the views and may set isPdfAvailableForShield360, which onBuyNowClick
 * reads later to choose between openBuyNowPlan and hitShield360PdfApi. Every user action,
 * including deep links from benefit CTAs in the nested Adapter, is passed out through
 * OnBackPressListener.
 */
package com.valderix.core.ui.viewHolders.goldMembership;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.GoldMembershipInfoModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowMembershipInfoBenefitsItemBinding;
import com.valderix.phoenix.databinding.RowMembershipInfoBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GoldMembershipInfoHolder extends BaseGoldMembershipHolder {

    public RowMembershipInfoBinding binding;
    private Context context;
    private OnBackPressListener onBackPressListener;
    /**
     * Chooses the layout variant: 0 gives the normal title style, 360 takes the membership-state
     * branch in loadDataIntoUi, and any other value gives the bold title style.
     */
    public int pageType;
    /**
     * Starts false, so buy-now opens the plan flow unless loadDataIntoUi finds a purchased, fully
     * activated plan on page type 360.
     */
    private boolean isPdfAvailableForShield360 = false;
    /**
     * Callbacks for every action this row and its benefit rows can trigger, not only going back.
     */
    public interface OnBackPressListener {
        void onBackPressed();
        void openBuyNowPlan();
        void openDeeplink(String deepLink);
        void hitShield360PdfApi();
    }



    /**
     * Click listeners are attached here rather than in loadDataIntoUi, so binding new data never
     * stacks extra listeners.
     */
    public GoldMembershipInfoHolder(RowMembershipInfoBinding binding, Context context, OnBackPressListener onBackPressListener, int pageType) {
        super(binding.getRoot());
        this.context = context;
        this.onBackPressListener = onBackPressListener;
        this.binding = binding;
        this.pageType = pageType;
        setOnClickListeners(binding);
    }

    private void setOnClickListeners(RowMembershipInfoBinding binding) {
        binding.imgBack.setOnClickListener(view -> onBackPress());
        binding.btnButNow.setOnClickListener(view -> onBuyNowClick());
    }

    @Override
    public void loadDataIntoUi(BaseGoldMembershipModel data) {
        // Any other model subtype throws ClassCastException here, while a null model returns with
        // the views left as they were.
        GoldMembershipInfoModel goldMembershipInfoModel = (GoldMembershipInfoModel) data;
        if (goldMembershipInfoModel == null) return;


        RavenUtils.loadImageThroughPicasso(context, goldMembershipInfoModel.logoUrl, binding.ivLogo, R.drawable.buy_membership_gold_logo);
        //buy page benefits adapter
        if (goldMembershipInfoModel.benefits != null && goldMembershipInfoModel.benefits.benefits != null && !goldMembershipInfoModel.benefits.benefits.isEmpty()) {
            Adapter benefitAdapter = new Adapter();
            // The cast succeeds only if the model's list is an ArrayList at runtime.
            benefitAdapter.addData((ArrayList<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean>) goldMembershipInfoModel.benefits.benefits);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            binding.recyclerVw.setLayoutManager(linearLayoutManager);
            binding.recyclerVw.setItemAnimator(new DefaultItemAnimator());
            binding.recyclerVw.setAdapter(benefitAdapter);
        }

        // With an empty title, both heading views keep their previous text and style.
        if (!TextUtils.isEmpty(goldMembershipInfoModel.tittle)) {
            binding.txtVwHeading.setText(goldMembershipInfoModel.tittle);
            binding.mainTitle.setText(goldMembershipInfoModel.tittle);
            if (pageType == 0) {
                // The one-argument setTextAppearance exists only from API 23 (M), so older devices
                // use the variant that takes a Context.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.mainTitle.setTextAppearance(R.style.tvNormalStyle);
                } else {
                    binding.mainTitle.setTextAppearance(context, R.style.tvNormalStyle);
                }
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    binding.mainTitle.setTextAppearance(R.style.tvBoldStyle);
                } else {
                    binding.mainTitle.setTextAppearance(context, R.style.tvBoldStyle);
                }
            }
        }

        // Page type 360 hides the description and gold views and drives the button from the
        // activation and purchase flags below.
        if (pageType == 360) {
            binding.btnDesc.setVisibility(View.GONE);
            binding.gold.setVisibility(View.GONE);
            // A partially activated plan swaps the buy button for a message; if paMessage is
            // empty, the message view keeps its existing text.
            if (goldMembershipInfoModel.partiallyActivated) {
                binding.btnButNow.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(goldMembershipInfoModel.paMessage)) {
                    binding.tvPartiallyActivated.setText(goldMembershipInfoModel.paMessage);
                }

                binding.tvPartiallyActivated.setVisibility(View.VISIBLE);
            } else {
                binding.btnButNow.setVisibility(View.VISIBLE);
                binding.tvPartiallyActivated.setVisibility(View.GONE);
            }

            // Label cases: not purchased gives the get label; purchased and partially activated
            // gives upgrade; purchased and fully activated gives view details and sets the flag.
            if (!goldMembershipInfoModel.isShieldPlanPurchased) {
                binding.tvCtaBuyNow.setText("Get Valderix Shield360");
            } else if (goldMembershipInfoModel.partiallyActivated) {
                binding.tvCtaBuyNow.setText("Upgrade your Membership");
            } else {
                // The only place the flag is set, which switches onBuyNowClick to
                // hitShield360PdfApi.
                isPdfAvailableForShield360 = true;
                binding.tvCtaBuyNow.setText("View Membership Details");
            }
        }
        // The benefits title takes priority over the benefits text; if both are empty, the heading
        // views are left untouched.
        if (goldMembershipInfoModel.benefits != null) {
            if (!TextUtils.isEmpty(goldMembershipInfoModel.benefits.title)) {
                binding.tvGoldHeading.setVisibility(View.GONE);
                binding.tvHeadingSecond.setVisibility(View.GONE);
                binding.tvHeadingFirst.setText(goldMembershipInfoModel.benefits.title);
            } else if (!TextUtils.isEmpty(goldMembershipInfoModel.benefits.text)) {
                binding.tvGoldHeading.setVisibility(View.GONE);
                binding.tvHeadingSecond.setVisibility(View.GONE);
                binding.tvHeadingFirst.setText(goldMembershipInfoModel.benefits.text);
            }
        }

        // Indices 0 and 1 are both read, so at least two entries are required; any entries after
        // the second are ignored.
        if (goldMembershipInfoModel.headerContent != null && !goldMembershipInfoModel.headerContent.isEmpty()&& goldMembershipInfoModel.headerContent.size() >= 2) {
            RavenUtils.loadImageThroughPicasso(context, goldMembershipInfoModel.headerContent.get(0).icon, binding.imgVw1, R.drawable.ic_loading_healthfeed);
            RavenUtils.loadImageThroughPicasso(context, goldMembershipInfoModel.headerContent.get(1).icon, binding.imgVw2, R.drawable.ic_loading_healthfeed);
            binding.txtVwTittle1.setText(goldMembershipInfoModel.headerContent.get(0).title);
            binding.txtVwTittle2.setText(goldMembershipInfoModel.headerContent.get(1).title);
            binding.txtVwSubTittle1.setText(goldMembershipInfoModel.headerContent.get(0).text);
            binding.txtVwSubTittle2.setText(goldMembershipInfoModel.headerContent.get(1).text);
        }


        // Show different text if user is international
        if (AppPreferences.isInternationalUser(context)) {
            // This runs after the page-type branch, so it overrides the button background and
            // description text for international users; on page type 360, btnDesc stays hidden
            // even though its text changes.
            binding.btnButNow.setBackground(context.getResources().getDrawable(R.drawable.bg_rounded_transparent_valderix_red));
            binding.btnDesc.setTextSize(15);

            binding.btnHeading.setVisibility(View.GONE);
            binding.btnDesc.setText("Use Indian number to purchase gold");
        }
    }

    /**
     * Does nothing when no listener was supplied.
     */
    public void onBackPress() {
        if (onBackPressListener != null) {
            onBackPressListener.onBackPressed();
        }
    }

    /**
     * With a listener present, a false flag opens the plan flow and logs the analytics event,
     * while a true flag calls hitShield360PdfApi with no event.
     */
    public void onBuyNowClick() {
        if (onBackPressListener != null) {
            if(!isPdfAvailableForShield360) {
                onBackPressListener.openBuyNowPlan();
                AnalyticsManager.sendLocalyticsEvent(context, new HashMap(), "Gold_Select_Membership_Modal_App");
            }else{
                onBackPressListener.hitShield360PdfApi();
             }
        }
    }

    /**
     * Inner (non-static) class, so rows use the holder's context and listener for image loading
     * and CTA deep links.
     */
    public class Adapter extends RecyclerView.Adapter<Adapter.Holder> {

        List<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean> stories;

        Adapter() {
            stories = new ArrayList<>();
        }

        /**
         * After this call the adapter reads from the passed list itself, and notifyDataSetChanged
         * redraws every row.
         */
        void addData(ArrayList<GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean> stories) {
            this.stories.clear();
            this.stories = stories;
            notifyDataSetChanged();
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates its own binding, with attachToRoot false so the RecyclerView
            // handles attachment.
            return new Holder(RowMembershipInfoBenefitsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            GeMembershipSubsInfoResponse.InfoBean.BenefitsBeanX.BenefitsBean benefit = stories.get(position);
            RavenUtils.loadImageThroughPicasso(context, benefit.icon, holder.benefitsItemBinding.image, R.drawable.ic_loading_healthfeed);
            // Visibility is set in both branches because recycled rows can carry state from an
            // earlier item.
            if (!TextUtils.isEmpty(benefit.title)) {
                holder.benefitsItemBinding.txtVw.setText(benefit.title);
                holder.benefitsItemBinding.txtVw.setVisibility(View.VISIBLE);
            } else {
                holder.benefitsItemBinding.txtVw.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(benefit.text)) {
                holder.benefitsItemBinding.subHeading.setText(benefit.text);
                holder.benefitsItemBinding.subHeading.setVisibility(View.VISIBLE);
            } else {
                holder.benefitsItemBinding.subHeading.setVisibility(View.GONE);
            }
            // The click handler captures this benefit's rUrl, so each recycled row opens the link
            // of the item it currently shows.
            if (benefit.cta != null) {
                holder.benefitsItemBinding.btnCta.setVisibility(View.VISIBLE);
                holder.benefitsItemBinding.btnCta.setText(benefit.cta.ctaText);
                holder.benefitsItemBinding.btnCta.setOnClickListener(view -> onBackPressListener.openDeeplink(benefit.cta.rUrl));
            } else {
                holder.benefitsItemBinding.btnCta.setVisibility(View.GONE);
            }

            // Only the last row hides its divider: with 3 items, position 2 hides it and positions
            // 0 and 1 show it.
            if (position == getItemCount() - 1) {
                holder.benefitsItemBinding.border.setVisibility(View.GONE);
            } else {
                holder.benefitsItemBinding.border.setVisibility(View.VISIBLE);
            }
        }

        @Override public int getItemCount() {
            return stories.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            public RowMembershipInfoBenefitsItemBinding benefitsItemBinding;

            Holder(RowMembershipInfoBenefitsItemBinding binding) {
                super(binding.getRoot());
                benefitsItemBinding = binding;
            }
        }
    }
}
