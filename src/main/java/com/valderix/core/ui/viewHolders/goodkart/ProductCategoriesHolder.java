/*
 * Binds a product-categories model to a horizontal strip of category tiles in one row of a
 * RecyclerView. loadDataIntoUi casts the model and clears the strip when there are no categories.
 * Otherwise it installs a fresh horizontal layout manager and a new CategoriesAdapter that copies
 * the list. The inner adapter is non-static, so it reads the holder's context and click listener,
 * and each tile's tap goes to ProductCategoriesClickListener before an analytics event is logged.
 */
package com.valderix.core.ui.viewHolders.goodkart;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.apiResponse.GetGoodkartConfigResponse.CategoryDetailsBean;
import com.valderix.core.apiResponse.GetGoodkartConfigResponse.CategoryDetailsBean.CategoriesBean;
import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.ProductCategoriesModel;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowGoodkartProductCategoriesBinding;
import com.valderix.phoenix.databinding.RowProductCategoriesItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductCategoriesHolder extends BaseGoodkartHolder {

    public RowGoodkartProductCategoriesBinding binding;
    private Context context;
    private CategoriesAdapter adapter;
    private ProductCategoriesClickListener productCategoriesClickListener;

    public ProductCategoriesHolder(RowGoodkartProductCategoriesBinding binding, Context context,
                                   ProductCategoriesClickListener productCategoriesClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.productCategoriesClickListener = productCategoriesClickListener;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartModel item) {
        // A null model passes the cast and returns below. Missing or empty categories also clear
        // the strip and return early.
        ProductCategoriesModel itemA = (ProductCategoriesModel) item;
        if (null == itemA || null == itemA.categoryDetails ||
                null == itemA.categoryDetails.categories || itemA.categoryDetails.categories.isEmpty()) {
            // Detaching the adapter empties the strip, so a recycled holder shows no tiles from
            // its previous item.
            binding.recyclerVw.setAdapter(null);
            adapter = null;
            return;
        }

        // A new horizontal layout manager and adapter are built on every bind, so nothing from an
        // earlier item is reused.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.recyclerVw.setLayoutManager(linearLayoutManager);

        adapter = new CategoriesAdapter();
        binding.recyclerVw.setAdapter(adapter);
        adapter.addData(itemA.categoryDetails.categories);
    }

    /**
     * Wraps the bare bean in a model and takes the same path as the overridden method, including
     * its empty checks.
     */
    public void loadDataIntoUi(CategoryDetailsBean categoryDetails) {
        ProductCategoriesModel productCategoriesModel = new ProductCategoriesModel();
        productCategoriesModel.categoryDetails = categoryDetails;
        loadDataIntoUi(productCategoriesModel);
    }

    public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> {
        List<CategoriesBean> categories = new ArrayList<>();

        /**
         * Copies the items into the adapter's own list, replacing any earlier ones, then redraws
         * every row.
         */
        public void addData(List<CategoriesBean> categories) {
            this.categories.clear();
            this.categories.addAll(categories);
            notifyDataSetChanged();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            RowProductCategoriesItemBinding binding = RowProductCategoriesItemBinding.inflate(
                    LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
            return new ViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int i) {
            final CategoriesBean categoriesBean = categories.get(i);
            RavenUtils.loadImageThroughPicasso(context, categoriesBean.iconPath,
                    viewHolder.itemBinding.imgVwCategory, R.drawable.ic_loading_healthfeed);
            viewHolder.itemBinding.txtVwCategoryName.setText(categoriesBean.name);
            // Both branches set a color, so a recycled tile never keeps the previous category's
            // color: red when the category has no url, black otherwise.
            if (TextUtils.isEmpty(categoriesBean.categoryUrl)) {
                viewHolder.itemBinding.txtVwCategoryName.setTextColor(context.getResources().getColor(R.color.valderix_red));
            }
            else {
                viewHolder.itemBinding.txtVwCategoryName.setTextColor(context.getResources().getColor(R.color.black));
            }
            viewHolder.itemBinding.getRoot().setOnClickListener(v -> {
                // With no listener the tap does nothing, and no analytics event is sent either.
                if (null == productCategoriesClickListener)
                    return;

                productCategoriesClickListener.onProductCategoriesClicked(categoriesBean);

                Map<String, String> data = new HashMap<>();
                data.put("Category Name", categoriesBean.name);
                // getAdapterPosition here resolves to the enclosing ProductCategoriesHolder, so
                // this is the strip's position in the outer list, not the index of the tapped
                // tile.
                data.put("Rel+position", String.valueOf(getAdapterPosition()));
                AnalyticsManager.sendLocalyticsEvent(context, data, "GoodKart Category Clicked");
            });
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }

        /**
         * Holds the inflated tile binding so onBindViewHolder can reach its views.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            public RowProductCategoriesItemBinding itemBinding;

            ViewHolder(RowProductCategoriesItemBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }

    /**
     * Receives the tapped category's bean; it is set through the holder's constructor and may be
     * null.
     */
    public interface ProductCategoriesClickListener {

        void onProductCategoriesClicked(CategoriesBean categoriesBean);
    }
}
