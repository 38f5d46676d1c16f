/*
 * Shows a product detail screen as a RecyclerView list of mixed rows, where each row's layout is
 * chosen by the integer type its model reports. The model list is filled through addItems, and
 * getItemViewType passes each model's type to onCreateViewHolder, which inflates the matching
 * binding and builds its holder. onBindViewHolder then hands the model to that holder. Click and
 * change listeners are stored in fields by setters and passed into holders only when a holder is
 * constructed. Holders with countdown timers are told to stop them when their row leaves the
 * window.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.data.response.productDetail.BaseProductDetailModel;
import com.valderix.core.ui.viewHolders.productDetail.BaseProductDetailHolder;
import com.valderix.core.ui.viewHolders.productDetail.EmptySpaceHolder;
import com.valderix.core.ui.viewHolders.productDetail.FrequentlyBoughtTogetherHolder;
import com.valderix.core.ui.viewHolders.productDetail.GoldMembershipOfferHolder;
import com.valderix.core.ui.viewHolders.productDetail.ImageCarousalHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductAssuranceHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductAvailabilityHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductBankOffersHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductDescriptionDetailHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductDescriptionElementsHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductDescriptionTestimonialsHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductDescriptionTittleHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductDetailMoreInformationHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductFlavourHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductInfoHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductOfferHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductPriceDescriptionHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductRecommendationHolder;
import com.valderix.core.ui.viewHolders.productDetail.ProductShareHolder;
import com.valderix.phoenix.databinding.RowEmptySpaceBinding;
import com.valderix.phoenix.databinding.RowFrequentlyBoughtTogetherBinding;
import com.valderix.phoenix.databinding.RowGoldMembershipOfferBinding;
import com.valderix.phoenix.databinding.RowProductAssuranceBinding;
import com.valderix.phoenix.databinding.RowProductAvailabilityBinding;
import com.valderix.phoenix.databinding.RowProductBankOffersBinding;
import com.valderix.phoenix.databinding.RowProductDescriptionDetailBinding;
import com.valderix.phoenix.databinding.RowProductDescriptionElementsBinding;
import com.valderix.phoenix.databinding.RowProductDescriptionTestimonialsBinding;
import com.valderix.phoenix.databinding.RowProductDescriptionTittleBinding;
import com.valderix.phoenix.databinding.RowProductDetailImageCarousalBinding;
import com.valderix.phoenix.databinding.RowProductFlavoursBinding;
import com.valderix.phoenix.databinding.RowProductInfoBinding;
import com.valderix.phoenix.databinding.RowProductMoreInformationBinding;
import com.valderix.phoenix.databinding.RowProductOfferBinding;
import com.valderix.phoenix.databinding.RowProductPriceDescriptionBinding;
import com.valderix.phoenix.databinding.RowProductRecommendationBinding;
import com.valderix.phoenix.databinding.RowProductShareBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Uses the raw RecyclerView.Adapter type, so holders come back as RecyclerView.ViewHolder and are
 * cast to concrete holder classes inside the callbacks.
 */
public class ProductDetailAdapter extends RecyclerView.Adapter {

    /**
     * Backing list for every row; starts empty, so getItemCount is 0 until addItems is called with
     * a non-empty list.
     */
    private List<BaseProductDetailModel> models = new ArrayList<>();
    /**
     * Each listener below is read only inside onCreateViewHolder, so a setter called after a
     * holder exists never reaches that holder through this adapter; set listeners before rows are
     * first laid out.
     */
    private ProductAvailabilityHolder.ProductAvailabilityListener productAvailabilityListener;
    private ProductShareHolder.ProductShareListener productShareListener;
    private ProductFlavourHolder.ProductFlavourChangeListener productFlavourChangeListener;
    private ImageCarousalHolder.ImageClickListener imageClickListener;
    private ProductBankOffersHolder.BankOfferClickListener bankOfferClickListener;
    private ProductRecommendationHolder.RecommendedProductListener recommendedProductListener;
    private FrequentlyBoughtTogetherHolder.AddToCartClickListener addToCartClickListener;
    private GoldMembershipOfferHolder.GoldMembershipClickListener goldMembershipClickListener;
    private ProductInfoHolder.OnTNCClickListener onTNCClickListener;
    private ProductPriceDescriptionHolder.AddToCartOnClickListener addToCartOnClickListener;
    private ProductOfferHolder.BuyMembershipListener buyMembershipListener;

    /**
     * Each case pairs a type code with one holder and one binding. A new row kind needs a case
     * here and models that return the same code from getType. Bindings are inflated with
     * attachToParent false because RecyclerView attaches the view itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is the model type reported by BaseProductDetailModel.getType()
        switch (viewType) {
            // The same parent context is passed to holders that take one, alongside the inflated
            // binding.
            case 965:
                return new ImageCarousalHolder(RowProductDetailImageCarousalBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), imageClickListener);
            case 968:
                return new ProductInfoHolder(RowProductInfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), onTNCClickListener);
            case 243:
                return new ProductPriceDescriptionHolder(RowProductPriceDescriptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), addToCartOnClickListener);
            case 987:
                return new ProductOfferHolder(RowProductOfferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), buyMembershipListener);
            case 376:
                return new ProductAvailabilityHolder(RowProductAvailabilityBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), productAvailabilityListener);
            case 747:
                return new ProductAssuranceHolder(RowProductAssuranceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 407:
                return new ProductShareHolder(RowProductShareBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), productShareListener);
            case 195:
                return new ProductDetailMoreInformationHolder(RowProductMoreInformationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
            case 915:
                return new ProductDescriptionTittleHolder(RowProductDescriptionTittleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 477:
                return new ProductDescriptionDetailHolder(RowProductDescriptionDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case 17:
                return new ProductDescriptionElementsHolder(RowProductDescriptionElementsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
            case 288:
                return new ProductDescriptionTestimonialsHolder(RowProductDescriptionTestimonialsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext());
            case 302:
                return new ProductBankOffersHolder(RowProductBankOffersBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), bankOfferClickListener);
            case 37:
                return new ProductRecommendationHolder(RowProductRecommendationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), recommendedProductListener);
            case 341:
                return new ProductFlavourHolder(RowProductFlavoursBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), productFlavourChangeListener);
            case 374:
                return new FrequentlyBoughtTogetherHolder(RowFrequentlyBoughtTogetherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), addToCartClickListener);
            case 124:
                return new EmptySpaceHolder(RowEmptySpaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            // The constructor order differs here: this holder takes its listener before the
            // context, unlike the holders above.
            case 576:
                return new GoldMembershipOfferHolder(RowGoldMembershipOfferBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), goldMembershipClickListener, parent.getContext());
        }
        return null;
    }

    /**
     * Returns the model's own type code, so the value handed to onCreateViewHolder is exactly what
     * getType reports. For example, a model whose getType returns 968 becomes a ProductInfoHolder
     * row.
     */
    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    /**
     * The cast assumes every holder built in onCreateViewHolder extends BaseProductDetailHolder;
     * the holder turns the model into views in loadDataIntoUi.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((BaseProductDetailHolder) holder).loadDataIntoUi(models.get(position));
    }

    /**
     * Checks the view type before casting, which works because 968 always creates a
     * ProductInfoHolder and 576 always creates a GoldMembershipOfferHolder in onCreateViewHolder.
     * Other row types have nothing to stop and are ignored.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // stop running countdown timers of product info and gold membership rows
        if (holder.getItemViewType() == 968) {
            ((ProductInfoHolder) holder).stopTimer();
        } else if (holder.getItemViewType() == 576) {
            ((GoldMembershipOfferHolder) holder).stopTimer();

        }

    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Appends the given models, or replaces the list when clear is true. For example, with 5 rows
     * present, adding 3 with clear false leaves 8 rows; with clear true it leaves 3.
     */
    public void addItems(ArrayList<BaseProductDetailModel> models, boolean clear) {
        // Returns before clearing, so a null or empty list with clear true leaves the current rows
        // untouched and sends no change notification.
        if (models == null || models.isEmpty())
            return;
        // The incoming list's elements are copied into this adapter's own list, so later changes
        // to the caller's list object do not change the rows.
        if (clear) {
            this.models.clear();
        }
        this.models.addAll(models);
        // Rebinds every row instead of signalling a ranged insert. This keeps the replace case
        // correct, since the old and new rows may share nothing.
        notifyDataSetChanged();

    }

    /**
     * Returns the position of the first model whose type equals the given code, or null when the
     * list is empty or no model matches. It returns a boxed Integer, so callers must check for
     * null before unboxing.
     */
    public Integer getItemPositionByType(int type) {
        if (!CollectionUtils.isEmpty(models)) {
            for (BaseProductDetailModel baseProductDetailModel : models) {
                if (baseProductDetailModel.getType() == type) {
                    // Finds the position again with indexOf on the matched model instead of
                    // keeping a loop counter. With three rows of types 965, 243 and 968, a lookup
                    // for 243 returns 1.
                    return models.indexOf(baseProductDetailModel);
                }
            }
        }
        // Null, not -1, is the no-match result.
        return null;
    }

    /**
     * Only the upper bound is checked. A position equal to or past the size returns null instead
     * of throwing.
     */
    public BaseProductDetailModel getItemAtPosition(int position) {
        if (position < models.size())
            return models.get(position);
        return null;
    }

    /**
     * Each setter only stores its listener. Holders built afterwards in onCreateViewHolder receive
     * the value that is current at that moment, which may be null if the setter was never called.
     */
    public void setProductAvailabilityListener(ProductAvailabilityHolder.ProductAvailabilityListener productAvailabilityListener) {
        this.productAvailabilityListener = productAvailabilityListener;
    }

    public void setProductShareListener(ProductShareHolder.ProductShareListener productShareListener) {
        this.productShareListener = productShareListener;
    }

    public void setProductFlavourChangeListener(ProductFlavourHolder.ProductFlavourChangeListener productFlavourChangeListener) {
        this.productFlavourChangeListener = productFlavourChangeListener;
    }

    public void setImageClickListener(ImageCarousalHolder.ImageClickListener imageClickListener) {
        this.imageClickListener = imageClickListener;
    }

    public void setBankOfferClickListener(ProductBankOffersHolder.BankOfferClickListener bankOfferClickListener) {
        this.bankOfferClickListener = bankOfferClickListener;
    }

    public void setRecommendedProductListener(ProductRecommendationHolder.RecommendedProductListener recommendedProductListener) {
        this.recommendedProductListener = recommendedProductListener;
    }

    public void setAddToCartClickListener(FrequentlyBoughtTogetherHolder.AddToCartClickListener addToCartClickListener) {
        this.addToCartClickListener = addToCartClickListener;
    }

    public void setGoldMembershipClickListener(GoldMembershipOfferHolder.GoldMembershipClickListener goldMembershipClickListener) {
        this.goldMembershipClickListener = goldMembershipClickListener;
    }

    public void setOnTNCClickListener(ProductInfoHolder.OnTNCClickListener onTNCClickListener) {
        this.onTNCClickListener = onTNCClickListener;
    }

    public void setAddToCartOnClickListener(ProductPriceDescriptionHolder.AddToCartOnClickListener addToCartOnClickListener) {
        this.addToCartOnClickListener = addToCartOnClickListener;
    }

    public void setBuyMembershipListener(ProductOfferHolder.BuyMembershipListener buyMembershipListener) {
        this.buyMembershipListener = buyMembershipListener;
    }
}
