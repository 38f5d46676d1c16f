/*
 * Fills a RecyclerView with a mixed list of widget models. Each model carries an integer type
 * code, and that code picks both the row layout and the holder class. Callers fill the list
 * through addItems or addItemAtPosition. They must set the listeners before rows are created,
 * because onCreateViewHolder passes the current listener fields to each new holder. Binding sends
 * code 107 and 803 rows through setup specific to their holders, and every other row through the
 * shared BaseGoodkartHolder loadDataIntoUi call. The attach and detach callbacks start and stop
 * auto-scroll or timers on the holders that run them.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.goodkart.BaseGoodkartModel;
import com.valderix.core.data.response.goodkart.GoodkartSwanCarousalModel;
import com.valderix.core.ui.viewHolders.OnItemClickListener;
import com.valderix.core.ui.viewHolders.goodkart.BaseGoodkartHolder;
import com.valderix.core.ui.viewHolders.goodkart.FeedGoodkartSwanAddHolder;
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
import com.valderix.core.ui.viewHolders.goodkart.TypeLProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeMProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeNProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypeOProductWidgetHolder;
import com.valderix.core.ui.viewHolders.goodkart.TypePProductWidgetHolder;
import com.valderix.phoenix.databinding.RowGoodkartFeedSwanAddBinding;
import com.valderix.phoenix.databinding.RowGoodkartProductCategoriesBinding;
import com.valderix.phoenix.databinding.RowTypeAProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeBProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeCProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeDProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeEProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeFProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeGProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeHProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeIProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeLProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeMProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypeNProductWidgetBinding;
import com.valderix.phoenix.databinding.RowTypePProductWidgetBinding;

import java.util.ArrayList;

public class GoodkartAdapter extends RecyclerView.Adapter {

    /**
     * Backing list in display order: adapter position i is index i here. getItemViewType reads
     * each row's type code from this list, so every change to it must be followed by the matching
     * notify call.
     */
    private ArrayList<BaseGoodkartModel> models;
    /**
     * The listener fields are read only when a holder is created. Holders built before a setter
     * runs keep the value they were given, which may be null.
     */
    private OnItemClickListener onItemClickListener;
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    private ProductCategoriesHolder.ProductCategoriesClickListener productCategoriesClickListener;

    /**
     * Starts empty, so getItemCount returns 0 until items are added.
     */
    public GoodkartAdapter() {
        models = new ArrayList<>();
    }

    /**
     * When isFirstCall is true the batch replaces the list; otherwise it is appended. A null or
     * empty batch is ignored completely, so a first call with no items leaves the old rows on
     * screen.
     */
    public void addItems(ArrayList<BaseGoodkartModel> items, boolean isFirstCall) {
        if (items != null && !items.isEmpty()) {
            if (isFirstCall) {
                models.clear();
            }

            models.addAll(items);
            // A full refresh is issued even for an append, so every visible row is bound again.
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts at position when it lies inside the list and appends when it is at or past the end.
     * With 3 items, position 1 inserts before the old second item and notifies 1, while position 5
     * appends and notifies 3. Position must not be negative, because ArrayList.add throws
     * IndexOutOfBoundsException for it.
     */
    public void addItemAtPosition(BaseGoodkartModel item, int position) {
        if (item != null) {
            if (position < models.size()) {
                models.add(position, item);
                notifyItemInserted(position);
            } else {
                models.add(item);
                // The appended item sits at size - 1, for example index 3 after the list grows
                // from 3 to 4 items.
                notifyItemInserted(models.size() - 1);
            }
        }
    }

    /**
     * Empties the list and issues a full refresh, so the RecyclerView shows no rows.
     */
    public void clearAllData() {
        models.clear();
        notifyDataSetChanged();
    }

    /**
     * Returns null instead of throwing when pos is at or past the end. A negative pos still
     * reaches models.get, which throws.
     */
    public BaseGoodkartModel getItemAtPosition(int pos) {
        if (models.size() > pos) {
            return models.get(pos);
        }

        return null;
    }

    /**
     * The model's type code becomes the view type, so each code in the list needs a case in
     * onCreateViewHolder. RecyclerView reuses a holder only for rows with the same code.
     */
    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    /**
     * Each case inflates its own binding with attach set to false, because RecyclerView adds the
     * row view itself. It then passes the parent's context and one listener to the holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            // Code 107 builds the carousel holder with onItemClickListener, a fixed source string
            // and false. The product widget codes below receive goodkartItemSelectionListener
            // instead.
            case 107:
                RowGoodkartFeedSwanAddBinding swanBinding = RowGoodkartFeedSwanAddBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FeedGoodkartSwanAddHolder(swanBinding, parent.getContext(), onItemClickListener, "goodkart", false);
            case 790:
                RowTypeAProductWidgetBinding typeABinding = RowTypeAProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeAProductWidgetHolder(typeABinding, parent.getContext(), goodkartItemSelectionListener);
            case 791:
                RowTypeBProductWidgetBinding typeBBinding = RowTypeBProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeBProductWidgetHolder(typeBBinding, parent.getContext(), goodkartItemSelectionListener);
            case 792:
                RowTypeCProductWidgetBinding typeCBinding = RowTypeCProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeCProductWidgetHolder(typeCBinding, parent.getContext(), goodkartItemSelectionListener);
            case 793:
                RowTypeDProductWidgetBinding typeDBinding = RowTypeDProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeDProductWidgetHolder(typeDBinding, parent.getContext(), goodkartItemSelectionListener);
            case 545:
                RowTypeEProductWidgetBinding typeEBinding = RowTypeEProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeEProductWidgetHolder(typeEBinding, parent.getContext(), goodkartItemSelectionListener);
            case 829:
                RowTypeFProductWidgetBinding typeFBinding = RowTypeFProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeFProductWidgetHolder(typeFBinding, parent.getContext(), goodkartItemSelectionListener);
            case 393:
                RowTypeGProductWidgetBinding typeGBinding = RowTypeGProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeGProductWidgetHolder(typeGBinding, parent.getContext(), goodkartItemSelectionListener);
            case 373:
                RowTypeHProductWidgetBinding typeHBinding = RowTypeHProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeHProductWidgetHolder(typeHBinding, parent.getContext(), goodkartItemSelectionListener);
            case 262:
                RowTypeIProductWidgetBinding typeIBinding = RowTypeIProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeIProductWidgetHolder(typeIBinding, parent.getContext(), goodkartItemSelectionListener);
            case 613:
                RowTypeLProductWidgetBinding typeLBinding = RowTypeLProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeLProductWidgetHolder(typeLBinding, parent.getContext(), goodkartItemSelectionListener);
            case 800:
                RowTypeMProductWidgetBinding typeMBinding = RowTypeMProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeMProductWidgetHolder(typeMBinding, parent.getContext(), goodkartItemSelectionListener);
            case 801:
                RowTypeNProductWidgetBinding typeNBinding = RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeNProductWidgetHolder(typeNBinding, parent.getContext(), goodkartItemSelectionListener);
            case 802:
                // Type O reuses the type N layout
                RowTypeNProductWidgetBinding typeOBinding = RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                // The holder class differs from the one for 801 even though the binding type is
                // the same, so 801 and 802 rows still get separate view types and separate
                // recycling pools.
                return new TypeOProductWidgetHolder(typeOBinding, parent.getContext(), goodkartItemSelectionListener);
            case 803:
                RowTypePProductWidgetBinding typePBinding = RowTypePProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypePProductWidgetHolder(typePBinding, parent.getContext(), goodkartItemSelectionListener);
            // Code 591 is the only row that receives productCategoriesClickListener.
            case 591:
                RowGoodkartProductCategoriesBinding productCategoriesBinding = RowGoodkartProductCategoriesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ProductCategoriesHolder(productCategoriesBinding, parent.getContext(), productCategoriesClickListener);
        }

        // Any code not listed falls through to this null, so every type code that can enter models
        // needs a case above.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Codes 107 and 803 need more than loadDataIntoUi, so they are checked first. The casts
        // depend on the view type having created the matching holder, and on code 107 models being
        // GoodkartSwanCarousalModel instances; otherwise a ClassCastException is thrown.
        if (models.get(position).getType() == 107) {
            GoodkartSwanCarousalModel swanCarousalModel = (GoodkartSwanCarousalModel) models.get(position);
            FeedGoodkartSwanAddHolder feedGoodkartSwanAddHolder = (FeedGoodkartSwanAddHolder) holder;
            // Page width, ratio, source and content are applied in this order, and auto-scroll
            // starts only after loadDataIntoUi has supplied the sponsored content.
            feedGoodkartSwanAddHolder.setPageWithToOne();
            feedGoodkartSwanAddHolder.setTwoToOneRatio();
            feedGoodkartSwanAddHolder.setSource(swanCarousalModel.source);
            feedGoodkartSwanAddHolder.loadDataIntoUi(swanCarousalModel.sponsoredContent);
            feedGoodkartSwanAddHolder.startAutoScroll();
        } else if (models.get(position).getType() == 803) {
            // Code 803 rows load their model and restart auto-scroll on every bind. The attach
            // callback below also starts it for rows that come back without a bind.
            TypePProductWidgetHolder typePProductWidgetHolder = (TypePProductWidgetHolder) holder;
            typePProductWidgetHolder.loadDataIntoUi(models.get(position));
            typePProductWidgetHolder.startAutoScroll();
        } else {
            // Every code other than 107 and 803 must produce a BaseGoodkartHolder subclass, or
            // this cast fails.
            BaseGoodkartHolder baseFeedHolder = (BaseGoodkartHolder) holder;
            baseFeedHolder.loadDataIntoUi(models.get(position));
        }
    }

    /**
     * Stops per-holder motion when a row leaves the window. Codes 107 and 803 stop auto-scroll,
     * and codes 790, 791, 792, 545, 829 and 613 call stopTimer. Other codes pass through with no
     * call.
     */
    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Uses the holder's own view type rather than a models lookup, because a detached holder's
        // adapter position may no longer match the list after data changes.
        if (holder.getItemViewType() == 107) {
            FeedGoodkartSwanAddHolder feedGoodkartSwanAddHolder = (FeedGoodkartSwanAddHolder) holder;
            feedGoodkartSwanAddHolder.stopAutoScroll();
        } else if (holder.getItemViewType() == 790) {
            TypeAProductWidgetHolder typeAProductWidgetHolder = (TypeAProductWidgetHolder) holder;
            typeAProductWidgetHolder.stopTimer();
        } else if (holder.getItemViewType() == 791) {
            TypeBProductWidgetHolder typeBProductWidgetHolder = (TypeBProductWidgetHolder) holder;
            typeBProductWidgetHolder.stopTimer();
        } else if (holder.getItemViewType() == 792) {
            TypeCProductWidgetHolder typeCProductWidgetHolder = (TypeCProductWidgetHolder) holder;
            typeCProductWidgetHolder.stopTimer();
        } else if (holder.getItemViewType() == 545) {
            TypeEProductWidgetHolder typeEProductWidgetHolder = (TypeEProductWidgetHolder) holder;
            typeEProductWidgetHolder.stopTimer();
        } else if (holder.getItemViewType() == 829) {
            TypeFProductWidgetHolder typeFProductWidgetHolder = (TypeFProductWidgetHolder) holder;
            typeFProductWidgetHolder.stopTimer();
        } else if (holder.getItemViewType() == 613) {
            TypeLProductWidgetHolder typeLProductWidgetHolder = (TypeLProductWidgetHolder) holder;
            typeLProductWidgetHolder.stopTimer();
        } else if (holder.getItemViewType() == 803) {
            TypePProductWidgetHolder typePProductWidgetHolder = (TypePProductWidgetHolder) holder;
            typePProductWidgetHolder.stopAutoScroll();
        }
    }

    /** A cached type 803 row can come back without a rebind, so its auto-scroll restarts here. */
    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // Only code 803 is restarted here. Holders that had stopTimer called on detach get no
        // matching call in this callback.
        if (holder.getItemViewType() == 803) {
            ((TypePProductWidgetHolder) holder).startAutoScroll();
        }
    }

    @Override
    public int getItemCount() {
        // The count follows models directly, so it stays 0 until the first non-empty addItems or
        // an addItemAtPosition call.
        return models.size();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Passed to every product widget holder created after this call, for all codes except 107 and
     * 591.
     */
    public void setGoodkartItemSelectionListener(GoodkartItemSelectionListener goodkartItemSelectionListener) {
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    /**
     * Only code 591 holders receive this listener.
     */
    public void setProductCategoriesClickListener(ProductCategoriesHolder.ProductCategoriesClickListener productCategoriesClickListener) {
        this.productCategoriesClickListener = productCategoriesClickListener;
    }
}
