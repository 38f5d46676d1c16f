/*
 * Presents a bottom sheet where the user names a relative and picks a relationship, then creates
 * that relative as a sub-account on the server. onCreate fills the spinner from a fixed relations
 * list, and picking its last entry reveals a free-text field whose text, when present, is sent
 * instead of the spinner choice. The OK button validates the name, shows a progress bar and
 * disables itself before createSubAccount sends the request. A 200 status passes the name, the
 * spinner relation and the new id to AddSubAccountListener and dismisses the sheet; any other
 * outcome re-enables the button and shows an error toast.
 */
package com.valderix.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.collection.ArrayMap;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.AddRelativeResponse;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.DialogAddSubAccountBinding;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSubAccountsDialog extends BottomSheetDialog {

    DialogAddSubAccountBinding binding;

    private AddSubAccountListener mListener;

    /**
     * Order matters: onItemSelectedInSpinner treats the last index as "Other", so that entry must
     * stay last.
     */
    private final String[] relationsArray =
            {"Aunt", "Brother", "Cousin", "Daughter", "Father", "Friend", "Grandfather", "Grandmother",
                    "Husband", "Mother", "Sister", "Son", "Uncle", "Wife", "Other"};

    public AddSubAccountsDialog(Context context, AddSubAccountListener addSubAccountListener) {
        super(context, R.style.BottomDialog);
        mListener = addSubAccountListener;
        // setContentView must run before configureBottomSheetBehavior, whose lookup needs the root
        // already placed inside the sheet container.
        binding = DialogAddSubAccountBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.getRoot());

        configureBottomSheetBehavior(binding.getRoot());
    }

    private void configureBottomSheetBehavior(View rootView) {
        // The behavior belongs to the root's parent, the container the dialog wraps its content
        // in. Dismissing on STATE_HIDDEN makes a sheet dragged fully down close the dialog.
        BottomSheetBehavior mBehavior = BottomSheetBehavior.from((View) rootView.getParent());
        if (mBehavior != null) {
            mBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                @Override
                public void onStateChanged(View bottomSheet, int newState) {
                    if (newState == BottomSheetBehavior.STATE_HIDDEN)
                        dismiss();
                }

                @Override
                public void onSlide(View bottomSheet, float slideOffset) {

                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getViewElements();
        binding.btnOK.setOnClickListener(view -> onViewClicked());

        binding.spinnerRelationShip.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long l) {
                onItemSelectedInSpinner(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }

    private void getViewElements() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(),
                R.layout.custom_left_aligned_spinner_item, relationsArray);
        adapter.setDropDownViewResource(android.R.layout.simple_list_item_1);
        binding.spinnerRelationShip.setAdapter(adapter);
    }

    /**
     * Leaving "Other" also clears the free-text field, so createSubAccount, which prefers any
     * non-blank typed text, falls back to the spinner value.
     */
    void onItemSelectedInSpinner(int position) {
        if (position == relationsArray.length - 1) {
            binding.inputLayoutOthers.setVisibility(View.VISIBLE);
        } else {
            binding.inputLayoutOthers.setVisibility(View.GONE);
            binding.editTextOthers.setText("");
        }
    }

    private void createSubAccount() {
        String name = binding.editTextName.getText().toString().trim();
        String relation = binding.spinnerRelationShip.getSelectedItem().toString().trim();

        Map<String, String> params = new ArrayMap<>();
        params.put("name", name);
        // Typed relation text wins whenever it is non-blank after trimming.
        if (binding.editTextOthers.getText().toString().trim().length() > 0) {
            params.put("relation", binding.editTextOthers.getText().toString().trim());
        } else {
            params.put("relation", relation);
        }
        Valderix.getLoganConverterApiService().addPatientRelative(params).enqueue(new Callback<AddRelativeResponse>() {
            @Override
            public void onResponse(Call<AddRelativeResponse> call, Response<AddRelativeResponse> response) {
                AddRelativeResponse addRelativeResponse;
                if (response.isSuccessful() && response.body() != null) {
                    addRelativeResponse = response.body();
                    // Success requires HTTP success and a status code of 200 inside the body. The
                    // progress bar is hidden on any answer.
                    if (addRelativeResponse.getStatus().getCode() == 200) {
                        mListener.questionOnBehalfOf(name, relation, addRelativeResponse.data.id);
                        dismiss();
                    } else {
                        // A non-200 status goes through onFailure with a null throwable, which
                        // that method never reads, so both failure paths share the same reset and
                        // toast.
                        onFailure(call, null);
                    }
                    binding.progressBar.setVisibility(View.GONE);
                } else {
                    onFailure(call, null);
                }

            }

            @Override
            public void onFailure(Call<AddRelativeResponse> call, Throwable t) {
                binding.progressBar.setVisibility(View.GONE);
                // Re-enabling OK undoes the disable done in onViewClicked, so the user can retry.
                binding.btnOK.setEnabled(true);
                Utils.showToast(getContext(), getContext().getString(R.string.there_is_some_error_please_try_again_later));
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    public void onViewClicked() {

        String name = binding.editTextName.getText().toString().trim();
        // A blank name is ignored without a message. A trimmed length of 30 or more shows a toast,
        // so 29 characters is the longest name accepted.
        if (name.length() > 0) {
            if (name.length() < 30) {
                Utils.hideKeyboard(getCurrentFocus(), getContext());
                binding.progressBar.setVisibility(View.VISIBLE);
                // OK stays disabled until the request fails or the sheet is dismissed, so a second
                // tap cannot send a duplicate request.
                binding.btnOK.setEnabled(false);
                createSubAccount();
            } else {
                Utils.showToast(getContext(), getContext().getString(R.string.number_should_be_less_than));
            }
        }
    }

    public interface AddSubAccountListener {
        /**
         * id is the new relative's id, read from the response data.
         */
        void questionOnBehalfOf(String childName, String relationship, int id);
    }

}
