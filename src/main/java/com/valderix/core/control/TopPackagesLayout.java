/*
 * Shows health packages as a horizontally paged carousel. Page count can include one extra
 * trailing "view all" page. loadDataIntoUI copies the caller's list, derives a short source code
 * from the source label, stores the flags and click listener, and installs a fresh adapter. The
 * adapter reads those shared fields, mPackageList, showDoctorDetails, mKeySource and
 * mSourceForLocalytics, to build pages. Taps record into the public localyticsMap, tappedRowIndex
 * and isSimilarPackagesTapped fields, send analytics events and either notify the listener or
 * start an activity. setSearchBundle supplies the extras used by the trailing page.
 */
package com.valderix.core.control;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.collection.ArrayMap;
import androidx.viewpager.widget.PagerAdapter;

import com.valderix.core.object.HealthPackage;
import com.valderix.core.ui.activity.HealthPackagesListActivity;
import com.valderix.core.ui.activity.PackageDetailActivity;
import com.valderix.core.ui.activity.SearchResultActivity;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.DoctorMinimalRowLayout;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.phoenix.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class TopPackagesLayout extends LinearLayout {

	private ArrayList<HealthPackage> mPackageList = new ArrayList<>();
    private WrappingViewPager viewpager_topPackages;
    private final Context mContext;
    public boolean showDoctorDetails;
    TopPackageClickListner mPackageClickListner;
    CustomFontTextView txtvw_topPackages_header,txtVw_viewAllPackages;
    /**
     * Shared across taps and never cleared here, so keys written by an earlier tap stay until
     * overwritten; it is also handed to each row's doctor layout.
     */
    public ArrayMap<String,String> localyticsMap = new ArrayMap<>();
    View vw_divider;
    private Bundle bundle;
    private String mKeySource;
    private boolean isFromSearchScreen;
    /**
     * Caller-supplied source label; mKeySource holds the short code derived from it in
     * loadDataIntoUI.
     */
    String mSourceForLocalytics = "";
    /**
     * Switched to "Yes" by the first package-row tap and not reset anywhere in this class.
     */
    public String isSimilarPackagesTapped = "No";

    /**
     * Stays -1 until a package row is tapped, then holds that row's index.
     */
    public int tappedRowIndex = -1;

    private class TopPackageAdapter extends PagerAdapter {
        LayoutInflater mLayoutInflater;
        Context mContext;

        public TopPackageAdapter(Context context) {
            mContext = context;
            mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * A lone page fills the pager; otherwise each page takes 0.85 of the width so the next one
         * peeks in, e.g. three packages give three pages at 0.85 each.
         */
        @Override
        public float getPageWidth(int position)
        {

            if(getCount() == 1)
            {
                return 1.0f;
            }
            else
            {
                return 0.85f;
            }
        }

        /**
         * The extra page is added only with doctor details shown and at least two packages, e.g.
         * four packages give five pages with index 4 the trailing page, while one package gives
         * one page.
         */
        @Override
        public int getCount() {
            if(mPackageList.size() > 0){
				if (showDoctorDetails && mPackageList.size() > 1) {
					return mPackageList.size() + 1;
				} else {
					return mPackageList.size();
				}
			}
			else {
				return 0;
			}
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View itemView;
            // An index equal to the list size can only be the extra page added by getCount.
            if(position == mPackageList.size())
            {
				itemView = mLayoutInflater.inflate(R.layout.row_view_all_packages, container, false);
				itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Here position always equals mPackageList.size(), since this branch only
						// serves the trailing page.
						localyticsMap.put("Top Package Index", String.valueOf(position));
						Intent intent = new Intent(mContext, HealthPackagesListActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						// Uses whatever Bundle was last passed to setSearchBundle.
						intent.putExtras(bundle);
						mContext.startActivity(intent);
						if(isFromSearchScreen){
							Map<String, String> localyticsAttributes = new HashMap<>();
							localyticsAttributes.put("Type","Packages");
							localyticsAttributes.put("Source","SRP Screen");
							AnalyticsManager.sendLocalyticsEvent(mContext, localyticsAttributes,"View More Tapped");
						}
					}
				});
            }
            else
            {
				itemView = mLayoutInflater.inflate(R.layout.row_top_packages, container, false);
				loadDataIntoUI(itemView, position);
				itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The shared map stores mSourceForLocalytics, while the per-event map
						// sends mKeySource, which is null for unrecognised labels.
						ArrayMap<String,String> localyticsAttributes = new ArrayMap<>();
						localyticsMap.put("Index", String.valueOf(position));
						tappedRowIndex = position;
						localyticsMap.put("Health Package Name", mPackageList.get(position).getName());
						localyticsMap.put("Source", mSourceForLocalytics);

						localyticsAttributes.put("Health Package Name", mPackageList.get(position).getName());
						localyticsAttributes.put("Source", mKeySource);
						AnalyticsManager.sendLocalyticsEvent(mContext, localyticsAttributes,"Health Package Carousel Tapped");
						isSimilarPackagesTapped = "Yes";
						localyticsMap.put("Top Package Index", String.valueOf(position));
						// A registered listener takes precedence; only without one is the detail
						// screen opened directly.
						if (mPackageClickListner != null){
							mPackageClickListner.onTopStoryTapped(mPackageList.get(position));
						}
						else {
							Intent i = new Intent(mContext, PackageDetailActivity.class);
							i.putExtra("code", mPackageList.get(position).getCode());
							i.putExtra("package_name",mPackageList.get(position).getName());
							i.putExtra("extra_source_for_localytics", mSourceForLocalytics);
							// qSource is attached only for the three recognised source labels,
							// which are the only ones giving a non-empty code.
							if(mKeySource != null && mKeySource.length() > 0){
								i.putExtra("qSource", mKeySource);
							}
							mContext.startActivity(i);
						}
						if(isFromSearchScreen){
							Map<String, String> localyticsAttributes1 = new HashMap<>();
							// Reported 1-based, so the first card sends "1".
							localyticsAttributes1.put("Position",String.valueOf(position + 1));
							localyticsAttributes1.put("Source","SRP Screen");
							AnalyticsManager.sendLocalyticsEvent(mContext, localyticsAttributes1,"Search Packages Tapped");
						}
					}
				});
			}
            // The same view is returned as the page key, which isViewFromObject matches by
            // identity.
            container.addView(itemView);
            return itemView;
        }

        private void loadDataIntoUI(View rowView, int position) {
            try {
                LinearLayout lnrLyt_doc = (LinearLayout) rowView.findViewById(R.id.lnrLyt_doc);
                CustomFontTextView txtVw_packageFullPrice = (CustomFontTextView) rowView.findViewById(R.id.txtVw_packageFullPrice);
                CustomFontTextView txtVw_packageValidity = (CustomFontTextView) rowView.findViewById(R.id.txtVw_packageValidity);
                CustomFontTextView txtVw_packageDiscountedPrice = (CustomFontTextView) rowView.findViewById(R.id.txtVw_packageDiscountedPrice);
                CustomFontTextView txtVw_packageName = (CustomFontTextView) rowView.findViewById(R.id.txtVw_packageName);
                RelativeLayout relLyt_package = (RelativeLayout) rowView.findViewById(R.id.relLyt_package);
            	DoctorMinimalRowLayout relLyt_minimalDoc = (DoctorMinimalRowLayout)rowView.findViewById(R.id.relLyt_minimalDoc);
            	LinearLayout lnrLyt_clinicImages = (LinearLayout)rowView.findViewById(R.id.lnrLyt_clinicImages);
            	CustomFontTextView txtVw_otherDetail = (CustomFontTextView)rowView.findViewById(R.id.txtVw_otherDetail);
                ImageView imgVw_package = (ImageView) rowView.findViewById(R.id.imgVw_package);

                // The doctor section is hidden only when the flag is off; otherwise it keeps its
                // inflated visibility.
                if (!showDoctorDetails) {
                    lnrLyt_doc.setVisibility(View.GONE);
                }
				HealthPackage healthPackage = mPackageList.get(position);
				// Only the first media entry is shown; with none, no image load is started.
				if (healthPackage.getMediaSROs() != null && healthPackage.getMediaSROs().size() > 0) {
					RavenUtils.loadImageThroughPicasso(mContext,
							healthPackage.getMediaSROs().get(0).getPath(), imgVw_package,
							R.drawable.ic_loading_healthfeed);
				}
				//AudioConsult
				healthPackage.getAudioConsultCount();

				//TextConsults
				healthPackage.getTextConsultCount();

				//VideoConsultCount
				healthPackage.getVideoConsultCount();

				// For example, validity 30 with medicine gives "30 days validity . Medicines
				// included".
				String medicineIncencluded = healthPackage.isMedicineIncluded() ? " . Medicines included" : "";
				txtVw_packageValidity.setText(healthPackage.getValidity() + " days validity" +medicineIncencluded);

                txtVw_packageName.setText(healthPackage.getName());
                HealthPackage.setHealthPackagePrice(txtVw_packageFullPrice, txtVw_packageDiscountedPrice, healthPackage,mContext);

                // This local Bundle shadows the field and carries source details only to the
                // embedded doctor row.
                Bundle bundle = new Bundle();
                bundle.putString("extra_source_for_localytics",mSourceForLocalytics);
                bundle.putString("qSource",mKeySource);
                bundle.putString("extra_question_type","Prime");
                bundle.putBoolean(RavenUtils.EXTRA_IS_FROM_SEARCH_PAGE,false);
                relLyt_minimalDoc.loadDataIntoUI(healthPackage.getProfileSRO(),bundle,localyticsMap);
                MinDoctorProfileSRO.setExpAndFees(txtVw_otherDetail,healthPackage.getProfileSRO(),mContext, true);
                MinDoctorProfileSRO.inflateClinicImages(lnrLyt_clinicImages, healthPackage.getProfileSRO().getClPhotoSROs(),mContext);


            } catch (Exception e) {
            }
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem returned for this page.
            container.removeView((RelativeLayout) object);
        }


    }

    public TopPackagesLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Inflating with attachToRoot true adds the layout's children to this view, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.layout_top_packages, this, true);
        viewpager_topPackages = (WrappingViewPager)findViewById(R.id.viewpager_topPackages);
		viewpager_topPackages.setExtraHeightNeeded(false);
        txtVw_viewAllPackages = (CustomFontTextView)findViewById(R.id.txtVw_viewAllPackages);
        txtvw_topPackages_header = (CustomFontTextView)findViewById(R.id.txtvw_topPackages_header);
        vw_divider = findViewById(R.id.vw_divider);
		txtVw_viewAllPackages.setText(mContext.getString(R.string.see_all_packages));
        // "See all" opens the search results screen on tab index 2, independent of the pager
        // pages.
        txtVw_viewAllPackages.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayMap<String,String> localyticsAttributes = new ArrayMap<>();
                localyticsMap.put("Index", "View All");
                localyticsMap.put("Source", mSourceForLocalytics);
                localyticsAttributes.put("Index", "View All");
                localyticsAttributes.put("Source", mKeySource);
                AnalyticsManager.sendLocalyticsEvent(mContext, localyticsAttributes,  "Health Package Carousel Tapped");
                Intent intent = new Intent(mContext,SearchResultActivity.class);
                intent.putExtra("extra_selected_tab_index", 2);
				if(mKeySource != null && mKeySource.length() > 0){
					intent.putExtra("qSource", mKeySource);
				}
				intent.putExtra("extra_question_type","Prime");
				intent.putExtra("extra_source_for_localytics",mSourceForLocalytics);
                mContext.startActivity(intent);

            }
        });

    }

    public void loadDataIntoUI(ArrayList<HealthPackage> healthPackageArrayList, String sourceForLocalytics, TopPackageClickListner clickListnerInstance, boolean showDoctordetails) {
		// The list is cleared and refilled with the caller's items, so later changes to the
		// caller's list do not alter the pages.
		mPackageList.clear();
        mSourceForLocalytics = sourceForLocalytics;
        // sourceForLocalytics must not be null. An unrecognised source leaves mKeySource null.
        mKeySource = null;
        if(sourceForLocalytics.equalsIgnoreCase("Home Screen")){
			mKeySource = "MA-HRPI";
		}
		else if(sourceForLocalytics.equalsIgnoreCase("TDP Recommended")){
			mKeySource = "MA-TDPP";
		}
		else if(sourceForLocalytics.equalsIgnoreCase("Post-Basic Recommended")){
			mKeySource = "MA-PBQP";
		}

        txtvw_topPackages_header.setText(mContext.getString(R.string.recommended_health_packages));
        showDoctorDetails = showDoctordetails;
        mPackageClickListner = clickListnerInstance;
		mPackageList.addAll(healthPackageArrayList);
        // A new adapter per call makes the pager rebuild every page from the updated fields.
        TopPackageAdapter adapter = new TopPackageAdapter(mContext);
        viewpager_topPackages.setAdapter(adapter);

        // The divider is shown in both branches; only the "see all" text depends on the flag.
        if (showDoctordetails) {
            txtVw_viewAllPackages.setVisibility(View.VISIBLE);
            vw_divider.setVisibility(View.VISIBLE);
        } else {
            txtVw_viewAllPackages.setVisibility(View.GONE);
            vw_divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Runs the four-argument version first and then overrides visibility, so outside search both
     * header and "see all" become visible even when showDoctordetails was false.
     */
    public void loadDataIntoUI(ArrayList<HealthPackage> healthPackageArrayList, String sourceForLocalytics, TopPackageClickListner clickListnerInstance, boolean showDoctordetails ,boolean isFromSearchScreen) {
        loadDataIntoUI(healthPackageArrayList, sourceForLocalytics, clickListnerInstance, showDoctordetails);
        this.isFromSearchScreen = isFromSearchScreen;
        if (isFromSearchScreen) {
        	txtvw_topPackages_header.setVisibility(View.GONE);
        	txtVw_viewAllPackages.setVisibility(View.GONE);
		}
		else {
			txtvw_topPackages_header.setVisibility(View.VISIBLE);
			txtVw_viewAllPackages.setVisibility(View.VISIBLE);
		}
    }

    public interface TopPackageClickListner {
        void onTopStoryTapped(HealthPackage hp);
    }

	public void setSearchBundle(Bundle bundle) {
		this.bundle = bundle;
	}


}
