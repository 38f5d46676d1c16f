/*
 * Shows a bottom-anchored list of order status filters and reports the code of the one the user
 * taps. The constructor inflates the view binding and sets up the window. onCreate then adds one
 * styled text row per filter, with thin separator lines between rows, into the binding's linear
 * layout. A tap passes that filter's code to the OrderFilterListener and closes the dialog.
 */
package com.valderix.core.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.valderix.core.apiResponse.MyOrderResponse;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogFilterOrdersBinding;

import java.util.List;

public class FilterOrdersDialog extends Dialog {

    DialogFilterOrdersBinding binding;
    private Context context;
    private List<MyOrderResponse.OrderStatusFiltersBean> orderStatusFilters;
    private OrderFilterListener orderFilterListener;

    public FilterOrdersDialog(Context context, List<MyOrderResponse.OrderStatusFiltersBean> statuses, OrderFilterListener orderFilterListener) {
        super(context);
        orderStatusFilters = statuses;
        this.context = context;
        this.orderFilterListener = orderFilterListener;
        // The binding's root becomes the content view, so the rows added later go into this same
        // inflated layout.
        binding = DialogFilterOrdersBinding.inflate(getLayoutInflater(), null, false);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setGravity(Gravity.BOTTOM);
        setCancelable(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUpView();
    }

    private void setUpView() {
        // A null or empty filter list adds no rows, and the dialog shows only its inflated layout.
        if (orderStatusFilters != null && !orderStatusFilters.isEmpty()) {
            for (int i = 0; i < orderStatusFilters.size(); i++) {
                MyOrderResponse.OrderStatusFiltersBean orderStatusFilter = orderStatusFilters.get(i);
                CustomFontTextView customFontTextView = new CustomFontTextView(context);

                // 16 dp is converted to pixels for the current screen density and used both as the
                // row padding and as the separator's side margins.
                int padding = RavenUtils.dipToPix(context.getResources(), 16F);

                customFontTextView.setText(orderStatusFilter.name);
                customFontTextView.setPadding(padding, padding, padding, padding);
                customFontTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                customFontTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

                customFontTextView.setOnClickListener(view -> takeAction(orderStatusFilter));

                binding.lnrLytFeedBack.addView(customFontTextView);

                // Separator line between filter entries
                if (i != orderStatusFilters.size() - 1) {
                    View viewLine = new View(context);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                    layoutParams.setMargins(padding, 0, padding, 0);
                    viewLine.setLayoutParams(layoutParams);
                    viewLine.setBackgroundColor(getContext().getResources().getColor(R.color.transparent_grey_20));
                    binding.lnrLytFeedBack.addView(viewLine);
                }
            }
        }
    }

    private void takeAction(MyOrderResponse.OrderStatusFiltersBean orderStatusFilter) {
        // With no listener, or a null filter, a tap does nothing and the dialog stays open.
        if (orderFilterListener != null && orderStatusFilter != null) {
            orderFilterListener.onOrderFilterSelected(orderStatusFilter.code);
            dismiss();
        }
    }

    /**
     * Implemented by the caller to receive the code of the chosen filter; it is called once per
     * tap, just before the dialog closes.
     */
    public interface OrderFilterListener {
        void onOrderFilterSelected(String code);
    }
}
