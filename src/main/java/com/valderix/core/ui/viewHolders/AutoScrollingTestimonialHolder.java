package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GeMembershipSubsInfoResponse;
import com.valderix.core.data.response.goldMembership.BaseGoldMembershipModel;
import com.valderix.core.data.response.goldMembership.ShieldTestimonialModel;
import com.valderix.core.ui.viewHolders.goldMembership.BaseGoldMembershipHolder;
import com.valderix.phoenix.databinding.RowAutoscrollViewpagerBinding;
import com.valderix.phoenix.databinding.RowShieldTestimonialLayoutBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Membership testimonials (type 39) in a pager that moves to the next card every few seconds and
 * wraps around at the end.
 */
public class AutoScrollingTestimonialHolder extends BaseGoldMembershipHolder {

    private static final long SCROLL_INTERVAL_MS = 4000;

    private final Context context;
    private final RowAutoscrollViewpagerBinding binding;
    private final TestimonialAdapter adapter = new TestimonialAdapter();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            int count = adapter.getItemCount();
            if (count > 1) {
                binding.viewPager.setCurrentItem((binding.viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, SCROLL_INTERVAL_MS);
            }
        }
    };

    public AutoScrollingTestimonialHolder(Context context, RowAutoscrollViewpagerBinding binding) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        binding.viewPager.setAdapter(adapter);
    }

    @Override
    public void loadDataIntoUi(BaseGoldMembershipModel baseGoldMembershipModel) {
        ShieldTestimonialModel model = (ShieldTestimonialModel) baseGoldMembershipModel;
        adapter.setTestimonials(model.testimonials);
        handler.removeCallbacks(scrollRunnable);
        handler.postDelayed(scrollRunnable, SCROLL_INTERVAL_MS);
    }

    private class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.TestimonialHolder> {
        private final List<GeMembershipSubsInfoResponse.InfoBean.Testimonial> testimonials = new ArrayList<>();

        void setTestimonials(List<GeMembershipSubsInfoResponse.InfoBean.Testimonial> items) {
            testimonials.clear();
            if (items != null) {
                testimonials.addAll(items);
            }
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public TestimonialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new TestimonialHolder(RowShieldTestimonialLayoutBinding.inflate(LayoutInflater.from(context), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull TestimonialHolder holder, int position) {
            GeMembershipSubsInfoResponse.InfoBean.Testimonial testimonial = testimonials.get(position);
            String name = testimonial.getName();
            holder.binding.tvName.setText(name);
            holder.binding.tvInitials.setText(TextUtils.isEmpty(name) ? "" : name.substring(0, 1).toUpperCase());
            holder.binding.tvCity.setText(testimonial.getCity());
            holder.binding.tvContent.setText(testimonial.getReview());
            holder.binding.rvRating.setRating(testimonial.getRating());
        }

        @Override
        public int getItemCount() {
            return testimonials.size();
        }

        class TestimonialHolder extends RecyclerView.ViewHolder {
            final RowShieldTestimonialLayoutBinding binding;

            TestimonialHolder(RowShieldTestimonialLayoutBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
