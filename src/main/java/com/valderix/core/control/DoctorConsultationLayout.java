/*
 * Shows a doctor's consultation packages as tappable rows, with a radio toggle between an instant
 * list and a prime list. Data enters through either loadDataIntoUI overload, which stores the two
 * lists and chooses which one to show: the instant list when it has entries, otherwise the prime
 * list. Checking a radio button runs onCheckedChanged. That fades the options container out,
 * rebuilds its rows from the matching list in addConsultationRows once the fade ends, then fades
 * it back in. A tap on a row reports its package, and whether it came from the instant list, to
 * the listener held in mListener.
 */
package com.valderix.core.control;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valderix.core.object.HealthPackage;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;

import java.util.ArrayList;

/**
 * This class implements the view & logic for doctor's consultation options
 */
public class DoctorConsultationLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * The view fields below are filled by ButterKnife.bind in the constructor and stay null until
     * that call.
     */
    @BindView(R.id.radioBtn_consultLater)
    RadioButton radioBtn_consultLater;
    @BindView(R.id.radioBtn_consultNow)
    RadioButton radioBtn_consultNow;
    @BindView(R.id.lnrLyt_consultationOptions)
    LinearLayout lnrLyt_consultationOptions;
    @BindView(R.id.txtVw_consultation_header)
    CustomFontTextView txtVwConsultationHeader;
    /**
     * Made visible only when both lists have entries, so the user can switch between them.
     */
    @BindView(R.id.toggle_options)
    RadioGroup toggle_options;
    View rootView;
    Context mContext;
    LayoutInflater mInflater;
    /**
     * Receives row taps. It has to be set before the first row is tapped, because the row click
     * handler calls it without a null check.
     */
    DoctorConsultationActionListener mListener;

    /**
     * Both lists start empty rather than null, so the list overload can clear and refill them. The
     * Bundle overload may replace them with whatever objects the Bundle holds.
     */
    ArrayList<HealthPackage> mInstantConsultationList = new ArrayList<HealthPackage>();
    ArrayList<HealthPackage> mPrimeConsultationList = new ArrayList<HealthPackage>();
    /**
     * Gets a "Source" entry when the Bundle carries extra_source_for_localytics.
     */
    public ArrayMap<String, String> localyticsMap = new ArrayMap<String, String>();
    String mSourceForLocalytics;
    /**
     * This default is kept when the Bundle has no qSource entry.
     */
    String mSource = "MA-PPV";
    boolean isSponsored;
    boolean isOnline;
    boolean isFromConsultScreen;

    /**
     * isInstant is true for rows built from the instant list and false for rows built from the
     * prime list.
     */
    public interface DoctorConsultationActionListener {
        void consultationRowTapped(HealthPackage healthPackage, boolean isInstant);
    }

    public DoctorConsultationLayout(Context context, AttributeSet attribs) {
        super(context, attribs);

        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        // Inflating with attachToRoot true adds the layout's views under this LinearLayout, so the
        // returned rootView is this view itself.
        rootView = mInflater.inflate(R.layout.layout_doctor_consultation, this, true);
        // Binding has to run before the listener and header calls below, which use the bound
        // fields.
        ButterKnife.bind(this, rootView);

        radioBtn_consultLater.setOnCheckedChangeListener(this);
        radioBtn_consultNow.setOnCheckedChangeListener(this);

        txtVwConsultationHeader.setText(mContext.getString(R.string.consult_online));
        txtVwConsultationHeader.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the lists and flags from data, then shows the instant list first, or the prime list if
     * the instant list is empty. For example, an empty instant list and two prime packages give
     * two prime rows at once, with no animation, and a hidden toggle.
     */
    public void loadDataIntoUI(Bundle data, DoctorConsultationActionListener listener) {

        // Keys missing from data leave the earlier values in place, so a call carrying only one
        // list keeps the other list from before.
        getDataFromBundle(data);
        mListener = listener;
        if (mInstantConsultationList != null && mInstantConsultationList.size() > 0) {
            lnrLyt_consultationOptions.setVisibility(VISIBLE);
            // Rows are not added here: checking this button fires onCheckedChanged, which builds
            // the instant rows after the fade-out. That callback fires only when the checked state
            // actually changes, so an already checked button rebuilds through onConsultNowTapped.
            if (radioBtn_consultNow.isChecked()) {
                onConsultNowTapped();
            } else {
                radioBtn_consultNow.setChecked(true);
            }
        } else if (mPrimeConsultationList != null && mPrimeConsultationList.size() > 0) {
            lnrLyt_consultationOptions.setVisibility(VISIBLE);
            addConsultationRows(mPrimeConsultationList, false);
        }

        if (mInstantConsultationList != null && mInstantConsultationList.size() > 0 && mPrimeConsultationList != null && mPrimeConsultationList.size() > 0) {
            toggle_options.setVisibility(VISIBLE);
        } else {
            toggle_options.setVisibility(GONE);
        }

        if ((mInstantConsultationList == null || mInstantConsultationList.isEmpty()) && (mPrimeConsultationList == null || mPrimeConsultationList.isEmpty())) {
            txtVwConsultationHeader.setVisibility(GONE);
        }
    }

    /**
     * Each value is copied only when its key is present. The list values must be ArrayList
     * instances or the cast fails.
     */
    private void getDataFromBundle(Bundle data) {
        if (data.containsKey(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST)) {

            mInstantConsultationList = (ArrayList<HealthPackage>) data.getSerializable(PhxConstants.EXTRA_INSTANT_CONSULTATION_LIST);
        }
        if (data.containsKey(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST)) {
            mPrimeConsultationList = (ArrayList<HealthPackage>) data.getSerializable(PhxConstants.EXTRA_PRIME_CONSULTATION_LIST);
        }

        if (data.containsKey("extra_source_for_localytics")) {
            mSourceForLocalytics = data.getString("extra_source_for_localytics");
        }
        if (data.containsKey(PhxConstants.EXTRA_IS_DOC_SPONSERED)) {
            isSponsored = data.getBoolean(PhxConstants.EXTRA_IS_DOC_SPONSERED);
        }
        if (data.containsKey(PhxConstants.EXTRA_IS_DOC_ONLINE)) {
            isOnline = data.getBoolean(PhxConstants.EXTRA_IS_DOC_ONLINE);
        }
        if (data.containsKey(PhxConstants.EXTRA_IS_FROM_CONSULT_SCREEN)) {
            isFromConsultScreen = data.getBoolean(PhxConstants.EXTRA_IS_FROM_CONSULT_SCREEN);
        }
        // Reads the same key a second time and also records it under "Source" in localyticsMap.
        if (data.containsKey("extra_source_for_localytics")) {
            mSourceForLocalytics = data.getString("extra_source_for_localytics");
            localyticsMap.put("Source", mSourceForLocalytics);
        }

        if (data.containsKey("qSource")) {
            mSource = data.getString("qSource");
        }

    }

    /**
     * The fade-out animator is built on every call but started only while the later button is
     * checked. When this button has just been unchecked, nothing runs.
     */
    public void onConsultLaterTapped() {

        ObjectAnimator animator = (ObjectAnimator) AppAnimationUtils.createFadeOutAnimator(lnrLyt_consultationOptions);

        if (radioBtn_consultLater.isChecked()) {

            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Rows are swapped only after the fade-out ends, so the old rows remain on
                    // screen while they fade.
                    addConsultationRows(mPrimeConsultationList, false);
                    AppAnimationUtils.createFadeInAnimator(lnrLyt_consultationOptions).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();

        }
    }

    /**
     * Same flow as onConsultLaterTapped, but for the instant list, and it acts only while the now
     * button is checked.
     */
    public void onConsultNowTapped() {

        ObjectAnimator animator = (ObjectAnimator) AppAnimationUtils.createFadeOutAnimator(lnrLyt_consultationOptions);

        if (radioBtn_consultNow.isChecked()) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {

                    // Instant rows are built with isInstant true, so taps on them report the
                    // instant flag to the listener.
                    addConsultationRows(mInstantConsultationList, true);
                    AppAnimationUtils.createFadeInAnimator(lnrLyt_consultationOptions).start();
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            animator.start();

        }
    }

    /**
     * Clears the container, then adds one row per package with a divider between consecutive rows,
     * so each call replaces the previous rows rather than appending to them.
     */
    private void addConsultationRows(ArrayList<HealthPackage> packageList, final boolean isInstant) {
        lnrLyt_consultationOptions.removeAllViews();
        for (int i = 0; i < packageList.size(); i++) {
            final HealthPackage healthPackage = packageList.get(i);
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null root the attach flag has no effect. The row is added to the container
            // explicitly further down.
            View row = inflater.inflate(R.layout.row_consult_mode, null, true);


            CustomFontTextView txtVw_consultationType = (CustomFontTextView) row.findViewById(R.id.txtVw_consultationType);
            TextView txtVw_validity = (CustomFontTextView) row.findViewById(R.id.txtVw_consultationValidity);
            CustomFontTextView txtVw_consultationFees = (CustomFontTextView) row.findViewById(R.id.txtVw_consultationFee);
            CustomFontTextView txtVw_consultationDescription = (CustomFontTextView) row.findViewById(R.id.txtVw_consultationDescription);
            CustomFontTextView view_line = (CustomFontTextView) row.findViewById(R.id.view_div);
            ImageView imgVw_consultation = (ImageView) row.findViewById(R.id.imgVw_consultation);

            txtVw_consultationType.setText(healthPackage.getName());
            txtVw_validity.setText(healthPackage.getVDisplay());


            // The icon comes from the first of the text, audio and video counts that equals 1. A
            // package where none equals 1 keeps the icon from the row layout.
            if (healthPackage.getTextConsultCount() == 1) {
                    RavenUtils.setImageDrawable(imgVw_consultation,R.drawable.ic_chat_consult,mContext);
            } else if (healthPackage.getAudioConsultCount() == 1) {
                RavenUtils.setImageDrawable(imgVw_consultation,R.drawable.ic_audio_consult,mContext);
            } else if (healthPackage.getVideoConsultCount() == 1) {
                RavenUtils.setImageDrawable(imgVw_consultation,R.drawable.ic_video_consult,mContext);
            }

            // A price of 300, for example, shows the currency symbol for getCurrencyType followed
            // by "300 Consultation Fee". A price of 0 or below shows "FREE" and leaves the fee
            // view and divider line at their layout visibility.
            if (healthPackage.getPrice() > 0) {
                view_line.setVisibility(VISIBLE);
                txtVw_consultationFees.setVisibility(VISIBLE);
                txtVw_consultationFees.setText(String.format("%s%s Consultation Fee",
                        RavenUtils.getCurrencySymbol(healthPackage.getCurrencyType(), mContext),
                        String.valueOf(healthPackage.getPrice())));
            } else {
                txtVw_consultationFees.setText("FREE");
            }


            // A description that is empty, or the literal text "null" in any case, leaves the
            // description view at its layout visibility.
            if (!TextUtils.isEmpty(healthPackage.getDescription()) && !healthPackage.getDescription().equalsIgnoreCase("null")) {
                txtVw_consultationDescription.setVisibility(VISIBLE);
                txtVw_consultationDescription.setText(healthPackage.getDescription());
            }
            // healthPackage and isInstant are final, so each click handler reports the package of
            // its own row.
            row.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.consultationRowTapped(healthPackage, isInstant);

                }
            });

            lnrLyt_consultationOptions.addView(row);

            // Dividers go only between rows: three packages give two dividers, and a single
            // package gives none.
            if (i != packageList.size() - 1) {
                View divider = new View(mContext);
                divider.setBackgroundColor(getResources().getColor(R.color.divider));
                LayoutParams divParams = new LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, 2);//height of 2 pixels
                // Both margins are given in dp and converted to pixels for the current screen
                // density.
                divParams.setMargins(RavenUtils.dipToPix(mContext.getResources(), 56), 0, RavenUtils.dipToPix(mContext.getResources(), 5), 0); //Start margin of 56dp is set
                divider.setLayoutParams(divParams);
                lnrLyt_consultationOptions.addView(divider);
            }

        }
    }


    /**
     * Method wil load all the Consultation data into the respective UI elements
     *
     * @param instantConsultationList
     * @param primeConsultatonList
     */
    public void loadDataIntoUI(ArrayList<HealthPackage> instantConsultationList, ArrayList<HealthPackage> primeConsultatonList) {
        // The member lists receive the given element references, so later changes to the caller's
        // lists do not change which packages are shown.
        mInstantConsultationList.clear();
        mInstantConsultationList.addAll(instantConsultationList);
        mPrimeConsultationList.clear();
        mPrimeConsultationList.addAll(primeConsultatonList);
        if (instantConsultationList != null && instantConsultationList.size() > 0) {
            lnrLyt_consultationOptions.setVisibility(VISIBLE);
            // Same choice as the Bundle overload, but the checks in this method test the arguments
            // rather than the member lists.
            if (radioBtn_consultNow.isChecked()) {
                onConsultNowTapped();
            } else {
                radioBtn_consultNow.setChecked(true);
            }
        } else if (primeConsultatonList != null && primeConsultatonList.size() > 0) {
            lnrLyt_consultationOptions.setVisibility(VISIBLE);
            addConsultationRows(primeConsultatonList, false);
        }

        if (instantConsultationList != null && instantConsultationList.size() > 0 && primeConsultatonList != null && primeConsultatonList.size() > 0) {
            toggle_options.setVisibility(VISIBLE);
        } else {
            toggle_options.setVisibility(GONE);
        }

        if ((instantConsultationList == null || instantConsultationList.isEmpty()) && (primeConsultatonList == null || primeConsultatonList.isEmpty())) {
            txtVwConsultationHeader.setVisibility(GONE);
        }
    }

    public void setDoctorConsultationActionListener(DoctorConsultationActionListener listener) {
        mListener = listener;
    }

    /**
     * Runs for the button being unchecked as well as the one being checked. Each tap handler acts
     * only when its button is checked, so only the newly checked choice rebuilds rows.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        switch (buttonView.getId()) {
            case R.id.radioBtn_consultNow:
                onConsultNowTapped();
                break;
            case R.id.radioBtn_consultLater:
                onConsultLaterTapped();
                break;
            default:
                break;

        }
    }

}
