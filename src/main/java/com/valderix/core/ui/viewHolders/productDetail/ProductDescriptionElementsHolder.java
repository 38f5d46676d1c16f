/*
 * Displays product description elements in a grid whose column count comes from the model, with
 * each cell showing an optional HTML title, an optional description and an optional image.
 * loadDataIntoUi creates a new grid layout manager and ElementsAdapter for each non-empty element
 * list. For video media a cell loads a preview image from rmp, shows a play icon and opens the
 * video screen with mediaPath when tapped. For other media it loads mediaPath as the image, and
 * tapping does nothing.
 */
package com.valderix.core.ui.viewHolders.productDetail;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetProductDetailResponse;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.data.response.productDetail.ProductDescriptionElementsModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowProductDescriptionElementsBinding;
import com.valderix.phoenix.databinding.RowProductDescriptionElementsItemBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductDescriptionElementsHolder extends BaseProductDetailHolder {
    public RowProductDescriptionElementsBinding binding;
    private ElementsAdapter adapter;
    /**
     * Used for the grid layout manager and, inside the adapter, for image loading and for opening
     * videos.
     */
    private Context context;

    public ProductDescriptionElementsHolder(RowProductDescriptionElementsBinding binding, Context context) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
    }

    @Override
    public void loadDataIntoUi(BaseProductDetailModel baseProductDetailModel) {
        // The cast assumes a ProductDescriptionElementsModel; a null model passes the cast and is
        // rejected by the check below.
        ProductDescriptionElementsModel productDescriptionElementsModel = (ProductDescriptionElementsModel) baseProductDetailModel;
        // Missing or empty elements leave the grid untouched, so any earlier adapter stays in
        // place.
        if (productDescriptionElementsModel != null && productDescriptionElementsModel.elementsBean != null && !productDescriptionElementsModel.elementsBean.isEmpty()) {
            // mItemsPerRow becomes the span count; GridLayoutManager rejects a span count below 1.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, productDescriptionElementsModel.mItemsPerRow);

            binding.recyclerVwElements.setLayoutManager(gridLayoutManager);
            adapter = new ElementsAdapter();
            adapter.addData(productDescriptionElementsModel.elementsBean);
            binding.recyclerVwElements.setAdapter(adapter);
        }
    }


    public class ElementsAdapter extends RecyclerView.Adapter<ElementsAdapter.ViewHolder> {
        ArrayList<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean> elementsBean = new ArrayList<>();

        /**
         * Copies the given elements into the adapter's own list, dropping any previous ones, and
         * redraws every cell.
         */
        public void addData(List<GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean> elementsBeans) {
            elementsBean.clear();
            elementsBean.addAll(elementsBeans);
            notifyDataSetChanged();

        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RowProductDescriptionElementsItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            GetProductDetailResponse.SectionSROBean.SectionDataBean.ElementsBean currentBean = elementsBean.get(position);
            // Both text views are set to VISIBLE or GONE on every bind so a recycled cell never
            // keeps a previous element's visibility; Html.fromHtml turns the markup into styled
            // text.
            if (!TextUtils.isEmpty(currentBean.description)) {
                holder.itemBinding.txtVwDescription.setVisibility(View.VISIBLE);
                holder.itemBinding.txtVwDescription.setText(Html.fromHtml(currentBean.description));
            } else
                holder.itemBinding.txtVwDescription.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(currentBean.title)) {
                holder.itemBinding.txtVwTittle.setText(Html.fromHtml(currentBean.title));
                holder.itemBinding.txtVwTittle.setVisibility(View.VISIBLE);
            } else
                holder.itemBinding.txtVwTittle.setVisibility(View.GONE);

            // Without media the image and play icon are hidden and the click listener is cleared.
            if (currentBean.media != null) {
                holder.itemBinding.imgVw.setVisibility(View.VISIBLE);
                // mediaType is compared ignoring case, so "video" and "Video" both take the video
                // branch.
                if (currentBean.media.mediaType.equalsIgnoreCase("VIDEO")) {
                    holder.itemBinding.imgVideoPlay.setVisibility(View.VISIBLE);
                    // For video the preview image comes from rmp, while mediaPath is kept for
                    // playback; ic_loading_healthfeed is the placeholder while loading.
                    RavenUtils.loadImageThroughPicasso(context, currentBean.media.rmp, holder.itemBinding.imgVw, R.drawable.ic_loading_healthfeed);
                    holder.view.setOnClickListener(e -> Utils.openVideoFeedActivity(context, currentBean.media.mediaPath, null));
                } else {
                    holder.itemBinding.imgVideoPlay.setVisibility(View.GONE);
                    // Cleared so a recycled cell that once held a video no longer opens one when
                    // tapped.
                    holder.view.setOnClickListener(null);
                    RavenUtils.loadImageThroughPicasso(context, currentBean.media.mediaPath, holder.itemBinding.imgVw, R.drawable.ic_loading_healthfeed);
                }

            } else {
                holder.itemBinding.imgVideoPlay.setVisibility(View.GONE);
                // The drawable is cleared as well as hidden so an earlier element's image cannot
                // reappear in this recycled cell.
                holder.itemBinding.imgVw.setImageDrawable(null);
                holder.itemBinding.imgVw.setVisibility(View.GONE);
                holder.view.setOnClickListener(null);
            }
        }

        @Override
        public int getItemCount() {
            return elementsBean.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            RowProductDescriptionElementsItemBinding itemBinding;
            /**
             * Root view kept separately so the bind step can attach or clear the cell's click
             * listener.
             */
            View view;

            ViewHolder(RowProductDescriptionElementsItemBinding view) {
                super(view.getRoot());
                this.view = view.getRoot();
                itemBinding = view;

            }
        }
    }
}
