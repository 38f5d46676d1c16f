/*
 * Binds a caller-owned list of appointment records to recycler rows, inflating one appointment_row
 * per item. Each row's taps on the whole row and on its call, cancel and directions areas go to a
 * listener, along with the row's adapter position. The list is read on every bind and size query,
 * so changes to it show once the caller sends the usual notify calls. Binding the last row can ask
 * the load-more callback for the next page, and setIsLoadMoreFeeds gates this.
 * setIsPastAppointment switches rows between a feedback action and a directions/cancel pair.
 */
package com.valderix.core.adapter;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valderix.core.object.AppointmentSRO;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.LoadMoreCallbacks;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class AppointmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    private ArrayList<AppointmentSRO> mAppointmentList;
    /**
     * While true, reaching the last row does not request another page. It stays false until
     * setIsLoadMoreFeeds changes it.
     */
    private boolean isLoadingFeeds = false;
    private LoadMoreCallbacks mLoadMoreCallbacks;
    /**
     * Read on each bind, so changing it affects only rows bound afterward; visible rows need a
     * refresh to pick it up.
     */
    private boolean isPastAppointment;
    private ApptViewHolder.AppointmentTappedListener appointmentTappedListener;

    public AppointmentListAdapter(ArrayList<AppointmentSRO> appointmentList, Context context, LoadMoreCallbacks loadMoreCallbacks,
                                  ApptViewHolder.AppointmentTappedListener appointmentTappedListener) {
        mContext = context;
        mAppointmentList = appointmentList;
        mLoadMoreCallbacks = loadMoreCallbacks;
        this.appointmentTappedListener = appointmentTappedListener;
    }

    public void setIsPastAppointment(boolean isPastAppointment) {
        this.isPastAppointment = isPastAppointment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.appointment_row, parent, false);
        return new ApptViewHolder(itemView,appointmentTappedListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder hldr, int position) {
        // Lists of two or fewer items never trigger paging. With 5 items, binding position 4 calls
        // onLoadMore unless a load is flagged as running, and rebinding that last row can call it
        // again.
        if (mAppointmentList.size() > 2) {
            if(position == (mAppointmentList.size() - 1)&& !isLoadingFeeds) {
                mLoadMoreCallbacks.onLoadMore();
            }
        }
        ApptViewHolder holder = (ApptViewHolder) hldr;
        AppointmentSRO appointmentSRO = mAppointmentList.get(position);
        // Both branches set the text explicitly because holders are recycled and would otherwise
        // keep the previous appointment's relation.
        if(!TextUtils.isEmpty(appointmentSRO.getRelation())) {
            holder.txtVw_relation.setText(RavenUtils.getFormattedString(appointmentSRO.getRelation()));
        }else{
            holder.txtVw_relation.setText("");
        }

        // Builds the shown name from the non-empty parts only: prefix "Dr." and name "A B" give
        // "Dr. A B". An empty prefix gives just the name, and both empty leave the field blank.
        StringBuilder doctorFulName = new StringBuilder("");
        if(!TextUtils.isEmpty(appointmentSRO.getDoctorNamePrefix())){
            doctorFulName.append(appointmentSRO.getDoctorNamePrefix()).append(" ");
        }

        if(!TextUtils.isEmpty(appointmentSRO.getDoctorName())){
            doctorFulName.append(appointmentSRO.getDoctorName());
        }

        holder.txtVw_docName.setText(doctorFulName);

        if(!TextUtils.isEmpty(appointmentSRO.getClName())) {
            holder.txtVw_clinicName.setText(appointmentSRO.getClName());
            holder.txtVw_clinicName.setVisibility(View.VISIBLE);
        }else{
            holder.txtVw_clinicName.setVisibility(View.GONE);
        }

        // INVISIBLE rather than GONE keeps the address line's space in the layout when there is no
        // address.
        if (!TextUtils.isEmpty(appointmentSRO.getFormttedClinicAddress())) {
            holder.txtVw_clinicDetail.setText(appointmentSRO.getFormttedClinicAddress());
            holder.txtVw_clinicDetail.setVisibility(View.VISIBLE);
        } else {
            holder.txtVw_clinicDetail.setVisibility(View.INVISIBLE);
        }

        if(!TextUtils.isEmpty(appointmentSRO.getFormattedAppointmentDetails(mContext))){
            holder.txtVw_apptInfo.setText(appointmentSRO.getFormattedAppointmentDetails(mContext));
            holder.txtVw_apptInfo.setVisibility(View.GONE);
        }else{
            holder.txtVw_apptInfo.setVisibility(View.GONE);
        }

        // Time and date both come from getStart(), which Date treats as epoch milliseconds. The
        // time uses the shared hhmma format, upper-cased, and the date uses the default locale's
        // date style.
        SimpleDateFormat sdf = RavenUtils.hhmma;
        String appointmentTime = sdf.format(new Date(appointmentSRO.getStart()));

        if(!TextUtils.isEmpty(appointmentTime)) {
            holder.txtVw_apptTime.setText(appointmentTime.toUpperCase());
        }else{
            holder.txtVw_apptTime.setVisibility(View.GONE);
        }

        // A fresh date formatter is fetched on each bind, in the default locale and date style.
        SimpleDateFormat date = (SimpleDateFormat) SimpleDateFormat.getDateInstance();
        String appointmentDate = date.format(new Date(appointmentSRO.getStart()));
        if(!TextUtils.isEmpty(appointmentDate)){
            holder.txtVw_apptDate.setText(appointmentDate);
        }

        // Directions show only when both latitude and longitude are non-empty; past mode below
        // forces the area visible regardless.
        if(!TextUtils.isEmpty(appointmentSRO.getClLat()) && !TextUtils.isEmpty(appointmentSRO.getClLong())){
            holder.lnrLyt_directions.setVisibility(View.VISIBLE);
        }else{
            holder.lnrLyt_directions.setVisibility(View.GONE);
        }

        // The tag's background drawable is tinted with the status colour, so the layout must give
        // it a GradientDrawable or the cast fails.
        if(!TextUtils.isEmpty(appointmentSRO.getFormattedAppointmentStatus())) {
            GradientDrawable bgShape = (GradientDrawable) holder.txtVw_appTag.getBackground();
            bgShape.setColor(appointmentSRO.getColorForStatus(mContext));
            holder.txtVw_appTag.setVisibility(View.VISIBLE);
            holder.txtVw_appTag.setText(appointmentSRO.getFormattedAppointmentStatus());
        }else{
            holder.txtVw_appTag.setVisibility(View.GONE);
        }

        // Shows either the remote photo, with default_doctor_img as placeholder, or a coloured
        // circle with the doctor's initials. The other view is hidden each time so a recycled row
        // never shows both.
        if(!TextUtils.isEmpty(appointmentSRO.getDoctorProfilePic())) {
            holder.relLyt_txtPicInitials.setVisibility(View.GONE);
            holder.iv_contact_avatar.setVisibility(View.VISIBLE);
            RavenUtils.loadImageThroughPicasso(mContext, appointmentSRO.getDoctorProfilePic(), holder.iv_contact_avatar, R.drawable.default_doctor_img);
        } else {
            holder.iv_contact_avatar.setVisibility(View.GONE);
            holder.relLyt_txtPicInitials.setVisibility(View.VISIBLE);
            GradientDrawable bgShape = (GradientDrawable) holder.relLyt_txtPicInitials.getBackground();
            bgShape.setColor(RavenUtils.getColorForName(mContext, "I"));
            holder.txtVw_docInitialsAlias.setText(appointmentSRO.getDoctorNameInitials());

        }

        // Past mode always shows the directions area and turns it into a feedback button, but its
        // taps still reach onDirectionsClicked. The cancel action is hidden.
        if(isPastAppointment){
            holder.lnrLyt_directions.setVisibility(View.VISIBLE);
            holder.imgVw_directions.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_add_feedback));
            holder.txtVw_directions.setText("Feedback");
            holder.lnrLyt_cancel.setVisibility(View.GONE);
        }else{
            holder.imgVw_directions.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_directions));
            // Cancel stays visible when the status is empty and is hidden only for the codes CAN
            // and CLD, compared ignoring case.
            if (!TextUtils.isEmpty(appointmentSRO.getStatus())) {
                if (appointmentSRO.getStatus().equalsIgnoreCase("CAN") || appointmentSRO.getStatus().equalsIgnoreCase("CLD")) {
                    holder.lnrLyt_cancel.setVisibility(View.GONE);
                } else {
                    holder.lnrLyt_cancel.setVisibility(View.VISIBLE);
                }
            }else{
                holder.lnrLyt_cancel.setVisibility(View.VISIBLE);
            }
            holder.imgVw_directions.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_directions));
            holder.txtVw_directions.setText("Directions");
        }
    }

    @Override
    public int getItemCount() {
        return mAppointmentList.size();
    }

    /**
     * Callers set this true while a page load runs, so binding the last row does not request
     * another, and back to false when the load finishes.
     */
    public void setIsLoadMoreFeeds(boolean bool) {
        isLoadingFeeds = bool;
    }

    /**
     * ViewHolder pattern
     * hold the Views in cache
     */
    public static class ApptViewHolder extends RecyclerView.ViewHolder {

        CustomFontTextView txtVw_relation;
        CustomFontTextView txtVw_clinicName;
        CustomFontTextView txtVw_clinicDetail;
        CustomFontTextView txtVw_docName;
        CustomFontTextView txtVw_apptTime;
        CustomFontTextView txtVw_apptDate;
        CustomFontTextView txtVw_apptInfo;
        CustomFontTextView txtVw_appTag;
        CustomFontTextView txtVw_docInitialsAlias;
        CustomFontTextView txtVw_directions;
        ImageView imgVw_directions;
        LinearLayout lnrLyt_call;
        LinearLayout lnrLyt_directions;
        LinearLayout lnrLyt_cancel;
        RoundedImage iv_contact_avatar;
        RelativeLayout relLyt_txtPicInitials;
        AppointmentTappedListener appointmentTappedListener;

        /**
         * Child views are looked up once here, so binding does not search the row hierarchy again.
         */
        ApptViewHolder(View itemView, AppointmentTappedListener appointmentTappedListener) {
            super(itemView);
            initView(itemView);
            this.appointmentTappedListener = appointmentTappedListener;
        }

        private void initView(View itemView) {
            txtVw_relation = (CustomFontTextView) itemView.findViewById(R.id.txtVw_relation);
            txtVw_appTag = (CustomFontTextView) itemView.findViewById(R.id.txtVw_appTag);
            txtVw_docInitialsAlias = (CustomFontTextView) itemView.findViewById(R.id.txtVw_docInitialsAlias);
            txtVw_clinicName = (CustomFontTextView) itemView.findViewById(R.id.txtVw_clinicName);
            txtVw_clinicDetail = (CustomFontTextView) itemView.findViewById(R.id.txtVw_clinicDetail);
            txtVw_docName = (CustomFontTextView) itemView.findViewById(R.id.txtVw_docName);
            txtVw_apptTime = (CustomFontTextView) itemView.findViewById(R.id.txtVw_apptTime);
            txtVw_apptDate = (CustomFontTextView) itemView.findViewById(R.id.txtVw_apptDate);
            txtVw_apptInfo = (CustomFontTextView) itemView.findViewById(R.id.txtVw_apptInfo);
            txtVw_directions = (CustomFontTextView) itemView.findViewById(R.id.txtVw_directions);
            imgVw_directions = (ImageView) itemView.findViewById(R.id.imgVw_directions);
            lnrLyt_call = (LinearLayout) itemView.findViewById(R.id.lnrLyt_call);
            lnrLyt_directions = (LinearLayout) itemView.findViewById(R.id.lnrLyt_directions);
            lnrLyt_cancel = (LinearLayout) itemView.findViewById(R.id.lnrLyt_cancel);
            iv_contact_avatar = (RoundedImage) itemView.findViewById(R.id.iv_contact_avatar);
            relLyt_txtPicInitials = (RelativeLayout) itemView.findViewById(R.id.relLyt_txtPicInitials);

            // Each click reports getAdapterPosition(), which is RecyclerView.NO_POSITION (-1)
            // while the row is being removed or before pending data changes are laid out, so
            // listeners need to check it before indexing.
            itemView.setOnClickListener(view -> {
                appointmentTappedListener.onItemClicked(getAdapterPosition());
            });
            lnrLyt_cancel.setOnClickListener(view -> {
                appointmentTappedListener.onCancelClicked(getAdapterPosition());
            });
            lnrLyt_call.setOnClickListener(view -> {
                appointmentTappedListener.onCallClicked(getAdapterPosition());
            });
            lnrLyt_directions.setOnClickListener(view -> {
                appointmentTappedListener.onDirectionsClicked(getAdapterPosition());
            });
        }

        /**
         * Each callback gets the adapter position, the index into the list the adapter displays.
         */
        public interface AppointmentTappedListener {
            void onItemClicked(int position);

            void onCancelClicked(int position);

            void onCallClicked(int position);

            void onDirectionsClicked(int position);
        }
    }
}
