/*
 * Binds one search suggestion row, for either a doctor or a clinic, into a title, a subtitle and
 * an avatar. The avatar first gets the capitalised first letter of the name on a background color,
 * and then an image loaded from the picture URL when one is present. Tapping the row reports its
 * adapter position to the search click listener.
 */
package com.valderix.core.ui.viewHolders;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.search.ClinicSuggestions;
import com.valderix.core.object.search.DoctorSuggestions;
import com.valderix.core.ui.adapter.SearchAdapter;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.databinding.RowSearchDoctorClinicBinding;

public class DoctorClinicViewHolder extends RecyclerView.ViewHolder {

    RowSearchDoctorClinicBinding binding;

    public DoctorClinicViewHolder(RowSearchDoctorClinicBinding binding, SearchAdapter.onSearchClickListener myClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Read at tap time, so the index follows the item bound now. It can be NO_POSITION
                // (-1) while the adapter is updating.
                myClickListener.onItemTapped(getAdapterPosition());
            }
        });
    }

    public void loadDataIntoUi(Context context, DoctorSuggestions doctorSuggestions) {
        if (!TextUtils.isEmpty(doctorSuggestions.name)) {
            // Only the first character is kept, so "smith" gives "S". An empty or null name skips
            // the initials.
            String firstName = doctorSuggestions.name.substring(0, 1).toUpperCase();
            binding.imageVwProfilePic.setInitialsAndBackGround(firstName,
                    RavenUtils.getColorForName(context, "I"));
        }
        // Loaded after the initials; with no URL the avatar keeps the initials.
        if (!TextUtils.isEmpty(doctorSuggestions.picUrl)) {
            binding.imageVwProfilePic.loadImageFromUrl(doctorSuggestions.picUrl);
        }
        binding.txtVwTitle.setText(doctorSuggestions.name);
        binding.txtVwSubTitle.setText(doctorSuggestions.getFormattedText());
    }

    /**
     * Same steps as the doctor overload, reading the clinic's name, picture URL and formatted
     * text.
     */
    public void loadDataIntoUi(Context context, ClinicSuggestions clinicSuggestions) {
        if (!TextUtils.isEmpty(clinicSuggestions.name)) {
            String firstName = clinicSuggestions.name.substring(0, 1).toUpperCase();
            binding.imageVwProfilePic.setInitialsAndBackGround(firstName,
                    RavenUtils.getColorForName(context, "I"));
        }
        if (!TextUtils.isEmpty(clinicSuggestions.picUrl)) {
            binding.imageVwProfilePic.loadImageFromUrl(clinicSuggestions.picUrl);
        }
        binding.txtVwTitle.setText(clinicSuggestions.name);
        binding.txtVwSubTitle.setText(clinicSuggestions.getFormattedText());
    }
}
