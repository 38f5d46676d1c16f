/*
 * Shows a full-screen dialog fragment where a doctor enters an amount to ask a patient for and
 * picks what it is for, then routes the request through a follow-up confirmation dialog.
 * newInstance stores the commission percentage and whether the doctor has answered in the
 * arguments, and onCreate reads them back. The spinner adapter is built by the constructor or by
 * onAttach, whichever first has a context. Each edit of the amount recomputes the fee and the
 * doctor's share. The continue button picks one of three messages and flow codes for
 * GenericActionDialog, whose result comes back through onActivityResult and ends in dismissing,
 * refocusing the amount, or passing a PaymentForItem to the host.
 */
package com.valderix.im4a.View;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.Arrays;
import java.util.List;

public class DialogPaidConversation extends Hilt_DialogPaidConversation implements TextWatcher,View.OnClickListener {
	
	private EditText etPatientPaymentRequestVal;
	private EditText	etValderixFeesVal;
	private EditText	etDoctorPaymentVal;
	private Button  btnContinue;
	private Spinner  mSpinnerPaymentFor;
	
	
	/**
	 * Shown in both computed fields whenever the amount field is emptied, so they read "0.0"
	 * rather than keeping stale numbers.
	 */
	public static final Double DEFAULT_PAYMENT_VALUE = 0D;
	/**
	 * Fallback spinner labels, used only when the app's extra data has no "paymentFor" list.
	 */
	public static final String[] PAYMENT_OPTIONS_DOCTOR = {"Consultation Fee","New Consultation Fee","Medicine","Diet Plan","Phone Counselling","In-person appointment"};
	
	/**
	 * Both are recomputed on every amount edit, and only while the computed fee is above zero.
	 */
	private Float doctorFinalAmount = null;
	private Float valderixFees = null;
	/**
	 * Read from the arguments in onCreate; calculateValderixFees unboxes it, so it must be set
	 * before the first keystroke.
	 */
	private Float valderixComissionPercentage=null;
	
	private View layoutPaidConversationPayment;
	private Context mContext=null;
	public ImRegister.RavenRegisterInterface appInstance=null;
	
	/**
	 * Stays null unless the app's extra data carries "maxConsultationFee", and null turns off the
	 * over-limit branch in onClick.
	 */
	private Integer doctorMaxConsultationFee = null;
	private GenericActionDialog mGenericActionDialog = null;
	private LayoutInflater mInflater = null;
	private List<String> paymentForFields = null;
	private ArrayAdapter<String> paymentForAdapter=null;
	/**
	 * Chooses between the "Ask More" and "Carry On" messages when the amount is within the limit.
	 */
	private boolean hasDoctorAnswered;

	/**
	 * The system recreates a shown dialog through this constructor (after a rotation, say); onAttach
	 * then takes the new activity as the context and builds the adapter from it.
	 */
	public  DialogPaidConversation(){
	    this(null);
	}

	/**
	 * Options for the spinner come from the app's extra data under "paymentFor" when present,
	 * otherwise from PAYMENT_OPTIONS_DOCTOR. The adapter is built here, or in onAttach when no context
	 * is given, so onViewCreated only has to attach it.
	 */
	public  DialogPaidConversation(Context context){
	    mContext=context;

	    ImRegister.RavenRegisterInterface registerInterface = ImRegister.getAppInstance();
	    if(registerInterface != null){
            Bundle bundle = registerInterface.getExtraDataFromApp();
            if(bundle.containsKey("paymentFor"))
                paymentForFields = bundle.getStringArrayList("paymentFor");
        }
        if(paymentForFields==null){
            paymentForFields = Arrays.asList(PAYMENT_OPTIONS_DOCTOR);
        }
        if(paymentForAdapter==null && mContext!=null)
            paymentForAdapter = new ArrayAdapter<String>(mContext, R.layout.right_aligned_spinner_item,paymentForFields);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {  
		super.onCreate(savedInstanceState);
        // The inflater is taken from the activity once and reused by onCreateView in place of the
        // inflater passed to it.
        if(mInflater == null)
            mInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Both keys are always put by newInstance. valderixComissionPercentage is what
		// calculateValderixFees divides, so it has to be set before any amount is typed.
		if(this.getArguments().containsKey("valderix_comission"))
		    valderixComissionPercentage= this.getArguments().getFloat("valderix_comission");
		if(this.getArguments().containsKey("has_doctor_answered"))
		    hasDoctorAnswered= this.getArguments().getBoolean("has_doctor_answered");
	}  
	
	@Override
	public void onAttach(Activity activity) {  
		super.onAttach(activity);
		if(mContext==null){
		    mContext=activity;
		    paymentForAdapter = new ArrayAdapter<String>(mContext, R.layout.right_aligned_spinner_item,paymentForFields);
		}
	}
	
	@Override
	public void onDetach() {  
		super.onDetach();
	}  
	
	@Override
	public void onDismiss(DialogInterface dialog) {  
		super.onDismiss(dialog);
	}

	/**
	 * Goes through the arguments Bundle so the values survive when the system recreates the
	 * fragment with the no-argument constructor; lybcomission is unboxed by putFloat and must not
	 * be null.
	 */
	public static DialogPaidConversation newInstance(Context context, Float lybcomission, boolean hasAnswered){

        DialogPaidConversation dialogPaidConversation = new DialogPaidConversation(context);
        Bundle bd=new Bundle();
        bd.putFloat("valderix_comission", lybcomission);
        bd.putBoolean("has_doctor_answered", hasAnswered);
        dialogPaidConversation.setArguments(bd);
        return dialogPaidConversation;
	}


    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        View convertView = mInflater.inflate(R.layout.dialog_paid_conversation, container, false);
        // requestWindowFeature runs here, before the view is returned and added, because window
        // features must be requested before any content is set.
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        // With a MATCH_PARENT window and the translucent background, the screen is dimmed around
        // the inner layout, which slides in using the style's animation.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        window.setBackgroundDrawable(new ColorDrawable(
                getActivity().getResources().getColor(R.color.transperent_black)));
        window.getAttributes().windowAnimations = R.style.rav_SlideUpDialogAnimation;
        return convertView;
    }


    @Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		etPatientPaymentRequestVal = (EditText)view.findViewById(R.id.et_patient_payment_amount);
        etValderixFeesVal = (EditText)view.findViewById(R.id.et_valderix_payment_amount);
        etDoctorPaymentVal = (EditText)view.findViewById(R.id.et_doctor_payment_amount);
        btnContinue=(Button)view.findViewById(R.id.btn_accept_paid_conversation);
        layoutPaidConversationPayment=view.findViewById(R.id.relative_dialog_paid_inner);
        layoutPaidConversationPayment.setVisibility(View.VISIBLE);
        mSpinnerPaymentFor = (Spinner)view.findViewById(R.id.spn_patient_payment_for);
        // The adapter can still be null here if no context was available in the constructor or
        // onAttach, and the spinner is then left empty.
        if(paymentForAdapter != null)
            mSpinnerPaymentFor.setAdapter(paymentForAdapter);
        etPatientPaymentRequestVal.addTextChangedListener(this);
        btnContinue.setOnClickListener(this);
        // The max fee is looked up only once per instance, the first time the view is created.
        if(appInstance == null){
        	appInstance = ImRegister.getAppInstance();
        	if(appInstance != null && appInstance.getExtraDataFromApp() != null && appInstance.getExtraDataFromApp().containsKey("maxConsultationFee"))
        		doctorMaxConsultationFee = appInstance.getExtraDataFromApp().getInt("maxConsultationFee");
        }
       
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		 // Example: at a 10 percent commission, typing 200 gives a fee of 200 * 0.1 = 20.0 and a
		 // doctor share of 180.0.
		 if(s.length()>0){
             Double patientPaymentReqValue=Double.parseDouble(s.toString());

             if(patientPaymentReqValue>0){
            	 valderixFees=calculateValderixFees(patientPaymentReqValue);
            	 // At a zero commission the fee is 0, so neither computed field changes and both
            	 // keep their last values.
            	 if(valderixFees>0){
	                 doctorFinalAmount =  (float) (patientPaymentReqValue - valderixFees);
	                 etValderixFeesVal.setText(String.valueOf(valderixFees));
	                 etDoctorPaymentVal.setText(String.valueOf(doctorFinalAmount));
            	 }
             }
             
         }
         else {
             etValderixFeesVal.setText(String.valueOf(DEFAULT_PAYMENT_VALUE));
             etDoctorPaymentVal.setText(String.valueOf(DEFAULT_PAYMENT_VALUE));
         } 
	}

	@Override
	public void afterTextChanged(Editable s) {
		
	}
	 
	@Override
	public void onClick(View v) {
		if(v.getId() == btnContinue.getId()){
			if(!TextUtils.isEmpty(etPatientPaymentRequestVal.getText()) && RavenUtils.isNumeric(etPatientPaymentRequestVal.getText().toString())){

					// The amount is read as a whole number here, while onTextChanged parses it as
					// a double.
					int paymentAmountAsked = Integer.parseInt(etPatientPaymentRequestVal.getText().toString());
					Bundle bundle = new Bundle();
					String doctorReplyError = String.format(mContext.getResources().getString(R.string.str_in_person_consutlation),doctorMaxConsultationFee);
					if(paymentAmountAsked > 0){
							try{
								// Checks run in order: an amount over the doctor's max fee comes
								// first (flow code 0), then a doctor who has not answered (1),
								// then one who has (2).
								if(doctorMaxConsultationFee != null && doctorMaxConsultationFee < paymentAmountAsked){
									bundle.putString("generic_dialog_continue_text", "Change");
									bundle.putString("generic_dialog_cancel_text", "Skip");
									bundle.putInt("flow_code", 0);
			                        bundle.putString("generic_text_dialog_content", String.format(mContext.getResources().getString(R.string.str_tip_consultation_fee),Integer.parseInt(etPatientPaymentRequestVal.getText().toString()),TextUtils.isEmpty(doctorReplyError) ? "" : doctorReplyError));
									showPaymentHelpDialog(bundle);
								}
			                    else if (!hasDoctorAnswered) {
			                    	 bundle.putString("generic_dialog_continue_text", "Ask More ");
			                         bundle.putString("generic_dialog_cancel_text", "Skip");
									 bundle.putInt("flow_code", 1);
			                         bundle.putString("generic_text_dialog_content", mContext.getResources().getString(R.string.str_pay_no_doctor_replies));
			                         showPaymentHelpDialog(bundle);
			                        }
			                        else {
			                        	 bundle.putString("generic_dialog_continue_text", "Carry On");
			                         bundle.putString("generic_dialog_cancel_text", "Skip");
			                         bundle.putInt("flow_code", 2);
			                         bundle.putString("generic_text_dialog_content", mContext.getResources().getString(R.string.str_pay_with_doctor_replies));
			                         showPaymentHelpDialog(bundle);
			                        }

			             }catch (NumberFormatException e){
			             	e.printStackTrace();
			             }

					}else{
						RavenUtils.showToast(mContext, mContext.getResources().getString(R.string.str_no_payment_amount_added));
					}
			}
			else {
                RavenUtils.showToast(mContext, mContext.getResources().getString(R.string.str_no_payment_amount_added));
	       	}
		}
	}

    private void showPaymentHelpDialog(Bundle bundle){
        mGenericActionDialog = GenericActionDialog.newInstance(bundle,(Activity) getActivity());
        // Request code 1 is the only code onActivityResult acts on, so the confirmation's result
        // must come back with it.
        mGenericActionDialog.setTargetFragment(this, 1);
        mGenericActionDialog.show(getFragmentManager().beginTransaction(), "dialog");
    }

    @Override
     public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // The flow code is read from the result intent and defaults to 1 if it is missing.
        int actionCode = intent.getIntExtra("flow_code", 1);


        if(requestCode == 1){
            if(resultCode == Activity.RESULT_OK){
                switch (actionCode){
                    case 0:
                        startAnswerMoreFlow();
                        break;
                    case 1:
                        startPaymentFlow();
                        break;
                    case 2:
                        startChangePayAmountFlow();
                        break;
                }
            }
            else if(resultCode == Activity.RESULT_CANCELED){
            	// A cancel result that arrives before onViewCreated has bound the amount field is
            	// dropped; otherwise cancel dispatches the same flow code as OK.
            	if(etPatientPaymentRequestVal ==  null) return;
                switch (actionCode){
                    case 0:
                        startAnswerMoreFlow();
                        break;
                    case 1:
                        startPaymentFlow();
                        break;
                    case 2:
                        startChangePayAmountFlow();
                        break;
                }
            }
        }
    }

    /**
     * Dismisses first, then builds the item from the selected spinner label and the typed integer
     * amount and hands it to the context, which must implement OnUserAmountEntered or the cast
     * throws.
     */
    private void startPaymentFlow(){

        if(isVisible()) 
        	dismiss();
        if(mSpinnerPaymentFor != null){
            PaymentForItem paymentForItem = new PaymentForItem((String) mSpinnerPaymentFor.getSelectedItem());
            paymentForItem.setPaymentAmountAsked(Integer.parseInt(etPatientPaymentRequestVal.getText().toString()));
            ((OnUserAmountEntered)mContext).onUserDataEntered(paymentForItem);
        }
    }

    private void startAnswerMoreFlow(){

        if(isVisible()) 
        	dismiss();
    }

    /**
     * Returns focus and the keyboard to the amount field so the doctor can type a new value; the
     * dialog stays open.
     */
    private void startChangePayAmountFlow(){

        etPatientPaymentRequestVal.setFocusableInTouchMode(true);
        etPatientPaymentRequestVal.requestFocus();
        RavenUtils.showKeyboard(etPatientPaymentRequestVal, getActivity());
    }

    public interface OnUserAmountEntered {
        public void onUserDataEntered(PaymentForItem paymentForItem);
    }

    /**
     * Despite its parameter name, it is given the patient's requested amount and returns that
     * amount times the percentage divided by 100.
     */
    private Float calculateValderixFees(Double doctorFees)
    {
    	
    	return (float) (doctorFees * (valderixComissionPercentage/ 100));
    }


    /**
     * Carries the chosen spinner label and the integer amount out of the dialog to the host.
     */
    public static class PaymentForItem {

        private String paymentForItemName;
        private int paymentAmountAsked;

        public PaymentForItem(String itemName){
            paymentForItemName = itemName;
        }

        public String getPaymentForItemName(){
            return paymentForItemName;
        }

        public int getPaymentAmountAsked(){
            return paymentAmountAsked;
        }

        public void setPaymentAmountAsked(int paymentAmountAsked){
            this.paymentAmountAsked = paymentAmountAsked;
        }
    }
}
