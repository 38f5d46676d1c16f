/*
 * Shows a list of SubAccountSRO entries, one row each, with a coloured one-letter badge, the name
 * and a line with relation and age. onCreateViewHolder inflates layout_loved_ones_item, and the
 * private ViewHolder keeps its text views and registers itself for clicks and long clicks.
 * onBindViewHolder fills those views from the entry at the bound position. Taps are passed, with
 * the adapter position, to the MyClickListener given through setOnClickListener, which must be set
 * before any row is tapped.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.SubAccountSRO;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LovedOnesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's own list, so the adapter reads
     * that list directly instead of a copy.
     */
    private List<SubAccountSRO> patientRelativesList = new ArrayList<>();
    private Context mContext;
    private MyClickListener myClickListener;

    public LovedOnesAdapter(Context context, List<SubAccountSRO> patientRelativesList) {
        this.mContext = context;
        this.patientRelativesList = patientRelativesList;
    }

    public void setOnClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_loved_ones_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        final SubAccountSRO patientRelative = patientRelativesList.get(position);
        if (!TextUtils.isEmpty(patientRelative.name)) {
            // The badge shows the first character upper-cased, but the colour lookup gets that
            // character as written. mutate() gives this view its own drawable state, so setColor
            // does not recolour other views that share the same background. The cast requires that
            // background to be a GradientDrawable.
            viewHolder.txtVw_relativeInitials.setText(patientRelative.name.substring(0, 1).toUpperCase());
            ((GradientDrawable) viewHolder.txtVw_relativeInitials.getBackground().mutate()).setColor(RavenUtils.getColorForName(mContext, patientRelative.name.substring(0, 1)));
        } else {
            // A null or empty name falls back to P for both the letter and the colour.
            viewHolder.txtVw_relativeInitials.setText("P");
            ((GradientDrawable) viewHolder.txtVw_relativeInitials.getBackground().mutate()).setColor(RavenUtils.getColorForName(mContext, "P"));
        }
        // If relation is empty but an age exists, the text begins with the " • " separator.
        final StringBuilder basicInfo = new StringBuilder("");
        if (!TextUtils.isEmpty(patientRelative.relation)) {
            basicInfo.append(patientRelative.relation);
        }
        // ageYears takes priority, and dateOfBirth is read only when ageYears is empty.
        if (!TextUtils.isEmpty(patientRelative.ageYears)) {
            basicInfo.append(" • ");
            basicInfo.append(patientRelative.ageYears);
            basicInfo.append(" ");
            basicInfo.append(mContext.getString(R.string.years_old));
        } else if (!TextUtils.isEmpty(patientRelative.dateOfBirth)) {
            Calendar myCalendar = Calendar.getInstance();
            Calendar currentDate = Calendar.getInstance();
            // dateOfBirth must be a decimal count of epoch milliseconds, or Long.parseLong throws
            // NumberFormatException during binding.
            myCalendar.setTimeInMillis(Long.parseLong(patientRelative.dateOfBirth));
            final int year = myCalendar.get(Calendar.YEAR);
            final int month = myCalendar.get(Calendar.MONTH);
            // Only year and month count; days are ignored. Example: born March 2020 (MONTH 2),
            // today January 2023 (MONTH 0): (2023 - 2020) * 12 + 0 - 2 = 34, so diffYears is 2 and
            // diffMonths is 10, shown as 2 years.
            final int totalMonths = (currentDate.get(Calendar.YEAR) - year) * 12 + currentDate.get(Calendar.MONTH) - month;
            final int diffYears = totalMonths / 12;
            final int diffMonths = totalMonths % 12;
            // Under one full year the age is shown in months. A total of 0, which means born this
            // month, or a negative total from a future date appends nothing.
            if (diffYears > 0) {
                basicInfo.append(" • ");
                basicInfo.append(String.valueOf(diffYears));
                basicInfo.append(" ");
                basicInfo.append(mContext.getString(R.string.years_old));
            } else if (diffYears == 0 && diffMonths > 0) {
                basicInfo.append(" • ");
                basicInfo.append(String.valueOf(diffMonths));
                basicInfo.append(" ");
                basicInfo.append(mContext.getString(R.string.months_old));
            }
        }

        if (!TextUtils.isEmpty(basicInfo)) {
            viewHolder.txtVw_basicInfo.setVisibility(View.VISIBLE);
            viewHolder.txtVw_basicInfo.setText(basicInfo);
        } else {
            viewHolder.txtVw_basicInfo.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(patientRelative.name)) {
            viewHolder.txtVw_name.setText(patientRelative.name);
            viewHolder.txtVw_name.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtVw_name.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return patientRelativesList.size();
    }

    /**
     * It is an inner class, so it reads myClickListener when the tap happens; a listener set after
     * rows exist still takes effect.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {

        CustomFontTextView txtVw_name, txtVw_relativeInitials, txtVw_basicInfo;
        FrameLayout frmLyt_pic;

        public ViewHolder(View itemView) {
            super(itemView);
            frmLyt_pic = (FrameLayout) itemView.findViewById(R.id.frmLyt_pic);
            txtVw_relativeInitials = (CustomFontTextView) itemView.findViewById(R.id.txtVw_relativeInitials);
            txtVw_name = (CustomFontTextView) itemView.findViewById(R.id.txtVw_name);
            txtVw_basicInfo = (CustomFontTextView) itemView.findViewById(R.id.txtVw_basicInfo);
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
        }

        @Override
        public void onClick(View v) {
            myClickListener.onItemClick(getAdapterPosition(), v);
        }

        @Override
        public boolean onLongClick(View v) {
            myClickListener.onItemLongClick(getAdapterPosition(), v);
            // Returning true consumes the long press, so no ordinary click is also delivered for
            // it.
            return true;
        }
    }

    public interface MyClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }
}
