/*
 * Shows a full-screen dialog where the user enters a doctor code, one character per box across six
 * boxes, and sends it to the server's add-doctor-code endpoint. Text watchers move focus forward
 * as each box fills, and key listeners move it back on delete. Filling the last box copies all six
 * characters into editCode and submits at once, on the same path the submit button uses. The
 * outcome is reported through AddDoctorCodeListener, and the dialog then dismisses itself: a code
 * accepted with status 200, a skip, or a request to find nearby doctors for the stored speciality.
 * The sign-in-flow flag passed in decides whether the skip link or the find-nearby link is shown.
 */
package com.valderix.core.ui.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogAddDoctorCodeBinding;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddDoctorCodeDialog extends Dialog {
    /**
     * Set at construction. setUpView reads it to show either the skip link (true) or the
     * find-nearby link (false).
     */
    private boolean isFormSignInFlow;
    /**
     * Null unless the speciality constructor is used, and passed unchanged to onSpecialityClick.
     */
    private String speciality;

    DialogAddDoctorCodeBinding binding;
    private Context context;

    /**
     * Modal spinner for the code request. It is built non-cancelable, so neither back nor an
     * outside touch closes it while the call is in flight, and only the callbacks dismiss it.
     */
    private ProgressDialog progressDialog;
    /**
     * May be null. onResponse does nothing at all without it, so the dialog then stays open even
     * after a successful answer.
     */
    private AddDoctorCodeListener addDoctorCodeListener;

    public AddDoctorCodeDialog(Context context, boolean isFormSignInFlow, AddDoctorCodeListener addDoctorCodeListener) {
        super(context);
        this.context = context;

        // Inflated here rather than in onCreate because setContentView below needs its root.
        binding = DialogAddDoctorCodeBinding.inflate(getLayoutInflater());

        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);

        this.isFormSignInFlow = isFormSignInFlow;
        this.addDoctorCodeListener = addDoctorCodeListener;
        // requestWindowFeature must come before setContentView, because Android rejects window
        // features requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(binding.getRoot());
        // Full-screen size with a transparent window background, so only the layout's own drawing
        // shows. The animation style applies when the dialog enters and leaves.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    /**
     * Opened from a speciality row: "find doctors near me" hands that speciality back to the
     * listener.
     */
    public AddDoctorCodeDialog(Context context, String speciality, boolean isFormSignInFlow, AddDoctorCodeListener addDoctorCodeListener) {
        this(context, isFormSignInFlow, addDoctorCodeListener);
        this.speciality = speciality;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlockCodeListeners();

        setUpView();

        binding.txtVwFindNearByDoctor.setOnClickListener(v -> onTxtVwDoctorNearMeClicked());
        binding.txtVwDontHaveDoctorCode.setOnClickListener(v -> onTxtVwDontHaveDoctorCodeClicked());
        // The close icon reuses the skip handler, so closing the dialog this way reports
        // onAddDoctorSkipped in both flows.
        binding.imgVwCancel.setOnClickListener(v -> onTxtVwDontHaveDoctorCodeClicked());

        binding.txtSubmit.setOnClickListener(view -> onTxtSubmitClicked());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setBlockCodeListeners() {

        binding.et1.addTextChangedListener(new GenericTextWatcher(binding.et1));
        binding.et2.addTextChangedListener(new GenericTextWatcher(binding.et2));
        binding.et3.addTextChangedListener(new GenericTextWatcher(binding.et3));
        binding.et4.addTextChangedListener(new GenericTextWatcher(binding.et4));
        binding.et5.addTextChangedListener(new GenericTextWatcher(binding.et5));
        binding.et6.addTextChangedListener(new GenericTextWatcher(binding.et6));

        // Each touch event on a box clears it, so retyping replaces its character. Returning false
        // lets the EditText still take focus and place the cursor.
        binding.et1.setOnTouchListener((v, event) -> {
            binding.et1.setText("");
            return false;
        });
        binding.et2.setOnTouchListener((v, event) -> {
            binding.et2.setText("");
            return false;
        });
        binding.et3.setOnTouchListener((v, event) -> {
            binding.et3.setText("");
            return false;
        });
        binding.et4.setOnTouchListener((v, event) -> {
            binding.et4.setText("");
            return false;
        });
        binding.et5.setOnTouchListener((v, event) -> {
            binding.et5.setText("");
            return false;
        });
        binding.et6.setOnTouchListener((v, event) -> {
            binding.et6.setText("");
            return false;
        });

        // The first box has no box before it, so delete only clears it. Unlike the others it does
        // not check the action, so it runs on both key down and key up.
        binding.et1.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                binding.et1.setText("");
            }
            return false;
        });
        // On delete key down, clears this box and the one before it and moves focus back. For
        // example, with 1, 2, 3 typed and focus on box three, delete empties boxes three and two
        // and focuses box two. Returning false lets the default delete handling continue.
        binding.et2.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et2.setText("");
                binding.et1.setText("");
                binding.et1.requestFocus();
            }
            return false;
        });
        binding.et3.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et3.setText("");
                binding.et2.setText("");
                binding.et2.requestFocus();
            }
            return false;
        });
        binding.et4.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et4.setText("");
                binding.et3.setText("");
                binding.et3.requestFocus();
            }
            return false;
        });
        binding.et5.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et5.setText("");
                binding.et4.setText("");
                binding.et4.requestFocus();
            }
            return false;
        });
        binding.et6.setOnKeyListener((v, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                binding.et6.setText("");
                binding.et5.setText("");
                binding.et5.requestFocus();
            }
            return false;
        });
    }

    private void setUpView() {
        // In the sign-in flow the user may skip adding a doctor; elsewhere they are offered nearby
        // doctors instead.
        if (isFormSignInFlow) {
            binding.txtVwDontHaveDoctorCode.setVisibility(View.VISIBLE);
            binding.txtVwFindNearByDoctor.setVisibility(View.GONE);
        } else {
            binding.txtVwDontHaveDoctorCode.setVisibility(View.GONE);
            binding.txtVwFindNearByDoctor.setVisibility(View.VISIBLE);
        }
    }

    public void onTxtSubmitClicked() {
        // An empty editCode means there is nothing to send, and the tap is ignored with no
        // message.
        if (!TextUtils.isEmpty(binding.editCode.getText().toString())) {
            RavenUtils.hideKeyboard(binding.txtSubmit, context);
            // The request body holds one entry, code, with the text exactly as entered and not
            // trimmed.
            Map<String, String> params = new ArrayMap<>();
            params.put("code", binding.editCode.getText().toString());
            progressDialog.show();
            Valderix.getLoganConverterApiService().addDoctorCode(params).enqueue(new Callback<AddDoctorCodeResponse>() {
                @Override
                public void onResponse(Call<AddDoctorCodeResponse> call, Response<AddDoctorCodeResponse> response) {
                    progressDialog.dismiss();
                    if (addDoctorCodeListener != null) {
                        AddDoctorCodeResponse addDoctorCodeResponse = response.body();
                        // Success needs a parsed body whose status code is 200. The listener is
                        // called before the dialog dismisses itself.
                        if (addDoctorCodeResponse != null && addDoctorCodeResponse.status.getCode() == 200) {
                            addDoctorCodeListener.onDoctorCodeAdded(addDoctorCodeResponse);
                            dismiss();
                        } else {
                            if (addDoctorCodeResponse != null) {
                                // A body with any other status code shows the server's own message
                                // and keeps the dialog open for another try.
                                Toast.makeText(context, addDoctorCodeResponse.status.getMessage(), Toast.LENGTH_LONG).show();
                            } else {
                                // Retrofit leaves body() null for non-2xx HTTP answers, so those
                                // reach this generic message.
                                Toast.makeText(context, "Something went wrong. Please try again", Toast.LENGTH_LONG).show();
                            }

                        }
                    }
                }

                @Override
                public void onFailure(Call<AddDoctorCodeResponse> call, Throwable t) {
                    // A network or parsing failure shows the generic toast and leaves the dialog
                    // open, so the user can submit the code again.
                    progressDialog.dismiss();
                    Toast.makeText(context, "Something went wrong. Please try again", Toast.LENGTH_LONG).show();
                }
            });
        }
    }

    /**
     * Reports a skip, then closes; the dialog closes even when no listener is set.
     */
    public void onTxtVwDontHaveDoctorCodeClicked() {
        if (addDoctorCodeListener != null) {
            addDoctorCodeListener.onAddDoctorSkipped();
        }
        dismiss();
    }

    public void onTxtVwDoctorNearMeClicked() {
        if (addDoctorCodeListener != null) {
            // speciality is null when the dialog came from the first constructor.
            addDoctorCodeListener.onSpecialityClick(speciality);
        }
        dismiss();
    }

    /**
     * onDoctorCodeAdded runs after a 200 status, onAddDoctorSkipped runs from the skip link or the
     * close icon, and onSpecialityClick runs from the find-nearby link. Each call is followed by
     * dismiss.
     */
    public interface AddDoctorCodeListener {
        void onSpecialityClick(String cardSpeciality);

        void onAddDoctorSkipped();

        void onDoctorCodeAdded(AddDoctorCodeResponse addDoctorCodeResponse);
    }

    // Moves focus to the next code box; the last box assembles the full code and submits it.
    public class GenericTextWatcher implements TextWatcher {

        /**
         * The box this watcher was added to; afterTextChanged switches on its id to find the next
         * box.
         */
        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            // Only a length of exactly one advances. Clearing a box to length zero changes nothing
            // here, and that includes the clear this watcher applies to the next box, so focus
            // stays where it is.
            switch (view.getId()) {
                case R.id.et1:
                    if (text.length() == 1) {
                        // The next box is emptied before focus moves, so no old character from it
                        // ends up in the assembled code.
                        binding.et2.setText("");
                        binding.et2.requestFocus();

                    }
                    break;
                case R.id.et2:
                    if (text.length() == 1) {
                        binding.et3.setText("");
                        binding.et3.requestFocus();
                    }
                    break;
                case R.id.et3:
                    if (text.length() == 1) {
                        binding.et4.setText("");
                        binding.et4.requestFocus();
                    }
                    break;
                case R.id.et4:
                    if (text.length() == 1) {
                        binding.et5.setText("");
                        binding.et5.requestFocus();
                    }
                    break;
                case R.id.et5:
                    if (text.length() == 1) {
                        binding.et6.setText("");
                        binding.et6.requestFocus();
                    }
                    break;
                case R.id.et6:
                    if (text.length() == 1) {
                        // Joins the six boxes in order, so 4, 7, A, 9, 2, K gives 47A92K, and
                        // submits straight away without a tap on submit.
                        binding.editCode.setText(binding.et1.getText().toString() + binding.et2.getText().toString() +
                                binding.et3.getText().toString() + binding.et4.getText().toString() + binding.et5.getText().toString() +
                                binding.et6.getText().toString());
                        onTxtSubmitClicked();
                    }
                    break;
            }
        }

        /**
         * Required by TextWatcher and left empty, because all the work happens after the edit is
         * applied.
         */
        public void beforeTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {
        }

        public void onTextChanged(CharSequence arg0, int arg1, int arg2,
                                  int arg3) {
        }
    }

}
