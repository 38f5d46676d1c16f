package com.valderix.im4a.Utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import permissions.dispatcher.PermissionRequest;

/**
 * Explains why a permission is needed before the system asks for it. "Continue" goes on with the
 * request and sets isContinueTapped; "Not now", or leaving the dialog, cancels it.
 */
public class PermissionRationaleDialog extends Dialog {

    public boolean isContinueTapped;
    private final PermissionRequest request;

    /**
     * @param permissionType which permission the dialog is for, as the caller numbers them; the
     *                       text already says it, so the dialog does not use it
     * @param request        the pending request; null when there is nothing to continue
     */
    public PermissionRationaleDialog(Context context, int permissionType, String message, PermissionRequest request) {
        super(context);
        this.request = request;
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        TextView text = new TextView(context);
        text.setText(message);
        text.setTextSize(16);
        root.addView(text);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, padding, 0, 0);
        Button notNow = new Button(context);
        notNow.setText("Not now");
        notNow.setOnClickListener(v -> cancel());
        Button proceed = new Button(context);
        proceed.setText("Continue");
        proceed.setOnClickListener(v -> {
            isContinueTapped = true;
            if (this.request != null) {
                this.request.proceed();
            }
            dismiss();
        });
        buttons.addView(notNow);
        buttons.addView(proceed);
        root.addView(buttons);

        setContentView(root);
        setOnCancelListener(dialog -> {
            if (this.request != null) {
                this.request.cancel();
            }
        });
    }
}
