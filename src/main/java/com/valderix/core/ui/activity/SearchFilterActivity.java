/*
 * Lets the user pick search filters and a sort order, then hands them back to the launching screen
 * as a filter string. A SearchFacet model arrives in the intent, and each of its filters becomes a
 * category radio. Checking a category asks the server for fresh facets built from the current
 * choices, then draws that filter's values as radios, checkboxes, a range slider or an
 * availability panel. Every value widget writes straight into the shared mSearchFacet and into
 * facetOrdering, the list of filter codes in the order they were first chosen.
 * setFilterRequestParams turns that state into the ff string, which is used both for refresh
 * requests and for the result set on apply.
 */
package com.valderix.core.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;

import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.DocSearchNewResponse;
import com.valderix.core.control.RangeSeekBarView;
import com.valderix.core.object.FacetFilter;
import com.valderix.core.object.FacetValue;
import com.valderix.core.object.SearchFacet;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.PhxConstants;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.FontCache;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivitySearchFilterBinding;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchFilterActivity extends Hilt_SearchFilterActivity  {
    Context mContext;
    /**
     * The filter model shared by every panel. Listeners edit its values in place, and each
     * successful server reply replaces it wholesale.
     */
    SearchFacet mSearchFacet;
    RequestProgressDialog progressDialog;

    /**
     * Location and speciality values from the launching intent, passed on as query parameters when
     * facets are refreshed; an empty value or the literal text null is treated as absent there.
     */
    String mCityID, mLocalityID, mCityName, mLatitude, mLongitude, mSpecialityName;

    int fiveDP, tenDP, fifteenDP, twentyDP;

    LayoutInflater mInflater;
    /**
     * Codes of filters in the order a value was first chosen for them, written first in the ff
     * string. Value listeners drop a code when their change leaves its filter with no selected
     * code, and clearFilter empties the list. It is never rebuilt from a server reply, so the
     * order survives refreshes.
     */
    ArrayList<String> facetOrdering = new ArrayList<String>();
    /**
     * Code of the filter that carries the ordering: it gets no category button and is the key of
     * the ordering part of the ff string.
     */
    private final String STR_FACET_OREDRING = "FCTORD";
    /**
     * Launch extras, kept so onApplyFilter can pass ppc back unchanged.
     */
    private Bundle bundle;
    /**
     * Changed only by the sortBy extra and the two sort radios; it is sent with every refresh and
     * returned on apply.
     */
    String mSortOption = "BMS"; //BestMatchSorting
    /**
     * Analytics attributes. Sort Option starts as Not Selected, each drawn filter's display name
     * starts as No and becomes Yes on apply when it has a selection, and the whole map is sent on
     * every onStop.
     */
    ArrayMap<String, String> localyticsMap = new ArrayMap<>();
    /**
     * Only logged when refreshing facets; it is not added to the request parameters.
     */
    private String corpCode = null;
    public ActivitySearchFilterBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySearchFilterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mContext = this;

        // Padding sizes are converted from dp once and truncated to int: fiveDP holds 4dp, tenDP
        // 8dp, fifteenDP 16dp and twentyDP 20dp in pixels.
        fiveDP = (int) RavenUtils.convertDpToPixels(4, this);
        tenDP = (int) RavenUtils.convertDpToPixels(8, mContext);
        fifteenDP = (int) RavenUtils.convertDpToPixels(16, mContext);
        twentyDP = (int) RavenUtils.convertDpToPixels(20, mContext);

        bundle = getIntent().getExtras();
        if (bundle != null) {
            if(bundle.containsKey("corpCode")){
                corpCode = bundle.getString("corpCode");
            }
            if (bundle.containsKey("extra_search_facet_obj")) {
                this.mSearchFacet = (SearchFacet) bundle.getSerializable("extra_search_facet_obj");
                // Runs at once so that every filter's selected list matches its checked flags
                // before any ff string is built from it.
                setSelectedValues();
            }
            if (bundle.containsKey("cityId")) {
                this.mCityID = bundle.getString("cityId");
            }

            if (bundle.containsKey("localityId")) {
                this.mLocalityID = bundle.getString("localityId");
            }

            if (bundle.containsKey("cityName")) {
                this.mCityName = bundle.getString("cityName");
            }

            if (bundle.containsKey("latitude")) {
                this.mLatitude = bundle.getString("latitude");
            }

            if (bundle.containsKey("longitude")) {
                this.mLongitude = bundle.getString("longitude");
            }

            if (bundle.containsKey(PhxConstants.EXTRA_SPECIALITY_NAME)) {
                this.mSpecialityName = bundle.getString(PhxConstants.EXTRA_SPECIALITY_NAME);
            }

            // A sortBy extra replaces the BMS default; onSortBySelected checks the second sort
            // radio for any value other than BMS.
            if (bundle.containsKey("sortBy")) {
                this.mSortOption = bundle.getString("sortBy");
            }
        }

        // The inflater must be set before loadFacetCategories, which uses it for each category
        // button.
        mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        loadFacetCategories();
        // The sort tab is checked before its listener is attached a few lines below, so this call
        // does not build the sort options.
        binding.txtVwSortBy.setChecked(true);
        progressDialog = new RequestProgressDialog(SearchFilterActivity.this, getString(R.string.please_wait_lc), ProgressDialog.STYLE_SPINNER);
        // Not cancelable, so the screen stays blocked until the refresh reply or its failure
        // dismisses the dialog.
        progressDialog.setCancelable(false);
        initToolbar();
        this.localyticsMap.put("Sort Option", "Not Selected");
        setCheckChangeListener();

        binding.btnApplyFilter.setOnClickListener(v -> onApplyFilter());

        binding.txtVwClearFilter.setOnClickListener(v -> clearFilter());

        binding.txtVwDismiss.setOnClickListener(v -> dismissFilter());
    }

    private void setCheckChangeListener() {
        binding.txtVwSortBy.setOnCheckedChangeListener((buttonView, isChecked) -> {
            onSortBySelected(isChecked);
        });
    }

    private void initToolbar() {
        Toolbar toolbar = findViewById(R.id.toolBar_header);
        setSupportActionBar(toolbar);
    }

    /**
     * Adds one radio per filter to the category group, skipping the ordering filter. Each button's
     * id is 1000 plus the loop index, so the filter at index 3 gets id 1003. That same index is
     * what categoryRadioBtnTapped later uses to find the filter in the refreshed model, so a
     * skipped index leaves a gap rather than shifting the later ones.
     */
    private void loadFacetCategories() {
        if (mSearchFacet == null) {
            return;
        }
        AppCompatRadioButton buttonCategory;

        List<FacetFilter> facetFilter = mSearchFacet.getFilters();
        for (int i = 0; i < facetFilter.size(); i++) {
            final FacetFilter currentFacet = facetFilter.get(i);
            if (currentFacet.getCode().equalsIgnoreCase(STR_FACET_OREDRING)) {
                continue;
            }

            // Seeds the analytics entry for this filter; setFilterRequestParams(true) upgrades it
            // to Yes.
            this.localyticsMap.put(currentFacet.getDisplayName(), "No");
            buttonCategory = (AppCompatRadioButton) mInflater.inflate(R.layout.layout_facet_catergory, null, true);

            LinearLayoutCompat.LayoutParams checkBoxParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            checkBoxParams.setMargins(0, 0, 0, 0);
            buttonCategory.setLayoutParams(checkBoxParams);
            final int CATEG_OFFSET = 1000;
            buttonCategory.setId(CATEG_OFFSET + i);
            buttonCategory.setTag(currentFacet.getCode());
            buttonCategory.setText(currentFacet.getDisplayName().toUpperCase());

            final int f_i = i;
            // Only a check triggers a refresh; the uncheck of the previously chosen category is
            // ignored.
            buttonCategory.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    categoryRadioBtnTapped(f_i);
                }
            });
            binding.rdGrpCategories.addView(buttonCategory);
        }
    }

    /**
     * Replaces the value panel with the widgets for one filter, chosen by its type; an unknown
     * type leaves the panel empty. filterPostion is the filter's index in mSearchFacet's list, and
     * the listeners use it to reach the current model each time instead of the facetFilter
     * argument.
     */
    private void loadSubCategoriesIntoUI(FacetFilter facetFilter, final int filterPostion) {
        binding.lnrLytSubCategories.removeAllViews();

        AppCompatCheckBox checkBox[];
        AppCompatRadioButton radioButton[];
        switch (facetFilter.getType()) {
            case "RADIO":
                RadioGroup radioGroup = new RadioGroup(this);
                radioGroup.setOrientation(RadioGroup.VERTICAL);
                radioButton = new AppCompatRadioButton[facetFilter.getValue().size()];
                for (int i = 0; i < facetFilter.getValue().size(); i++) {
                    radioButton[i] = new AppCompatRadioButton(mContext);
                    FacetValue value = facetFilter.getValue().get(i);
                    radioButton[i] = setUpRadioButton(radioButton[i], value);
                    // Ids must be distinct inside a RadioGroup for single choice to work. Each id
                    // is the filter index plus 1500 plus the value index, so filter 2's fourth
                    // value gets 1505.
                    radioButton[i].setId(filterPostion + 1500 + i);
                    // The saved state is applied before the listener is attached, so drawing the
                    // list does not write back into the model or into facetOrdering.
                    radioButton[i].setChecked(value.isChecked());
                    final int valuePosition = i;
                    radioButton[i].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                            // The model's checked flag follows the widget, and a check then makes
                            // this value the filter's only selected code.
                            mSearchFacet.getFilters().get(filterPostion).getValue().get(valuePosition).setChecked(isChecked);
                            if (isChecked) {
                                FacetValue checkedValue = mSearchFacet.getFilters().get(filterPostion).getValue().get(valuePosition);
                                mSearchFacet.getFilters().get(filterPostion).getSelectedValue().clear();
                                mSearchFacet.getFilters().get(filterPostion).getSelectedValue().add(checkedValue.getValueCode());
                                if (!facetOrdering.contains(facetFilter.getCode())) {
                                    facetOrdering.add(facetFilter.getCode());
                                }
                            } else {
                                // The code leaves the ordering only when the filter has no
                                // selected code left; an uncheck by itself does not empty a radio
                                // filter's selection.
                                if (facetOrdering.contains(facetFilter.getCode()) && mSearchFacet.getFilters().get(filterPostion).getSelectedValue().size() == 0) {
                                    facetOrdering.remove(facetFilter.getCode());
                                }
                            }
                        }
                    });

                    radioGroup.addView(radioButton[i]);
                }
                binding.lnrLytSubCategories.addView(radioGroup);
                break;

            case "CHCKBX":
                checkBox = new AppCompatCheckBox[facetFilter.getValue().size()];
                for (int i = 0; i < facetFilter.getValue().size(); i++) {
                    FacetValue value = facetFilter.getValue().get(i);
                    checkBox[i] = setUpCheckBox(value);
                    // Checkbox ids are the filter index plus 1000 plus the value index, so filter
                    // 1's third value gets 1003.
                    checkBox[i].setId(filterPostion + 1000 + i);
                    checkBox[i].setChecked(value.isChecked());
                    final int valuePosition = i;
                    // Each box adds or removes only its own code, so a filter can hold many codes.
                    // The filter joins facetOrdering on a check and leaves it once its selection
                    // is empty.
                    checkBox[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
                        mSearchFacet.getFilters().get(filterPostion).getValue().get(valuePosition).setChecked(isChecked);
                        FacetValue currentValue = mSearchFacet.getFilters().get(filterPostion).getValue().get(valuePosition);
                        if (isChecked) {
                            if (!facetOrdering.contains(facetFilter.getCode())) {
                                facetOrdering.add(facetFilter.getCode());
                            }
                            mSearchFacet.getFilters().get(filterPostion).getSelectedValue().add(currentValue.getValueCode());
                        } else {
                            mSearchFacet.getFilters().get(filterPostion).getSelectedValue().remove(currentValue.getValueCode());
                            if (facetOrdering.contains(facetFilter.getCode()) && mSearchFacet.getFilters().get(filterPostion).getSelectedValue().size() == 0) {
                                facetOrdering.remove(facetFilter.getCode());
                            }
                        }
                    });
                    binding.lnrLytSubCategories.addView(checkBox[i]);
                }
                break;
            case "SLDR":
                View sliderView = getSliderView(facetFilter, filterPostion);
                binding.lnrLytSubCategories.addView(sliderView);
                break;
            case "CSTM":
                loadAvailViewWithData(facetFilter, filterPostion);
                break;
            default:

                break;
        }
    }

    /**
     * Builds the range panel from its layout. The bar spans the filter's min and max, and its
     * thumbs start at the saved range when one is given. Every bound is parsed with
     * Integer.parseInt, so each must be a whole-number string or a NumberFormatException ends the
     * call.
     */
    private View getSliderView(final FacetFilter currentFacet, final int filterPostion) {
        View item = mInflater.inflate(R.layout.layout_filter_fees, null, true);
        RangeSeekBarView rangeSeekBarView = item.findViewById(R.id.rangeSeekBar_fees);
        CustomFontTextView txtHeadline = item.findViewById(R.id.txtVw_title);
        CustomFontTextView txtFees = item.findViewById(R.id.txtVw_fees);
        txtHeadline.setText(currentFacet.getDisplayName().toUpperCase());

        rangeSeekBarView.setRangeValues(Integer.parseInt(currentFacet.getMinValue()), Integer.parseInt(currentFacet.getMaxValue()));

        // The label is filled only when the saved range has both a min and a max. A min of 200
        // with an empty max sets the flag and then clears it, leaving the label as the layout set
        // it.
        boolean shouldUpdateFees = false;

        //Set the min value to selected or actual min if no selected range
        if (currentFacet.getRange() != null && !TextUtils.isEmpty(currentFacet.getRange().getMinValue())) {
            rangeSeekBarView.setSelectedMinValue(Integer.parseInt(currentFacet.getRange().getMinValue()));
            shouldUpdateFees = true;
        }

        //Set the max value to selected or actual max if no selected range
        if (currentFacet.getRange() != null && !TextUtils.isEmpty(currentFacet.getRange().getMaxValue())) {
            rangeSeekBarView.setSelectedMaxValue(Integer.parseInt(currentFacet.getRange().getMaxValue()));
        } else {
            shouldUpdateFees = false;
        }

        // The rs string resource appears only before the max. A min of 200 and a max of 800 read
        // as 200, two spaces, a dash, two spaces, then rs followed by 800.
        String feeTagline = "%s  -  " + mContext.getResources().getString(R.string.rs) + "%s";
        if (shouldUpdateFees) {
            txtFees.setText(String.format(feeTagline, String.valueOf(currentFacet.getRange().getMinValue()), String.valueOf(currentFacet.getRange().getMaxValue())));
        }
        // Fires on each bar change and rewrites the label from the bar's values, truncated to int.
        rangeSeekBarView.setOnRangeSeekBarChangeListener((bar, minValue, maxValue) -> {
            txtFees.setText(String.format(feeTagline, String.valueOf(minValue), String.valueOf(maxValue)));

            // A slider selection is stored twice: as the range, when the filter has one, and as a
            // two-item selection, min then max, which the ff string sends as CODE:min,max.
            if (mSearchFacet.getFilters().get(filterPostion).getRange() != null) {
                mSearchFacet.getFilters().get(filterPostion).getRange().setMinValue(String.valueOf(minValue.intValue()));
                mSearchFacet.getFilters().get(filterPostion).getRange().setMaxValue(String.valueOf(maxValue.intValue()));
            }

            mSearchFacet.getFilters().get(filterPostion).getSelectedValue().clear();
            mSearchFacet.getFilters().get(filterPostion).getSelectedValue().add(String.valueOf(minValue.intValue()));
            mSearchFacet.getFilters().get(filterPostion).getSelectedValue().add(String.valueOf(maxValue.intValue()));

            if (!facetOrdering.contains(currentFacet.getCode())) {
                facetOrdering.add(currentFacet.getCode());
            }
        });
        return item;
    }

    /**
     * Configures and returns the same radio it is given; the caller sets its id and checked state.
     */
    private AppCompatRadioButton setUpRadioButton(AppCompatRadioButton radioButton, FacetValue value) {
        LinearLayoutCompat.LayoutParams checkBoxParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
        radioButton.setLayoutParams(checkBoxParams);
        radioButton.setText(value.getDisplayName());
        radioButton.setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);
        return radioButton;
    }

    /**
     * Unlike setUpRadioButton, this creates the box itself and already applies the checked state;
     * no layout params are set.
     */
    private AppCompatCheckBox setUpCheckBox(FacetValue value) {
        AppCompatCheckBox checkBox = new AppCompatCheckBox(mContext);
        checkBox.setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);
        checkBox.setText(value.getDisplayName());
        checkBox.setChecked(value.isChecked());
        return checkBox;
    }

    /**
     * Fills the value panel with the two sort radios, ids 111 and 112, for BMS and DBS. An uncheck
     * does nothing, so the panel keeps its content until another builder replaces it.
     */
    public void onSortBySelected(boolean isChecked) {
        AppCompatRadioButton radioButton[];
        LinearLayoutCompat.LayoutParams checkBoxParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.WRAP_CONTENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);

        if (isChecked) {
            binding.lnrLytSubCategories.removeAllViews();

            ValderixLogger.d("onSortBySelected selected");
            RadioGroup radioGroup = new RadioGroup(this);
            radioGroup.setOrientation(RadioGroup.VERTICAL);
            radioButton = new AppCompatRadioButton[2];

            radioButton[0] = new AppCompatRadioButton(mContext);
            radioButton[0].setId(111);
            radioButton[0].setLayoutParams(checkBoxParams);
            radioButton[0].setText(getString(R.string.best_match));
            radioButton[0].setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);

            // This check happens before any listener is attached, so it does not touch
            // mSortOption.
            if (this.mSortOption.equalsIgnoreCase("BMS")) {
                radioButton[0].setChecked(true);
            }

            // The analytics entry is written on check only.
            radioButton[0].setOnCheckedChangeListener((buttonView, isChecked1) -> {
                if (isChecked1) {
                    mSortOption = "BMS";
                    localyticsMap.put("Sort Option", "BMS");
                }
            });

            radioButton[1] = new AppCompatRadioButton(mContext);
            radioButton[1].setId(112);
            radioButton[1].setLayoutParams(checkBoxParams);
            radioButton[1].setText(getString(R.string.nearest_first));
            radioButton[1].setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);

            if (this.mSortOption.equalsIgnoreCase("DBS")) {
                radioButton[1].setChecked(true);
            }

            radioButton[1].setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        mSortOption = "DBS";
                        localyticsMap.put("Sort Option", "DBS");
                    }
                }
            });


            // Runs after the listeners are attached. Rechecking an already checked radio fires
            // nothing. When mSortOption is neither BMS nor DBS, the second radio is checked here
            // for the first time, its listener fires, and both mSortOption and the analytics entry
            // become DBS.
            if (this.mSortOption.equalsIgnoreCase("BMS")) {
                radioButton[0].setChecked(true);
            } else {
                radioButton[1].setChecked(true);
            }

            // The radios get their checked state before they are added, and the group takes a
            // checked child as its current choice when it is added.
            radioGroup.addView(radioButton[0]);
            radioGroup.addView(radioButton[1]);

            binding.lnrLytSubCategories.addView(radioGroup);
        }
    }

    /**
     * Builds the availability panel for a CSTM filter. Sub-filter 0 is drawn as single-choice
     * options, and sub-filter 1 as a row of day boxes only when there are exactly two sub-filters.
     * With any other count of sub-filters the inflated layout is added empty.
     */
    private void loadAvailViewWithData(final FacetFilter currentFacet, final int filterPostion) {
        ValderixLogger.d("onAvailabilitySelected selected");
        binding.lnrLytSubCategories.removeAllViews();

        View availabilityView = mInflater.inflate(R.layout.layout_filter_availability, null, true);
        if (currentFacet.getSubFilters().size() == 2) {
            addCustomAvailabilityView(availabilityView, filterPostion, currentFacet);
            addDayWiseAvailabilityView(availabilityView, filterPostion, currentFacet);
        } else if (currentFacet.getSubFilters().size() == 1) {
            addCustomAvailabilityView(availabilityView, filterPostion, currentFacet);
        }

        binding.lnrLytSubCategories.addView(availabilityView);
    }

    /**
     * Shared by the two availability lists and set when a custom option is or becomes chosen. The
     * next day box change sees it and clears the filter's selection first, so picking a day after
     * a custom option starts a fresh day selection.
     */
    boolean isCustomDaySeleceted;

    /**
     * Draws sub-filter 0's values as radios with ids 2000 plus the value index, inside the given
     * panel. It only appends, so callers that redraw it clear lnrLyt_customAvailabilityOptions
     * first.
     */
    private void addCustomAvailabilityView(final View parent, final int filterPostion, final FacetFilter currentFacet) {
        FacetFilter customAvailFilter = currentFacet.getSubFilters().get(0);
        LinearLayout customOptionsLayout = parent.findViewById(R.id.lnrLyt_customAvailabilityOptions);
        final LinearLayout daysOptionsLayout = parent.findViewById(R.id.lnrLyt_daysAvailabilityOptions);
        RadioGroup customOptions = new RadioGroup(this);
        customOptions.setOrientation(RadioGroup.VERTICAL);
        AppCompatRadioButton[] customOptionsRadios = new AppCompatRadioButton[customAvailFilter.getValue().size()];

        for (int i = 0; i < customAvailFilter.getValue().size(); i++) {
            final FacetValue value = customAvailFilter.getValue().get(i);
            customOptionsRadios[i] = new AppCompatRadioButton(mContext);
            customOptionsRadios[i].setPadding(tenDP, fifteenDP, fifteenDP, fifteenDP);
            customOptionsRadios[i].setText(value.getDisplayName());
            customOptionsRadios[i].setChecked(value.isChecked());
            // A saved custom choice sets the flag, so the first day change replaces it.
            if (value.isChecked())
                isCustomDaySeleceted = true;
            customOptionsRadios[i].setId(2000 + i);
            final int valuePosition = i;
            // An uncheck only clears this radio's flag. A check replaces the whole selection with
            // this radio's own code; all day flags, if there is a day-wise list, are cleared and
            // the day row is rebuilt, so a custom option and days are never both shown as chosen.
            customOptionsRadios[i].setOnCheckedChangeListener((buttonView, isChecked) -> {
                isCustomDaySeleceted = true;
                mSearchFacet.getFilters().get(filterPostion).getSubFilters().get(0).getValue().get(valuePosition).setChecked(isChecked);
                if (!isChecked)
                    return;
                if (currentFacet.getSubFilters().size() > 1)
                    clearDayWiseAvailability(filterPostion);
                mSearchFacet.getFilters().get(filterPostion).getSelectedValue().clear();
                mSearchFacet.getFilters().get(filterPostion).getSelectedValue().add(value.getValueCode());
                if (currentFacet.getSubFilters().size() > 1) {
                    daysOptionsLayout.removeAllViews();
                    addDayWiseAvailabilityView(parent, filterPostion, currentFacet);
                }

                // The selection was just set to one code, so the filter is added to facetOrdering
                // here when missing.
                int selectedValuesSize = mSearchFacet.getFilters().get(filterPostion).getSelectedValue().size();
                if (selectedValuesSize > 0 && !facetOrdering.contains(currentFacet.getCode())) {
                    facetOrdering.add(currentFacet.getCode());
                } else if (selectedValuesSize == 0) {
                    facetOrdering.remove(currentFacet.getCode());
                }

            });

            customOptions.addView(customOptionsRadios[i]);
        }
        customOptionsLayout.addView(customOptions);
    }

    /**
     * Draws sub-filter 1's values as day boxes; an empty or missing list hides the day row
     * instead. It reads get(1) first, so it must only be used when the filter has a second
     * sub-filter.
     */
    private void addDayWiseAvailabilityView(final View parent, final int filterPostion, final FacetFilter currentFacet) {
        FacetFilter daysAvailFilter = currentFacet.getSubFilters().get(1);
        LinearLayout customOptionsLayout = parent.findViewById(R.id.lnrLyt_customAvailabilityOptions);
        final LinearLayout daysOptionsLayout = parent.findViewById(R.id.lnrLyt_daysAvailabilityOptions);
        if (daysAvailFilter.getValue() == null || daysAvailFilter.getValue().size() == 0) {
            daysOptionsLayout.setVisibility(View.GONE);
            return;
        } else {
            // All boxes share one params object with weight 1, so they split the row evenly.
            LinearLayout.LayoutParams buttonWeightParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            buttonWeightParams.gravity = Gravity.CENTER;
            for (int j = 0; j < daysAvailFilter.getValue().size(); j++) {
                final FacetValue value = daysAvailFilter.getValue().get(j);
                final AppCompatCheckBox checkBox = new AppCompatCheckBox(mContext);
                checkBox.setLayoutParams(buttonWeightParams);
                checkBox.setGravity(Gravity.CENTER);
                checkBox.setPadding(0, tenDP, 0, tenDP);
                checkBox.setTextSize(12.0f);
                checkBox.setTypeface(FontCache.get("fonts/Roboto-Regular.ttf", mContext));
                checkBox.setButtonDrawable(ContextCompat.getDrawable(mContext, R.drawable.selector_transparent_grey_checkbox));

                RavenUtils.setViewBackGroundDrawable(checkBox, ContextCompat.getDrawable(mContext, R.drawable.selector_transparent_grey_checkbox));
                checkBox.setText(value.getDisplayName());
                checkBox.setChecked(value.isChecked());
                final int valuePosition = j;
                // Example with codes C for a custom option and D1, D2 for days: after C is chosen
                // the selection is [C] and the flag is true. Checking D1 clears the selection and
                // the flag, giving [D1]; checking D2 then gives [D1, D2]. Unchecking removes just
                // that day's code, and the filter leaves facetOrdering once none remain.
                checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isCustomDaySeleceted) {
                        mSearchFacet.getFilters().get(filterPostion).getSelectedValue().clear();
                    }
                    isCustomDaySeleceted = false;
                    if (isChecked) {
                        if (!mSearchFacet.getFilters().get(filterPostion).getSelectedValue().contains(value.getValueCode())) {
                            mSearchFacet.getFilters().get(filterPostion).getSelectedValue().add(value.getValueCode());
                        }

                        int selectedValuesSize = mSearchFacet.getFilters().get(filterPostion).getSelectedValue().size();
                        if (selectedValuesSize > 0 && !facetOrdering.contains(currentFacet.getCode())) {
                            facetOrdering.add(currentFacet.getCode());
                        }
                    } else {
                        if (mSearchFacet.getFilters().get(filterPostion).getSelectedValue().contains(value.getValueCode()))
                            mSearchFacet.getFilters().get(filterPostion).getSelectedValue().remove(value.getValueCode());
                        int selectedValuesSize = mSearchFacet.getFilters().get(filterPostion).getSelectedValue().size();
                        if (selectedValuesSize == 0)
                            facetOrdering.remove(currentFacet.getCode());

                    }
                    // After any day change every custom flag is cleared and the custom radios are
                    // redrawn unchecked, so the custom list never shows a choice alongside days.
                    mSearchFacet.getFilters().get(filterPostion).getSubFilters().get(1).getValue().get(valuePosition).setChecked(isChecked);
                    clearCustomAvailabilityView(filterPostion);
                    customOptionsLayout.removeAllViews();
                    addCustomAvailabilityView(parent, filterPostion, currentFacet);
                });
                daysOptionsLayout.addView(checkBox);
            }
        }
    }

    /**
     * Resets only the day flags in the model; the selected codes and the views are left to the
     * caller, which redraws the row. The filter must have a second sub-filter.
     */
    private void clearDayWiseAvailability(final int filterPostion) {
        List<FacetValue> values = mSearchFacet.getFilters().get(filterPostion).getSubFilters().get(1).getValue();
        for (int i = 0; i < values.size(); i++) {
            mSearchFacet.getFilters().get(filterPostion).getSubFilters().get(1).getValue().get(i).setChecked(false);
        }
    }

    /**
     * Resets the custom flags in sub-filter 0 the same way; the day listener redraws the custom
     * radios right after.
     */
    private void clearCustomAvailabilityView(final int filterPostion) {
        List<FacetValue> values = mSearchFacet.getFilters().get(filterPostion).getSubFilters().get(0).getValue();
        for (int i = 0; i < values.size(); i++) {
            mSearchFacet.getFilters().get(filterPostion).getSubFilters().get(0).getValue().get(i).setChecked(false);
        }
    }

    /**
     * Builds the ff string in filter list order. The ordering part comes first, then one
     * CODE:codes part per filter with a non-empty selection; parts are joined by a vertical bar
     * and codes by commas. Ordering [A, B] with A holding x and B holding 1 and 5 gives
     * FCTORD:A,B|A:x|B:1,5. With an empty ordering the first part has no leading bar, and a null
     * model gives an empty string.
     */
    private String setFilterRequestParams(boolean shouldEnquireLocalytics) {
        StringBuilder filterString = new StringBuilder("");
        if (mSearchFacet != null) {
            if (this.facetOrdering.size() > 0) {
                filterString.append(STR_FACET_OREDRING);
                filterString.append(":");
                filterString.append(TextUtils.join(",", this.facetOrdering));
            }
            for (int i = 0; i < mSearchFacet.getFilters().size(); i++) {
                FacetFilter currentFacet = mSearchFacet.getFilters().get(i);

                // Only on apply is a filter whose codes join to non-empty text marked Yes. A
                // selection holding only an empty code is not marked, but is still written as
                // CODE: below.
                if (shouldEnquireLocalytics && !TextUtils.isEmpty(TextUtils.join(",", currentFacet.getSelectedValue()))) {
                    this.localyticsMap.put(mSearchFacet.getFilters().get(i).getDisplayName(), "Yes");
                }
                if (currentFacet.getSelectedValue().size() > 0) {
                    if (filterString.toString().length() > 0) {
                        filterString.append("|");
                    }
                    filterString.append(currentFacet.getCode());
                    filterString.append(":");
                    filterString.append(TextUtils.join(",", currentFacet.getSelectedValue()));
                }
            }

        }
        return filterString.toString();
    }

    /**
     * Sends the sort analytics, then returns RESULT_OK with ff, the sort option and any ppc extra
     * from the launcher, and closes.
     */
    public void onApplyFilter() {
        //Setting Localytics
        fireLocalyticsEvent();

        final String ff = setFilterRequestParams(true);
        final Intent intent = new Intent();
        intent.putExtra("ff", ff);
        intent.putExtra("sortBy", this.mSortOption);

        if(bundle != null && bundle.containsKey("ppc")){
            intent.putExtra("ppc", bundle.getString("ppc"));
        }

        setResult(RESULT_OK, intent);
        ValderixLogger.d("facetString", ff);
        this.finish();
    }

    /**
     * Sends only the sort option, and only when the model has at least one filter; the per-filter
     * Yes/No entries go out later in onStop.
     */
    private void fireLocalyticsEvent() {
        if (mSearchFacet == null) return;

        final ArrayMap<String, String> data = new ArrayMap<String, String>();

        if (!mSearchFacet.getFilters().isEmpty()) {
            data.put("Sort By", mSortOption);
            AnalyticsManager.sendLocalyticsEvent(this, data, "Search Filter Activity");
        }
    }

    /**
     * Closes without setResult, so the launcher gets the platform's default cancelled result and
     * no filter string.
     */
    public void dismissFilter() {
        this.finish();
    }

    /**
     * Drops the ordering and requests facets with no ff, so the reply's checked flags replace all
     * local selections through setSelectedValues. Position -1 tells the reply handler to show the
     * sort tab instead of a filter panel. mSortOption is kept and sent with the request.
     */
    public void clearFilter() {
        facetOrdering.clear();
        progressDialog.show();
        getUpdatedFacets("", -1);
    }

    /**
     * Refreshes the facets for the current choices first, and the filter at this index is drawn
     * from the reply rather than from the current model.
     */
    private void categoryRadioBtnTapped(final int position) {
        progressDialog.show();
        getUpdatedFacets(setFilterRequestParams(false), position);
    }

    /**
     * Requests facets for ff and the stored location. Each string is skipped when empty or the
     * literal text null, and cityId also when it is -1. ffR true goes only with a non-empty ff, a
     * longitude also adds the last known small location name as cityName, and find is always sent,
     * empty when no speciality is known.
     */
    private void getUpdatedFacets(String ff, final Integer position) {
        ValderixLogger.d("facetString", ff);
        ArrayMap<String, String> apiParams = new ArrayMap<>();
        if (!TextUtils.isEmpty(ff)) {
            apiParams.put("ff", ff);
            apiParams.put("ffR", "true");
        }
        if (!TextUtils.isEmpty(mSortOption)) {
            apiParams.put("sortBy", mSortOption);
        }
        if (!TextUtils.isEmpty(mCityName) && !mCityName.equalsIgnoreCase("null")) {
            apiParams.put("near", mCityName);
        }
        if (!TextUtils.isEmpty(mCityID) && !mCityID.equalsIgnoreCase("null") && !mCityID.equalsIgnoreCase("-1")) {
            apiParams.put("cityId", mCityID);
        }
        if (!TextUtils.isEmpty(mLocalityID) && !mLocalityID.equalsIgnoreCase("null")) {
            apiParams.put("localityId", mLocalityID);
        }
        if (!TextUtils.isEmpty(mLongitude) && !mLongitude.equalsIgnoreCase("null")) {
            apiParams.put("longitude", mLongitude);
            apiParams.put("cityName", AppPreferences.getLastKnownSmallLocationName(mContext));
        }
        if (!TextUtils.isEmpty(mLatitude) && !mLatitude.equalsIgnoreCase("null")) {
            apiParams.put("latitude", mLatitude);
        }
        if (!TextUtils.isEmpty(mSpecialityName) && !mSpecialityName.equalsIgnoreCase("null")) {
            apiParams.put("find", mSpecialityName);
        } else {
            apiParams.put("find", "");
        }

        if (corpCode != null) {
            Log.d("RequestX", "corpcode in search = " + corpCode);
        }

        // On success the reply's facet model replaces mSearchFacet, its checked flags become the
        // selections, and facetOrdering is kept. position indexes the old list and is reused on
        // the new one, so this relies on the reply listing filters in the same order; the category
        // buttons are not rebuilt.
        Valderix.getLoganConverterApiService().getUpdatedFacets(apiParams).enqueue(new Callback<DocSearchNewResponse>() {
            @Override
            public void onResponse(Call<DocSearchNewResponse> call, Response<DocSearchNewResponse> response) {

                try {
                    if (response.isSuccessful()) {
                        mSearchFacet = response.body().getData().getFacetDTO();
                        setSelectedValues();
                        // -1 comes from clearFilter, which shows the sort tab instead of a filter
                        // panel.
                        if (position >= 0) {
                            loadSubCategoriesIntoUI(mSearchFacet.getFilters().get(position), position);
                        } else {
                            binding.txtVwSortBy.setChecked(true);
                        }
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }
            @Override
            public void onFailure(Call<DocSearchNewResponse> call, Throwable t) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Rebuilds every filter's selected list from the model's own state, in value order. CSTM takes
     * the checked values of all its sub-filters, sub-filter 0 before 1; SLDR takes the range min
     * then max, each only when non-empty; RADIO and CHCKBX take their checked values. Other types
     * end up empty. A slider with range min 100 and an empty max gets [100].
     */
    private void setSelectedValues() {
        if (mSearchFacet == null) return;
        List<FacetFilter> facetFilter = mSearchFacet.getFilters();
        for (int i = 0; i < facetFilter.size(); i++) {
            mSearchFacet.getFilters().get(i).getSelectedValue().clear();
            FacetFilter currentFacet = facetFilter.get(i);
            switch (currentFacet.getType()) {
                case "CSTM":
                    List<FacetFilter> subFilters = currentFacet.getSubFilters();
                    for (int j = 0; j < subFilters.size(); j++) {
                        List<FacetValue> subFiltervalues = subFilters.get(j).getValue();
                        for (int k = 0; k < subFiltervalues.size(); k++) {
                            FacetValue currentValue = subFiltervalues.get(k);
                            if (currentValue.isChecked()) {
                                mSearchFacet.getFilters().get(i).getSelectedValue().add(currentValue.getValueCode());
                            }
                        }
                    }
                    break;
                case "SLDR":
                    if (currentFacet.getRange() != null) {
                        mSearchFacet.getFilters().get(i).getSelectedValue().clear();
                        if (!TextUtils.isEmpty(currentFacet.getRange().getMinValue())) {
                            mSearchFacet.getFilters().get(i).getSelectedValue().add(currentFacet.getRange().getMinValue());
                        }
                        if (!TextUtils.isEmpty(currentFacet.getRange().getMaxValue())) {
                            mSearchFacet.getFilters().get(i).getSelectedValue().add(currentFacet.getRange().getMaxValue());
                        }
                    }
                    break;
                case "RADIO":
                    List<FacetValue> facetValuesR = currentFacet.getValue();
                    for (int k = 0; k < facetValuesR.size(); k++) {
                        FacetValue currentValue = facetValuesR.get(k);
                        if (currentValue.isChecked()) {
                            mSearchFacet.getFilters().get(i).getSelectedValue().add(currentValue.getValueCode());
                        }
                    }
                    break;
                case "CHCKBX":
                    List<FacetValue> facetValuesC = currentFacet.getValue();
                    for (int k = 0; k < facetValuesC.size(); k++) {
                        FacetValue currentValue = facetValuesC.get(k);
                        if (currentValue.isChecked()) {
                            mSearchFacet.getFilters().get(i).getSelectedValue().add(currentValue.getValueCode());
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Sends the analytics map each time the screen stops, not only on apply. Any exception from
     * sending is swallowed, so it cannot escape onStop.
     */
    @Override
    protected void onStop() {
        super.onStop();

        try {
            AnalyticsManager.sendLocalyticsEvent(this, localyticsMap, "Search Filter Activity");
        } catch (Exception e) {
        }
    }
}
