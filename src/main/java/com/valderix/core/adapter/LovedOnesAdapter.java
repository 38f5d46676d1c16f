/*
 * Binds a list of sub-account profiles into rows showing a letter badge tinted by that letter, the
 * name, and a line of relation and age. Clicks and long clicks on a row go to the MyClickListener
 * given through setOnClickListener, which the holder calls without a null check, so it must be set
 * before rows are tapped.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valderix.core.object.SubAccountSRO;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class LovedOnesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private MyClickListener myClickListener;
    private List<SubAccountSRO> patientRelativesList = new ArrayList<>();
    private Context mContext;

    public LovedOnesAdapter(Context context, List<SubAccountSRO> patientRelativesList) {
        mContext = context;
        // The caller's list is stored as given, so changes made to it show up after a notify.
        this.patientRelativesList = patientRelativesList;
    }

    public void setOnClickListener(MyClickListener myClickListener) {
        this.myClickListener = myClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_lovedones_profile, parent, false);
        RecyclerView.ViewHolder mh = new ViewHolder(view);
        return mh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SubAccountSRO patientRelatives = patientRelativesList.get(position);

        GradientDrawable gradientDrawable;

        // The badge shows the name's first character in upper case, while the colour is chosen
        // from that character as written; an empty name falls back to "P" for both.
        if (!TextUtils.isEmpty(patientRelatives.name)) {
            viewHolder.txtVw_relativeInitials.setText(patientRelatives.name.substring(0, 1).toUpperCase());
            gradientDrawable = (GradientDrawable) viewHolder.txtVw_relativeInitials.getBackground().mutate();
            gradientDrawable.setColor(RavenUtils.getColorForName(mContext, patientRelatives.name.substring(0, 1)));
        } else {
            viewHolder.txtVw_relativeInitials.setText("P");
            gradientDrawable = (GradientDrawable) viewHolder.txtVw_relativeInitials.getBackground().mutate();
            gradientDrawable.setColor(RavenUtils.getColorForName(mContext, "P"));
        }

        StringBuilder mName = new StringBuilder("");

        // Relation comes first, then age; with no relation the text starts with " • ".
        if (!TextUtils.isEmpty(patientRelatives.relation)) {
            mName.append(patientRelatives.relation);
        }

        // ageYears is preferred; otherwise dateOfBirth is parsed as epoch milliseconds, and a
        // non-numeric value makes Long.parseLong throw.
        if (!TextUtils.isEmpty(patientRelatives.ageYears)) {
            mName.append(" • ").append(patientRelatives.ageYears).append(" years old");
        } else if (!TextUtils.isEmpty(patientRelatives.dateOfBirth)) {
            Calendar calendar = Calendar.getInstance();
            Calendar today = Calendar.getInstance();
            calendar.setTimeInMillis(Long.parseLong(patientRelatives.dateOfBirth));
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);

            // Age is counted in calendar months, shown in years from 12 months on. Born in December
            // and viewed the next January gives 1 month; the same month shows no age at all.
            int currentyear = Calendar.getInstance().get(Calendar.YEAR);
            // Day of month is ignored: born in month index 5 three years ago and viewed in month 2
            // gives 36 + 2 - 5 = 33 months, so age 2 and "2 years old".
            int months = (currentyear - year) * 12 + today.get(Calendar.MONTH) - month;
            int age = months / 12;
            month = months % 12;
            if (age > 0) {
                mName.append(" • ").append(String.valueOf(age)).append(" years old");
            } else if (age == 0 && month > 0) {
                mName.append(" • ").append(String.valueOf(month)).append(" months old");
            }
        }
        // The info line is hidden when neither relation nor age was appended.
        if (!TextUtils.isEmpty(mName)) {
            viewHolder.txtVw_basicInfo.setVisibility(View.VISIBLE);
            viewHolder.txtVw_basicInfo.setText(mName);
        } else {
            viewHolder.txtVw_basicInfo.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(patientRelatives.name)) {
            viewHolder.txtVw_name.setText(patientRelatives.name);
            viewHolder.txtVw_name.setVisibility(View.VISIBLE);
        } else {
            viewHolder.txtVw_name.setVisibility(View.GONE);
        }


    }

    @Override
    public int getItemCount() {
        return patientRelativesList.size();
    }


    public interface MyClickListener {
        void onItemClick(int position, View v);

        void onItemLongClick(int position, View v);
    }

    /**
     * Forwards taps with getAdapterPosition, which RecyclerView may report as NO_POSITION while
     * the row is being removed or changed.
     */
    private class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        FrameLayout frmLyt_pic;
        CustomFontTextView txtVw_relativeInitials, txtVw_name, txtVw_basicInfo;

        public ViewHolder(View itemView) {
            super(itemView);
            this.frmLyt_pic = (FrameLayout) itemView.findViewById(R.id.frmLyt_pic);
            this.txtVw_relativeInitials = (CustomFontTextView) itemView.findViewById(R.id.txtVw_relativeInitials);
            this.txtVw_name = (CustomFontTextView) itemView.findViewById(R.id.txtVw_name);
            this.txtVw_basicInfo = (CustomFontTextView) itemView.findViewById(R.id.txtVw_basicInfo);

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
            // Returning true consumes the long press, so no click follows it.
            return true;
        }

    }
}
