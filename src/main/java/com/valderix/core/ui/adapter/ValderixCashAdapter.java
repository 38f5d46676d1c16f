/*
 * Shows a mixed list of wallet rows in a RecyclerView, where each model's getType() code is both
 * the view type and the binding selector. onCreateViewHolder maps each known code to a holder
 * class and its generated binding, and passes in the listener fields that holder needs, so the
 * matching setters must run before rows are first created. onBindViewHolder switches on the same
 * code, casts the model and holder to the concrete pair for that code and loads the data; codes
 * without a case fall to BaseValderixCashHolder. addModels and addModel grow the list and redraw
 * every row.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.data.response.valderixCash.BaseValderixCashModel;
import com.valderix.core.data.response.valderixCash.ExpiringValderixCashModel;
import com.valderix.core.data.response.valderixCash.LCProductHeadingModel;
import com.valderix.core.data.response.valderixCash.LCTypeAProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeBProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeCProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeDProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeEProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeFProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeGProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeHProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeIProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeMProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeNProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypeOProductWidgetModel;
import com.valderix.core.data.response.valderixCash.LCTypePProductWidgetModel;
import com.valderix.core.data.response.valderixCash.ValderixCashSummaryModel;
import com.valderix.core.ui.viewHolders.goodkart.GoodkartItemSelectionListener;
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
import com.valderix.core.ui.viewHolders.valderixCash.BaseValderixCashHolder;
import com.valderix.core.ui.viewHolders.valderixCash.ExpiringValderixCashHolder;
import com.valderix.core.ui.viewHolders.valderixCash.LCGoldMemberBannerHolder;
import com.valderix.core.ui.viewHolders.valderixCash.LCProductHeadingHolder;
import com.valderix.core.ui.viewHolders.valderixCash.ValderixCashAddMoneyHolder;
import com.valderix.core.ui.viewHolders.valderixCash.ValderixCashSummaryHolder;
import com.valderix.core.ui.viewHolders.valderixCash.ValderixCashTotalBalanceHolder;
import com.valderix.core.ui.viewHolders.valderixCash.ValderixCashUseWalletBalanceHolder;
import com.valderix.core.ui.viewHolders.valderixCash.ValderixPassBookClickListener;
import com.valderix.core.ui.viewHolders.productDetail.ProductOfferHolder;
import com.valderix.core.ui.viewHolders.storyFeed.GoldMembershipBannerHolder;
import com.valderix.core.ui.viewHolders.storyFeed.StoryFeedGoodOptionsHolder;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.databinding.RowGoldMembershipBannerBinding;
import com.valderix.phoenix.databinding.RowValderixCashAddMoneyBinding;
import com.valderix.phoenix.databinding.RowValderixCashExpiryBinding;
import com.valderix.phoenix.databinding.RowValderixCashProductHeadingBinding;
import com.valderix.phoenix.databinding.RowValderixCashSummaryBinding;
import com.valderix.phoenix.databinding.RowValderixCashTotalBalanceBinding;
import com.valderix.phoenix.databinding.RowValderixCashUseWalletBalanceBinding;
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

public class ValderixCashAdapter extends RecyclerView.Adapter {

    /**
     * Passed to every product widget holder: codes 790 to 793, 800 to 803, 545, 829, 393, 373 and
     * 262. It stays null until its setter runs and is passed on as it is.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Passed to the holders for codes 589, 219 and 90.
     */
    private ValderixPassBookClickListener valderixPassBookClickListener;
    /**
     * Passed only to the code 484 banner holder.
     */
    private GoldMembershipBannerHolder.GoldMembershipBannerClickListener listener;
    /**
     * Passed only to the code 549 holder.
     */
    private StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener;
    /**
     * This field and addWalletBalanceListener both go to the code 698 holder, the one holder built
     * with two listeners.
     */
    private ProductOfferHolder.BuyMembershipListener buyMembershipListener;
    private ValderixCashAddMoneyHolder.AddWalletBalanceListener addWalletBalanceListener;
    public interface OnSelectPriceClickListener {
        void onPriceClick(int position, CustomFontTextView customFontTextView, CustomFontTextView textView);
    }
    /**
     * The adapter owns this list: addModels copies elements in with addAll instead of keeping the
     * caller's list, so later changes to that list do not reach the screen.
     */
    private ArrayList<BaseValderixCashModel> models = new ArrayList<>();

    /**
     * Starts with an empty list and no listeners; rows appear only after addModels or addModel.
     */
    public ValderixCashAdapter() {
    }

    /**
     * With shouldClear false, new models are appended, e.g. 3 rows plus 2 gives 5; with true, the
     * list holds only the 2 new ones. notifyDataSetChanged rebinds every row either way. A null
     * list makes addAll throw NullPointerException, and any clear has already happened by then.
     */
    public void addModels(ArrayList<BaseValderixCashModel> models, boolean shouldClear) {
        if (shouldClear) {
            this.models.clear();
        }
        this.models.addAll(models);
        notifyDataSetChanged();
    }

    /**
     * Appends one model at the end and still redraws the whole list instead of reporting a single
     * insertion.
     */
    public void addModel(BaseValderixCashModel models) {
        this.models.add(models);
        notifyDataSetChanged();
    }

    // View types are the values returned by BaseValderixCashModel.getType()
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each binding is inflated with attachToParent false because RecyclerView adds the view
        // itself. parent.getContext() supplies the inflater and also the context that most holders
        // take.
        switch (viewType) {
            case 589:
                // Listeners are read from the fields at this moment, so a setter called after a
                // holder exists does not change what that holder was built with.
                return new ValderixCashTotalBalanceHolder(RowValderixCashTotalBalanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), valderixPassBookClickListener);
            case 330:
                return new LCProductHeadingHolder(RowValderixCashProductHeadingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));

            case 219:
                return new ValderixCashSummaryHolder(RowValderixCashSummaryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), valderixPassBookClickListener);
            case 698:
                // Receives buyMembershipListener, then addWalletBalanceListener.
                return new ValderixCashAddMoneyHolder(RowValderixCashAddMoneyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), buyMembershipListener, addWalletBalanceListener);
            case 90:
                // Unlike the other holders that get the passbook listener, this one takes no
                // context.
                return new ExpiringValderixCashHolder(RowValderixCashExpiryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), valderixPassBookClickListener);
            case 549:
                return new ValderixCashUseWalletBalanceHolder(RowValderixCashUseWalletBalanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), feedOptionsListener);
            case 484:
                return new LCGoldMemberBannerHolder(RowGoldMembershipBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), listener);
            case 790:
                // From here down, every product widget holder is built the same way: binding,
                // context, then goodkartItemSelectionListener.
                return new TypeAProductWidgetHolder(RowTypeAProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 791:
                return new TypeBProductWidgetHolder(RowTypeBProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 792:
                return new TypeCProductWidgetHolder(RowTypeCProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 793:
                return new TypeDProductWidgetHolder(RowTypeDProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 545:
                return new TypeEProductWidgetHolder(RowTypeEProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 829:
                return new TypeFProductWidgetHolder(RowTypeFProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 393:
                return new TypeGProductWidgetHolder(RowTypeGProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 373:
                return new TypeHProductWidgetHolder(RowTypeHProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 262:
                return new TypeIProductWidgetHolder(RowTypeIProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 800:
                return new TypeMProductWidgetHolder(RowTypeMProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 801:
                return new TypeNProductWidgetHolder(RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 802:
                return new TypeOProductWidgetHolder(RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            case 803:
                return new TypePProductWidgetHolder(RowTypePProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), parent.getContext(), goodkartItemSelectionListener);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder was created for getItemViewType() of this same position. So each cast below
        // holds only while a model's type matches its class; for example, type 219 must be a
        // ValderixCashSummaryModel.
        int type = models.get(position).getType();
        // Both reads use the same position, so the code and the model always describe one entry.
        BaseValderixCashModel baseValderixCashModel = models.get(position);
        // These cases must stay in step with onCreateViewHolder. A code that gets a holder there
        // but no case here falls to the default cast.
        switch (type) {
            case 219:
                ValderixCashSummaryModel valderixCashSummaryModel = (ValderixCashSummaryModel) baseValderixCashModel;
                ((ValderixCashSummaryHolder) holder).loadDataIntoUi(valderixCashSummaryModel);
                break;
            case 90:
                ExpiringValderixCashModel expiringValderixCashModel = (ExpiringValderixCashModel) baseValderixCashModel;
                ((ExpiringValderixCashHolder) holder).loadDataIntoUi(expiringValderixCashModel);
                break;
            case 330:
                LCProductHeadingModel lcProductHeadingModel = (LCProductHeadingModel) baseValderixCashModel;
                ((LCProductHeadingHolder) holder).loadDataIntoUi(lcProductHeadingModel);
                break;
            case 484:
                ((LCGoldMemberBannerHolder) holder).loadDataIntoUi(baseValderixCashModel);
                break;
            case 790:
                // Widget cases pass the model's productWidgetsBean and color, plus hUrl where the
                // holder takes it; codes 793, 393, 373 and 262 leave hUrl out.
                LCTypeAProductWidgetModel lcTypeAProductWidgetModel = (LCTypeAProductWidgetModel) baseValderixCashModel;
                ((TypeAProductWidgetHolder) holder).loadDataIntoUi(lcTypeAProductWidgetModel.productWidgetsBean, lcTypeAProductWidgetModel.color, lcTypeAProductWidgetModel.hUrl);
                break;
            case 791:
                LCTypeBProductWidgetModel lcTypeBProductWidgetModel = (LCTypeBProductWidgetModel) baseValderixCashModel;
                ((TypeBProductWidgetHolder) holder).loadDataIntoUi(lcTypeBProductWidgetModel.productWidgetsBean, lcTypeBProductWidgetModel.color, lcTypeBProductWidgetModel.hUrl);
                break;
            case 792:
                LCTypeCProductWidgetModel lcTypeCProductWidgetModel = (LCTypeCProductWidgetModel) baseValderixCashModel;
                ((TypeCProductWidgetHolder) holder).loadDataIntoUi(lcTypeCProductWidgetModel.productWidgetsBean, lcTypeCProductWidgetModel.color, lcTypeCProductWidgetModel.hUrl);
                break;
            case 793:
                LCTypeDProductWidgetModel lcTypeDProductWidgetModel = (LCTypeDProductWidgetModel) baseValderixCashModel;
                ((TypeDProductWidgetHolder) holder).loadDataIntoUi(lcTypeDProductWidgetModel.productWidgetsBean, lcTypeDProductWidgetModel.color);
                break;
            case 545:
                LCTypeEProductWidgetModel lcTypeEProductWidgetModel = (LCTypeEProductWidgetModel) baseValderixCashModel;
                ((TypeEProductWidgetHolder) holder).loadDataIntoUi(lcTypeEProductWidgetModel.productWidgetsBean, lcTypeEProductWidgetModel.color, lcTypeEProductWidgetModel.hUrl);
                break;
            case 829:
                LCTypeFProductWidgetModel lcTypeFProductWidgetModel = (LCTypeFProductWidgetModel) baseValderixCashModel;
                ((TypeFProductWidgetHolder) holder).loadDataIntoUi(lcTypeFProductWidgetModel.productWidgetsBean, lcTypeFProductWidgetModel.color, lcTypeFProductWidgetModel.hUrl);
                break;
            case 393:
                LCTypeGProductWidgetModel lcTypeGProductWidgetModel = (LCTypeGProductWidgetModel) baseValderixCashModel;
                ((TypeGProductWidgetHolder) holder).loadDataIntoUi(lcTypeGProductWidgetModel.productWidgetsBean, lcTypeGProductWidgetModel.color);
                break;
            case 373:
                LCTypeHProductWidgetModel lcTypeHProductWidgetModel = (LCTypeHProductWidgetModel) baseValderixCashModel;
                ((TypeHProductWidgetHolder) holder).loadDataIntoUi(lcTypeHProductWidgetModel.productWidgetsBean, lcTypeHProductWidgetModel.color);
                break;
            case 262:
                LCTypeIProductWidgetModel lcTypeIProductWidgetModel = (LCTypeIProductWidgetModel) baseValderixCashModel;
                ((TypeIProductWidgetHolder) holder).loadDataIntoUi(lcTypeIProductWidgetModel.productWidgetsBean, lcTypeIProductWidgetModel.color);
                break;
            case 800:
                LCTypeMProductWidgetModel lcTypeMProductWidgetModel = (LCTypeMProductWidgetModel) baseValderixCashModel;
                ((TypeMProductWidgetHolder) holder).loadDataIntoUi(lcTypeMProductWidgetModel.productWidgetsBean, lcTypeMProductWidgetModel.color, lcTypeMProductWidgetModel.hUrl);
                break;
            case 801:
                // The fourth argument is null here and for code 802.
                LCTypeNProductWidgetModel lcTypeNProductWidgetModel = (LCTypeNProductWidgetModel) baseValderixCashModel;
                ((TypeNProductWidgetHolder) holder).loadDataIntoUi(lcTypeNProductWidgetModel.productWidgetsBean, lcTypeNProductWidgetModel.color, lcTypeNProductWidgetModel.hUrl, null);
                break;
            case 802:
                LCTypeOProductWidgetModel lcTypeOProductWidgetModel = (LCTypeOProductWidgetModel) baseValderixCashModel;
                ((TypeOProductWidgetHolder) holder).loadDataIntoUi(lcTypeOProductWidgetModel.productWidgetsBean, lcTypeOProductWidgetModel.color, lcTypeOProductWidgetModel.hUrl, null);
                break;
            case 803:
                LCTypePProductWidgetModel lcTypePProductWidgetModel = (LCTypePProductWidgetModel) baseValderixCashModel;
                final TypePProductWidgetHolder pProductWidgetHolder = (TypePProductWidgetHolder) holder;
                // Unlike the other widget holders, this one takes hUrl before color.
                pProductWidgetHolder.loadDataIntoUi(lcTypePProductWidgetModel.productWidgetsBean, lcTypePProductWidgetModel.hUrl, lcTypePProductWidgetModel.color);
                // Runs on every bind of a code 803 row, after its data is loaded, so a recycled
                // holder gets it again for its new content.
                pProductWidgetHolder.startAutoScroll();
                break;
            // Types 589, 698 and 549 have no case above and reach this cast, so their holders must
            // extend BaseValderixCashHolder.
            default:
                ((BaseValderixCashHolder) holder).loadDataIntoUi(baseValderixCashModel);
        }
    }

    @Override
    public int getItemCount() {
        // Row count matches the models list one to one; no extra rows are added.
        return models.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the raw code gives RecyclerView a separate recycle pool per code, so the
        // holder passed to onBindViewHolder was built by the onCreateViewHolder case for that same
        // code.
        return models.get(position).getType();
    }

    /**
     * Each setter only stores the listener for holders created afterwards, so call the setters
     * before rows are first laid out.
     */
    public void setGoodkartItemSelectionListener(GoodkartItemSelectionListener goodkartItemSelectionListener) {
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }

    public void setValderixPassBookClickListener(ValderixPassBookClickListener valderixPassBookClickListener) {
        this.valderixPassBookClickListener = valderixPassBookClickListener;
    }

    public void setListener(GoldMembershipBannerHolder.GoldMembershipBannerClickListener listener) {
        this.listener = listener;
    }

    public void setFeedOptionsListener(StoryFeedGoodOptionsHolder.FeedOptionsListener feedOptionsListener) {
        this.feedOptionsListener = feedOptionsListener;
    }

    public void setBuyMembershipListener(ProductOfferHolder.BuyMembershipListener buyMembershipListener) {
        this.buyMembershipListener = buyMembershipListener;
    }

    /**
     * Set this together with setBuyMembershipListener before the code 698 row is created, since
     * that holder receives both when it is built.
     */
    public void setAddWalletBalanceListener(ValderixCashAddMoneyHolder.AddWalletBalanceListener addWalletBalanceListener) {
        this.addWalletBalanceListener = addWalletBalanceListener;
    }
}
