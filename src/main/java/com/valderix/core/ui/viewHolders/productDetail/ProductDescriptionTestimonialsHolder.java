/*
 * Shows a horizontal strip of testimonial authors and a text view holding the comment of the
 * selected author. Selection lives in each bean's isSelected flag, which loadDataIntoUi and
 * TestimonialsAdapter share. On load, the first flagged bean is chosen, or the first bean if none
 * is flagged, and its flag is set. Tapping an author flags that bean, colours its name red, sends
 * its comment through OnPersonSelectListener into the holder's text view, then clears the first
 * other flagged bean. Because the flags live on the model objects, the selection carries over when
 * the same list is bound again.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductDescriptionTestimonialsModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductDescriptionTestimonialsBinding;
import com.valderix.phoenix.databinding.RowProductDescriptionTestimonialsItemsBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductDescriptionTestimonialsHolder extends BaseProductDetailHolder {
    public RowProductDescriptionTestimonialsBinding binding;
    private TestimonialsAdapter adapter;
    private Context context;

    public ProductDescriptionTestimonialsHolder(RowProductDescriptionTestimonialsBinding binding, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel baseProductDetailModel) {
        // The cast assumes a ProductDescriptionTestimonialsModel; a null model passes the cast and
        // is rejected by the check below.
        ProductDescriptionTestimonialsModel descriptionTestimonialsModel = (ProductDescriptionTestimonialsModel) baseProductDetailModel;
        if (descriptionTestimonialsModel != null && descriptionTestimonialsModel.testimonials != null && !descriptionTestimonialsModel.testimonials.isEmpty()) {
            // A previously selected testimonial is shown again; otherwise the first is shown and marked selected by default.
            GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean selectedBean = descriptionTestimonialsModel.testimonials.get(0);
            for (GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean bean : descriptionTestimonialsModel.testimonials) {
                if (bean.isSelected) {
                    selectedBean = bean;
                    break;
                }
            }
            binding.txtVwTestimonial.setText(selectedBean.comment);
            // Set on the model so the adapter built below colours this author red when it binds
            // the row.
            selectedBean.isSelected = true;
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            binding.recyclerVwTestimonial.setLayoutManager(layoutManager);

            adapter = new TestimonialsAdapter();
            adapter.addData(descriptionTestimonialsModel.testimonials);
            // The listener only updates the comment text; the adapter handles the flags and
            // colours itself.
            adapter.setOnPersonSelectListener(new OnPersonSelectListener() {
                @Override
                public void onPersonSelected(String text) {
                    binding.txtVwTestimonial.setText(text);
                }
            });
            binding.recyclerVwTestimonial.setAdapter(adapter);
        }
    }


    public interface OnPersonSelectListener {
        void onPersonSelected(String comment);
    }

    public class TestimonialsAdapter extends RecyclerView.Adapter<TestimonialsAdapter.ViewHolder> {
        ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean> testimonialsBeans = new ArrayList<>();
        /**
         * Must be set before any row is tapped, since row taps call it directly.
         */
        private OnPersonSelectListener onPersonSelectListener;

        public void addData(List<GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean> beans) {
            testimonialsBeans.clear();
            testimonialsBeans.addAll(beans);
            notifyDataSetChanged();
        }

        public void setOnPersonSelectListener(OnPersonSelectListener personSelectListener) {
            onPersonSelectListener = personSelectListener;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowProductDescriptionTestimonialsItemsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean currentBean = testimonialsBeans.get(position);
            // With line1 the label reads "name, line1", so name "A" and line1 "B" give "A, B";
            // otherwise it shows only the name.
            if (!TextUtils.isEmpty(currentBean.line1)) {
                holder.itemsBinding.txtVwName.setText(currentBean.name + ", " + currentBean.line1);
            } else
                holder.itemsBinding.txtVwName.setText(currentBean.name);

            // The colour is set in both branches on every bind so recycled rows always follow the
            // current flag.
            if (currentBean.isSelected)
                holder.itemsBinding.txtVwName.setTextColor(context.getResources().getColor(R.color.valderix_red));
            else
                holder.itemsBinding.txtVwName.setTextColor(context.getResources().getColor(R.color.black));
            RavenUtils.loadImageThroughPicasso(context, currentBean.iconUrl, holder.itemsBinding.imgVwUser, R.drawable.ic_person);
            // The tap recolours this row in place rather than rebinding it, then leaves it to
            // deSelectPreviousUser to rebind the single row it clears.
            holder.view.setOnClickListener(e -> {
                currentBean.isSelected = true;
                holder.itemsBinding.txtVwName.setTextColor(context.getResources().getColor(R.color.valderix_red));
                onPersonSelectListener.onPersonSelected(currentBean.comment);
                // position is the value captured at bind time and is passed so the row just tapped
                // is skipped.
                deSelectPreviousUser(position);
            });

        }

        /**
         * Clears the flag on the first bean other than position that has it and rebinds only that
         * row, stopping there. With flags false, true, false and a tap on row 2, row 1 is cleared
         * and notified. Tapping the already selected row finds no other flagged bean and changes
         * nothing.
         */
        private void deSelectPreviousUser(int position) {
            for (int i = 0; i < testimonialsBeans.size(); i++) {
                if (i != position) {

                    GetProductDetailResponse.SectionSROBean.SectionDataBean.TestimonialsBean testimonialsBean = testimonialsBeans.get(i);

                    if (testimonialsBean.isSelected) {
                        testimonialsBean.isSelected = false;
                        notifyItemChanged(i);
                        return;
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            return testimonialsBeans.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RowProductDescriptionTestimonialsItemsBinding itemsBinding;
            /**
             * Root view kept separately so the bind step can attach the row's tap handler.
             */
            View view;

            ViewHolder(RowProductDescriptionTestimonialsItemsBinding view) {
                super(view.getRoot());
                this.view = view.getRoot();
                itemsBinding = view;

            }
        }
    }
}
