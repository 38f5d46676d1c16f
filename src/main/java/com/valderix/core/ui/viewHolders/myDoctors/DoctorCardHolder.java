/*
 * Binds a doctor card row and sends its four buttons to one click listener. Either loadDataIntoUi
 * overload stores the doctor bean on the holder, and every click handler reads that stored bean,
 * so clicks do nothing until a bind with a non-null bean has happened. The home-search overload
 * wraps its bean in a card model, reuses the my-doctors bind, then may play a one-time ripple.
 */
package com.valderix.core.ui.viewHolders.myDoctors;

import android.content.Context;
import android.os.Handler;

import com.valderix.core.apiResponse.AddDoctorCodeResponse;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchDoctorCardModel;
import com.valderix.core.data.response.myDoctor.BaseMyDoctorModel;
import com.valderix.core.data.response.myDoctor.DoctorCardModel;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowDoctorCardBinding;

public class DoctorCardHolder extends BaseMyDoctorsHolder {

    RowDoctorCardBinding binding;
    /**
     * Last bound doctor, shared by all click handlers and passed back to the listener.
     */
    private AddDoctorCodeResponse.DoctorsBean doctorsBean;
    private DoctorCardClickListener doctorCardClickListener;
    private Context context;

    public DoctorCardHolder(RowDoctorCardBinding binding, Context context, DoctorCardClickListener doctorCardClickListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = context;
        this.doctorCardClickListener = doctorCardClickListener;
        // Each handler reads doctorsBean at click time, so it acts on whichever doctor was bound
        // last.
        binding.btnNewConsult.setOnClickListener(view -> onLayoutDoctorInfoClicked());
        binding.btnBookApoointment.setOnClickListener(view -> onBtnBookApoointmentClicked());
        binding.txtVwViewConsultations.setOnClickListener(view -> onViewDoctorConsultationClick());
        binding.txtVwRemoveDoctor.setOnClickListener(view -> onRemoveDoctorClicked());
    }

    public void loadDataIntoUi(BaseMyDoctorModel myDoctor) {
        // Any model that is not a DoctorCardModel throws ClassCastException here; null passes the
        // cast and is caught by the check below.
        DoctorCardModel model = (DoctorCardModel) myDoctor;
        if (model != null && model.doctorsBean != null) {
            this.doctorsBean = model.doctorsBean;
            RavenUtils.loadImageThroughPicasso(context, doctorsBean.picUrl, binding.imageVwProfile,R.drawable.ic_loading_healthfeed);
            // First and last name are joined with one space; a null part shows as the text "null".
            binding.txtVwDocName.setText(doctorsBean.firstName + " " + doctorsBean.lastName);
            binding.txtVwDocEducation.setText(doctorsBean.degrees);
            binding.txtVwSpeciality.setText(doctorsBean.speciality);
        }
    }

    public void loadDataIntoUi(BaseHomeSearchModel myDoctor) {
        HomeSearchDoctorCardModel model = (HomeSearchDoctorCardModel) myDoctor;
        // A fresh card model on each bind lets the search result reuse the overload above.
        DoctorCardModel cardModel = new DoctorCardModel();
        if (model != null && model.doctorsBean != null) {
            cardModel.doctorsBean = model.doctorsBean;
        }
        loadDataIntoUi(cardModel);
        if (model != null && model.shouldRipple) {
            // The flag is cleared before posting, so rebinding the same model does not ripple
            // again; the ripple starts 500 ms after the bind.
            model.shouldRipple = false;
            new Handler().postDelayed(() -> Utils.forceRippleAnimation(binding.mainLayout), 500);
        }
    }

    public void onLayoutDoctorInfoClicked() {
        if (doctorCardClickListener != null && doctorsBean != null)
            doctorCardClickListener.onDoctorInfoClick(doctorsBean);
    }

    public void onBtnBookApoointmentClicked() {
        if (doctorCardClickListener != null && doctorsBean != null)
            doctorCardClickListener.onBookAppointmentButtonClick(doctorsBean);
    }

    public void onRemoveDoctorClicked() {
        if (doctorCardClickListener != null && doctorsBean != null)
            doctorCardClickListener.onRemoveDoctorClick(doctorsBean, getAdapterPosition());
    }

    public void onViewDoctorConsultationClick() {
        if (doctorCardClickListener != null && doctorsBean != null)
            doctorCardClickListener.onViewDoctorConsultationClick(doctorsBean);
    }

    public interface DoctorCardClickListener {
        void onDoctorInfoClick(AddDoctorCodeResponse.DoctorsBean doctorsBean);

        void onBookAppointmentButtonClick(AddDoctorCodeResponse.DoctorsBean doctorsBean);

        void onRemoveDoctorClick(AddDoctorCodeResponse.DoctorsBean doctorsBean, int adapterPosition);

        void onViewDoctorConsultationClick(AddDoctorCodeResponse.DoctorsBean doctorsBean);
    }
}
