/*
 * Renders a product's title and subtitle detail rows in a vertical list that shows the first three
 * rows until it is expanded. The holder's public isViewExpanded flag is read by
 * MoreInfoAdapter.getItemCount. The view-more label toggles that flag, swaps its own text between
 * "View more" and "View less", and asks the adapter to redraw. The label and its top border appear
 * only when there are more than three rows.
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

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductDetailMoreInformationModel;
import com.valderix.phoenix.databinding.RowProductMoreInformationBinding;
import com.valderix.phoenix.databinding.RowProductMoreInformationItemBinding;

import java.util.ArrayList;

public class ProductDetailMoreInformationHolder extends BaseProductDetailHolder {
    /**
     * Not reset when new data loads, so it carries over for the life of this holder.
     */
    public boolean isViewExpanded = false;
    private RowProductMoreInformationBinding binding;
    private MoreInfoAdapter adapter;
    private Context context;

    public ProductDetailMoreInformationHolder(RowProductMoreInformationBinding binding, Context context) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;

    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel baseProductDetailModel) {
        // The cast assumes a ProductDetailMoreInformationModel; a null model passes the cast and
        // is rejected by the check below.
        ProductDetailMoreInformationModel productDetailMoreInformationModel = (ProductDetailMoreInformationModel) baseProductDetailModel;
        // CollectionUtils.isEmpty treats a null list as empty, so both cases skip the whole
        // update.
        if (productDetailMoreInformationModel != null && !CollectionUtils.isEmpty(productDetailMoreInformationModel.mfDetails)) {
            if (productDetailMoreInformationModel.mfDetails.size() > 3) {
                binding.viewMoreTopBorder.setVisibility(View.VISIBLE);
                binding.viewMore.setVisibility(View.VISIBLE);
            } else {
                binding.viewMoreTopBorder.setVisibility(View.GONE);
                binding.viewMore.setVisibility(View.GONE);
            }
            binding.recylerView.setLayoutManager(new LinearLayoutManager(context));
                // The adapter gets its own copy of the list, so later additions or removals in the
                // model's list do not change the rows.
                adapter = new MoreInfoAdapter(new ArrayList<>(productDetailMoreInformationModel.mfDetails));
            binding.recylerView.setAdapter(adapter);
            // Each load replaces the listener with one bound to the adapter just created.
            binding.viewMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isViewExpanded) {
                        isViewExpanded = false;
                        binding.viewMore.setText("View more");
                    } else {
                        isViewExpanded = true;
                        binding.viewMore.setText("View less");
                    }
                    // A full refresh is needed because both the item count and the row that counts
                    // as last change.
                    adapter.notifyDataSetChanged();
                }
            });
        }
    }

    public class MoreInfoAdapter extends RecyclerView.Adapter<MoreInfoAdapter.ViewHolder> {

        public ArrayList<GetProductDetailResponse.MfDetail> mfDetails;

        public MoreInfoAdapter(ArrayList<GetProductDetailResponse.MfDetail> mfDetails) {
            this.mfDetails = mfDetails;

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowProductMoreInformationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GetProductDetailResponse.MfDetail mfDetail = mfDetails.get(position);
            // A null entry binds nothing, so a recycled row keeps its previous texts and border.
            if (mfDetail != null) {
                // An empty title or subtitle clears the view's text.
                if (!TextUtils.isEmpty(mfDetail.title))
                    holder.binding.key.setText(mfDetail.title);
                else
                    holder.binding.key.setText("");

                if (!TextUtils.isEmpty(mfDetail.subTitle))
                    holder.binding.value.setText(mfDetail.subTitle);
                else
                    holder.binding.value.setText("");
                // The last visible row hides its bottom border, judged against the current count:
                // with 5 rows, row 2 hides it when collapsed and row 4 when expanded.
                if(position==getItemCount()-1)
                    holder.binding.bottomBorder.setVisibility(View.GONE);
                else
                    holder.binding.bottomBorder.setVisibility(View.VISIBLE);

            }
        }

        @Override
        public int getItemCount() {
            // A collapsed list shows at most three rows: 5 entries show 3, and 2 entries show 2.
            if (isViewExpanded)
                return mfDetails.size();
            else if (mfDetails.size() > 3)
                return 3;
            else
                return mfDetails.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public RowProductMoreInformationItemBinding binding;

            public ViewHolder(RowProductMoreInformationItemBinding binding) {
                super(binding.getRoot());
                this.binding=binding;

            }
        }
    }

}
