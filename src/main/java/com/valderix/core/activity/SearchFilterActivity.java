/*
 * Shows a filter screen for a search. A radio group lists the facet categories, and a side panel
 * shows either the sort options or the selected category's checkbox, radio, slider or custom
 * availability controls. Every control writes its state directly into the shared mSearchFacet
 * model: checked flags, selected value lists and ranges. It also records the category code in
 * facetOrdering. Tapping a category sends the current selections to the server, swaps in the
 * returned model, rebuilds the selected values and redraws that category's panel. Apply encodes
 * the selections and the sort option into the result intent and finishes.
 */
package com.valderix.core.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatRadioButton;
import android.support.v7.widget.LinearLayoutCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.valderix.core.Valderix;
import com.valderix.core.control.RangeSeekBarView;
import com.valderix.core.object.DocSearchNewResponse;
import com.valderix.core.object.FacetFilter;
import com.valderix.core.object.FacetValue;
import com.valderix.core.object.SearchFacet;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.FontCache;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Returns RESULT_OK with a facet string under "ff" and the sort code under "sortBy" when filters
 * are applied. Dismissing finishes without setting a result.
 */
public class SearchFilterActivity extends BaseActionBarActivity {
    /**
     * Holds one radio button per facet filter, with the ordering filter left out. Each button id
     * is the filter's list index plus 1000.
     */
    @BindView
    RadioGroup rdGrp_categories;
    @BindView
    ScrollView scrlVwCategories;
    @BindView
    ScrollView scrlVwSubCategories;
    /**
     * The right-hand panel. Each loader empties it before adding views, so it only ever shows one
     * category's controls (or the sort options).
     */
    @BindView
    LinearLayout lnrLytSubCategories;
    /**
     * The sort pseudo-category. onCreate checks it, which through onSortBySelected opens the panel
     * on the sort choices.
     */
    @BindView
    AppCompatRadioButton txtVwSortBy;
    @BindView
    Button btnApplyFilter;
    Context mContext;
    /**
     * Pixel padding values converted from dp in onCreate. tenDP and fifteenDP pad the dynamically
     * built buttons.
     */
    int fiveDP;
    int tenDP;
    int fifteenDP;
    int twentyDP;
    LayoutInflater mInflater;
    /**
     * The model that every listener mutates. Each server response replaces it, so listeners look
     * filters up by index at event time instead of holding on to FacetFilter objects.
     */
    SearchFacet mSearchFacet;
    /**
     * Codes of the filters the user has selected something in, in order of first selection. A code
     * is added at most once because every add is guarded by contains. It is removed when that
     * filter's selected list becomes empty. It is emitted first in the facet string.
     */
    ArrayList<String> facetOrdering = new ArrayList<>();
    /**
     * Analytics attributes: each category display name maps to "No" or "Yes", plus a "Sort Option"
     * entry. The map is sent in onStop.
     */
    HashMap<String, String> localyticsMap = new HashMap<>();
    /**
     * Code of the ordering filter. A filter with this code gets no category button, and the same
     * code prefixes the ordering segment of the facet string.
     */
    private final String STR_FACET_OREDRING = "FCTORD";
    String mCityID;
    String mLocalityID;
    String mLatitude;
    String mLongitude;
    String mCityName;
    String mSpecialityName;
    /**
     * "BMS" (Best Match) by default and "DBS" for Nearest First. A "sortBy" extra overrides it.
     */
    String mSortOption = "BMS";
    /**
     * True when the latest availability choice came from the custom radio group. The first
     * day-wise tap after that clears the custom value before adding day codes.
     */
    boolean isCustomDaySeleceted;
    RequestProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2130903121);
        mContext = this;
        ButterKnife.bind(this);
        fiveDP = (int) RavenUtils.convertDpToPixels(4, mContext);
        tenDP = (int) RavenUtils.convertDpToPixels(8, mContext);
        fifteenDP = (int) RavenUtils.convertDpToPixels(16, mContext);
        twentyDP = (int) RavenUtils.convertDpToPixels(20, mContext);
        Bundle bundle = getIntent().getExtras();
        // setSelectedValues runs as soon as the facet object is read. It derives each filter's
        // selected list from the checked flags, so the first facet string sent reflects the
        // incoming state.
        if (bundle != null) {
            if (bundle.containsKey("extra_search_facet_obj")) {
                mSearchFacet = (SearchFacet) bundle.getSerializable("extra_search_facet_obj");
                setSelectedValues();
            }
            if (bundle.containsKey("cityId"))
                mCityID = bundle.getString("cityId");
            if (bundle.containsKey("localityId"))
                mLocalityID = bundle.getString("localityId");
            if (bundle.containsKey("cityName"))
                mCityName = bundle.getString("cityName");
            if (bundle.containsKey("latitude"))
                mLatitude = bundle.getString("latitude");
            if (bundle.containsKey("longitude"))
                mLongitude = bundle.getString("longitude");
            if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME))
                mSpecialityName = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            // Any sortBy string is accepted here. onSortBySelected maps values other than "BMS"
            // onto Nearest First.
            if (bundle.containsKey("sortBy"))
                mSortOption = bundle.getString("sortBy");
        }

        // The inflater must exist before loadFacetCategories, which inflates the category buttons.
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadFacetCategories();
        // Checking the sort button fires onSortBySelected, so the panel first shows the sort
        // options.
        txtVwSortBy.setChecked(true);
        progressDialog = new RequestProgressDialog(this, "Please wait..", 0);
        progressDialog.setCancelable(false);
        initToolbar();
        // Stays "Not Selected" unless a sort radio listener overwrites it.
        localyticsMap.put("Sort Option", "Not Selected");
    }

    private void initToolbar() {
        Toolbar mToolbar = (Toolbar) findViewById(R.id.toolbar_search_filter);
        setSupportActionBar(mToolbar);
    }

    /**
     * Skipping the ordering filter does not shift the index i, so each button's categoryPosition
     * still matches its index in mSearchFacet.getFilters(). For example, filters [FCTORD, A, B]
     * give buttons with ids 1001 and 1002 and positions 1 and 2.
     */
    private void loadFacetCategories() {
        if (mSearchFacet != null) {
            List<FacetFilter> facetCategories = mSearchFacet.getFilters();
            for (int i = 0; i < facetCategories.size(); i++) {
                FacetFilter filter = facetCategories.get(i);
                if(!filter.getCode().equalsIgnoreCase(STR_FACET_OREDRING)) {
                    localyticsMap.put(filter.getDisplayName(), "No");
                    final int categoryPosition = i;
                    // Each button is tagged with its filter code and labelled with the upper-cased
                    // display name.
                    AppCompatRadioButton rdBtn_category = (AppCompatRadioButton) mInflater.inflate(2130903275, null, true);
                    LinearLayoutCompat.LayoutParams lparams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                    lparams.setMargins(0, 0, 0, 0);
                    rdBtn_category.setLayoutParams(lparams);
                    rdBtn_category.setId(i + 1000);
                    rdBtn_category.setTag(filter.getCode());
                    rdBtn_category.setText(filter.getDisplayName().toUpperCase());
                    rdBtn_category.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        // Only the check event starts a server refresh. The uncheck of the
                        // previously chosen category is ignored.
                        if (isChecked)
                            categoryRadioBtnTapped(categoryPosition);
                    });
                    rdGrp_categories.addView(rdBtn_category);
                }
            }
        }
    }

    /**
     * Clears the panel and builds controls for the filter's type. A type that matches no case
     * leaves the panel empty.
     */
    private void loadSubCategoriesIntoUI(FacetFilter filter, final int categoryPosition) {
        lnrLytSubCategories.removeAllViews();
        switch (filter.getType()) {
            case "CHCKBX":
                for (int i = 0; i < filter.getValue().size(); i++) {
                    final int position = i;
                    FacetValue facetValue = filter.getValue().get(i);
                    AppCompatCheckBox checkBox = setUpCheckBox(facetValue);
                    // The checkbox id is categoryPosition + 1000 + value index. For example,
                    // category 3, value 2 gives 1005.
                    checkBox.setId(categoryPosition + 1000 + position);
                    checkBox.setChecked(facetValue.isChecked());
                    // Reads the model at event time, so after a refresh the write goes into the
                    // current mSearchFacet rather than the one that drew the view.
                    checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                        FacetValue facetValue1 = (FacetValue) mSearchFacet.getFilters().get(categoryPosition).getValue().get(position);
                        mSearchFacet.getFilters().get(categoryPosition).getValue().get(position).setChecked(isChecked);
                        if (isChecked) {
                            if (!facetOrdering.contains(filter.getCode())) {
                                facetOrdering.add(filter.getCode());
                            }
                            // Checking appends the value code to the selected list. Unchecking
                            // removes the first matching code, and once the list is empty the
                            // filter leaves facetOrdering.
                            mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().add(facetValue1.getValueCode());
                        } else {

                            mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().remove(facetValue1.getValueCode());
                            if (facetOrdering.contains(filter.getCode()) && mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().size() == 0) {
                                facetOrdering.remove(filter.getCode());
                            }
                        }
                    });
                    lnrLytSubCategories.addView(checkBox);
                }
                break;
            case "RADIO":
                // A fresh RadioGroup makes this filter's options mutually exclusive. The button
                // that loses its check also fires, with isChecked false.
                RadioGroup radioGrp = new RadioGroup(SearchFilterActivity.this);
                radioGrp.setOrientation(RadioGroup.VERTICAL);
                AppCompatRadioButton[] radioBtns = new AppCompatRadioButton[filter.getValue().size()];
                for (int j = 0; j < filter.getValue().size(); j++) {
                    final int position = j;
                    radioBtns[j] = new AppCompatRadioButton(mContext);
                    FacetValue facetValue = (FacetValue) filter.getValue().get(j);
                    // setUpRadioButton returns the same instance it was given, so the array slot
                    // keeps the button created just above.
                    radioBtns[j] = setUpRadioButton(radioBtns[position], facetValue);
                    // Radio ids are categoryPosition + 1500 + value index, set apart from the
                    // checkbox range by 500.
                    radioBtns[j].setId(categoryPosition + 1500 + position);
                    radioBtns[j].setChecked(facetValue.isChecked());
                    radioBtns[j].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            mSearchFacet.getFilters().get(categoryPosition).getValue().get(position).setChecked(isChecked);
                            if (isChecked) {
                                FacetValue facetValue = mSearchFacet.getFilters().get(categoryPosition).getValue().get(position);
                                // A radio filter carries exactly one selected code: the list is
                                // cleared and then refilled with the newly checked value.
                                mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().clear();
                                mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().add(facetValue.getValueCode());
                                if (!facetOrdering.contains(filter.getCode())) {
                                    facetOrdering.add(filter.getCode());
                                }
                            } else {
                                // On uncheck the ordering entry is only dropped when nothing is
                                // selected.
                                if (facetOrdering.contains(filter.getCode()) && mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().size() == 0) {
                                    facetOrdering.remove(filter.getCode());
                                }
                            }
                        }
                    });
                    radioGrp.addView(radioBtns[j]);
                }
                lnrLytSubCategories.addView(radioGrp);
                break;
            case "SLDR":
                View sliderView = getSliderView(filter, categoryPosition);
                lnrLytSubCategories.addView(sliderView);
                break;
            case "CSTM":
                loadAvailViewWithData(filter, categoryPosition);
                break;
        }
    }

    /**
     * Builds the range slider for a filter. Its bounds come from the filter's min and max and its
     * thumbs from the optional range object. Every move rewrites the filter's selected list.
     */
    private View getSliderView(FacetFilter filter, final int position) {
        View sliderView = mInflater.inflate(2130903278, null, true);
        RangeSeekBarView rangeSeekBar_fees = (RangeSeekBarView) sliderView.findViewById(R.id.rangeSeekBar_fees);
        CustomFontTextView txtVw_title = (CustomFontTextView) sliderView.findViewById(R.id.txtVw_title);
        CustomFontTextView txtVw_fees = (CustomFontTextView) sliderView.findViewById(R.id.txtVw_fees);
        txtVw_title.setText(filter.getDisplayName().toUpperCase());
        // Both bounds are parsed with Integer.parseInt, so a non-numeric min or max string throws
        // NumberFormatException.
        rangeSeekBar_fees.setRangeValues(Integer.parseInt(filter.getMinValue()), Integer.parseInt(filter.getMaxValue()));
        // The label is only filled in up front when both selected ends are present. Otherwise it
        // keeps its layout text until the first thumb move.
        boolean isRangeText = true;
        if (filter.getRange() != null && !TextUtils.isEmpty(filter.getRange().getMinValue()))
            rangeSeekBar_fees.setSelectedMinValue(Integer.parseInt(filter.getRange().getMinValue()));
        else
            isRangeText = false;
        if (filter.getRange() != null && !TextUtils.isEmpty(filter.getRange().getMaxValue()))
            rangeSeekBar_fees.setSelectedMaxValue(Integer.parseInt(filter.getRange().getMaxValue()));
        else
            isRangeText = false;
        // Two %s slots with a string resource placed before the maximum. For example, min "200"
        // and max "800" produce "200  -  " + resource + "800".
        String priceRange = "%s  -  " + mContext.getResources().getString(2131296638) + "%s";
        if (isRangeText)
            txtVw_fees.setText(String.format(priceRange, String.valueOf(filter.getRange().getMinValue()), String.valueOf(filter.getRange().getMaxValue())));
        // When this filter's range object is present, both ends of a move are written back into
        // it.
        rangeSeekBar_fees.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            txtVw_fees.setText(String.format(priceRange, String.valueOf(minValue), String.valueOf(maxValue)));
            if (mSearchFacet.getFilters().get(position).getRange() != null) {
                mSearchFacet.getFilters().get(position).getRange().setMinValue(String.valueOf(minValue.intValue()));
                mSearchFacet.getFilters().get(position).getRange().setMaxValue(String.valueOf(maxValue.intValue()));
            }
            // The selected list becomes exactly [min, max], for example ["200", "800"].
            // setFilterRequestParams then encodes it as code:200,800.
            mSearchFacet.getFilters().get(position).getSelectedValue().clear();
            mSearchFacet.getFilters().get(position).getSelectedValue().add(String.valueOf(minValue.intValue()));
            mSearchFacet.getFilters().get(position).getSelectedValue().add(String.valueOf(maxValue.intValue()));
            // Any thumb move marks the slider filter as used, even if the values return to the
            // full range.
            if (!facetOrdering.contains(filter.getCode())) {
                facetOrdering.add(filter.getCode());
            }
        });
        return sliderView;
    }


    /**
     * Applies shared layout and padding to a radio button and returns the same object.
     */
    private AppCompatRadioButton setUpRadioButton(AppCompatRadioButton radioButton, FacetValue facetValue) {

        LinearLayoutCompat.LayoutParams lparams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        radioButton.setLayoutParams(lparams);
        radioButton.setText(facetValue.getDisplayName());
        radioButton.setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);

        return radioButton;
    }

    /**
     * Creates a checkbox with the shared padding, labelled and checked from the facet value. The
     * caller sets the id and the listener.
     */
    private AppCompatCheckBox setUpCheckBox(FacetValue facetValue) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(mContext);
        checkBox.setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);
        checkBox.setText(facetValue.getDisplayName());
        checkBox.setChecked(facetValue.isChecked());

        return checkBox;
    }


    /**
     * Bound to the sort button's check change. Only the checked state rebuilds the panel, with two
     * fixed options whose ids are 111 and 112.
     */
    @OnCheckedChanged
    public void onSortBySelected(boolean isChecked) {
        LinearLayoutCompat.LayoutParams lparams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);

        if (isChecked) {
            lnrLytSubCategories.removeAllViews();
            ValderixLogger.d("onSortBySelected selected");
            RadioGroup radioGrp_sortOptions = new RadioGroup(this);

            radioGrp_sortOptions.setOrientation(RadioGroup.VERTICAL);
            AppCompatRadioButton[] sortRadioBtns = new AppCompatRadioButton[2];
            sortRadioBtns[0] = new AppCompatRadioButton(mContext);
            sortRadioBtns[0].setId(111);
            sortRadioBtns[0].setLayoutParams(lparams);
            sortRadioBtns[0].setText("Best Match");
            sortRadioBtns[0].setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);
            // This check runs before the listener is attached, so it does not write mSortOption or
            // localyticsMap.
            if (mSortOption.equalsIgnoreCase("BMS"))
                sortRadioBtns[0].setChecked(true);
            sortRadioBtns[0].setOnCheckedChangeListener((buttonView, isChecked1) -> {
                if (isChecked1) {
                    mSortOption = "BMS";
                    localyticsMap.put("Sort Option", "BMS");
                }
            });

            sortRadioBtns[1] = new AppCompatRadioButton(mContext);
            sortRadioBtns[1].setId(112);
            sortRadioBtns[1].setLayoutParams(lparams);
            sortRadioBtns[1].setText("Nearest First");
            sortRadioBtns[1].setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);
            if (mSortOption.equalsIgnoreCase("DBS"))
                sortRadioBtns[1].setChecked(true);
            sortRadioBtns[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mSortOption = "DBS";
                        localyticsMap.put("Sort Option", "DBS");
                    }
                }
            });
            // Runs after both listeners are attached. For a sort value other than "BMS", such as
            // "XYZ", this checks Nearest First, and its listener rewrites mSortOption to "DBS".
            // For "BMS" or "DBS" the button is already checked, so nothing fires.
            if (mSortOption.equalsIgnoreCase("BMS"))
                sortRadioBtns[0].setChecked(true);
            else
                sortRadioBtns[1].setChecked(true);
            radioGrp_sortOptions.addView(sortRadioBtns[0]);
            radioGrp_sortOptions.addView(sortRadioBtns[1]);

            lnrLytSubCategories.addView(radioGrp_sortOptions);

        }
    }

    /**
     * Inflates the availability layout and fills its two sections from the custom filter's
     * sub-filters. Exactly two sub-filters give both sections and exactly one gives only the
     * custom radio group. Any other count adds the layout with neither section filled.
     */
    private void loadAvailViewWithData(final FacetFilter facetFilter, final int categoryPosition) {
        ValderixLogger.d("onAvailabilitySelected selected");
        lnrLytSubCategories.removeAllViews();
        View availabilityView = mInflater.inflate(2130903277, null, true);
        if (facetFilter.getSubFilters().size() == 2) {
            addCustomAvailabilityView(availabilityView, categoryPosition, facetFilter);
            addDayWiseAvailabilityView(availabilityView, categoryPosition, facetFilter);
        } else if (facetFilter.getSubFilters().size() == 1) {
            addCustomAvailabilityView(availabilityView, categoryPosition, facetFilter);
        }
        lnrLytSubCategories.addView(availabilityView);
    }

    /**
     * Sub-filter 0 is always drawn here as a radio group with ids 2000 + index. Any value already
     * checked in the model sets isCustomDaySeleceted, so a later day tap knows to discard it.
     */
    private void addCustomAvailabilityView(View availabilityView, final int categoryPosition, final FacetFilter facetFilter) {
        FacetFilter subFilter = facetFilter.getSubFilters().get(0);
        final int subFilterPosition = 0;
        LinearLayout lnrLyt_customAvailabilityOptions = (LinearLayout) availabilityView.findViewById(R.id.lnrLyt_customAvailabilityOptions);
        LinearLayout lnrLyt_daysAvailabilityOptions = (LinearLayout) availabilityView.findViewById(R.id.lnrLyt_daysAvailabilityOptions);
        RadioGroup radioGrp_customAvailability = new RadioGroup(SearchFilterActivity.this);
        radioGrp_customAvailability.setOrientation(RadioGroup.VERTICAL);
        AppCompatRadioButton[] customDaysRadioBtns = new AppCompatRadioButton[subFilter.getValue().size()];
        for (int i = 0; i < subFilter.getValue().size(); i++) {
            final int position = i;
            FacetValue keyValue = (FacetValue) subFilter.getValue().get(i);
            customDaysRadioBtns[i] = new AppCompatRadioButton(mContext);
            customDaysRadioBtns[i].setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);
            customDaysRadioBtns[i].setText(keyValue.getDisplayName());
            customDaysRadioBtns[i].setChecked(keyValue.isChecked());
            if (keyValue.isChecked())
                isCustomDaySeleceted = true;
            customDaysRadioBtns[i].setId(i + 2000);
            customDaysRadioBtns[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
                // The flag is set on uncheck events too, before the early return.
                isCustomDaySeleceted = true;
                mSearchFacet.getFilters().get(categoryPosition).getSubFilters().get(subFilterPosition).getValue().get(position).setChecked(isChecked);
                if (!isChecked)
                    return;
                // Choosing a custom option clears the day-wise checked flags in the model. The day
                // row is then rebuilt further down so its checkboxes show unchecked.
                if (mSearchFacet.getFilters().get(categoryPosition).getSubFilters().size() > 1)
                    clearDayWiseAvailability(categoryPosition);
                // The category's selected list becomes just this custom code, replacing any day
                // codes.
                mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().clear();
                mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().add(keyValue.getValueCode());
                if (facetFilter.getSubFilters().size() > 1) {
                    lnrLyt_daysAvailabilityOptions.removeAllViews();
                    addDayWiseAvailabilityView(availabilityView, categoryPosition, facetFilter);
                }
                // The list always holds one code at this point, so the filter is added to
                // facetOrdering if it is missing.
                if (mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().size() > 0 && !facetOrdering.contains(facetFilter.getCode())) {
                    facetOrdering.add(facetFilter.getCode());
                } else if (mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().size() == 0) {
                    facetOrdering.remove(facetFilter.getCode());

                }
            });
            radioGrp_customAvailability.addView(customDaysRadioBtns[i]);
        }
        lnrLyt_customAvailabilityOptions.addView(radioGrp_customAvailability);
    }

    /**
     * Sub-filter 1 is drawn as a row of equal-weight checkboxes. If it has no values, the day row
     * is hidden and nothing else is built.
     */
    private void addDayWiseAvailabilityView(View availabilityView, final int categoryPosition, final FacetFilter facetFilter) {
        final FacetFilter subFilter = facetFilter.getSubFilters().get(1);
        final int subFilterPosition = 1;
        LinearLayout lnrLyt_customAvailabilityOptions = (LinearLayout) availabilityView.findViewById(R.id.lnrLyt_customAvailabilityOptions);
        LinearLayout lnrLyt_daysAvailabilityOptions = (LinearLayout) availabilityView.findViewById(R.id.lnrLyt_daysAvailabilityOptions);
        if (subFilter.getValue() != null && subFilter.getValue().size()!=0) {
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
            lparams.gravity = Gravity.CENTER;
            for (int i = 0; i < subFilter.getValue().size(); i++) {
                final int position = i;
                final FacetValue keyValue = subFilter.getValue().get(i);
                AppCompatCheckBox checkBox = new AppCompatCheckBox(mContext);
                checkBox.setLayoutParams(lparams);
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setPadding(0, tenDP, 0, tenDP);
                checkBox.setTextSize(12);
                checkBox.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", mContext));
                checkBox.setButtonDrawable(ContextCompat.getDrawable(mContext, 2130838332));
                // The same drawable serves as both the button and the background.
                RavenUtils.setViewBackgroundDrawable(checkBox, ContextCompat.getDrawable(mContext, 2130838332));
                checkBox.setText(keyValue.getDisplayName());
                checkBox.setChecked(keyValue.isChecked());

                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    // The first day tap after a custom choice empties the selected list. For
                    // example, with custom code c1 selected, tapping day d1 gives [d1] and then
                    // tapping d2 gives [d1, d2].
                    if (isCustomDaySeleceted) {
                        mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().clear();
                    }
                    isCustomDaySeleceted = false;
                    if (isChecked) {
                        // Guarded by contains, so a day code appears at most once in the selected
                        // list.
                        if (!mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().contains(keyValue.getValueCode()))
                            mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().add(keyValue.getValueCode());
                        if (mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().size() > 0 && !facetOrdering.contains(facetFilter.getCode())) {
                            facetOrdering.add(facetFilter.getCode());
                        }
                    } else {
                        if (mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().contains(keyValue.getValueCode()))
                            mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().remove(keyValue.getValueCode());
                        if (mSearchFacet.getFilters().get(categoryPosition).getSelectedValue().size() == 0) {
                            facetOrdering.remove(facetFilter.getCode());
                        }
                    }
                    mSearchFacet.getFilters().get(categoryPosition).getSubFilters().get(subFilterPosition).getValue().get(position).setChecked(isChecked);
                    // After any day change the custom flags are cleared in the model and the radio
                    // group is rebuilt from the model, so no custom option appears selected.
                    clearCustomAvailabilityView(categoryPosition);
                    lnrLyt_customAvailabilityOptions.removeAllViews();
                    addCustomAvailabilityView(availabilityView, categoryPosition, facetFilter);
                });
                lnrLyt_daysAvailabilityOptions.addView(checkBox);
            }
        }else {
            lnrLyt_daysAvailabilityOptions.setVisibility(View.GONE);
        }
    }

    /**
     * Unchecks every day-wise value of the category in the model only. The caller redraws the
     * views.
     */
    private void clearDayWiseAvailability(final int categoryPosition) {
        List<FacetValue> values = mSearchFacet.getFilters().get(categoryPosition).getSubFilters().get(1).getValue();
        for (int i = 0; i < values.size(); i++) {
            mSearchFacet.getFilters().get(categoryPosition).getSubFilters().get(1).getValue().get(i).setChecked(false);
        }
    }

    /**
     * Unchecks every custom-availability value of the category in the model only. The caller
     * redraws the views.
     */
    private void clearCustomAvailabilityView(final int categoryPosition) {
        List<FacetValue> values = mSearchFacet.getFilters().get(categoryPosition).getSubFilters().get(0).getValue();
        for (int i = 0; i < values.size(); i++) {
            mSearchFacet.getFilters().get(categoryPosition).getSubFilters().get(0).getValue().get(i).setChecked(false);
        }
    }

    // Builds the facet string: "FCTORD:code1,code2|code:value1,value2|..."
    private String setFilterRequestParams(boolean isFromApplyFilter) {
        // For example, facetOrdering [A, B] with A selecting [200, 800] and B selecting [x] yields
        // "FCTORD:A,B|A:200,800|B:x". With an empty ordering the first filter segment has no
        // leading "|".
        StringBuilder stringBuilder = new StringBuilder("");
        if (mSearchFacet != null) {
            if (facetOrdering.size() > 0) {
                stringBuilder.append(STR_FACET_OREDRING);
                stringBuilder.append(":");
                stringBuilder.append(TextUtils.join(",", facetOrdering));
            }
            for (int i = 0; i < mSearchFacet.getFilters().size(); i++) {
                FacetFilter facetFilter = mSearchFacet.getFilters().get(i);
                // Only Apply marks a category as used ("Yes") in localyticsMap. A category refresh
                // builds the same string without touching analytics.
                if (isFromApplyFilter) {
                    String selectedValues = TextUtils.join(",", facetFilter.getSelectedValue());
                    if (!TextUtils.isEmpty(selectedValues)) {
                        localyticsMap.put(mSearchFacet.getFilters().get(i).getDisplayName(), "Yes");
                    }
                }
                // Filters with an empty selected list contribute nothing. The whole result is ""
                // when nothing is selected or mSearchFacet is null.
                if (facetFilter.getSelectedValue().size() > 0) {
                    if (stringBuilder.toString().length() > 0)
                        stringBuilder.append("|");
                    stringBuilder.append(facetFilter.getCode());
                    stringBuilder.append(":");
                    stringBuilder.append(TextUtils.join(",", facetFilter.getSelectedValue()));
                }
            }
        }
        return stringBuilder.toString();
    }

    @OnClick
    public void onApplyFilter() {
        // The analytics event goes out before the facet string is built, so it carries only the
        // sort option.
        fireLocalyticsEvent();
        String customFilterFacetStr = setFilterRequestParams(true);
        Intent srpIntent = new Intent();
        srpIntent.putExtra("ff", customFilterFacetStr);
        srpIntent.putExtra("sortBy", mSortOption);
        setResult(Activity.RESULT_OK, srpIntent);
        ValderixLogger.d("facetString", customFilterFacetStr);
        finish();
    }

    /**
     * Sends the current sort option, and only when a facet model with at least one filter exists.
     */
    private void fireLocalyticsEvent() {
        if(mSearchFacet != null) {
            HashMap<String, String> map = new HashMap<>();
            if(!mSearchFacet.getFilters().isEmpty()) {
                map.put("Sort By", mSortOption);
                AnalyticsManager.sendLocalyticsEvent("Search Filter Activity", map);
            }
        }
    }

    @OnClick
    public void dismissFilter() {
        // No setResult call, so the caller receives the default cancelled result.
        finish();
    }

    @OnClick
    public void clearFilter() {
        // Only the ordering is cleared locally. The refetch with an empty facet string brings back
        // a fresh model, and position -1 makes the response reopen the sort panel.
        facetOrdering.clear();
        progressDialog.show();
        getUpdatedFacets("", -1);
    }

    /**
     * Sends the current selections so the server returns facets consistent with them, then draws
     * the tapped category from the new model.
     */
    private void categoryRadioBtnTapped(final int categoryPosition) {
        progressDialog.show();
        getUpdatedFacets(setFilterRequestParams(false), categoryPosition);
    }

    /**
     * Builds the query from the stored location and search extras. A string value of "null" is
     * treated like a missing value, and "-1" for the city id is skipped. "ffR" is only sent
     * together with "ff", and "find" is always sent, as an empty string when there is no
     * speciality.
     */
    private void getUpdatedFacets(final String facetString, final Integer categoryPosition) {
        ValderixLogger.d("facetString", facetString);
        HashMap<String, String> params = new HashMap<>();
        if (!TextUtils.isEmpty(facetString)) {
            params.put("ff", facetString);
            params.put("ffR", "true");
        }
        if (!TextUtils.isEmpty(mSortOption)) {
            params.put("sortBy", mSortOption);
        }
        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null")) {
            params.put("near", mCityName);
        }
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null") && !mCityID.equalsIgnoreCase("-1")) {
            params.put("cityId", mCityID);
        }
        if (!TextUtils.isEmpty(mLocalityID) && !mLocalityID.equalsIgnoreCase("null")) {
            params.put("localityId", mLocalityID);
        }
        if (!TextUtils.isEmpty(mLongitude) && !mLongitude.equalsIgnoreCase("null")) {
            params.put("longitude", mLongitude);
            // The city name is taken from the last known location preference, and only when a
            // longitude is present.
            params.put("cityName", AppPreferences.getLastKnownSmallLocationName(mContext));
        }
        if (!TextUtils.isEmpty(mLatitude) && !mLatitude.equalsIgnoreCase("null")) {
            params.put("latitude", mLatitude);
        }
        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            params.put("find", mSpecialityName);
        } else {
            params.put("find", "");
        }

        Call<DocSearchNewResponse> doctorsApi = Valderix.getLoganConverterApiService().getUpdatedFacets(params);
        doctorsApi.enqueue(new Callback<DocSearchNewResponse>() {
            @Override
            public void onResponse(Call<DocSearchNewResponse> call, Response<DocSearchNewResponse> response) {
                try {
                    if (response.isSuccessful()) {
                        // A successful response replaces the whole model, so selected lists are
                        // rebuilt from its checked flags before redrawing. An unsuccessful
                        // response leaves the model and the panel unchanged.
                        mSearchFacet = response.body().getData().getFacetDTO();
                        setSelectedValues();
                        // A category index of 0 or more redraws that category. The -1 from
                        // clearFilter rechecks the sort button instead.
                        if (categoryPosition >= 0)
                            loadSubCategoriesIntoUI(mSearchFacet.getFilters().get(categoryPosition), categoryPosition);
                        else
                            txtVwSortBy.setChecked(true);
                    }
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }

            }

            @Override
            public void onFailure(Call<DocSearchNewResponse> call, Throwable t) {
                // A network failure only closes the dialog, leaving the model and the panel as
                // they were.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
            }
        });

    }

    /**
     * Recomputes every filter's selected list from the model. Checkbox and radio values contribute
     * the codes of checked values, a slider contributes its non-empty range ends, and a custom
     * filter contributes checked codes from all sub-filters in order. An unrecognised type ends up
     * with an empty list.
     */
    private void setSelectedValues() {
        if (mSearchFacet != null) {
            List<FacetFilter> filters = mSearchFacet.getFilters();
            for (int i = 0; i < filters.size(); i++) {
                mSearchFacet.getFilters().get(i).getSelectedValue().clear();
                FacetFilter filter = filters.get(i);
                switch (filter.getType()) {
                    case "CHCKBX":
                        List<FacetValue> chkBxValues = filter.getValue();
                        for (int j = 0; j < chkBxValues.size(); j++) {
                            FacetValue value = chkBxValues.get(j);
                            if (value.isChecked()) {
                                mSearchFacet.getFilters().get(i).getSelectedValue().add(value.getValueCode());
                            }
                        }
                        break;
                    case "RADIO":
                        List<FacetValue> radioValues = filter.getValue();
                        for (int j = 0; j < radioValues.size(); j++) {
                            FacetValue value = radioValues.get(j);
                            if (value.isChecked()) {
                                mSearchFacet.getFilters().get(i).getSelectedValue().add(value.getValueCode());
                            }
                        }
                        break;
                    case "SLDR":
                        if (filter.getRange() != null) {
                            mSearchFacet.getFilters().get(i).getSelectedValue().clear();
                            if (!TextUtils.isEmpty(filter.getRange().getMinValue())) {
                                mSearchFacet.getFilters().get(i).getSelectedValue().add(filter.getRange().getMinValue());
                            }
                            if (!TextUtils.isEmpty(filter.getRange().getMaxValue())) {
                                mSearchFacet.getFilters().get(i).getSelectedValue().add(filter.getRange().getMaxValue());
                            }
                        }
                        break;
                    case "CSTM":
                        List<FacetFilter> subFilters = filter.getSubFilters();
                        for (int j = 0; j < subFilters.size(); j++) {
                            FacetFilter subFilter = subFilters.get(j);
                            List<FacetValue> facetValues = subFilter.getValue();
                            for (int k = 0; k < facetValues.size(); k++) {
                                FacetValue value = facetValues.get(k);
                                if (value.isChecked()) {
                                    mSearchFacet.getFilters().get(i).getSelectedValue().add(value.getValueCode());
                                }
                            }
                        }
                        break;
                }
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        try{
            // Sends the analytics map each time the activity stops, and any exception from the
            // send is ignored.
            AnalyticsManager.sendLocalyticsEvent("Search Filter Activity", localyticsMap);
        }catch (Exception ex){}
    }
}
