/*
 * Shows a horizontal strip of promo codes inside a membership screen row. loadDataIntoUi casts the
 * model, stores its partiallyActivated flag in a field and installs a fresh inner adapter. The
 * inner adapter reads that flag on every bind and tap, and draws each code as greyed out,
 * copyable, or copied. Tapping an available code copies it to the clipboard, shows a toast,
 * vibrates, moves the green highlight, tells the outer listener which membership row was used, and
 * logs an analytics event. setResetCouponCode clears the highlight from outside.
 */
package com.valderix.core.ui.viewHolders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.ShieldCouponCodeModel;
import com.valderix.core.ui.viewHolders.goldMembership.BaseGoldMembershipHolder;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.manager.MyClipboardManager;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.CouponCodeItemBinding;
import com.valderix.phoenix.databinding.RowCouponCodeBinding;

import java.util.ArrayList;
import java.util.Map;

public class ShieldCouponCodeHolder extends BaseGoldMembershipHolder {
    private final RowCouponCodeBinding binding;
    private final Context context;
    private final PromoCodeClickListener promoCodeClickListener;
    private CouponCodeAdapter adapter;
    private final Vibrator vibrator;
    /**
     * When true, every code is drawn grey with its label hidden, and taps do nothing.
     */
    private boolean partiallyActivated;

    public ShieldCouponCodeHolder(RowCouponCodeBinding binding, Context context, PromoCodeClickListener promoCodeClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.promoCodeClickListener = promoCodeClickListener;
        vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void loadDataIntoUi(BaseGoldMembershipModel baseGoldMembershipModel) {
        // Passing any other BaseGoldMembershipModel subtype throws ClassCastException here.
        ShieldCouponCodeModel couponCodeModel = (ShieldCouponCodeModel) baseGoldMembershipModel;
        // A null model or an empty code list leaves the row showing whatever title and codes it
        // was last bound with.
        if (couponCodeModel != null && !CollectionUtils.isEmpty(couponCodeModel.promoCodes)) {
            partiallyActivated = couponCodeModel.partiallyActivated;
            if (!TextUtils.isEmpty(couponCodeModel.promoCodeTitle))
                binding.tvPromoTitle.setText(couponCodeModel.promoCodeTitle);
            binding.rvCoupon.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Each successful bind builds a new adapter, so any copied-code highlight starts over
            // at -1.
            adapter = new CouponCodeAdapter(couponCodeModel.promoCodes);
            binding.rvCoupon.setAdapter(adapter);
            adapter.notifyItemRangeInserted(0, couponCodeModel.promoCodes.size());
        }
    }

    public interface PromoCodeClickListener {
        void onPromoCodeClicked(int position);
    }

    /**
     * Clears the copied highlight and redraws every code. This does nothing until a bind with
     * codes has created the adapter.
     */
    public void setResetCouponCode() {
        if (adapter != null) {
            adapter.currentSelected = -1;
            adapter.previousSelected = -1;
            adapter.notifyDataSetChanged();
        }
    }

    private class CouponCodeAdapter extends RecyclerView.Adapter<CouponCodeAdapter.ViewHolder> {
        private final ArrayList<GeMembershipSubsInfoResponse.InfoBean.PromoCode> promoCodeList;
        /**
         * currentSelected is the index of the code copied last, and -1 means none.
         * previousSelected keeps the earlier one so its highlight can be removed.
         */
        private int currentSelected = -1;
        private int previousSelected = -1;

        public CouponCodeAdapter(ArrayList<GeMembershipSubsInfoResponse.InfoBean.PromoCode> promoCodeList) {
            this.promoCodeList = promoCodeList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(CouponCodeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @SuppressLint("MissingPermission")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.itemBinding.txtOfferCode.setText(promoCodeList.get(position).promoCode);
            // Unavailable codes and partially activated memberships share the grey look. Only the
            // label differs: hidden when partially activated, otherwise "Coupon already used".
            if (!promoCodeList.get(position).available || partiallyActivated) {
                holder.itemBinding.txtOfferCode.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_dotted_gray_border, null));
                holder.itemBinding.txtOfferCode.setTextColor(context.getResources().getColor(R.color.gray));
                if (partiallyActivated) {
                    holder.itemBinding.apply.setVisibility(View.GONE);
                } else {
                    holder.itemBinding.apply.setVisibility(View.VISIBLE);
                    holder.itemBinding.apply.setText("Coupon already used");
                    holder.itemBinding.apply.setTextColor(context.getResources().getColor(R.color.gray));
                }

            } else {
                // For available codes, only the row at currentSelected gets the green "Coupon
                // copied" look, and all others show the copy prompt.
                if (currentSelected != position) {
                    holder.itemBinding.txtOfferCode.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_dotted_line_black_color, null));
                    holder.itemBinding.txtOfferCode.setTextColor(context.getResources().getColor(R.color.darkest_grey));
                    holder.itemBinding.apply.setText("Click to copy coupon code");
                    holder.itemBinding.apply.setTextColor(context.getResources().getColor(R.color.darkest_grey));
                } else {
                    holder.itemBinding.txtOfferCode.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.bg_dotted_green_backgound_daek_green_border, null));
                    holder.itemBinding.txtOfferCode.setTextColor(context.getResources().getColor(R.color.dark_green));
                    holder.itemBinding.apply.setText("Coupon copied");
                    holder.itemBinding.apply.setTextColor(context.getResources().getColor(R.color.dark_green));
                }
            }
            // The listener is replaced on each bind, and `position` is the value from that bind.
            holder.itemBinding.getRoot().setOnClickListener(view -> {
                // Taps on the code that is already copied are ignored, so the copy, toast and
                // vibration do not repeat.
                if (!partiallyActivated && position != currentSelected && promoCodeList.get(position).available) {
                    MyClipboardManager.copyToClipboard(context, holder.itemBinding.txtOfferCode.getText().toString());
                    Toast.makeText(context, "Code Copied", Toast.LENGTH_SHORT).show();
                    // On API 26 and above, VibrationEffect makes an 80 ms pulse at amplitude 1,
                    // the lowest in the 1 to 255 range. Older versions use vibrate(long) for the
                    // same 80 ms.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        vibrator.vibrate(
                                VibrationEffect.createOneShot(80, 1));
                    } else {
                        vibrator.vibrate(80);
                    }
                    // For example, copying code 0 and then code 2 sets currentSelected to 2,
                    // redraws rows 2 and 0, and leaves previousSelected at 2.
                    currentSelected = holder.getAbsoluteAdapterPosition();
                    notifyItemChanged(currentSelected);
                    // Refresh the previously copied code so it loses its highlight
                    if (previousSelected != -1) {
                        notifyItemChanged(previousSelected);
                    }
                    previousSelected = currentSelected;
                    if (promoCodeClickListener != null) {
                        // This passes the outer row's position, not the code's index, so the
                        // listener learns which membership row had a code copied.
                        promoCodeClickListener.onPromoCodeClicked(ShieldCouponCodeHolder.this.getAbsoluteAdapterPosition());
                    }
                    sendShiedl360Event();
                }
            });
        }

        @Override
        public int getItemCount() {
            return promoCodeList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            private final CouponCodeItemBinding itemBinding;

            public ViewHolder(CouponCodeItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }

    /**
     * Logs a fixed "coupon_code_copied_app" event with copied_successfully set to "true", after
     * every copy that gets past the tap checks.
     */
    private void sendShiedl360Event() {
        Map<String, String> attributes = new ArrayMap<>();
        attributes.put("copied_successfully", "true");
        AnalyticsManager.sendLocalyticsEvent(context, attributes, "coupon_code_copied_app");
    }
}
