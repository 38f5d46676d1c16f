/*
 * Shows a list of Contact objects as rows, each with a name, a speciality and either a remote
 * picture or a block of name initials. The caller's ArrayList is kept by reference and read
 * directly by getCount, getItem and getView, so edits to it show once the list redraws. getView
 * reuses row views through the inner ViewHolder, so each bind has to set every child's visibility
 * both ways.
 */
package com.valderix.im4a.Adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.im4a.R;
import com.valderix.im4a.Utils.RoundedAvatarImage;
import com.valderix.im4a.object.Contact;

import java.util.ArrayList;

public class AgreedUsersListAdapter extends BaseFragmentAdapter {

    private ArrayList<Contact> listAgreedUsers;

    private Context mContext;

    private LayoutInflater mInflater = null;

    /**
     * Keeps the list reference, not a copy, and fetches the inflater once from the given context;
     * a null context throws here.
     */
    public AgreedUsersListAdapter(Context mContext, ArrayList<Contact> listAgreedUsers) {
        this.listAgreedUsers = listAgreedUsers;
        this.mContext = mContext;
        mInflater = (LayoutInflater) this.mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return listAgreedUsers.size();
    }

    @Override
    public Object getItem(int position) {
        return listAgreedUsers.get(position);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null root means the XML root's layout parameters are not resolved
            // against the parent list.
            convertView = mInflater.inflate(R.layout.layout_list_item_user, null);

            holder = new ViewHolder();
            holder.tvDoctorName = (TextView) convertView
                    .findViewById(R.id.tv_doctor_name_list_item);
            holder.tvDoctorSpeciality = (TextView) convertView
                    .findViewById(R.id.tv_doctor_speciality_list_item);
            holder.doctorProfilePic = (RoundedAvatarImage) convertView
                    .findViewById(R.id.iv_doctor_profile_pic_dialog);
            // The placeholder is set once per inflated row; the binding below replaces it on each
            // use.
            holder.doctorProfilePic.setDefaultImageResId(R.drawable.ic_user_avatar);
            holder.rLytDoctorInitials = (RelativeLayout) convertView
                .findViewById(R.id.layout_alias_drawable_relative_dialog);
            holder.tvDoctorInitials = (TextView) convertView
                .findViewById(R.id.doctor_image_alias_text_dialog);


            // The holder is stored as the tag so a recycled row takes the else branch and skips
            // the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Contact contact = listAgreedUsers.get(position);

        // Null or empty names and specialities hide their TextView; the VISIBLE branch is needed
        // because a recycled row may have been hidden for an earlier contact.
        if (!TextUtils.isEmpty(contact.getDisplayName())) {
            holder.tvDoctorName.setVisibility(View.VISIBLE);
            holder.tvDoctorName.setText(contact.getDisplayName());
        } else {
            holder.tvDoctorName.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(contact.getSpeciality())) {
            holder.tvDoctorSpeciality.setVisibility(View.VISIBLE);
            holder.tvDoctorSpeciality.setText(contact.getSpeciality());
        } else {
            holder.tvDoctorSpeciality.setVisibility(View.GONE);
        }

        // A non-empty URL shows the picture and hides the initials; if that throws, the catch
        // falls back to the initials, the same state as a contact with no URL.
        if (!TextUtils.isEmpty(contact.getPicUrl())) {
            try
            {
                holder.rLytDoctorInitials.setVisibility(View.GONE);
                holder.doctorProfilePic.setVisibility(View.VISIBLE);
                holder.doctorProfilePic.setImageUrl(contact.getPicUrl(), R.drawable.ic_user_avatar);
            }catch (Exception e)
            {
                holder.doctorProfilePic.setVisibility(View.GONE);
                holder.rLytDoctorInitials.setVisibility(View.VISIBLE);
                holder.tvDoctorInitials.setText(contact.getNameInitials());
                e.printStackTrace();
            }
        }
        else
        {
            holder.doctorProfilePic.setVisibility(View.GONE);
            holder.rLytDoctorInitials.setVisibility(View.VISIBLE);
            holder.tvDoctorInitials.setText(contact.getNameInitials());
        }

        // This second pass runs on every bind after the choice above: with a URL it calls
        // setImageUrl again, now with ic_person as fallback, and without one it sets ic_person as
        // the default, so ic_person is the last placeholder set in both cases.
        if(!TextUtils.isEmpty(contact.getPicUrl()))
        {
            holder.doctorProfilePic.setImageUrl(contact.getPicUrl(), R.drawable.ic_person);
        }
        else
        {
            holder.doctorProfilePic.setDefaultImageResId(R.drawable.ic_person);
        }

        return convertView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        super.unregisterDataSetObserver(observer);
    }

    /**
     * Caches the five child views found once when a row is inflated.
     */
    class ViewHolder {
        TextView tvDoctorName;
        TextView tvDoctorSpeciality;
        TextView tvDoctorInitials;
        RoundedAvatarImage doctorProfilePic;
        RelativeLayout rLytDoctorInitials;
    }
}
