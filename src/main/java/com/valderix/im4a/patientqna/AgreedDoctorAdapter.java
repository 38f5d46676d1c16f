/*
 * Binds a list of agreed doctors to list rows, each showing an avatar, a "Dr."-prefixed first name
 * and a speciality. getView reuses recycled rows, fills each one from getItem, and attaches a
 * click listener. On click, the listener passes the doctor's user name, picture URL, initials,
 * speciality and first name to launchDoctorDetails. That method packs them into a Bundle and asks
 * ImRegister's app instance to open the next screen with the Context given at construction.
 */
package com.valderix.im4a.patientqna;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RoundedAvatarImage;
import com.valderix.im4a.object.PersonSRO;

import java.util.List;

public class AgreedDoctorAdapter extends BaseAdapter {
    /**
     * Kept by reference, not copied, so getCount and getItem read the caller's list as it
     * currently is.
     */
    private List<PersonSRO> mAgreedDocList;
    private Context mContext;

    private LayoutInflater mInflator;

    public AgreedDoctorAdapter(Context context, List<PersonSRO> agreedPersonSros) {
        mInflator = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mAgreedDocList = agreedPersonSros;
    }

    @Override
    public int getCount() {
        return mAgreedDocList.size();
    }

    @Override
    public PersonSRO getItem(int position) {
        return mAgreedDocList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change if the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        // A null convertView means no recycled row is available, so a new one is inflated;
        // otherwise an old row is refilled, which is why every field is set on each call.
        if (convertView == null) {
            view = mInflator.inflate(R.layout.agreed_doctor_list_item, null);
        } else {
            view = convertView;
        }
        final PersonSRO doctor = getItem(position);

        RoundedAvatarImage ivDoctorPic = (RoundedAvatarImage) view.findViewById(R.id.iv_doc_profile_pic);
        ivDoctorPic.setDefaultImageResId(R.drawable.ic_user_avatar);
        String picUrl = doctor.getPicUrl();
        // A null or empty picture URL falls back to a fixed default-doctor image URL, with the
        // avatar drawable passed as the fallback resource either way.
        if (!TextUtils.isEmpty(picUrl)) {
            ivDoctorPic.setImageUrl(picUrl, R.drawable.ic_user_avatar);
        } else {
            ivDoctorPic.setImageUrl("https://images.example/img/documents/doctor/dp/crop_100x100/default-doctor.jpg", R.drawable.ic_user_avatar);
        }

        TextView tvDoctorName = (TextView) view.findViewById(R.id.tv_agreed_doc_name);
        tvDoctorName.setText("Dr. " + doctor.getFirstName());

        TextView tvDoctorSpeciality = (TextView) view.findViewById(R.id.tv_agreed_doc_spec);
        String speciality = doctor.getSpeciality();
        if (!TextUtils.isEmpty(speciality)) {
            tvDoctorSpeciality.setText(speciality);
        } else {
            // Cleared explicitly so a recycled row does not keep showing the previous doctor's
            // speciality.
            tvDoctorSpeciality.setText("");
        }

        view.setTag(doctor);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = doctor.getUserName();
                // Stays null when the speciality is empty, and launchDoctorDetails skips empty
                // values too, so an empty speciality never reaches the Bundle.
                String doctorSpeciality = null;
                String speciality = doctor.getSpeciality();
                if (!TextUtils.isEmpty(speciality)) {
                    doctorSpeciality = doctor.getSpeciality();
                }
                launchDoctorDetails(userName, doctor.getPicUrl(), doctor.getNameInitials(), doctorSpeciality, doctor.getFirstName());
            }
        });

        return view;
    }

    private void launchDoctorDetails(String userName, String picUrl, String doctorInitials, String doctorSpecialityName, String doctorNameForDisplay) {
        Bundle param = new Bundle();
        // userName is always put, even when null or empty, while each later value is added only
        // when non-empty, so the receiving screen must treat those keys as optional.
        param.putString("userName", userName);
        if(!TextUtils.isEmpty(picUrl)){
            param.putString("profilePicUrl", picUrl);
        }
        if(!TextUtils.isEmpty(doctorInitials)){
            param.putString("doctorInitials", doctorInitials);
        }
        if(!TextUtils.isEmpty(doctorSpecialityName)){
            param.putString("doctorSpeciality", doctorSpecialityName);
        }
        if(!TextUtils.isEmpty(doctorNameForDisplay)){
            param.putString("nameForDisplay", doctorNameForDisplay);
        }
        // 2001 identifies the doctor details screen
        ImRegister.getAppInstance().launchNextScreen(mContext, 2001, param);
    }
}
