/*
 * Shows a two-button confirm dialog whose labels and message come from the arguments bundle, with
 * "Continue" and "Cancel" as fallbacks. A tap writes a "flow_code" extra into the host activity's
 * intent. It then passes that intent to the target fragment's onActivityResult, with RESULT_OK or
 * RESULT_CANCELED. The incoming flow_code argument decides which value is written. A target
 * fragment must be set before a button is tapped, since onClick calls it directly. onResume
 * centres and dims the window and gives it a fixed height.
 */
package com.valderix.im4a.View;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.valderix.im4a.R;

public class GenericActionDialog extends Hilt_GenericActionDialog implements View.OnClickListener{

  private String strTextContinue;
    private String strTextCancel;
    private String strDialogContent;
    private Context mContext;
    private TextView tvContinue;
    private TextView tvCancel;
    private TextView tvDialogContent;
    private LayoutInflater mInflater;
    /**
     * Stays 0 when the bundle has no "flow_code" and selects the value each button writes back.
     */
    private int paymentFlowProblem = 0;

    /**
     * Fragments need a no-argument constructor to be recreated. In that case mContext is not set,
     * but the arguments are restored.
     */
    public GenericActionDialog(){
    }

    public GenericActionDialog(Context ctx){
        this.mContext = ctx;
    }

    public static GenericActionDialog newInstance(Bundle bundle,Context ctx) {
        // Labels, message and flow code go in the arguments, so they survive recreation.
        GenericActionDialog dialog = new GenericActionDialog(ctx);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style has to be set before onCreateDialog builds the dialog.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        super.onCreate(savedInstanceState);
        // The inflater is cached here and used in onCreateView in place of the one passed in.
        if(mInflater == null)
            mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if(getArguments() != null){
            Bundle bundle = getArguments();
            if(bundle.containsKey("generic_dialog_continue_text")){
                strTextContinue = bundle.getString("generic_dialog_continue_text");
            }
            if(bundle.containsKey("generic_dialog_cancel_text")){
                strTextCancel = bundle.getString("generic_dialog_cancel_text");
            }
            if(bundle.containsKey("generic_text_dialog_content")){
                strDialogContent = bundle.getString("generic_text_dialog_content");
            }
            if(bundle.containsKey("flow_code")){
                paymentFlowProblem = bundle.getInt("flow_code");
            }
        }
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The slide-up animation is set on the window right after the dialog is built.
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = mInflater.inflate(R.layout.dialog_generic, container, false);

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tvContinue = (TextView)view.findViewById(R.id.tv_generic_action_continue);
        tvCancel = (TextView) view.findViewById(R.id.tv_generic_action_cancel);
        tvDialogContent = (TextView) view.findViewById(R.id.tv_generic_dialog_content);
        // Empty or missing labels fall back to fixed English text; empty content leaves the
        // layout's own text.
        if(!TextUtils.isEmpty(strTextContinue)){
            tvContinue.setText(strTextContinue);
        }else{
            tvContinue.setText("Continue");
        }
        if(!TextUtils.isEmpty(strTextCancel)){
            tvCancel.setText(strTextCancel);
        }else{
            tvCancel.setText("Cancel");
        }
        if(!TextUtils.isEmpty(strDialogContent)){
            tvDialogContent.setText(strDialogContent);
        }

        tvCancel.setOnClickListener(this);
        tvContinue.setOnClickListener(this);
    }

  @Override
    public void onClick(View v) {
        int id = v.getId();
        // This is the activity's own intent, so the flow_code extra stays on it after the dialog
        // closes.
        Intent returnIntent = getActivity().getIntent();
        if(id == R.id.tv_generic_action_cancel){
            if(isVisible())
                dismiss();
            // Cancel writes 1 for flows 0, 1 and 2; any other flow leaves the extra unchanged.
            switch (paymentFlowProblem){
                case 0:
                    returnIntent.putExtra("flow_code", 1);
                    break;
                case 1:
                    returnIntent.putExtra("flow_code", 1);
                    break;
                case 2:
                    returnIntent.putExtra("flow_code", 1);
                    break;
                default:
                    break;
            }
            // The result goes straight to the target fragment under its request code and carries
            // the same activity intent.
            getTargetFragment().onActivityResult(getTargetRequestCode(),
                    Activity.RESULT_CANCELED, getActivity().getIntent());
        }else if(id == R.id.tv_generic_action_continue){
            if(isVisible())
                dismiss();
            // Continue maps flow 0 to 2, flow 1 to 0 and flow 2 to 1.
            switch (paymentFlowProblem){
                case 0:
                    returnIntent.putExtra("flow_code", 2);
                    break;
                case 1:
                    returnIntent.putExtra("flow_code", 0);
                    break;
                case 2:
                    returnIntent.putExtra("flow_code", 1);
                    break;
                default:
                    break;
            }
            // For example, flow 1 reaches the target as RESULT_OK with flow_code 0.
            getTargetFragment().onActivityResult(getTargetRequestCode(),
                    Activity.RESULT_OK, getActivity().getIntent());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The window is configured here because the dialog and its window exist by onResume. The
        // width wraps its content and the height comes from a dimension resource.
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.transperent_black)));

        window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT,getResources().getDimensionPixelSize(R.dimen.default_generic_popup_height));
    }
}
