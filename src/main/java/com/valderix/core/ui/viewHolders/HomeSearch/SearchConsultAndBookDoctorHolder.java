/*
 * Renders a two-tab home-search row. The booking tab shows up to three doctors from a doctor
 * search response, under a location header. The consult tab shows up to three online doctors. Each
 * tab's built LinearLayout is cached on the HomeSearchConsultAndBookDoctor model, so rebinding the
 * same model reattaches the cached layout instead of rebuilding it. Tab taps swap which container
 * is visible, recolor the labels and dividers, and record tabSelected, which the see-more tap
 * passes to the OpenDoctorListClickListener. Both builders write "searchResult_fragmentTye" into
 * the bundle taken from the model, so the value left there depends on which builder ran last.
 */
package com.valderix.core.ui.viewHolders.HomeSearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.valderix.core.apiResponse.ConsultOnlineDoctorsResponse;
import com.valderix.core.apiResponse.DoctorSearchResponse;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.data.response.HomeSearch.BaseHomeSearchModel;
import com.valderix.core.data.response.HomeSearch.HomeSearchConsultAndBookDoctor;
import com.valderix.core.object.DoctorSearchSRO;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.RowChangeLocationBinding;
import com.valderix.phoenix.databinding.RowSearchConsultAndBookDoctorBinding;

import java.util.List;

public class SearchConsultAndBookDoctorHolder extends BaseHomeSearchHolder {

    public RowSearchConsultAndBookDoctorBinding binding;
    private HomeSearchConsultAndBookDoctor consultAndBookDoctor;
    private Context context;
    private OpenDoctorListClickListener openDoctorListClickListener;
    private Bundle bundle;
    private DoctorRightCtaLayout.CtaListener ctaListener;
    /**
     * 0 means the booking tab and 1 the consult tab. loadDataIntoUi does not reset it, so a reused
     * holder keeps the index from its previous tab choice.
     */
    private int tabSelected = 0;

    public SearchConsultAndBookDoctorHolder(RowSearchConsultAndBookDoctorBinding binding, Context context, DoctorRightCtaLayout.CtaListener ctaListener, OpenDoctorListClickListener openDoctorListClickListener) {
        super(binding.getRoot());
        this.context = context;
        this.binding = binding;
        this.ctaListener = ctaListener;
        this.openDoctorListClickListener = openDoctorListClickListener;
        // Listeners are set once per holder, not per bind. Both tab headers go through
        // onViewClicked, which tells them apart by view id.
        binding.lnrLytReadMore.setOnClickListener(view -> onSeeMoreClick());
        binding.lnrLytBookDoctor.setOnClickListener(view -> onViewClicked(view));
        binding.lnrLytConsultDoctor.setOnClickListener(view -> onViewClicked(view));
    }


    @Override
    public void loadDataIntoUi(BaseHomeSearchModel data) {
        // A null model passes the cast and skips all binding. A model of another HomeSearch type
        // would throw ClassCastException here.
        this.consultAndBookDoctor = (HomeSearchConsultAndBookDoctor) data;
        if (consultAndBookDoctor != null) {
            // The builders below call bundle.putInt without a null check, so the model's bundle
            // must be non-null whenever a layout still has to be built.
            bundle = consultAndBookDoctor.bundle;


            // A null cached layout means nothing has been built for this model yet, so it is built
            // from the response and then cached.
            if (consultAndBookDoctor.bookingLayout == null) {
                binding.lnrLytBooking.removeAllViews();

                addBookingData();

            } else {
                binding.lnrLytBooking.removeAllViews();

                // A View can have only one parent, and addView on an attached view throws
                // IllegalStateException. The cached layout is therefore detached from whatever
                // container held it, such as another holder that showed this model earlier.
                if (consultAndBookDoctor.bookingLayout.getParent() != null) {
                    ((ViewGroup) consultAndBookDoctor.bookingLayout.getParent()).removeView(consultAndBookDoctor.bookingLayout);
                }
                binding.lnrLytBooking.addView(consultAndBookDoctor.bookingLayout);
            }

            // Same cache-or-build logic as the booking tab, applied to the consult container.
            if (consultAndBookDoctor.consultLayout == null) {
                binding.lnrLytConsult.removeAllViews();

                addConsultData();

            } else {
                binding.lnrLytConsult.removeAllViews();

                if (consultAndBookDoctor.consultLayout.getParent() != null) {
                    ((ViewGroup) consultAndBookDoctor.consultLayout.getParent()).removeView(consultAndBookDoctor.consultLayout);
                }
                binding.lnrLytConsult.addView(consultAndBookDoctor.consultLayout);
            }

        }

    }

    public void onSeeMoreClick() {
        // Sends 0 or 1 depending on the last tab tapped in this holder, or 0 if neither tab has
        // been tapped.
        openDoctorListClickListener.OpenDoctorListClickListener(tabSelected);
    }

    public void onViewClicked(View view) {
        // Only the two tab header ids have cases; a click from any other view changes nothing.
        switch (view.getId()) {
            case R.id.lnrLyt_book_doctor:
                binding.lnrLytBooking.setVisibility(View.VISIBLE);
                binding.lnrLytConsult.setVisibility(View.GONE);

                binding.txtVwBook.setTextColor(context.getResources().getColor(R.color.valderix_red));
                binding.dividerBooking.setBackgroundColor(context.getResources().getColor(R.color.valderix_red));

                binding.txtVwConsult.setTextColor(context.getResources().getColor(R.color.black));
                binding.dividerConsult.setBackgroundColor(context.getResources().getColor(R.color.divider));

                tabSelected = 0;
                break;
            case R.id.lnrLyt_consult_doctor:

                binding.lnrLytBooking.setVisibility(View.GONE);
                binding.lnrLytConsult.setVisibility(View.VISIBLE);

                binding.txtVwBook.setTextColor(context.getResources().getColor(R.color.black));
                binding.dividerBooking.setBackgroundColor(context.getResources().getColor(R.color.divider));

                binding.txtVwConsult.setTextColor(context.getResources().getColor(R.color.valderix_red));
                binding.dividerConsult.setBackgroundColor(context.getResources().getColor(R.color.valderix_red));

                tabSelected = 1;

                break;
        }
    }

    /**
     * Builds the booking tab: a location header, then up to three doctor cards with dividers
     * between them, and caches the result on the model. If the list is empty, nothing is added and
     * bookingLayout stays null, so the next bind tries again. The condition calls getData()
     * without a null check.
     */
    private void addBookingData() {


        if (consultAndBookDoctor.doctorSearchResponse != null && consultAndBookDoctor.doctorSearchResponse.getData().getDoctorSearchSROs().size() > 0) {
            List<DoctorSearchSRO> searchSROList = consultAndBookDoctor.doctorSearchResponse.getData().getDoctorSearchSROs();
            int count = 0;

            binding.lnrLytBooking.removeAllViews();

            // Writes 1 into the model's bundle before the same bundle is handed to each card's
            // setup below.
            bundle.putInt("searchResult_fragmentTye", 1);
            // Caps the cards at three. For example, 7 results give count 3, and 2 results give
            // count 2.
            if (searchSROList.size() > 3) {
                count = 3;
            } else {
                count = searchSROList.size();
            }

            LinearLayout lnrLyt = new LinearLayout(context);
            lnrLyt.setOrientation(LinearLayout.VERTICAL);
            lnrLyt.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            lnrLyt.removeAllViews();

            // Inflated without a parent; its root is added to lnrLyt just below.
            SearchViewHolder headerViewHolder = new SearchViewHolder(RowChangeLocationBinding.inflate(LayoutInflater.from(context), null, false));

            // Uses city_display_name when that key is present with a non-null value, and otherwise
            // falls back to cityName. If neither key exists, the header keeps the layout's own
            // text.
            if (bundle.containsKey("city_display_name")) {
                if (bundle.getString("city_display_name") != null) {
                    headerViewHolder.itemBinding.txtVwLocationName.setText(bundle.getString("city_display_name"));
                } else {
                    if (bundle.containsKey("cityName")) {
                        headerViewHolder.itemBinding.txtVwLocationName.setText(bundle.getString("cityName"));
                    }
                }
            } else {
                if (bundle.containsKey("cityName")) {
                    headerViewHolder.itemBinding.txtVwLocationName.setText(bundle.getString("cityName"));
                }
            }
            headerViewHolder.itemBinding.cardLocation.setOnClickListener(view -> openDoctorListClickListener.onChangeLocationTapped());
            lnrLyt.addView(headerViewHolder.itemBinding.getRoot());

            // Each card is built in the same order: enrich the profile, mark the card with its
            // index, set up the CTA, load the profile, then attach the shared CTA listener.
            for (int i = 0; i < count; i++) {
                DoctorSearchSRO doctorSearchSRO = searchSROList.get(i);
                DoctorRightCtaLayout doctorRightCtaLayout = new DoctorRightCtaLayout(context, null);
                MinDoctorProfileSRO minDoctorProfileSRO = doctorSearchSRO.getPhxMinUserProfileSRO();
                // Copies the UCLM code and clinic photos from the search result onto the profile
                // object before it is used for setup and display. This changes the profile held
                // inside the response.
                minDoctorProfileSRO.setUclmCode(doctorSearchSRO.getUclmCode());
                minDoctorProfileSRO.setClPhotoSROs(doctorSearchSRO.getClinicPhotoSROs());
                doctorRightCtaLayout.setFromSearchResultScreen(true, i);
                Utils.setUpCTA(doctorRightCtaLayout, bundle, minDoctorProfileSRO);
                doctorRightCtaLayout.loadDataIntoUI(minDoctorProfileSRO, false, bundle);
                doctorRightCtaLayout.setCtaListener(this.ctaListener);
                lnrLyt.addView(doctorRightCtaLayout);

                // Dividers go only between cards, so 3 cards get 2 dividers, each 5dp tall in the
                // divider color.
                if (i != count - 1) {
                    View line = new View(context);
                    line.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) RavenUtils.convertDpToPixels(5, context)));
                    line.setBackgroundColor(context.getResources().getColor(R.color.divider));

                    lnrLyt.addView(line);
                }

            }
            binding.lnrLytBooking.removeAllViews();
            // Caches the layout so a later bind of the same model reuses it instead of rebuilding.
            consultAndBookDoctor.bookingLayout = lnrLyt;
            binding.lnrLytBooking.addView(lnrLyt);
        }
    }

    /**
     * Builds the consult tab from the online doctors response. It follows the same three-card cap,
     * divider and caching rules as addBookingData, but has no location header and uses the
     * profiles exactly as received.
     */
    private void addConsultData() {
        if (consultAndBookDoctor.consultOnlineDoctorsResponse != null && consultAndBookDoctor.consultOnlineDoctorsResponse.getData().getMinUserProfileSROs().size() > 0) {

            binding.lnrLytConsult.removeAllViews();

            List<MinDoctorProfileSRO> searchSROList = consultAndBookDoctor.consultOnlineDoctorsResponse.getData().getMinUserProfileSROs();
            int count;

            if (searchSROList.size() > 3) {
                count = 3;
            } else {
                count = searchSROList.size();
            }
            // Writes 0 into the shared bundle. When both tabs are built in one bind, this runs
            // after the booking builder, so the bundle ends up holding 0.
            bundle.putInt("searchResult_fragmentTye", 0);
            LinearLayout lnrLyt = new LinearLayout(context);
            lnrLyt.setOrientation(LinearLayout.VERTICAL);
            lnrLyt.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            lnrLyt.removeAllViews();

            for (int i = 0; i < count; i++) {
                MinDoctorProfileSRO minDoctorProfileSRO = searchSROList.get(i);
                DoctorRightCtaLayout doctorRightCtaLayout = new DoctorRightCtaLayout(context, null);
                Utils.setUpCTA(doctorRightCtaLayout, bundle, minDoctorProfileSRO);
                doctorRightCtaLayout.loadDataIntoUI(minDoctorProfileSRO, false, bundle);
                doctorRightCtaLayout.setFromSearchResultScreen(true, i);
                doctorRightCtaLayout.setCtaListener(this.ctaListener);
                // The 0 is written just above and nothing in this loop changes it, so the
                // condition holds for every card here. Each consult card therefore hides its
                // bottom consult block.
                if (bundle != null && bundle.containsKey("searchResult_fragmentTye") && bundle.getInt("searchResult_fragmentTye") == 0) {
                    doctorRightCtaLayout.hideBottomConsultBlock();
                }

                lnrLyt.addView(doctorRightCtaLayout);

                if (i != count - 1) {
                    View line = new View(context);
                    line.setLayoutParams(new LinearLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) RavenUtils.convertDpToPixels(5, context)));
                    line.setBackgroundColor(context.getResources().getColor(R.color.divider));

                    lnrLyt.addView(line);
                }
            }
            binding.lnrLytConsult.removeAllViews();
            consultAndBookDoctor.consultLayout = lnrLyt;
            binding.lnrLytConsult.addView(lnrLyt);
        }
    }

    /**
     * Thin wrapper that keeps the inflated location-header binding for addBookingData.
     */
    static class SearchViewHolder {
        RowChangeLocationBinding itemBinding;

        SearchViewHolder(RowChangeLocationBinding binding) {
            this.itemBinding = binding;
        }
    }


}
