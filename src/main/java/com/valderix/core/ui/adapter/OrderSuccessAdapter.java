/*
 * Displays a flat list of BaseOrderStatusModel rows in a RecyclerView, where each row's integer
 * type code chooses both its layout and its binding logic. getItemViewType passes that code to
 * RecyclerView. onCreateViewHolder maps it to a generated binding plus a matching holder class,
 * and onBindViewHolder maps the same code back to a model subclass cast and a holder cast before
 * loading data. The two listener fields are shared state that is read when each holder is
 * constructed, so they should be set before rows are added. Rows only accumulate; nothing in this
 * adapter removes them.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.common.util.CollectionUtils;
import com.valderix.core.data.response.orderStatus.BaseOrderStatusModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeAProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeBProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeCProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeDProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeEProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeFProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeGProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeHProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeIProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeMProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeNProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypeOProductWidgetModel;
import com.valderix.core.data.response.orderStatus.OrderStatusTypePProductWidgetModel;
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
import com.valderix.core.ui.viewHolders.orderStatus.BaseOrderStatusHolder;
import com.valderix.core.ui.viewHolders.orderStatus.FailedHolder;
import com.valderix.core.ui.viewHolders.orderStatus.ImageHolder;
import com.valderix.core.ui.viewHolders.orderStatus.ValderixCashHolder;
import com.valderix.core.ui.viewHolders.orderStatus.SuccessHolder;
import com.valderix.phoenix.databinding.RowPaymentSuccessBuyHealthProductBinding;
import com.valderix.phoenix.databinding.RowPaymentSuccessThankYouBinding;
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
 * The switch in onCreateViewHolder, the switch in onBindViewHolder and each model's getType form
 * one contract. A code must pick a holder class in the first switch that matches the holder cast
 * for that code in the second, or the cast throws ClassCastException at bind time.
 */
public class OrderSuccessAdapter extends RecyclerView.Adapter {
    /**
     * Backing list in display order, so index i is adapter position i. It starts empty and grows
     * only through addItems.
     */
    private ArrayList<BaseOrderStatusModel> models = new ArrayList<>();
    /**
     * Passed into every holder built in onCreateViewHolder, so each holder receives the value held
     * at its construction time. A later setter call affects only what holders created afterwards
     * receive.
     */
    private GoodkartItemSelectionListener goodkartItemSelectionListener;
    /**
     * Given only to FailedHolder and SuccessHolder. It follows the same creation-time rule as the
     * listener above.
     */
    private SuccessHolder.OnCtaClickListener onCtaClickListener;

    /**
     * Appends rather than replaces. With 3 rows shown, adding a list of 2 gives 5 rows, with the
     * new ones at positions 3 and 4. A null or empty list is skipped by the CollectionUtils check,
     * with no change and no notification.
     */
    public void addItems(ArrayList<BaseOrderStatusModel> baseOrderStatusModels) {
        if (!CollectionUtils.isEmpty(baseOrderStatusModels)) {
            models.addAll(baseOrderStatusModels);
            // A full refresh rather than a range insert, so RecyclerView rebinds every visible
            // row, not just the appended ones.
            notifyDataSetChanged();
        }
    }

    /**
     * Should run before the failed or success rows are created, since onCreateViewHolder reads
     * this field at that moment and passes its current value on.
     */
    public void setOnCtaClickListener(SuccessHolder.OnCtaClickListener onCtaClickListener) {
        this.onCtaClickListener = onCtaClickListener;
    }

    /**
     * Receives the code that getItemViewType returned and builds a fresh binding, inflated with
     * attachToParent false because RecyclerView attaches the row view itself. Each branch pairs
     * one generated binding class with one holder class. The holder gets the parent's context and
     * whichever listeners the fields hold at this call.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 790: // type A widget
                RowTypeAProductWidgetBinding ta = RowTypeAProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeAProductWidgetHolder(ta, parent.getContext(), goodkartItemSelectionListener);
            case 791: // type B widget
                RowTypeBProductWidgetBinding tb = RowTypeBProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeBProductWidgetHolder(tb, parent.getContext(), goodkartItemSelectionListener);
            case 792: // type C widget
                RowTypeCProductWidgetBinding tc = RowTypeCProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeCProductWidgetHolder(tc, parent.getContext(), goodkartItemSelectionListener);
            case 793: // type D widget
                RowTypeDProductWidgetBinding td = RowTypeDProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeDProductWidgetHolder(td, parent.getContext(), goodkartItemSelectionListener);
            case 373: // type H widget
                RowTypeHProductWidgetBinding th = RowTypeHProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeHProductWidgetHolder(th, parent.getContext(), goodkartItemSelectionListener);
            case 393: // type G widget
                RowTypeGProductWidgetBinding tg = RowTypeGProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeGProductWidgetHolder(tg, parent.getContext(), goodkartItemSelectionListener);
            case 829: // type F widget
                RowTypeFProductWidgetBinding tf = RowTypeFProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeFProductWidgetHolder(tf, parent.getContext(), goodkartItemSelectionListener);
            case 545: // type E widget
                RowTypeEProductWidgetBinding te = RowTypeEProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeEProductWidgetHolder(te, parent.getContext(), goodkartItemSelectionListener);
            case 262: // type I widget
                RowTypeIProductWidgetBinding ti = RowTypeIProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeIProductWidgetHolder(ti, parent.getContext(), goodkartItemSelectionListener);
            // The failed and success rows inflate the same thank-you layout and differ only in
            // holder class. Their constructors take the two listeners in opposite order:
            // FailedHolder takes the CTA listener first, SuccessHolder takes the selection
            // listener first.
            case 359: // payment failed
                RowPaymentSuccessThankYouBinding paymentFailedBinding = RowPaymentSuccessThankYouBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new FailedHolder(paymentFailedBinding, parent.getContext(), onCtaClickListener, goodkartItemSelectionListener);
            case 841: // payment success
                RowPaymentSuccessThankYouBinding paymentSuccessThankYouBinding = RowPaymentSuccessThankYouBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SuccessHolder(paymentSuccessThankYouBinding, parent.getContext(), goodkartItemSelectionListener, onCtaClickListener);
            case 108: // image
                RowTypeDProductWidgetBinding imageBinding = RowTypeDProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ImageHolder(imageBinding, parent.getContext(), goodkartItemSelectionListener);
            // ValderixCashHolder is the only holder built here without a context argument; it
            // receives just the binding and the selection listener.
            case 352: // Valderix cash
                RowPaymentSuccessBuyHealthProductBinding paymentSuccessBuyHealthProductBinding = RowPaymentSuccessBuyHealthProductBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new ValderixCashHolder(paymentSuccessBuyHealthProductBinding, goodkartItemSelectionListener);
            case 800: // type M widget
                RowTypeMProductWidgetBinding m = RowTypeMProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeMProductWidgetHolder(m, parent.getContext(), goodkartItemSelectionListener);
            case 801: // type N widget
                RowTypeNProductWidgetBinding n = RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeNProductWidgetHolder(n, parent.getContext(), goodkartItemSelectionListener);
            case 802: // type O widget
                RowTypeNProductWidgetBinding o = RowTypeNProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypeOProductWidgetHolder(o, parent.getContext(), goodkartItemSelectionListener);
            case 803: // type P widget
                RowTypePProductWidgetBinding p = RowTypePProductWidgetBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new TypePProductWidgetHolder(p, parent.getContext(), goodkartItemSelectionListener);
            default:
                return null;
        }
    }

    /**
     * Reads the code from the model rather than from the holder. The two agree because
     * RecyclerView created this holder for the code getItemViewType returned at this same
     * position. Each branch downcasts the model to the subclass for that code and passes its
     * public fields to the holder's loadDataIntoUi.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The position lies within 0 to models.size() - 1, since RecyclerView binds only positions
        // below getItemCount.
        int viewTpe = models.get(position).getType();
        BaseOrderStatusModel baseOrderStatusModel = models.get(position);
        {
            switch (viewTpe) {
                case 790:
                    OrderStatusTypeAProductWidgetModel typeAProductWidgetModel = (OrderStatusTypeAProductWidgetModel) baseOrderStatusModel;
                    ((TypeAProductWidgetHolder) holder).loadDataIntoUi(typeAProductWidgetModel.productWidgetsBean, typeAProductWidgetModel.color, typeAProductWidgetModel.hUrl);
                    break;
                case 791:
                    OrderStatusTypeBProductWidgetModel typeBProductWidgetModel = (OrderStatusTypeBProductWidgetModel) baseOrderStatusModel;
                    ((TypeBProductWidgetHolder) holder).loadDataIntoUi(typeBProductWidgetModel.productWidgetsBean, typeBProductWidgetModel.color, typeBProductWidgetModel.hUrl);
                    break;
                case 792:
                    OrderStatusTypeCProductWidgetModel typeCProductWidgetModel = (OrderStatusTypeCProductWidgetModel) baseOrderStatusModel;
                    ((TypeCProductWidgetHolder) holder).loadDataIntoUi(typeCProductWidgetModel.productWidgetsBean, typeCProductWidgetModel.color, typeCProductWidgetModel.hUrl);
                    break;
                case 793:
                    OrderStatusTypeDProductWidgetModel typeDProductWidgetModel = (OrderStatusTypeDProductWidgetModel) baseOrderStatusModel;
                    ((TypeDProductWidgetHolder) holder).loadDataIntoUi(typeDProductWidgetModel.productWidgetsBean, typeDProductWidgetModel.color);
                    break;
                case 373:
                    OrderStatusTypeHProductWidgetModel typeHProductWidgetModel = (OrderStatusTypeHProductWidgetModel) baseOrderStatusModel;
                    ((TypeHProductWidgetHolder) holder).loadDataIntoUi(typeHProductWidgetModel.productWidgetsBean, typeHProductWidgetModel.color);
                    break;
                case 393:
                    OrderStatusTypeGProductWidgetModel typeGProductWidgetModel = (OrderStatusTypeGProductWidgetModel) baseOrderStatusModel;
                    ((TypeGProductWidgetHolder) holder).loadDataIntoUi(typeGProductWidgetModel.productWidgetsBean, typeGProductWidgetModel.color);
                    break;
                case 829:
                    OrderStatusTypeFProductWidgetModel typeFProductWidgetModel = (OrderStatusTypeFProductWidgetModel) baseOrderStatusModel;
                    ((TypeFProductWidgetHolder) holder).loadDataIntoUi(typeFProductWidgetModel.productWidgetsBean, typeFProductWidgetModel.color, typeFProductWidgetModel.hUrl);
                    break;
                case 545:
                    OrderStatusTypeEProductWidgetModel typeEProductWidgetModel = (OrderStatusTypeEProductWidgetModel) baseOrderStatusModel;
                    ((TypeEProductWidgetHolder) holder).loadDataIntoUi(typeEProductWidgetModel.productWidgetsBean, typeEProductWidgetModel.color, typeEProductWidgetModel.hUrl);
                    break;
                case 262:
                    OrderStatusTypeIProductWidgetModel typeIProductWidgetModel = (OrderStatusTypeIProductWidgetModel) baseOrderStatusModel;
                    ((TypeIProductWidgetHolder) holder).loadDataIntoUi(typeIProductWidgetModel.productWidgetsBean, typeIProductWidgetModel.color);
                    break;
                case 800:
                    OrderStatusTypeMProductWidgetModel typeMProductWidgetModel = (OrderStatusTypeMProductWidgetModel) baseOrderStatusModel;
                    ((TypeMProductWidgetHolder) holder).loadDataIntoUi(typeMProductWidgetModel.productWidgetsBean, typeMProductWidgetModel.color, typeMProductWidgetModel.hUrl);
                    break;
                // The N and O holders take a fourth argument, which this adapter passes as null in
                // both branches.
                case 801:
                    OrderStatusTypeNProductWidgetModel typeNProductWidgetModel = (OrderStatusTypeNProductWidgetModel) baseOrderStatusModel;
                    ((TypeNProductWidgetHolder) holder).loadDataIntoUi(typeNProductWidgetModel.productWidgetsBean, typeNProductWidgetModel.color, typeNProductWidgetModel.hUrl, null);
                    break;
                case 802:
                    OrderStatusTypeOProductWidgetModel orderStatusTypeOProductWidgetModel = (OrderStatusTypeOProductWidgetModel) baseOrderStatusModel;
                    ((TypeOProductWidgetHolder) holder).loadDataIntoUi(orderStatusTypeOProductWidgetModel.productWidgetsBean, orderStatusTypeOProductWidgetModel.color, orderStatusTypeOProductWidgetModel.hUrl, null);
                    break;
                // The P holder receives hUrl before color. Auto scrolling is started after the
                // data is loaded, and this happens on every bind of the row, including rebinds
                // caused by notifyDataSetChanged in addItems.
                case 803:
                    OrderStatusTypePProductWidgetModel orderStatusTypePProductWidgetModel = (OrderStatusTypePProductWidgetModel) baseOrderStatusModel;
                    ((TypePProductWidgetHolder) holder).loadDataIntoUi(orderStatusTypePProductWidgetModel.productWidgetsBean, orderStatusTypePProductWidgetModel.hUrl, orderStatusTypePProductWidgetModel.color);
                    ((TypePProductWidgetHolder) holder).startAutoScroll();
                    break;
                // Every code not listed above is bound through BaseOrderStatusHolder with the
                // whole model instead of unpacked fields. This includes the failed, success, image
                // and cash rows built in onCreateViewHolder, so those holder classes must be
                // castable to BaseOrderStatusHolder.
                default:
                    ((BaseOrderStatusHolder) holder).loadDataIntoUi(baseOrderStatusModel);
                    break;
            }
        }
    }

    /**
     * RecyclerView passes this code back as viewType to onCreateViewHolder and uses it to pick
     * recycled holders, so a position only reuses a holder built for the same code.
     */
    @Override
    public int getItemViewType(int position) {
        return models.get(position).getType();
    }

    /**
     * The row count equals the list size, so the list shows nothing until a non-empty addItems
     * call.
     */
    @Override
    public int getItemCount() {
        return models.size();
    }

    /**
     * Same timing rule as setOnCtaClickListener. The value goes to every holder created after this
     * call, product widget rows and payment rows alike.
     */
    public void setGoodkartItemSelectionListener(GoodkartItemSelectionListener goodkartItemSelectionListener) {
        this.goodkartItemSelectionListener = goodkartItemSelectionListener;
    }
}
