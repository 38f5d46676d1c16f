/*
 * Supplies the rows of a dropdown of consult actions, each an item with a name, a numeric id and
 * an enabled flag, built by DoctorConsultControlItem.getDoctorConsultControlItems. isEnabled
 * decides both whether a row can be picked and, in getView, whether its text is drawn dark or
 * light grey. getItem and getItemId both return the position rather than the item, so the item
 * itself is reached only through the list passed in.
 */
package com.valderix.im4a.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valderix.im4a.R;

import java.util.ArrayList;

public class DoctorConsultControlAdapter extends BaseAdapter {

    private ArrayList<DoctorConsultControlItem> listDoctorConsultControlItems;

    private Context mContext;

    private LayoutInflater mInflater;

    public DoctorConsultControlAdapter(Context context, ArrayList<DoctorConsultControlItem> listDctDoctorConsultControlItems) {
        listDoctorConsultControlItems = listDctDoctorConsultControlItems;

        mContext = context;
        if (mInflater == null)
            mInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listDoctorConsultControlItems.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    /**
     * The stored flag is used except for id 2, which is selectable regardless. For example with
     * isAppointmentRescheduled false the third item is "Schedule Later" stored as disabled, yet
     * isEnabled returns true and getView draws it dark.
     */
    @Override
    public boolean isEnabled(int position) {
        DoctorConsultControlItem item = listDoctorConsultControlItems.get(position);
        boolean isEnabled = item.isEnabled();
        // the schedule item is always selectable
        if (item.getItemId() == 2) {
            isEnabled = true;
        }
        return isEnabled;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Out-of-range positions give an empty title instead of an exception.
     */
    private String getTitle(int position) {
        return position >= 0 && position < listDoctorConsultControlItems.size() ? listDoctorConsultControlItems.get(position).consultControlItemName : "";
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        boolean isEnabled = isEnabled(position);

        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.layout_spinner_dropdown_item, parent, false);
        }

        TextView dropdownHeader = (TextView) convertView.findViewById(R.id.header_text);
        View dropdownDivider = convertView.findViewById(R.id.divider_view);
        TextView dropdownItem = (TextView) convertView.findViewById(R.id.tv_spinnner_simple_item);

        if (isEnabled) {
            dropdownItem.setTextColor(mContext.getResources().getColor(R.color.gray_darkest));
        } else {
            dropdownItem.setTextColor(mContext.getResources().getColor(R.color.light_gray));
        }

        // Header and divider are hidden on every bind so each row shows only its item text,
        // whatever a recycled view held before.
        dropdownHeader.setVisibility(View.GONE);
        dropdownItem.setVisibility(View.VISIBLE);
        dropdownDivider.setVisibility(View.GONE);

        dropdownItem.setText(getTitle(position));

        return convertView;
    }

    public static class DoctorConsultControlItem {
        private boolean isEnabled;
        private String consultControlItemName;
        private int itemId;

        public DoctorConsultControlItem(String name, int id, boolean enabled) {
            isEnabled = enabled;
            consultControlItemName = name;
            itemId = id;
        }

        /**
         * Returns three items in this order: audio with id 1, video with id 0, then the schedule
         * item with id 2, whose label and stored flag both follow isAppointmentRescheduled.
         * Position 0 therefore holds id 1 and position 1 holds id 0, so positions and ids differ.
         */
        public static ArrayList<DoctorConsultControlItem> getDoctorConsultControlItems(boolean isAudioEnabled, boolean isVideoEnabled, boolean isAppointmentRescheduled) {
            ArrayList<DoctorConsultControlItem> listDoctorConsultControlItems = new ArrayList<>();

            DoctorConsultControlItem item = new DoctorConsultControlItem("Audio Call Now", 1, isAudioEnabled);
            listDoctorConsultControlItems.add(item);

            item = new DoctorConsultControlItem("Video Call Now", 0, isVideoEnabled);
            listDoctorConsultControlItems.add(item);

            item = new DoctorConsultControlItem(isAppointmentRescheduled ? "Reschedule Appointment" : "Schedule Later", 2, isAppointmentRescheduled);
            listDoctorConsultControlItems.add(item);

            return listDoctorConsultControlItems;
        }

        public int getItemId() {
            return itemId;
        }

        public boolean isEnabled() {
            return isEnabled;
        }
    }
}
