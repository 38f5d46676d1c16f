/*
 * Binds the main block of a tip detail: title, body, and the author doctor's name, picture,
 * speciality line, popularity and ratings. loadDataIntoUi builds the speciality line from
 * speciality and city, then fills each view. Taps on any of the five doctor views go through
 * onViewClicked to one listener callback.
 */
package com.valderix.core.ui.viewHolders;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valderix.core.object.tipDetail.TipDetailMainModel;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowTipDetailMainBinding;

public class TipDetailMainViewHolder extends RecyclerView.ViewHolder {

    private final Context context;
    RowTipDetailMainBinding binding;
    private final TipDetailMainListener tipDetailMainListener;

    public TipDetailMainViewHolder(Context context, RowTipDetailMainBinding binding, TipDetailMainListener tipDetailMainListener) {
        super(binding.getRoot());
        this.binding = binding;
        this.tipDetailMainListener = tipDetailMainListener;
        this.context = context;
        // Set once here so links inside an HTML body can be tapped.
        binding.txtVwBody.setMovementMethod(LinkMovementMethod.getInstance());

        binding.imageVwProfile.setOnClickListener(this::onViewClicked);
        binding.txtVwDocName.setOnClickListener(this::onViewClicked);
        binding.txtVwDocEducation.setOnClickListener(this::onViewClicked);
        binding.txtVwRatingsCount.setOnClickListener(this::onViewClicked);
        binding.txtVwPeopleHelped.setOnClickListener(this::onViewClicked);
    }

    public void loadDataIntoUi(TipDetailMainModel tipDetailMainModel) {
        StringBuilder docSpecialityBuilder = new StringBuilder("");

        // Speciality and city are each skipped when empty or the literal text "null". For example,
        // "Dermatologist" and "Pune" give "Dermatologist, Pune", and a city alone gives "Pune"
        // with no comma.
        if (!TextUtils.isEmpty(tipDetailMainModel.speciality) && !tipDetailMainModel.speciality.equals("null")) {
            docSpecialityBuilder.append(tipDetailMainModel.speciality);
        }

        if (!TextUtils.isEmpty(tipDetailMainModel.city) && !tipDetailMainModel.city.equals("null")) {
            if (!TextUtils.isEmpty(docSpecialityBuilder.toString())) {
                docSpecialityBuilder.append(", ");
            }
            docSpecialityBuilder.append(tipDetailMainModel.city);
        }

        if (!TextUtils.isEmpty(tipDetailMainModel.body)) {
            binding.txtVwBody.setVisibility(View.VISIBLE);

            // Only rich content is parsed as HTML. Otherwise the body is shown as plain text,
            // including any tags it contains.
            if (tipDetailMainModel.isRichContent) {
                binding.txtVwBody.setText(Html.fromHtml(tipDetailMainModel.body));

            } else {
                binding.txtVwBody.setText(tipDetailMainModel.body);
            }
        } else {
            // An empty body hides the view. It does not just clear it.
            binding.txtVwBody.setVisibility(View.GONE);

        }

        binding.txtVwDocName.setText(tipDetailMainModel.docName);
        binding.txtVwTitle.setText(tipDetailMainModel.title);
        // substring(0, 1) throws when docName is empty or null. The background colour comes from
        // the fixed name "I", so it is the same for every doctor.
        binding.imageVwProfile.setInitialsAndBackGround(tipDetailMainModel.docName.substring(0, 1), RavenUtils.getColorForName(context, "I"));
        binding.imageVwProfile.loadImageFromUrl(tipDetailMainModel.picUrl);
        MinDoctorProfileSRO.setDoctorSpecialityText(binding.txtVwDocEducation, docSpecialityBuilder.toString());
        MinDoctorProfileSRO.setPopularityScore(binding.txtVwPeopleHelped, tipDetailMainModel.userPopularityScore);
        MinDoctorProfileSRO.setRatingsCount(binding.txtVwRatingsCount, tipDetailMainModel.userRatings);


    }


    /**
     * The lint suppression allows resource ids to be used as switch cases. All five doctor views
     * lead to the same callback, which is skipped when the listener is null.
     */
    @SuppressLint("NonConstantResourceId")
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.imageVw_profile:
            case R.id.txtVw_docName:
            case R.id.txtVw_docEducation:
            case R.id.txtVw_ratingsCount:
            case R.id.txtVw_peopleHelped:
                if (tipDetailMainListener != null) {
                    tipDetailMainListener.onDoctorDetailTapped();
                }
                break;

            default:
                break;
        }
    }

    public interface TipDetailMainListener {
        void onDoctorDetailTapped();
    }
}
