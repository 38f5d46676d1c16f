/*
 * Backs a grid of appointment time slots, drawing either plain time strings or external time-slot
 * objects, depending on isExternalDoctor. The caller sets the flag and the matching list, then
 * highlights a cell by writing selectedSlotPosition and refreshing the grid. Cells are reused
 * through a holder stored as the view's tag.
 */
package com.valderix.core.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.valderix.core.apiResponse.AppointmentSlotsResponse;
import com.valderix.phoenix.databinding.TxtvwAppointmentSlotBinding;

import java.util.ArrayList;

public class AppointmentSlotGridAdapter extends BaseAdapter {
    private ArrayList<String> mSlots = new ArrayList<>();
    private ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> mSlotsExternal = new ArrayList<>();

    /**
     * -1 means no cell is selected, since no position matches it.
     */
    public int selectedSlotPosition = -1;
    private boolean isExternalDoctor;

    public AppointmentSlotGridAdapter() {
        isExternalDoctor = false;
    }

    public void setSlots(ArrayList<String> slots) {
        this.mSlots = slots;
    }

    public void setExternalDoctor(boolean isExternalDoctor) {
        this.isExternalDoctor = isExternalDoctor;
    }

    public void setExternalSlots(ArrayList<AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots> slots) {
        this.mSlotsExternal = slots;
    }

    @Override
    public int getCount() {
        // The count follows the flag, so only one of the two lists is ever shown.
        if (isExternalDoctor) return mSlotsExternal.size();
        return mSlots.size();
    }

    /**
     * Always reads the plain string list; for external doctors, entries come from getItemExternal.
     */
    @Override
    public String getItem(int position) {
        return mSlots.get(position);
    }

    public AppointmentSlotsResponse.Data.ClinicLocationWiseTimeSlotSRO.DailySlots.ExternalTimeSlots getItemExternal(int position) {
        return mSlotsExternal.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        SlotViewHolder holder;
        if (convertView == null) {
            TxtvwAppointmentSlotBinding slotBinding = TxtvwAppointmentSlotBinding.inflate(LayoutInflater.from(parent.getContext()), null, false);
            holder = new SlotViewHolder(slotBinding);
            convertView = slotBinding.getRoot();
            // Storing the holder as the tag lets a recycled cell skip inflation and view lookup.
            convertView.setTag(holder);
        } else {
            holder = (SlotViewHolder) convertView.getTag();
        }

        if (isExternalDoctor)
            holder.slotBinding.txtVwSlot.setText(mSlotsExternal.get(position).timeSlot);
        else
            holder.slotBinding.txtVwSlot.setText(mSlots.get(position));

        // Set on every bind, so a recycled cell loses an earlier highlight; this selected state
        // drives any selector styling of the slot text.
        holder.slotBinding.txtVwSlot.setSelected(position == selectedSlotPosition);

        return convertView;
    }

    static class SlotViewHolder {
        TxtvwAppointmentSlotBinding slotBinding;

        SlotViewHolder(TxtvwAppointmentSlotBinding slotBinding) {
            this.slotBinding = slotBinding;
        }

    }

}
