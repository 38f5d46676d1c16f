/*
 * Renders a list of time-slot strings as rows for a BaseAdapter-backed view and highlights the
 * slot equal to the selected time. setSelectedTime only stores the choice, so the caller must
 * notify the adapter for the rows to redraw.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;

import java.util.ArrayList;

public class AppointmentSlotAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    ArrayList<String> mSlots;
    /**
     * Compared with each slot using equals; the empty default matches no non-empty slot, so
     * nothing starts highlighted.
     */
    String selectedTime = "";

    public AppointmentSlotAdapter(Context context, ArrayList<String> slots) {
        mContext = context;
        mSlots = slots;
        mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return mSlots.size();
    }

    @Override
    public String getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public void setSelectedTime(String time) {
        selectedTime = time;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call without reusing the passed view, so each call costs
        // one inflation.
        view = mInflater.inflate(R.layout.time_slot, null);
        CustomFontTextView txtVw_slot = (CustomFontTextView) view.findViewById(R.id.txtVw_slot);
        LinearLayout lnrLyt_timeSlots = (LinearLayout) view.findViewById(R.id.lnrLyt_timeSlots);
        txtVw_slot.setText(mSlots.get(i));
        // The selected slot gets valderix_red text on an iconRed background, and the other slots
        // get grey text on a separate colour resource.
        if (selectedTime.equals(mSlots.get(i))) {
            txtVw_slot.setTextColor(mContext.getResources().getColor(R.color.valderix_red));
            lnrLyt_timeSlots.setBackgroundColor(mContext.getResources().getColor(R.color.iconRed));
        } else {
            txtVw_slot.setTextColor(mContext.getResources().getColor(R.color.textGrey));
            lnrLyt_timeSlots.setBackgroundColor(mContext.getResources().getColor(2131689684));

        }
        return view;
    }
}
