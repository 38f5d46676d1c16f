/*
 * Shows a centred, untitled consent dialog with allow and deny buttons and reports the choice
 * through the default EventBus. The constructor builds the view from a generated binding before
 * onCreate runs. onCreate then sets this dialog as the click listener for both buttons. A click
 * posts OnConsentAllow or OnConsentDeny and then dismisses the dialog. OnDismiss is declared here
 * but posted by JSBridge.
 */
package com.valderix.core.object.merchant;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.CustomConsentDialogBinding;

import de.greenrobot.event.EventBus;

public class DialogConsent extends Dialog implements android.view.View.OnClickListener {

    private Context context;
    CustomConsentDialogBinding binding;

    public DialogConsent(Context context) {
        super(context);
        this.context = context;
        // This call must come before setContentView, because Android throws if a window feature is
        // requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = CustomConsentDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        getWindow().setLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // Back presses and outside taps cannot close the dialog, so only the allow or deny button
        // ends it.
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.allow.setOnClickListener(this);
        binding.deny.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.allow) {
            // The event is posted before dismiss, so subscribers receive the answer regardless of
            // when the dialog closes.
            EventBus.getDefault().post(new OnConsentAllow());
            dismiss();
        }
        if (v.getId() == R.id.deny) {
            EventBus.getDefault().post(new OnConsentDeny());
            dismiss();
        }
    }


    public static class OnConsentAllow {

    }

    public static class OnConsentDeny {

    }

    public static class OnDismiss {

    }

}
