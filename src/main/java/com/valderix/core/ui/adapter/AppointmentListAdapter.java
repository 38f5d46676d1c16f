/*
 * Shows a RecyclerView of appointments, filling one layout per row from an AppointmentSRO and
 * sending taps back to a listener with the adapter position. Binding the last row asks for another
 * page unless the caller has flagged a load in progress through setIsLoadMoreFeeds.
 * setIsPastAppointment switches each row's action area between a feedback button for past visits
 * and cancel plus directions for upcoming ones, so it should be set before rows are bound. The
 * appointment list is held by reference, not copied.
 */
package com.valderix.core.ui.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.AppointmentSRO;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.AvatarView;
import com.valderix.phoenix.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AppointmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    private ArrayList<AppointmentSRO> mAppointmentList = new ArrayList<>();
    private LoadMoreCallbacks mLoadMoreCallbacks;
    private ApptViewHolder.AppointmentTappedListener appointmentTappedListener;
    /**
     * Chooses between the past and upcoming action buttons in onBindViewHolder; false unless set.
     */
    private boolean isPastAppointment;

    public void setIsPastAppointment(boolean isPastAppointment) {
        this.isPastAppointment = isPastAppointment;
    }

    public AppointmentListAdapter(ArrayList<AppointmentSRO> mAppointmentList, Context mContext, LoadMoreCallbacks mLoadMoreCallbacks, ApptViewHolder.AppointmentTappedListener appointmentTappedListener) {
        this.mContext = mContext;
        this.mAppointmentList = mAppointmentList;
        this.mLoadMoreCallbacks = mLoadMoreCallbacks;
        this.appointmentTappedListener = appointmentTappedListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_appoitment_list_item, parent, false);
        return new ApptViewHolder(view, appointmentTappedListener);
    }

    /**
     * The caller sets this while a page request is pending so that rebinding the last row does not
     * fire onLoadMore again; this class never clears it.
     */
    private boolean isLoadingFeeds = false;

    public void setIsLoadMoreFeeds(boolean isLoadMoreFeeds) {
        isLoadingFeeds = isLoadMoreFeeds;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Fires on the last row only when more than 2 appointments are loaded; for example, with
        // 20 items, binding position 19 calls onLoadMore. The callback is called without a null
        // check, so one must be supplied whenever the list can pass 2 items.
        if (mAppointmentList.size() > 2) {
            if (position == mAppointmentList.size() - 1) {
                if (!isLoadingFeeds) {
                    mLoadMoreCallbacks.onLoadMore();
                }
            }
        }
        ApptViewHolder apptHolder = (ApptViewHolder) holder;
        final AppointmentSRO apptSRO = mAppointmentList.get(position);
        // Clearing the text keeps a recycled row from showing another appointment's relation.
        if (!TextUtils.isEmpty(apptSRO.getRelation())) {
            apptHolder.txtVw_relation.setText(RavenUtils.getFormattedString(apptSRO.getRelation()));
        } else {
            apptHolder.txtVw_relation.setText("");
        }
        // Builds prefix, a space, then name; either part may be missing, so prefix P and name N
        // give "P N", while a missing prefix gives "N" alone.
        StringBuilder docName = new StringBuilder("");


        if (!TextUtils.isEmpty(apptSRO.getDoctorNamePrefix())) {
            docName.append(apptSRO.getDoctorNamePrefix())
                    .append(" ");
        }
        if (!TextUtils.isEmpty(apptSRO.getDoctorName())) {
            docName.append(apptSRO.getDoctorName());
        }

        apptHolder.txtVw_docName.setText(docName);

        if (!TextUtils.isEmpty(apptSRO.getClName())) {
            apptHolder.txtVw_clinicName.setText(apptSRO.getClName());
            apptHolder.txtVw_clinicName.setVisibility(View.VISIBLE);
        } else {
            apptHolder.txtVw_clinicName.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(apptSRO.getFormttedClinicAddress())) {
            apptHolder.txtVw_clinicDetail.setText(apptSRO.getFormttedClinicAddress());
            apptHolder.txtVw_clinicDetail.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the address line's space in the layout, unlike the clinic name,
            // which collapses with GONE.
            apptHolder.txtVw_clinicDetail.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(apptSRO.getFormattedAppointmentDetails(mContext))) {
            apptHolder.txtVw_apptInfo.setText(apptSRO.getFormattedAppointmentDetails(mContext));
            apptHolder.txtVw_apptInfo.setVisibility(View.GONE);
        } else {
            apptHolder.txtVw_apptInfo.setVisibility(View.GONE);
        }

        // The start value is read as epoch milliseconds and formatted with the short time style of
        // the default locale and time zone. It is then upper-cased so lowercase day-period markers
        // appear in capitals. The cast relies on the platform returning a SimpleDateFormat.
        String appointmentTime = ((SimpleDateFormat) SimpleDateFormat.getTimeInstance(SimpleDateFormat.SHORT)).format(new Date(apptSRO.getStart()));

        if (!TextUtils.isEmpty(appointmentTime)) {
            apptHolder.txtVw_apptTime.setText(appointmentTime.toUpperCase());
        } else {
            apptHolder.txtVw_apptTime.setVisibility(View.GONE);
        }

        // Uses the default date style of the default locale on the same start instant.
        String appointmentDate = ((SimpleDateFormat) SimpleDateFormat.getDateInstance()).format(new Date(apptSRO.getStart()));

        if (!TextUtils.isEmpty(appointmentDate)) {
            apptHolder.txtVw_apptDate.setText(appointmentDate);
        }

        // Directions appear only when both latitude and longitude are present; the
        // past-appointment branch below can override this visibility.
        if (TextUtils.isEmpty(apptSRO.getClLat()) || TextUtils.isEmpty(apptSRO.getClLong())) {
            apptHolder.lnrLyt_directions.setVisibility(View.GONE);
        } else {
            apptHolder.lnrLyt_directions.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(apptSRO.getFormattedAppointmentStatus())) {
            // mutate gives this view its own drawable state, so coloring one row's tag does not
            // recolor other views sharing the same background. The cast needs the tag's background
            // to be a GradientDrawable.
            GradientDrawable tempGradient = (GradientDrawable) apptHolder.txtVw_appTag.getBackground().mutate();
            tempGradient.setColor(apptSRO.getColorForStatus(mContext));
            apptHolder.txtVw_appTag.setVisibility(View.VISIBLE);
            apptHolder.txtVw_appTag.setText(apptSRO.getFormattedAppointmentStatus());
        } else {
            apptHolder.txtVw_appTag.setVisibility(View.GONE);
        }


        // Initials are shown first and replaced by the profile picture when a URL exists. The
        // color is computed from the fixed string "I", so every avatar gets the same one.
        apptHolder.imageVwProfile.setInitialsAndBackGround(apptSRO.getDoctorNameInitials(), RavenUtils.getColorForName(mContext, "I"));

        if (!TextUtils.isEmpty(apptSRO.getDoctorProfilePic())) {
            apptHolder.imageVwProfile.loadImageFromUrl(apptSRO.getDoctorProfilePic());
        }


        // For past visits, the directions slot is reused as a feedback button while feedback is
        // pending, and cancel is always hidden. For upcoming visits, cancel is hidden only for
        // status CAN or CLD in any case. The icon and text are reset to directions, because a
        // recycled row may still show feedback.
        if (isPastAppointment) {
            if (!apptSRO.isFeedbackAlreadyGiven()) {
                apptHolder.lnrLyt_directions.setVisibility(View.VISIBLE);
                apptHolder.imgVw_directions.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_appt_feedback));
                apptHolder.txtVw_directions.setText(mContext.getString(R.string.feedback));
            } else {
                apptHolder.lnrLyt_directions.setVisibility(View.GONE);
            }
            apptHolder.lnrLyt_cancel.setVisibility(View.GONE);
        } else {
            apptHolder.imgVw_directions.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_appt_direction));
            if (!TextUtils.isEmpty(apptSRO.getStatus())) {
                if (apptSRO.getStatus().equalsIgnoreCase("CAN") || apptSRO.getStatus().equalsIgnoreCase("CLD")) {
                    apptHolder.lnrLyt_cancel.setVisibility(View.GONE);
                } else {
                    apptHolder.lnrLyt_cancel.setVisibility(View.VISIBLE);
                }
            } else {
                apptHolder.lnrLyt_cancel.setVisibility(View.VISIBLE);
            }
            apptHolder.imgVw_directions.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_appt_direction));
            apptHolder.txtVw_directions.setText(mContext.getString(R.string.directions));
        }
    }

    @Override
    public int getItemCount() {
        return mAppointmentList.size();
    }

    /**
     * Finds its views once and reports each tap with getAdapterPosition, which is NO_POSITION (-1)
     * if the row is tapped while detached from adapter data.
     */
    public static class ApptViewHolder extends RecyclerView.ViewHolder {

        AppointmentTappedListener appointmentTappedListener;
        CustomFontTextView txtVw_docName, txtVw_clinicName, txtVw_clinicDetail;
        CustomFontTextView txtVw_apptInfo, txtVw_apptTime, txtVw_apptDate;
        CustomFontTextView txtVw_directions, txtVw_appTag,txtVw_relation;
        AvatarView imageVwProfile;
        ImageView imgVw_directions;
        LinearLayout lnrLyt_call, lnrLyt_directions, lnrLyt_cancel;

        ApptViewHolder(View itemView, AppointmentTappedListener appointmentTappedListener) {
            super(itemView);
            initView(itemView);
            this.appointmentTappedListener = appointmentTappedListener;
        }

        private void initView(View view) {

            txtVw_relation              =   view.findViewById(R.id.txtVw_relation);
            txtVw_appTag                =   view.findViewById(R.id.txtVw_appTag);
            txtVw_clinicName            =   view.findViewById(R.id.txtVw_clinicName);
            txtVw_clinicDetail          =   view.findViewById(R.id.txtVw_clinicDetail);
            txtVw_docName               =   view.findViewById(R.id.txtVw_docName);
            txtVw_apptTime              =   view.findViewById(R.id.txtVw_apptTime);
            txtVw_apptDate              =   view.findViewById(R.id.txtVw_apptDate);
            txtVw_apptInfo              =   view.findViewById(R.id.txtVw_apptInfo);
            txtVw_directions            =   view.findViewById(R.id.txtVw_directions);
            imageVwProfile              =   view.findViewById(R.id.imageVw_profile);
            imgVw_directions            =   view.findViewById(R.id.imgVw_directions);
            lnrLyt_call                 =   view.findViewById(R.id.lnrLyt_call);
            lnrLyt_directions           =   view.findViewById(R.id.lnrLyt_directions);
            lnrLyt_cancel               =   view.findViewById(R.id.lnrLyt_cancel);

            // The whole row maps to onItemClicked and each action layout to its own method; the
            // listener is called without a null check, so one must be provided.
            view.setOnClickListener((v) -> appointmentTappedListener.onItemClicked(getAdapterPosition()));
            lnrLyt_cancel.setOnClickListener((v) -> appointmentTappedListener.onCancelClicked(getAdapterPosition()));
            lnrLyt_call.setOnClickListener((v) -> appointmentTappedListener.onCallClicked(getAdapterPosition()));
            lnrLyt_directions.setOnClickListener((v) -> appointmentTappedListener.onDirectionsClicked(getAdapterPosition()));
        }

        /**
         * Each method receives the adapter position of the tapped row, which indexes the adapter's
         * appointment list.
         */
        public interface AppointmentTappedListener {
            void onCancelClicked(int position);

            void onCallClicked(int position);

            void onDirectionsClicked(int position);

            void onItemClicked(int position);

        }
    }
}
