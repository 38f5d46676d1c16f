/*
 * Row holder for the add-doctor entry of the my-doctors list; a tap on its text goes to the
 * listener given at construction.
 */
package com.valderix.core.ui.viewHolders.myDoctors;

import com.valderix.phoenix.databinding.RowAddDoctorBinding;

public class AddDoctorHolder extends BaseMyDoctorsHolder {
    RowAddDoctorBinding binding;

    private AddDoctorListener addDoctorListener;

    public AddDoctorHolder(RowAddDoctorBinding binding, AddDoctorListener addDoctorListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.addDoctorListener = addDoctorListener;
        // The click listener is set once per holder, so rebinding never adds another one.
        binding.txtAddDoctor.setOnClickListener(view -> onViewClicked());
    }

    public void onViewClicked() {
        // A null listener makes taps do nothing instead of throwing.
        if (addDoctorListener != null)
            addDoctorListener.addDoctorClick();
    }

    public interface AddDoctorListener {
        void addDoctorClick();
    }
}
