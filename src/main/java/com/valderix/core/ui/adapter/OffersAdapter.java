/*
 * Feeds a RecyclerView from a list of offer models, choosing a row layout and holder for each item
 * from the integer type that item's model reports. getItemViewType returns that type.
 * onCreateViewHolder inflates the matching binding and builds a holder. onBindViewHolder casts the
 * model and holder by the same type and pushes the model's fields into the holder. The three
 * listeners reach holders only when the holders are created, so they should be set before the list
 * is first laid out. Rows change only through addItems, which appends or replaces the list and
 * then redraws every row.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.offers.BaseOffersModel;
import com.valderix.core.data.response.offers.OffersProductCategoryModel;
import com.valderix.core.data.response.offers.OffersTypeAProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeBProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeCProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeDProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeEProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeFProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeGProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeHProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeIProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeMProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeNProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypeOProductWidgetModel;
import com.valderix.core.data.response.offers.OffersTypePProductWidgetModel;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
import com.valderix.core.ui.viewHolders.goodkart.ProductCategoriesHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeAProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeBProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeCProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeDProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeEProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeFProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeGProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeHProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeIProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeMProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeNProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeOProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypePProductWidgetHolder;
import com.valderix.core.ui.viewHolders.offers.AvailableOffersHolder;
import com.valderix.core.ui.viewHolders.offers.BankOffersHolder;
import com.valderix.core.ui.viewHolders.offers.ManualPromoCodeHolder;
import com.valderix.core.ui.viewHolders.offers.OfferHeadingHolder;
import com.valderix.core.ui.viewHolders.offers.PromoCodeHeadingHolder;
import com.valderix.phoenix.databinding.RowAvailableOffersBinding;
import com.valderix.phoenix.databinding.RowBankOfferBinding;
import com.valderix.phoenix.databinding.RowGoodkartProductCategoriesBinding;
import com.valderix.phoenix.databinding.RowOfferHeadingBinding;
import com.valderix.phoenix.databinding.RowOfferManualPromoCodeBinding;
import com.valderix.phoenix.databinding.RowOfferPromoCodeHeadingBinding;
import com.valderix.phoenix.databinding.RowTypeAProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeBProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeCProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeDProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeEProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeFProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeGProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeHProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeIProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeMProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeNProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypePProductWidgetBinding;

import java.util.ArrayList;

/**
 * Extends the raw RecyclerView.Adapter type, so every holder callback receives a plain
 * RecyclerView.ViewHolder, and the code casts it by view type.
 */
public class OffersAdapter extends RecyclerView.Adapter {

    // View types as reported by BaseOffersModel.getType()
    private static final int TYPE_BANK_OFFERS = 253;
    private static final int TYPE_I_PRODUCT_WIDGET = 262;
    private static final int TYPE_PROMO_CODE_HEADING = 267;
    private static final int TYPE_H_PRODUCT_WIDGET = 373;
    private static final int TYPE_G_PRODUCT_WIDGET = 393;
    private static final int TYPE_PRODUCT_CATEGORIES = 438;
    private static final int TYPE_E_PRODUCT_WIDGET = 545;
    private static final int TYPE_AVAILABLE_OFFERS = 653;
    private static final int TYPE_MANUAL_PROMO_CODE = 723;
    /**
     * Widget types A to D use the consecutive values 790 to 793, and M to P use 800 to 803. Every
     * value in this table must be distinct, because each one is a case label in the same switch
     * statements.
     */
    private static final int TYPE_A_PRODUCT_WIDGET = 790;
    private static final int TYPE_B_PRODUCT_WIDGET = 791;
    private static final int TYPE_C_PRODUCT_WIDGET = 792;
    private static final int TYPE_D_PRODUCT_WIDGET = 793;
    private static final int TYPE_M_PRODUCT_WIDGET = 800;
    private static final int TYPE_N_PRODUCT_WIDGET = 801;
    private static final int TYPE_O_PRODUCT_WIDGET = 802;
    private static final int TYPE_P_PRODUCT_WIDGET = 803;
    private static final int TYPE_F_PRODUCT_WIDGET = 829;
    private static final int TYPE_OFFER_HEADING = 982;

    /**
     * Backing list in display order: adapter position n shows models.get(n). It is created here
     * and is only cleared or appended to, so it is never null.
     */
    private ArrayList<BaseOffersModel> models = new ArrayList<>();
    /**
     * Shared by every product widget holder, A through P. It is read when a holder is created, so
     * setting it later reaches only holders created after that.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Handed only to ProductCategoriesHolder, at creation time.
     */
    private ProductCategoriesHolder.ProductCategoriesClickListener productCategoriesClickListener;
    /**
     * Handed to both AvailableOffersHolder and ManualPromoCodeHolder, at creation time.
     */
    private AvailableOffersHolder.ApplyPromoCodeListener applyPromoCodeListener;

    /**
     * Appends items, or replaces the list when clear is true, then refreshes. A null or empty list
     * returns before anything changes, so addItems(emptyList, true) leaves the existing rows in
     * place.
     */
    public void addItems(ArrayList<BaseOffersModel> items, boolean clear) {
        if (items == null || items.isEmpty()) {
            return;
        }

        // With clear false, 3 existing rows plus 2 new items give 5 rows, and the new items sit at
        // positions 3 and 4. With clear true, the same call gives 2 rows.
        if (clear) {
            models.clear();
        }

        models.addAll(items);
        // A full refresh rather than a range insert, so every visible holder is rebound, even when
        // items were only appended.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Switches on the value getItemViewType returned. Any type not listed falls to default and
        // gets no holder, so every model must report one of the constants above.
        switch (viewType) {
            case TYPE_AVAILABLE_OFFERS: {
                // Each case inflates with attachToParent false, because RecyclerView attaches the
                // row itself. Holders that take a Context receive the parent's Context, the same
                // one used for inflating.
                return new AvailableOffersHolder(RowAvailableOffersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), applyPromoCodeListener);
            }
            case TYPE_MANUAL_PROMO_CODE: {
                // Shares applyPromoCodeListener with the available-offers row. Whatever listener
                // is current when this holder is built is the one it keeps.
                return new ManualPromoCodeHolder(RowOfferManualPromoCodeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), applyPromoCodeListener);
            }
            case TYPE_BANK_OFFERS: {
                return new BankOffersHolder(RowBankOfferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
            }
            case TYPE_OFFER_HEADING: {
                return new OfferHeadingHolder(RowOfferHeadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            case TYPE_PROMO_CODE_HEADING: {
                return new PromoCodeHeadingHolder(RowOfferPromoCodeHeadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            }
            // Category rows get the categories click listener, not the item selection listener
            // used by the widget rows.
            case TYPE_PRODUCT_CATEGORIES: {
                return new ProductCategoriesHolder(RowGoodkartProductCategoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), productCategoriesClickListener);
            }
            // Every product widget case from here on gets the same goodkartItemSelectionListener,
            // as it stands when the holder is built.
            case TYPE_A_PRODUCT_WIDGET: {
                return new TypeAProductWidgetHolder(RowTypeAProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_B_PRODUCT_WIDGET: {
                return new TypeBProductWidgetHolder(RowTypeBProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_C_PRODUCT_WIDGET: {
                return new TypeCProductWidgetHolder(RowTypeCProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_D_PRODUCT_WIDGET: {
                return new TypeDProductWidgetHolder(RowTypeDProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_E_PRODUCT_WIDGET: {
                return new TypeEProductWidgetHolder(RowTypeEProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_F_PRODUCT_WIDGET: {
                return new TypeFProductWidgetHolder(RowTypeFProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_G_PRODUCT_WIDGET: {
                return new TypeGProductWidgetHolder(RowTypeGProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_H_PRODUCT_WIDGET: {
                return new TypeHProductWidgetHolder(RowTypeHProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_I_PRODUCT_WIDGET: {
                return new TypeIProductWidgetHolder(RowTypeIProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_M_PRODUCT_WIDGET: {
                return new TypeMProductWidgetHolder(RowTypeMProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_N_PRODUCT_WIDGET: {
                return new TypeNProductWidgetHolder(RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_O_PRODUCT_WIDGET: {
                return new TypeOProductWidgetHolder(RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            case TYPE_P_PRODUCT_WIDGET: {
                return new TypePProductWidgetHolder(RowTypePProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            }
            // Reached for any type code not listed above.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch relies on this type matching the one the holder was created for. Both come from
        // models.get(position).getType(), so they agree as long as the list is never changed
        // without a notify call.
        final int type = models.get(position).getType();
        BaseOffersModel model = models.get(position);

        // A type with no case here binds nothing.
        switch (type) {
            // The five offer and heading holders take the whole BaseOffersModel and read what they
            // need from it themselves.
            case TYPE_AVAILABLE_OFFERS: {
                ((AvailableOffersHolder) viewHolder).loadDataIntoUi(models.get(position));
                break;
            }
            case TYPE_MANUAL_PROMO_CODE: {
                ((ManualPromoCodeHolder) viewHolder).loadDataIntoUi(models.get(position));
                break;
            }
            case TYPE_BANK_OFFERS: {
                ((BankOffersHolder) viewHolder).loadDataIntoUi(models.get(position));
                break;
            }
            case TYPE_OFFER_HEADING: {
                ((OfferHeadingHolder) viewHolder).loadDataIntoUi(models.get(position));
                break;
            }
            case TYPE_PROMO_CODE_HEADING: {
                ((PromoCodeHeadingHolder) viewHolder).loadDataIntoUi(models.get(position));
                break;
            }
            // Category rows need the concrete OffersProductCategoryModel, and only its
            // categoryDetails field reaches the holder. A model that reports 438 but is not that
            // class throws ClassCastException here.
            case TYPE_PRODUCT_CATEGORIES: {
                OffersProductCategoryModel productCategoryModel = (OffersProductCategoryModel) model;
                ((ProductCategoriesHolder) viewHolder).loadDataIntoUi(productCategoryModel.categoryDetails);
                break;
            }
            case TYPE_A_PRODUCT_WIDGET: {
                OffersTypeAProductWidgetModel productWidgetModel = (OffersTypeAProductWidgetModel) model;
                ((TypeAProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color, productWidgetModel.hUrl);
                break;
            }
            case TYPE_B_PRODUCT_WIDGET: {
                OffersTypeBProductWidgetModel productWidgetModel = (OffersTypeBProductWidgetModel) model;
                ((TypeBProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color, productWidgetModel.hUrl);
                break;
            }
            case TYPE_C_PRODUCT_WIDGET: {
                OffersTypeCProductWidgetModel productWidgetModel = (OffersTypeCProductWidgetModel) model;
                ((TypeCProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color, productWidgetModel.hUrl);
                break;
            }
            case TYPE_D_PRODUCT_WIDGET: {
                OffersTypeDProductWidgetModel productWidgetModel = (OffersTypeDProductWidgetModel) model;
                ((TypeDProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color);
                break;
            }
            case TYPE_E_PRODUCT_WIDGET: {
                OffersTypeEProductWidgetModel productWidgetModel = (OffersTypeEProductWidgetModel) model;
                ((TypeEProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color, productWidgetModel.hUrl);
                break;
            }
            case TYPE_F_PRODUCT_WIDGET: {
                OffersTypeFProductWidgetModel productWidgetModel = (OffersTypeFProductWidgetModel) model;
                ((TypeFProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color, productWidgetModel.hUrl);
                break;
            }
            case TYPE_G_PRODUCT_WIDGET: {
                OffersTypeGProductWidgetModel productWidgetModel = (OffersTypeGProductWidgetModel) model;
                ((TypeGProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color);
                break;
            }
            case TYPE_H_PRODUCT_WIDGET: {
                OffersTypeHProductWidgetModel productWidgetModel = (OffersTypeHProductWidgetModel) model;
                ((TypeHProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color);
                break;
            }
            case TYPE_I_PRODUCT_WIDGET: {
                OffersTypeIProductWidgetModel productWidgetModel = (OffersTypeIProductWidgetModel) model;
                ((TypeIProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color);
                break;
            }
            case TYPE_M_PRODUCT_WIDGET: {
                OffersTypeMProductWidgetModel productWidgetModel = (OffersTypeMProductWidgetModel) model;
                ((TypeMProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color, productWidgetModel.hUrl);
                break;
            }
            // Types N and O take a fourth argument, which is always passed as null from this
            // adapter.
            case TYPE_N_PRODUCT_WIDGET: {
                OffersTypeNProductWidgetModel productWidgetModel = (OffersTypeNProductWidgetModel) model;
                ((TypeNProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color, productWidgetModel.hUrl, null);
                break;
            }
            case TYPE_O_PRODUCT_WIDGET: {
                OffersTypeOProductWidgetModel productWidgetModel = (OffersTypeOProductWidgetModel) model;
                ((TypeOProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.color, productWidgetModel.hUrl, null);
                break;
            }
            // Type P starts auto-scroll right after loading. Each bind, including a rebind of a
            // recycled holder, therefore restarts it.
            case TYPE_P_PRODUCT_WIDGET: {
                OffersTypePProductWidgetModel productWidgetModel = (OffersTypePProductWidgetModel) model;
                ((TypePProductWidgetHolder) viewHolder).loadDataIntoUi(productWidgetModel.productWidgetsBean, productWidgetModel.hUrl, productWidgetModel.color);
                ((TypePProductWidgetHolder) viewHolder).startAutoScroll();
                break;
            }
        }
    }

    /**
     * Returns the model's own type code, which is the key onCreateViewHolder switches on. For
     * example, a model reporting 790 yields a TypeAProductWidgetHolder.
     */
    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    @Override
    public int getItemCount() {
        // The row count is exactly the list size, with no extra header or footer rows.
        return models.size();
    }

    /**
     * Call this before items are added: holders that already exist keep the listener they were
     * built with.
     */
    public void setGoodkartItemSelectionListener(GoodkartItemSelectionListener goodkartItemSelectionListener) {
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    /**
     * Affects only category holders created after this call.
     */
    public void setProductCategoriesClickListener(ProductCategoriesHolder.ProductCategoriesClickListener productCategoriesClickListener) {
        this.productCategoriesClickListener = productCategoriesClickListener;
    }

    /**
     * Affects only promo code holders created after this call.
     */
    public void setApplyPromoCodeListener(AvailableOffersHolder.ApplyPromoCodeListener applyPromoCodeListener) {
        this.applyPromoCodeListener = applyPromoCodeListener;
    }
}
