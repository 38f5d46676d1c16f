/*
 * Shows one day's header for appointment slots, with a collapsible grid of times below it. Tapping
 * the header toggles the grid and turns the chevron between 90 and 270 degrees. Slot taps reach
 * the adapter listener in one of two forms, chosen once at construction. For external doctors the
 * tap passes the adapter's external item. Otherwise it records a (day position, slot position)
 * pair on the bound ClinicDayTimeSlots and highlights the slot in the grid, and each later update
 * bind re-reads that pair to decide which day is selected and expanded.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.util.Pair;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.ClinicDayTimeSlots;
import com.valderix.core.ui.adapter.AppointmentSlotGridAdapter;
import com.valderix.core.ui.adapter.AppointmentSlotsAdapter;
import com.valderix.phoenix.databinding.RowAppointmentDateHeaderBinding;

public class DateHeaderViewHolder extends RecyclerView.ViewHolder {

    Context mContext;
    RowAppointmentDateHeaderBinding binding;
    private ClinicDayTimeSlots clinicDayTimeSlot;
    /**
     * Tracks whether the grid is open so a header tap can invert it. It is reset from the data on
     * every bind.
     */
    private boolean isExpanded;
    private AppointmentSlotGridAdapter timeSlotGridAdapter;
    private boolean isExternalDoctor;

    public DateHeaderViewHolder(RowAppointmentDateHeaderBinding binding, Context context,
                                AppointmentSlotsAdapter.AppointmentSlotsAdapterListener adapterListener,
                                boolean isExternalDoctor) {
        super(binding.getRoot());
        this.binding = binding;
        this.mContext = context;
        this.isExternalDoctor = isExternalDoctor;
        // One grid adapter per holder, reused across binds; loadDataIntoUI replaces its slots.
        timeSlotGridAdapter = new AppointmentSlotGridAdapter();
        if(isExternalDoctor) {
            binding.grdVwSlot.setOnItemClickListener((parent, view, position, id) -> {
                adapterListener.onSlotSelected(timeSlotGridAdapter.getItemExternal(position));
            });
        } else {
            binding.grdVwSlot.setOnItemClickListener((parent, view, position, id) -> {
                // Reads the clinicDayTimeSlot field at tap time, so the pair carries the day most
                // recently bound. A tap on slot 5 of day 2 gives (2, 5).
                Pair<Integer, Integer> slotSelectedPair = new Pair<>(clinicDayTimeSlot.getPosition(), position);
                clinicDayTimeSlot.setSelectedSlotPair(slotSelectedPair);
                adapterListener.onSlotSelected((String) parent.getAdapter().getItem(position), clinicDayTimeSlot.getSelectedSlotPair(), true);
                // Only this grid's highlight changes here. Other day headers pick up the new
                // selection when they are rebound with isUpdate true.
                timeSlotGridAdapter.selectedSlotPosition = position;
                timeSlotGridAdapter.notifyDataSetChanged();
            });
        }
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleView(!isExpanded);
            }
        });
    }

    /**
     * When isUpdate is false, the selected flag already stored on the data is used as is, and the
     * adapter's highlighted slot is left unchanged.
     */
    public void loadDataIntoUI(ClinicDayTimeSlots clinicDayTimeSlot, boolean isUpdate) {
        binding.txtVwHeader.setText(clinicDayTimeSlot.getTiming());
        this.clinicDayTimeSlot = clinicDayTimeSlot;
        if (isUpdate) {
            // On update the data must carry a selected pair. With pair (2, 5), the day at position
            // 2 highlights slot 5 and is marked selected. Every other day clears its highlight to
            // -1 and collapses.
            if (clinicDayTimeSlot.getSelectedSlotPair().first == clinicDayTimeSlot.getPosition()) {
                timeSlotGridAdapter.selectedSlotPosition = clinicDayTimeSlot.getSelectedSlotPair().second;
                clinicDayTimeSlot.setSelected(true);
            } else {
                clinicDayTimeSlot.setSelected(false);
                timeSlotGridAdapter.selectedSlotPosition = -1;
            }
        }

        if(isExternalDoctor) {
            timeSlotGridAdapter.setExternalDoctor(true);
            timeSlotGridAdapter.setExternalSlots(clinicDayTimeSlot.getTimeSlotsExternal());
        } else{
            timeSlotGridAdapter.setSlots(clinicDayTimeSlot.getTimeSlots());
        }
        binding.grdVwSlot.setAdapter(timeSlotGridAdapter);

        // Binding sets the rotation directly without animation; only header taps animate the
        // chevron.
        if (clinicDayTimeSlot.isSelected()) {
            binding.imgVwChevron.setRotation(270);
            binding.grdVwSlot.setVisibility(View.VISIBLE);
        } else {
            binding.imgVwChevron.setRotation(90);
            binding.grdVwSlot.setVisibility(View.GONE);
        }

        binding.imgVwSlotHeader.setImageDrawable(ContextCompat.getDrawable(mContext, clinicDayTimeSlot.getSlotImage()));
        // Synced last so the next header tap flips from the state just drawn.
        isExpanded = clinicDayTimeSlot.isSelected();
    }

    private void toggleView(boolean isExpand) {
        if (isExpand) {
            // show and expand
            binding.imgVwChevron.animate().rotation(270);
            binding.grdVwSlot.setVisibility(View.VISIBLE);
            isExpanded = true;
        } else {
            // hide
            binding.imgVwChevron.animate().rotation(90);
            binding.grdVwSlot.setVisibility(View.GONE);
            isExpanded = false;
        }
    }
}
