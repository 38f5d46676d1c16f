/*
 * Shows a membership page as a RecyclerView of mixed rows held in one adapter-owned list of
 * BaseGoldMembershipModel. Each model's getType number picks the holder in onCreateViewHolder, and
 * every row binds through the shared BaseGoldMembershipHolder.loadDataIntoUi. Listeners and
 * pageType are read when holders are created, so set them before adding items. The stored
 * RecyclerView is used only by onPromoCodeClicked, which walks the list to reset every other
 * on-screen coupon row.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.ShieldCouponCodeModel;
import com.valderix.core.ui.viewHolders.AutoScrollingTestimonialHolder;
import com.valderix.core.ui.viewHolders.ShieldCouponCodeHolder;
import com.valderix.core.ui.viewHolders.ShieldHealthPackageViewHolder;
import com.valderix.core.ui.viewHolders.goldMembership.BaseGoldMembershipHolder;
import com.valderix.core.ui.viewHolders.goldMembership.BuyMembershipHolder;
import com.valderix.core.ui.viewHolders.goldMembership.FAQHolder;
import com.valderix.core.ui.viewHolders.goldMembership.GoldMembershipInfoHolder;
import com.valderix.core.ui.viewHolders.goldMembership.HeadingHolder;
import com.valderix.core.ui.viewHolders.goldMembership.MemberBuyValderixCashHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.phoenix.databinding.RowAutoscrollViewpagerBinding;
import com.valderix.phoenix.databinding.RowBuyMembershipBinding;
import com.valderix.phoenix.databinding.RowCouponCodeBinding;
import com.valderix.phoenix.databinding.RowMemberBuyValderixCashBinding;
import com.valderix.phoenix.databinding.RowMembershipFaqBinding;
import com.valderix.phoenix.databinding.RowMembershipHeadingBinding;
import com.valderix.phoenix.databinding.RowMembershipInfoBinding;
import com.valderix.phoenix.databinding.RowShieldHealthPackageBinding;

import java.util.ArrayList;

public class GoldMembershipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list is final and owned here. addItems copies elements in rather than keeping the
     * caller's list, so later changes to that list do not show up.
     */
    private final ArrayList<BaseGoldMembershipModel> membershipModels = new ArrayList<>();
    private BuyMembershipHolder.BuyMembershipPackageListener buyNowClickListener;
    private GoldMembershipInfoHolder.OnBackPressListener onBackPressListener;
    /**
     * Only onPromoCodeClicked uses this, to look up on-screen holders. While it is null, that
     * method resets nothing.
     */
    private RecyclerView recyclerView;
    /**
     * Passed to GoldMembershipInfoHolder when it is created, and defaults to 0.
     */
    private int pageType = 0;
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;
    private ShieldHealthPackageViewHolder.ShieldPackageItemClickListener shieldPackageItemClickListener;

    public void addItems(ArrayList<BaseGoldMembershipModel> items, boolean forceReplace) {
        // A null argument is ignored entirely, forceReplace included, so null never clears the
        // list. With 3 rows, adding 2 with forceReplace false gives 5 rows, and with true gives 2.
        // Each non-null call redraws every row through notifyDataSetChanged.
        if (items != null) {
            if (forceReplace)
                membershipModels.clear();
            membershipModels.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setFeedOptionsListener(StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener) {
        this.feedOptionsListener = feedOptionsListener;
    }

    public void setShieldPackageItemClickListener(ShieldHealthPackageViewHolder.ShieldPackageItemClickListener shieldPackageItemClickListener) {
        this.shieldPackageItemClickListener = shieldPackageItemClickListener;
    }

    public interface AddMoneyToWalletClickListener {
        public void onAddMoneyToWalletClick(String buyMoneyToWallet);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Listener fields are read here, so a setter called after a row's holder already exists
        // does not reach that holder.
        switch (viewType) {
            case 105:
                return new BuyMembershipHolder(RowBuyMembershipBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext(), buyNowClickListener);
            case 362:
                return new FAQHolder(RowMembershipFaqBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext());
            case 762:
                return new HeadingHolder(RowMembershipHeadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false)
                );
            case 424:
                return new GoldMembershipInfoHolder(RowMembershipInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext(), onBackPressListener, pageType);
            case 36:
                return new MemberBuyValderixCashHolder(RowMemberBuyValderixCashBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext(), buyNowClickListener, onBackPressListener, feedOptionsListener);
            case 39:
                return new AutoScrollingTestimonialHolder(parent.getContext(), RowAutoscrollViewpagerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 38:
                return new ShieldCouponCodeHolder(RowCouponCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext(), couponClickListener);
            case 37:
                return new ShieldHealthPackageViewHolder(RowShieldHealthPackageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false),
                        parent.getContext(), shieldPackageItemClickListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every holder returned by onCreateViewHolder must extend BaseGoldMembershipHolder, or
        // this cast throws ClassCastException. Each row reads its own fields from the model it is
        // given.
        BaseGoldMembershipHolder holder = (BaseGoldMembershipHolder) viewHolder;
        holder.loadDataIntoUi(membershipModels.get(i));
    }

    @Override
    public int getItemViewType(int position) {
        return membershipModels.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return membershipModels.size();
    }

    public void setBuyNowClickListener(BuyMembershipHolder.BuyMembershipPackageListener listener) {
        this.buyNowClickListener = listener;
    }

    public void setOnBackPressListener(GoldMembershipInfoHolder.OnBackPressListener listener) {
        this.onBackPressListener = listener;
    }

    // Resets the coupon code on every visible coupon row except the clicked one.
    public void onPromoCodeClicked(int clickedPosition) {
        // Walks the model list so that indexes equal adapter positions. For example, with coupons
        // at positions 2 and 4 and a click on 4, only the holder at 2 is reset, and only if it is
        // attached.
        for (int i = 0; i < membershipModels.size(); i++) {
            BaseGoldMembershipModel model = membershipModels.get(i);
            if (model instanceof ShieldCouponCodeModel) {
                if (clickedPosition == i)
                    continue;
                if (recyclerView != null) {
                    // Returns null for a position with no attached holder. Off-screen coupon rows
                    // are skipped, and the instanceof check also covers that null.
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder instanceof ShieldCouponCodeHolder) {
                        ShieldCouponCodeHolder holder = (ShieldCouponCodeHolder) recyclerView.findViewHolderForAdapterPosition(i);
                        if (holder != null)
                            holder.setResetCouponCode();
                    }
                }
            }
        }
    }

    /**
     * Handed to each ShieldCouponCodeHolder at creation, so setCouponClickListener must run before
     * coupon rows are built.
     */
    private ShieldCouponCodeHolder.PromoCodeClickListener couponClickListener;

    public void setCouponClickListener(ShieldCouponCodeHolder.PromoCodeClickListener couponClickListener) {
        this.couponClickListener = couponClickListener;
    }
}
