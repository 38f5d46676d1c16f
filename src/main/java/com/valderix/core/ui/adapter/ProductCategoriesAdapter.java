/*
 * Shows product categories as an expandable list, where a category row (type 523) is followed by
 * its subcategory rows (type 648) while it is expanded. The adapter owns one flat list of models.
 * addItems appends, addItemsAtPosition inserts rows at an index, and removeAlreadyOpenCategories
 * or removeItemsFromPosition take rows out, each sending the matching change notice. Holders
 * receive their listeners when they are created, so the setters must run before the list first
 * lays out.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.productCategories.BaseProductCategoriesModel;
import com.valderix.core.data.response.productCategories.ProductCategoryModel;
import com.valderix.core.ui.viewHolders.ProductCategories.BaseProductCategoriesHolder;
import com.valderix.core.ui.viewHolders.ProductCategories.ProductCategoryHolder;
import com.valderix.core.ui.viewHolders.ProductCategories.ProductSubCategoryHolder;
import com.valderix.phoenix.databinding.RowProductCategoriesBinding;
import com.valderix.phoenix.databinding.RowProductSubcategoriesBinding;

import java.util.ArrayList;
import java.util.List;

public class ProductCategoriesAdapter extends RecyclerView.Adapter {

    /**
     * Each model's getType value is also its view type, so it must be 523 or 648 for the row to
     * get a holder.
     */
    private ArrayList<BaseProductCategoriesModel> models = new ArrayList<>();
    private ProductCategoryHolder.ProductCategoryTouchListener productCategoryTouchListener;
    private ProductSubCategoryHolder.ProductSubcategoryListener productSubcategoryListener;

    public void addItems(ArrayList<BaseProductCategoriesModel> justCategories) {
        // Null or empty input is ignored and sends no notice.
        if (justCategories != null && !justCategories.isEmpty()) {
            models.addAll(justCategories);
            notifyDataSetChanged();
        }
    }

    public void addItemsAtPosition(ArrayList<BaseProductCategoriesModel> justCategories, int position) {
        // The position may equal the size, which appends at the end; any larger position is
        // ignored.
        if (justCategories != null && !justCategories.isEmpty() && position <= models.size()) {
            models.addAll(position, justCategories);
            notifyItemRangeInserted(position, justCategories.size());
        }
    }

    public void removeItemsFromPosition(int openedItemPosition, int closedItemPosition) {
        // Covers indices from openedItemPosition up to, but not including, closedItemPosition.
        // removeAll drops every element equal to one in that range, so an equal model elsewhere in
        // the list is removed as well.
        if (openedItemPosition < models.size() && closedItemPosition <= models.size()) {
            List<BaseProductCategoriesModel> sublist = models.subList(openedItemPosition, closedItemPosition);
            models.removeAll(sublist);
            notifyItemRangeRemoved(openedItemPosition, closedItemPosition - openedItemPosition);
        }
    }

    // Collapses the expanded category by removing its subcategory rows up to the next category
    public void removeAlreadyOpenCategories() {
        // Finds the first category flagged as expanded, clears its flag, and records the index
        // just after it, where its subcategories begin.
        int openedCategoryPosition = -1;
        int lastCategoryPosition = -1;
        for (int i = 0; i < models.size(); i++) {
            if (models.get(i).getType() == 523) {
                ProductCategoryModel categoryModel = (ProductCategoryModel) models.get(i);
                if (categoryModel.isExpanded) {
                    openedCategoryPosition = i + 1;
                    categoryModel.isExpanded = false;
                    break;
                }
            }
        }

        // Looks for the next category row, and uses the list size as the end if none follows. If
        // the expanded category is the last row, this loop does not run and nothing is removed.
        if (openedCategoryPosition > 0) {
            for (int j = openedCategoryPosition; j < models.size(); j++) {
                if (models.get(j).getType() == 523) {
                    lastCategoryPosition = j;
                    break;
                } else {
                    lastCategoryPosition = models.size();
                }
            }
        }

        // For example, if the category at 0 is expanded, its subcategories sit at 1 to 3 and the
        // next category is at 4, the range is 1 to 4. Three rows are removed and row 0 is
        // refreshed to show it collapsed.
        if (openedCategoryPosition > 0 && lastCategoryPosition > 0) {
            List<BaseProductCategoriesModel> sublist = models.subList(openedCategoryPosition, lastCategoryPosition);
            models.removeAll(sublist);
            notifyItemChanged(openedCategoryPosition - 1);
            notifyItemRangeRemoved(openedCategoryPosition, lastCategoryPosition - openedCategoryPosition);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 523:
                return new ProductCategoryHolder(RowProductCategoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), productCategoryTouchListener);
            case 648:
                return new ProductSubCategoryHolder(RowProductSubcategoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), productSubcategoryListener);
        }
        // Any unknown view type gets null.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder is cast to BaseProductCategoriesHolder and fills itself from the model at
        // this position.
        BaseProductCategoriesHolder baseHolder = (BaseProductCategoriesHolder) holder;
        baseHolder.loadDataIntoUi(models.get(position));
    }


    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setProductCategoryTouchListener(ProductCategoryHolder.ProductCategoryTouchListener productCategoryTouchListener) {
        this.productCategoryTouchListener = productCategoryTouchListener;
    }

    public void setProductSubcategoryListener(ProductSubCategoryHolder.ProductSubcategoryListener productSubcategoryListener) {
        this.productSubcategoryListener = productSubcategoryListener;
    }
}
