/*
 * Lists membership plan options as selectable rows and reports selections and referral-code
 * actions through BuyMembershipPackageListener. addData fills the list. On each bind, an option's
 * isSelected flag decides whether its radio is checked, whether the green referral-bonus line
 * shows and whether the referral button appears. Tapping any text in a row, or checking its radio,
 * goes through the holder to onMembershipSelect, which updates the flags, redraws the old and new
 * rows and then calls the listener. setPageType chooses where the bonus description is shown, and
 * the listener must be set before any tap because it is called without a null check.
 */
package com.valderix.core.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentSelectMembershipItemBinding;

import java.util.ArrayList;
import java.util.List;

public class MembershipAdapter extends RecyclerView.Adapter<MembershipAdapter.BuyMembershipHolder> {
    /**
     * Holds the adapter's own copy of the options. Each element's isSelected flag is the selection
     * state that binding, getSelectedOption and the select methods all read and write.
     */
    List<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> stories = new ArrayList<>();
    Context context;
    BuyMembershipPackageListener buyNowClickListener;
    /**
     * Defaults to 0, which puts bonusDesc in txtVwDescription; any other value moves it to
     * txtSubTitle.
     */
    private int membershipType;

    public MembershipAdapter(Context context) {
        this.context = context;
    }

    /**
     * Copies the elements into the existing list rather than keeping the caller's list, so later
     * changes to the passed list do not reach the rows.
     */
    public void addData(ArrayList<GeMembershipSubsInfoResponse.InfoBean.OptionsBean> data) {
        stories.clear();
        stories.addAll(data);
        notifyDataSetChanged();
    }

    public void setPageType(int membershipType) {
        this.membershipType = membershipType;
    }

    public void setBuyNowClickListener(BuyMembershipPackageListener listener) {
        buyNowClickListener = listener;
    }

    /**
     * Returns the first option whose isSelected flag is set, or null when none is selected or the
     * list is empty.
     */
    public GeMembershipSubsInfoResponse.InfoBean.OptionsBean getSelectedOption() {

        for (GeMembershipSubsInfoResponse.InfoBean.OptionsBean options : stories) {
            if (options.isSelected)
                return options;
        }
        return null;
    }

    public GeMembershipSubsInfoResponse.InfoBean.OptionsBean getItemByPosition(int position) {
        return stories.get(position);
    }

    @Override
    public BuyMembershipHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BuyMembershipHolder(
                FragmentSelectMembershipItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull BuyMembershipHolder viewHolder, int position) {

        GeMembershipSubsInfoResponse.InfoBean.OptionsBean bean = stories.get(position);

        if (!TextUtils.isEmpty(bean.title)) {
            Utils.covertGoldFontToCapriola(context, bean.title, viewHolder.itemBinding.radio);
        }
        if (!TextUtils.isEmpty(bean.bonusDesc)) {
            if (membershipType == 0) {
                viewHolder.itemBinding.txtVwDescription.setText(Html.fromHtml(bean.bonusDesc));
                viewHolder.itemBinding.txtSubTitle.setVisibility(View.GONE);
                viewHolder.itemBinding.txtVwDescription.setVisibility(View.VISIBLE);
            } else {
                viewHolder.itemBinding.txtSubTitle.setText(Html.fromHtml(bean.bonusDesc));
                viewHolder.itemBinding.txtVwDescription.setVisibility(View.GONE);
                viewHolder.itemBinding.txtSubTitle.setVisibility(View.VISIBLE);
            }
        }
        // The green referral-bonus line is shown only on the selected row; unselected rows fall
        // through to plain subDesc.
        if(!TextUtils.isEmpty(bean.referralBonus) && bean.isSelected) {
            viewHolder.itemBinding.txtMoreInfo.setText(
                    getSpanBuilder(bean.referralBonus + "\n", Html.fromHtml(bean.subDesc == null ? "" : bean.subDesc)));
        } else if (!TextUtils.isEmpty(bean.subDesc)) {
            // Html.fromHtml treats a newline as whitespace, so newlines become <br> to keep the
            // line breaks. The replaced text is written back into the bean, so later binds find no
            // newline left to replace.
            bean.subDesc = bean.subDesc.replace("\n", "<br>");
            viewHolder.itemBinding.txtMoreInfo.setText(Html.fromHtml(bean.subDesc));

        }

        if (!TextUtils.isEmpty(bean.mrp)) {
            viewHolder.itemBinding.txtVwActualPrice.setText("₹" + bean.mrp);
            viewHolder.itemBinding.txtVwActualPrice.setVisibility(View.VISIBLE);
            // OR-ing in the flag keeps the view's other paint flags and strikes through the list
            // price; for example, mrp "999" shows as a struck-out "₹999" beside the discounted
            // price.
            viewHolder.itemBinding.txtVwActualPrice.setPaintFlags(viewHolder.itemBinding.txtVwActualPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } else {
            viewHolder.itemBinding.txtVwActualPrice.setVisibility(View.GONE);
        }
        viewHolder.itemBinding.txtVwDiscountedPrice.setText("₹" + bean.price);

        // The listener is removed before setChecked so that restoring the bound state does not
        // count as a user tap and start onMembershipSelect; it is attached again below.
        viewHolder.itemBinding.radio.setOnCheckedChangeListener(null);
        if (bean.isSelected)
            viewHolder.itemBinding.radio.setChecked(true);
        else
            viewHolder.itemBinding.radio.setChecked(false);

        // referralApplicable is a nullable Boolean, so the null check comes before unboxing. The
        // button shows only on the selected row of an applicable option.
        if(bean.referralApplicable != null && bean.referralApplicable && bean.isSelected) {
            viewHolder.itemBinding.addReferralCode.setVisibility(View.VISIBLE);
        } else {
            viewHolder.itemBinding.addReferralCode.setVisibility(View.GONE);
        }

        viewHolder.itemBinding.radio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if(b)
                    viewHolder.onClick();
            }
        });

        viewHolder.itemBinding.addReferralCode.setOnClickListener(v -> {
            // A heading of "Remove referral code" (in any case) means a code is applied: the
            // listener is told to remove it, and the bean and the row are reset at once to the add
            // state, with the bonus line dropped. Any other heading asks the listener to add a
            // code. Both branches pass the position captured at bind time.
            if(!TextUtils.isEmpty(bean.referralHeading) && bean.referralHeading.equalsIgnoreCase("Remove referral code")) {

                buyNowClickListener.removeReferralCode(position);
                bean.referralHeading = "Add Referral Code";
                bean.referralBonus = null;
                viewHolder.itemBinding.addReferralCode.setText("Add Referral Code");
                viewHolder.itemBinding.txtMoreInfo.setText(Html.fromHtml(bean.subDesc == null ? "" : bean.subDesc));
            } else {
                buyNowClickListener.onAddReferralCodeClicked(position);
            }
        });

        // Runs after the click handler is set, so the heading from the bean replaces the button
        // text; with an empty heading the button keeps its previous text.
        if(!TextUtils.isEmpty(bean.referralHeading)) {
            viewHolder.itemBinding.addReferralCode.setText(bean.referralHeading);
        }
    }

    /**
     * Colours partOne green over its full length and appends partTwo uncoloured; for "₹100
     * bonus\n" the colour span covers indexes 0 to 11.
     */
    private SpannableStringBuilder getSpanBuilder(String partOne, Spanned partTwo) {
        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString redSpannable= new SpannableString(partOne);
        redSpannable.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green)),
                0, partOne.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(redSpannable);

        builder.append(partTwo);

        return builder;
    }

    /**
     * Clears only the first selected option found and redraws just that row; with nothing
     * selected, it changes and notifies nothing.
     */
    public void disSelectOption() {
        int posOfOldSelection = -1;
        for (int i = 0; i < stories.size(); i++) {
            if (stories.get(i).isSelected) {
                posOfOldSelection = i;
                stories.get(posOfOldSelection).isSelected = false;
                break;
            }
        }
        if (posOfOldSelection >= 0)
            notifyItemChanged(posOfOldSelection);
    }

    public void selectOptionAtPosition(int selectedPosition) {
        // An index at or past the end is ignored.
        if (selectedPosition < stories.size()) {
            stories.get(selectedPosition).isSelected = true;
            notifyItemChanged(selectedPosition);
        }
    }

    /**
     * Does its work 200 ms later through a Handler on the calling thread's looper, in this order:
     * clear the old selection, mark pos, then report the chosen option's productPackageCode and
     * pos. For example, moving from row 0 to row 2 redraws row 0 unchecked and row 2 checked, then
     * calls onMembershipPackageSelected with row 2's code and 2.
     */
    public void onMembershipSelect(int pos) {

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                disSelectOption();
                selectOptionAtPosition(pos);
                buyNowClickListener.onMembershipPackageSelected(stories.get(pos).productPackageCode, pos);
            }
        }, 200);

    }


    @Override
    public int getItemCount() {
        return stories.size();
    }


    class BuyMembershipHolder extends RecyclerView.ViewHolder {
        FragmentSelectMembershipItemBinding itemBinding;
        View view;

        BuyMembershipHolder(FragmentSelectMembershipItemBinding itemBinding) {
            super(itemBinding.getRoot());
            this.itemBinding = itemBinding;
            view = itemBinding.getRoot();
            // Taps on the description, both prices and the more-info text all select the row, just
            // as checking its radio does.
            itemBinding.txtVwDescription.setOnClickListener(view1 -> onClick());
            itemBinding.txtVwDiscountedPrice.setOnClickListener(view1 -> onClick());
            itemBinding.txtVwActualPrice.setOnClickListener(view1 -> onClick());
            itemBinding.txtMoreInfo.setOnClickListener(view1 -> onClick());
        }


        /**
         * Uses the holder's current adapter position at tap time, not the position it was bound
         * with.
         */
        public void onClick() {
            onMembershipSelect(getAdapterPosition());
        }
    }

    /**
     * Receives the row selection and the two referral-code actions, each with the row's adapter
     * position.
     */
    public interface BuyMembershipPackageListener {
        void onMembershipPackageSelected(String itemId, final int pos);
        void onAddReferralCodeClicked(final int position);
        void removeReferralCode(final int position);
    }

}
