/*
 * Collects a six-character doctor code typed one character per box and passes it to the injected
 * presenter. Each box's text watcher moves focus forward after one character, touching a box
 * clears it, and backspace clears the current and previous boxes and steps back. When the sixth
 * box gets its character, the six boxes are joined into editCode. The code is then submitted
 * through the same handler as the submit button, which shows a toast instead if the code is empty.
 */
package com.valderix.core.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import com.valderix.core.contract.AddDoctorCode;
import com.valderix.core.presenters.AddDoctorCodePresenter;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivityAddDoctorCodeBinding;

import javax.inject.Inject;

public class AddDoctorCodeActivity extends Hilt_AddDoctorCodeActivity<AddDoctorCodePresenter> implements AddDoctorCode.View {

    /**
     * Assigned only in getMainLayout; the listeners set up in onCreate need it to be assigned by
     * then.
     */
    public ActivityAddDoctorCodeBinding binding;
    @Inject
    AddDoctorCodePresenter presenter;

    @Override
    protected View getMainLayout() {
        binding = ActivityAddDoctorCodeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {
        super.initializePresenter(presenter, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBlockCodeListeners();
        binding.btnSubmit.setOnClickListener(view -> onViewClicked());
    }

    @SuppressLint("ClickableViewAccessibility")
    private void setBlockCodeListeners() {
        binding.et1.addTextChangedListener(new GenericTextWatcher(binding.et1));
        binding.et2.addTextChangedListener(new GenericTextWatcher(binding.et2));
        binding.et3.addTextChangedListener(new GenericTextWatcher(binding.et3));
        binding.et4.addTextChangedListener(new GenericTextWatcher(binding.et4));
        binding.et5.addTextChangedListener(new GenericTextWatcher(binding.et5));
        binding.et6.addTextChangedListener(new GenericTextWatcher(binding.et6));

        // Each touch listener clears its box and returns false, so the touch is not consumed and
        // the box still takes focus and the cursor as usual.
        binding.et1.setOnTouchListener((view, motionEvent) -> {
            binding.et1.setText("");
            return false;
        });

        binding.et2.setOnTouchListener((view, motionEvent) -> {
            binding.et2.setText("");
            return false;
        });

        binding.et3.setOnTouchListener((view, motionEvent) -> {
            binding.et3.setText("");
            return false;
        });

        binding.et4.setOnTouchListener((view, motionEvent) -> {
            binding.et4.setText("");
            return false;
        });

        binding.et5.setOnTouchListener((view, motionEvent) -> {
            binding.et5.setText("");
            return false;
        });

        binding.et6.setOnTouchListener((view, motionEvent) -> {
            binding.et6.setText("");
            return false;
        });


        // Unlike the other boxes, et1 reacts to backspace on both key down and key up, and it has
        // no earlier box to step back to.
        binding.et1.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL) {
                //this is for backspace
                binding.et1.setText("");
            }
            return false;
        });

        binding.et2.setOnKeyListener((view, i, keyEvent) -> {
            // Acts only on key down, so one press is handled once. Clearing the previous box and
            // focusing it means that after typing 1, 2, 3, a backspace in the empty fourth box
            // leaves 1, 2 with focus on the third box. Returning false lets the key event continue
            // to the field.
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //this is for backspace
                binding.et2.setText("");
                binding.et1.setText("");
                binding.et1.requestFocus();
            }
            return false;
        });

        binding.et3.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //this is for backspace
                binding.et3.setText("");
                binding.et2.setText("");
                binding.et2.requestFocus();
            }
            return false;
        });

        binding.et4.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //this is for backspace
                binding.et4.setText("");
                binding.et3.setText("");
                binding.et3.requestFocus();
            }
            return false;
        });

        binding.et5.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //this is for backspace
                binding.et5.setText("");
                binding.et4.setText("");
                binding.et4.requestFocus();
            }
            return false;
        });

        binding.et6.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                //this is for backspace
                binding.et6.setText("");
                binding.et5.setText("");
                binding.et5.requestFocus();
            }
            return false;
        });
    }


    public void showErrorMessage(String error) {
        Toast.makeText(this, error, Toast.LENGTH_LONG).show();
    }


    /**
     * Submits whatever editCode holds, not the six boxes directly; the boxes reach editCode only
     * when the sixth one is filled. An empty field produces the toast instead of a presenter call.
     */
    public void onViewClicked() {
        if (!TextUtils.isEmpty(binding.editCode.getText().toString())) {
            presenter.addDoctorCode(binding.editCode.getText().toString());
        } else {
            showErrorMessage("Enter doctor code.");
        }
    }

    /**
     * One watcher per box, told apart by the id of the box it was created for.
     */
    public class GenericTextWatcher implements TextWatcher {

        private View view;

        private GenericTextWatcher(View view) {
            this.view = view;
        }

        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Acts only when a box holds exactly one character. The setText("") on the next box fires
         * that box's watcher with empty text, and this check stops that from cascading. Example:
         * typing 4 in et2 clears et3 and focuses it.
         */
        public void afterTextChanged(Editable editable) {
            String text = editable.toString();
            switch (view.getId()) {

                case R.id.et1:
                    if (text.length() == 1) {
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
                        // Example: boxes holding 1, 2, 3, 4, 5, 6 give "123456", which is written
                        // to editCode and submitted at once.
                        String code = binding.et1.getText().toString() + binding.et2.getText().toString() + binding.et3.getText().toString() + binding.et4.getText().toString() + binding.et5.getText().toString() + binding.et6.getText().toString();
                        binding.editCode.setText(code);

                        onViewClicked();
                    }
                    break;

                default:
                    break;
            }
        }
    }
}
