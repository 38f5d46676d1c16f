/*
 * Binds one category filter row as a checkbox, using the same pattern as the brand and offer
 * holders. loadDataIntoUi shows the category name and the model's isSelected state, then attaches
 * a fresh listener tied to this model. Each user toggle updates isSelected and then calls
 * addCategoryFilter when checked or removeCategoryFilter when unchecked on the listener supplied
 * at construction.
 */
package com.valderix.core.ui.viewHolders.GoodkartFilterResult;

import android.widget.CompoundButton;

import com.valderix.core.data.response.GoodkartFilterResult.BaseGoodkartFilterResultModel;
import com.valderix.core.data.response.GoodkartFilterResult.CategoryGoodkartFilterModel;
import com.valderix.phoenix.databinding.RowGoodkartOfferAndCategoryFilterBinding;

public class CategoryGoodkartFilterHolder extends BaseGoodkartFilterResultHolder {

    private CategoryFilterSelectionListener categoryFilterSelectionListener;

    public RowGoodkartOfferAndCategoryFilterBinding binding;

    public CategoryGoodkartFilterHolder(RowGoodkartOfferAndCategoryFilterBinding v, CategoryFilterSelectionListener categoryFilterSelectionListener) {
        super(v.getRoot());
        this.categoryFilterSelectionListener = categoryFilterSelectionListener;
        this.binding = v;
    }

    @Override
    public void loadDataIntoUi(BaseGoodkartFilterResultModel baseModel) {
        // A wrong subtype makes this cast throw; a null model or null categoriesBean skips the
        // bind, leaving the row as it was.
        final CategoryGoodkartFilterModel categoryModel = (CategoryGoodkartFilterModel) baseModel;
        if (categoryModel != null) {
            if (categoryModel.categoriesBean != null) {
                binding.checkbox.setText(categoryModel.categoriesBean.name);
                // Without clearing the listener, setChecked could trigger the previous bind's
                // listener and add or remove the wrong category.
                binding.checkbox.setOnCheckedChangeListener(null);
                binding.checkbox.setChecked(categoryModel.isSelected);

                binding.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The model flag is updated before the callback, so the listener already
                        // sees the new state when it runs.
                        categoryModel.isSelected = isChecked;
                        if (isChecked) {
                            categoryFilterSelectionListener.addCategoryFilter(categoryModel);
                        } else {
                            categoryFilterSelectionListener.removeCategoryFilter(categoryModel);
                        }
                    }
                });
            }
        }
    }

    public interface CategoryFilterSelectionListener {
        void addCategoryFilter(CategoryGoodkartFilterModel categoryGoodkartFilterModel);
        void removeCategoryFilter(CategoryGoodkartFilterModel categoryGoodkartFilterModel);
    }

}
