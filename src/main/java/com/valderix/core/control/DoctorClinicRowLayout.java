/*
 * Renders one clinic card for a doctor: name, address, photo strip, consultation fee, timings,
 * call and book buttons, and an expandable detail area with a lite Google map. The listener-based
 * loadClinicDataIntoLayout overloads store the clinic, listener and permission flags in fields,
 * then go through loadDataIntoUI, which fills the views and wires click handlers. The
 * ClinicProfileSRO overload fills the views directly and wires no listeners. expandClinicView and
 * collapseClinicView swap the inline fee for the detail area, build or drop the map, and fade the
 * select button. setKillSwitch must be called before loading, since its flag is read while the
 * views are filled.
 */
package com.valderix.core.control;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valderix.core.object.ClinicLocationMapping;
import com.valderix.core.object.ClinicUclmSRO;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.core.object.doctorProfile.PrimaryClinicSRO;
import com.valderix.core.ui.adapter.ClinicRowCtaListener;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.AppAnimationUtils;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

public class DoctorClinicRowLayout extends RelativeLayout {

    Context mContext;
    ClinicLocationMapping mClinic;
    ClinicProfileSRO clinicProfileSRO;
    /**
     * Set by each listener-based load; decides whether btn_call is shown.
     */
    boolean isCallAllowed;
    @BindView(R.id.txtvw_clinicName)
    CustomFontTextView txtvw_clinicName;
    @BindView(R.id.txtvw_clinicAddress)
    CustomFontTextView txtvw_clinicAddress;
    @BindView(R.id.txtvw_fees)
    CustomFontTextView txtvw_fees;
    @BindView(R.id.imgeVw_clinicName)
    ImageView imgeVw_clinicName;
    @BindView(R.id.imgVw_clinicFees)
    ImageView imgVw_clinicFees;
    @BindView(R.id.imgVw_clinicSchedule)
    ImageView imgVw_clinicSchedule;
    @BindView(R.id.txtvw_clinicSchedule)
    CustomFontTextView txtvw_clinicSchedule;
    @BindView(R.id.imgVw_clinicImages)
    ImageView imgVw_clinicImages;
    @BindView(R.id.lnrLyt_clinicImages)
    LinearLayout lnrLyt_clinicImages;
    @BindView(R.id.divider_name)
    View divider_name;
    @BindView(R.id.divider_fees)
    View divider_fees;
    @BindView(R.id.divider_clinicSchedule)
    View divider_clinicSchedule;
    @BindView(R.id.btn_call)
    Button btn_call;
    @BindView(R.id.btn_bookApoointment)
    Button btn_bookApoointment;
    @BindView(R.id.lnrLyt_action)
    LinearLayout lnrLyt_action;
    @BindView(R.id.imgVw_arrow)
    ImageView imgVw_arrow;
    @BindView(R.id.relLyt_clinicDetails)
    RelativeLayout relLyt_clinicDetails;
    @BindView(R.id.relLyt_clinic)
    RelativeLayout relLyt_clinic;

    /**
     * Receives the book, select, call and clinic-selected taps wired in setClickListeners. Each
     * tap calls it directly, so it must be set before a tap, through the four-argument load or
     * setClinicActionListener.
     */
    ClinicRowCtaListener mClinicActionListener;
    /**
     * Set only by the PrimaryClinicSRO load and never reset here; once true, the row loads
     * expanded with select and arrow hidden.
     */
    boolean isPrimaryClinic;
    private boolean isFromDoctorScreen;
    @BindView(R.id.lnrLyt_mapView)
    LinearLayout lnrLyt_mapView;
    @BindView(R.id.txtvw_clinicFees)
    CustomFontTextView txtvwClinicFees;
    @BindView(R.id.btn_select)
    Button btnSelect;
    @BindView(R.id.txtVw_showMap)
    CustomFontTextView txtVwShowMap;
    /**
     * Tracks whether the map strip was opened through the show-map link; only onMapClicked flips
     * it.
     */
    private boolean isMapVisible;
    /**
     * Map height in pixels, converted from 96 dp at construction.
     */
    private int mapHeight;
    private String doctorUserName;
    private String docSpeciality;
    /**
     * When true, the book and select buttons stay hidden whatever baAllowed says.
     */
    private boolean killSwitch = false;
    /**
     * Booking permission for this clinic; with killSwitch false, it decides whether book and
     * select show.
     */
    private boolean baAllowed = false;
    @BindView(R.id.txtVw_offers)
    CustomFontTextView txtVwOffers;

    public DoctorClinicRowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        LayoutInflater inflater = LayoutInflater.from(mContext);
        View view = inflater.inflate(R.layout.layout_clinic_info, this, true);
        // ButterKnife.bind looks up DoctorClinicRowLayout_ViewBinding, which fills every @BindView
        // field and hooks onMapClicked. It must follow the inflate so the views exist.
        ButterKnife.bind(this, view);
        mapHeight = RavenUtils.dipToPix(mContext.getResources(), 96);

    }

    public void setKillSwitch(boolean killSwitch) {
        this.killSwitch = killSwitch;
    }

    /**
     * Stores the listener and flags before loadDataIntoUI, which reads them all; isPrimaryClinic
     * keeps whatever value it had before.
     */
    public void loadClinicDataIntoLayout(ClinicRowCtaListener clinicActionListener, ClinicLocationMapping clinic, boolean isCallAllowed,boolean baAllowed) {
        this.mClinic = clinic;
        this.mClinicActionListener = clinicActionListener;
        this.isCallAllowed = isCallAllowed;
        this.baAllowed = baAllowed;
        loadDataIntoUI();
    }

    /**
     * Same as above for a row whose listener was set earlier with setClinicActionListener; that
     * listener is kept.
     */
    public void loadClinicDataIntoLayout(ClinicLocationMapping clinic, boolean isCallAllowed, boolean baAllowed) {
        loadClinicDataIntoLayout(mClinicActionListener, clinic, isCallAllowed, baAllowed);
    }

    /**
     * Marks the row as primary, takes baAllowed from the clinic's uclm data, and keeps the doctor
     * slug and speciality used by the call analytics. The listener stays whatever was set before.
     */
    public void loadClinicDataIntoLayout(PrimaryClinicSRO primaryClinicSRO) {
        this.mClinic = primaryClinicSRO.clinicLocationMapping;
        this.isCallAllowed = primaryClinicSRO.isCallAllowed;
        this.isPrimaryClinic = true;
        this.baAllowed = mClinic.getUclmSRO().baAllowed;
        this.doctorUserName = primaryClinicSRO.doctorUserName;
        this.docSpeciality = primaryClinicSRO.speciality;
        loadDataIntoUI();
    }

    /**
     * Fills only name, address, photos, fee range and timings from a bare clinic profile. It wires
     * no click listeners, shows the detail area without animation, and hides select, the arrow and
     * the action row, so the card cannot be acted on.
     */
    public void loadClinicDataIntoLayout(ClinicProfileSRO clinicProfileSRO) {
        this.clinicProfileSRO = clinicProfileSRO;
        txtvw_clinicName.setText(clinicProfileSRO.getName());
        txtvw_clinicAddress.setText(this.clinicProfileSRO.getFormattedAddress());
        MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, (ArrayList) this.clinicProfileSRO.getClPhotoSROs(), mContext);
        if (this.clinicProfileSRO.getClPhotoSROs() != null && !this.clinicProfileSRO.getClPhotoSROs().isEmpty()) {
            imgVw_clinicImages.setVisibility(View.VISIBLE);
            divider_clinicSchedule.setVisibility(View.VISIBLE);
        } else {
            divider_clinicSchedule.setVisibility(View.GONE);
            imgVw_clinicImages.setVisibility(View.GONE);
        }

        // consultationRange is already a string, so the String overload of setConsultationFees is
        // used here.
        setConsultationFees(clinicProfileSRO.consultationRange);
        setClinicTimings((ArrayList<String>) clinicProfileSRO.timingForDisplay);
        expandClinicView(false);
        btnSelect.setVisibility(View.INVISIBLE);
        btnSelect.setEnabled(false);
        imgVw_arrow.setVisibility(View.INVISIBLE);
        lnrLyt_action.setVisibility(View.GONE);
    }


    /**
     * Shared fill for the listener-based loads. mClinic must be set, and both its clinic profile
     * and its uclm data must be non-null, because both are dereferenced without checks.
     */
    private void loadDataIntoUI() {
        // Stored in the field so that createMapView and the map callbacks read the same profile.
        clinicProfileSRO = mClinic.getClinicProfileSRO();
        ClinicUclmSRO uclmSRO = mClinic.getUclmSRO();
        txtvw_clinicName.setText(clinicProfileSRO.getName());
        txtvw_clinicAddress.setText(clinicProfileSRO.getFormattedAddress());
        MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, (ArrayList) clinicProfileSRO.getClPhotoSROs(), mContext);
        if (clinicProfileSRO.getClPhotoSROs() != null && !clinicProfileSRO.getClPhotoSROs().isEmpty()) {
            imgVw_clinicImages.setVisibility(View.VISIBLE);
            divider_clinicSchedule.setVisibility(View.VISIBLE);
        } else {
            imgVw_clinicImages.setVisibility(View.GONE);
            divider_clinicSchedule.setVisibility(View.GONE);
        }
        setConsultationFees(uclmSRO);
        setClinicTimings((ArrayList<String>) uclmSRO.getTimingsForDisplay());
        // Must run after the flags are stored, since it reads killSwitch, baAllowed and
        // isCallAllowed.
        setClickListeners(mClinic);
        if (isPrimaryClinic) {
            expandClinicView(false);
            btnSelect.setVisibility(INVISIBLE);
            btnSelect.setEnabled(false);
            imgVw_arrow.setVisibility(INVISIBLE);
        } else {
            // Example: baAllowed true with killSwitch false shows select; killSwitch true or
            // baAllowed false hides and disables it.
            if (killSwitch || !baAllowed) {
                btnSelect.setVisibility(View.INVISIBLE);
                btnSelect.setEnabled(false);
            } else {
                btnSelect.setVisibility(View.VISIBLE);
            }
            imgVw_arrow.setVisibility(VISIBLE);
            // Collapsing fades the select button back in and enables it when select is shown. Expanding fades it out
            // and disables it.
            if (mClinic.isExapnded()) {
                expandClinicView(false);
            } else {
                collapseClinicView(true);
            }
        }
    }

    /**
     * Removes any old map views first so repeated expands do not stack maps. A map is built only
     * when latitude and longitude are both above zero; otherwise the show-map link is hidden.
     */
    private void createMapView() {
        lnrLyt_mapView.removeAllViews();
        if (clinicProfileSRO.getLatitude() > 0 && clinicProfileSRO.getLongitude() > 0) {
            txtVwShowMap.setVisibility(View.VISIBLE);
            GoogleMapOptions options = new GoogleMapOptions().liteMode(true).compassEnabled(false)
                    .rotateGesturesEnabled(false).tiltGesturesEnabled(false)
                    .mapToolbarEnabled(false).mapType(GoogleMap.MAP_TYPE_NORMAL);
            final MapView lite_listrow_map = new MapView(mContext, options);
            lite_listrow_map.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, mapHeight));
            // A MapView created in code needs onCreate before getMapAsync; the null argument means
            // there is no saved state.
            lite_listrow_map.onCreate(null);
            // Runs later, once the map is ready: it centres on the clinic at zoom 15, adds a
            // titled marker, and makes a tap open the external maps app.
            lite_listrow_map.getMapAsync(googleMap -> {
                LatLng latLng = new LatLng(clinicProfileSRO.getLatitude(), clinicProfileSRO.getLongitude());
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                googleMap.addMarker(new MarkerOptions().position(latLng).title(clinicProfileSRO.getName()));
                lite_listrow_map.setOnClickListener(view -> launchGoogleMaps(clinicProfileSRO.getLatitude(), clinicProfileSRO.getLongitude(), clinicProfileSRO.getName()));
            });

            // Added at once, before the map is ready, so it takes its mapHeight slot immediately.
            lnrLyt_mapView.addView(lite_listrow_map);
        } else {
            txtVwShowMap.setVisibility(View.GONE);
        }
    }

    //Method implemented to launch google map application on click of map
    public void launchGoogleMaps(double latitude, double longitude, String name) {
        // Builds a geo URI that searches the coordinates with the name as a label. For example,
        // 12.5, 77.25 and City Clinic give geo:0,0?q=12.5,77.25(City Clinic). Any exception, such
        // as no app to handle the intent, is swallowed and the tap does nothing.
        try {
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Double.toString(latitude) + "," + Double.toString(longitude) + "(" + name + ")");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            mapIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mContext.startActivity(mapIntent);
        } catch (Exception e) {
        }
    }

    /**
     * Builds the fee line as symbol plus charge plus a fixed suffix, bolding only the symbol and
     * amount. Example: a one-character symbol and a charge that prints as 500 give a
     * four-character bold span. A charge of zero or below hides the fee text, icon and name
     * divider. The inline fee is set INVISIBLE rather than GONE, so it keeps its layout space.
     */
    private void setConsultationFees(ClinicUclmSRO uclmSRO) {
        String consultation = RavenUtils.getCurrencySymbol(uclmSRO.getCurrencyType(), mContext) + uclmSRO.getConsultationCharges();
        String text = consultation + " consultation fee";
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, consultation.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (uclmSRO.getConsultationCharges() > 0) {
            txtvw_fees.setText(spannable);
            txtvwClinicFees.setText(spannable);
        } else {
            txtvw_fees.setVisibility(View.GONE);
            txtvwClinicFees.setVisibility(INVISIBLE);
            imgVw_clinicFees.setVisibility(View.GONE);
            divider_name.setVisibility(View.GONE);
        }
    }

    /**
     * Variant for a fee that is already a string; the currency symbol is looked up without a
     * currency type. The bold span covers the symbol length plus the fee length, matching the two
     * leading %s of the format. A null or empty string hides the same views as the numeric
     * variant.
     */
    private void setConsultationFees(String consultation) {
        if (!TextUtils.isEmpty(consultation)) {
            String currencySymbol = RavenUtils.getCurrencySymbol("", mContext);
            String text = String.format(Locale.getDefault(), "%s%s consultation fee", currencySymbol, consultation);
            Spannable spannable = new SpannableString(text);
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, currencySymbol.length() + consultation.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtvw_fees.setText(spannable);
            txtvwClinicFees.setText(spannable);
        } else {
            txtvw_fees.setVisibility(View.GONE);
            txtvwClinicFees.setVisibility(INVISIBLE);
            imgVw_clinicFees.setVisibility(View.GONE);
            divider_name.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the detail area, animated through AppAnimationUtils.expandView when animate is true or
     * shown at once otherwise. It then fades select out, turns the arrow to 180 degrees, fades the
     * inline fee out and builds the map.
     */
    private void expandClinicView(boolean animate) {
        if (animate) {
            AppAnimationUtils.expandView(relLyt_clinicDetails);
        } else {
            relLyt_clinicDetails.setVisibility(VISIBLE);
        }

        Animator fadeOutAnimator = AppAnimationUtils.createFadeOutAnimator(btnSelect);
        fadeOutAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Disabled at the end of the fade so the now transparent button no longer takes
                // taps.
                btnSelect.setEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        fadeOutAnimator.start();

        imgVw_arrow.animate().rotation(180);
        txtvwClinicFees.animate().alpha(0);
        createMapView();
    }

    /**
     * Reverse of expandClinicView: drops the map, hides the details, turns the arrow back and
     * fades the inline fee in. The select fade-in runs only when booking is allowed and killSwitch
     * is off, so otherwise select stays hidden.
     */
    private void collapseClinicView(boolean animateView) {
        // Removing the MapView here means the next expandClinicView builds a fresh one.
        lnrLyt_mapView.removeAllViews();
        relLyt_clinicDetails.setVisibility(GONE);
        imgVw_arrow.animate().rotation(0);
        txtvwClinicFees.animate().alpha(1);

        Animator fadeInAnimator = AppAnimationUtils.createFadeInAnimator(btnSelect);
        fadeInAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Enabled at the start of the fade-in so the button takes taps as soon as it
                // begins to appear.
                btnSelect.setEnabled(true);
            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        if (!killSwitch && baAllowed) {
            fadeInAnimator.start();
        }
        relLyt_clinicDetails.setVisibility(GONE);
    }

    /**
     * Joins the timing lines through Utils; an empty result hides the schedule text, its icon and
     * the fee divider.
     */
    private void setClinicTimings(ArrayList<String> timingForDisplay) {
        String timings = Utils.getDoctorClinicTimings(timingForDisplay);
        if (!TextUtils.isEmpty(timings)) {
            txtvw_clinicSchedule.setText(timings);
        } else {
            txtvw_clinicSchedule.setVisibility(View.GONE);
            divider_fees.setVisibility(View.GONE);
            imgVw_clinicSchedule.setVisibility(View.GONE);
        }
    }


    /**
     * Sets book and call visibility from the flags and routes taps to mClinicActionListener with
     * the given clinic. Select and book both call onBookAppointmentTapped.
     */
    private void setClickListeners(final ClinicLocationMapping cl) {
        if (killSwitch) {
            btn_bookApoointment.setVisibility(View.GONE);
        } else {
            if (baAllowed) {
                btn_bookApoointment.setVisibility(VISIBLE);
            } else {
                btn_bookApoointment.setVisibility(View.GONE);
            }
        }
        btn_bookApoointment.setOnClickListener(v -> mClinicActionListener.onBookAppointmentTapped(cl));
        btnSelect.setOnClickListener(v -> mClinicActionListener.onBookAppointmentTapped(cl));
        if (isCallAllowed) {
            btn_call.setVisibility(VISIBLE);
        } else {
            btn_call.setVisibility(View.GONE);
        }
        // A call tap first sends an AppsFlyer event named from the lower-cased speciality, only
        // when a speciality was loaded; for example, Dentist gives dentist_call_doctor_initiated.
        // It then sends a Localytics event and calls the listener. Locale.ROOT keeps the
        // lower-casing independent of the device language.
        btn_call.setOnClickListener(v -> {
            if (docSpeciality != null) {
                AnalyticsManager.sendAppsFlyerTrackingEvent(mContext, docSpeciality.toLowerCase(Locale.ROOT) + "_call_doctor_initiated", new HashMap<>(getEventMap()));
            }
            AnalyticsManager.sendLocalyticsEvent(mContext, getEventMap(), "book_appointment_initiated_master");
            mClinicActionListener.onCallDoctorTapped(cl);
        });
        // Name and address taps reach onClinicSelected only after setFromDoctorScreen(true); the
        // flag is read at tap time, not at load.
        txtvw_clinicName.setOnClickListener(v -> {
            if (isFromDoctorScreen)
                mClinicActionListener.onClinicSelected(cl);
        });
        txtvw_clinicAddress.setOnClickListener(v -> {
            if (isFromDoctorScreen)
                mClinicActionListener.onClinicSelected(cl);
        });
    }

    public void setClinicActionListener(ClinicRowCtaListener clinicActionListener) {
        this.mClinicActionListener = clinicActionListener;
    }

    /**
     * Holds only the doctor slug, which stays null unless the PrimaryClinicSRO load set it.
     */
    private HashMap<String, String> getEventMap() {
        HashMap<String, String> eventsMap = new HashMap<>();
        eventsMap.put("doctor_slug", doctorUserName);
        return eventsMap;
    }

    /**
     * Toggles the map strip; the link text and isMapVisible switch together, so the next tap
     * reverses the change.
     */
    @OnClick(R.id.txtVw_showMap)
    public void onMapClicked() {
        if (!isMapVisible) {
            AppAnimationUtils.expandView(lnrLyt_mapView);
            txtVwShowMap.setText("Hide Map");
            isMapVisible = true;
        } else {
            AppAnimationUtils.collapseView(lnrLyt_mapView);
            txtVwShowMap.setText("Show Map");
            isMapVisible = false;
        }
    }

    public void setFromDoctorScreen(boolean fromDoctorScreen) {
        this.isFromDoctorScreen = fromDoctorScreen;
    }
}
