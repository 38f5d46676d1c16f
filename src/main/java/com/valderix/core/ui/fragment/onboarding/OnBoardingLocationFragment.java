/*
 * Lets the user choose a city on an onboarding page, either from a radio group of ten fixed cities
 * or from a search screen started for a result. An optional "data" argument sets whether Skip is
 * shown and prefills the city from its city_name attribute. The chosen city is kept in location,
 * shown in txtCityName and reported to the host's OnBoardingCallBack as city_name. Next advances
 * only while location is non-empty, and setNextButtonBackground restyles Next after each change.
 */
package com.valderix.core.ui.fragment.onboarding;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.ui.activity.SearchLocationActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.FragmentOnBoardingLocationBinding;

public class OnBoardingLocationFragment extends Hilt_OnBoardingLocationFragment {

    /**
     * Set in onCreateView and used by getFragmentLayout as the parent for inflation, with
     * attachToRoot false; it is null until onCreateView runs.
     */
    private ViewGroup container;
    public FragmentOnBoardingLocationBinding binding;
    private OnBoardingCallBack onBoardingCallBack;
    /**
     * The current city; null or empty means none is chosen, which keeps Next styled as inactive
     * and makes onViewClicked do nothing.
     */
    private String location;
    private OnboardingInfoResponse.TabListBean tabListBean;
    private boolean isSkipable = false;
    private boolean isInfoCompleted = false;

    @Override
    public View getFragmentLayout() {
        binding = FragmentOnBoardingLocationBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void initializePresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored before calling super so that the parent is available when the layout is inflated.
        this.container = container;
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The indicator has five dots, and dot index 4 is marked active in red.
        binding.pageIndicator.setNumPages(5);
        binding.pageIndicator.setActiveIndex(4);
        binding.pageIndicator.setActiveDotColor(Color.RED);

        // The argument is read under the key "data"; without arguments tabListBean stays null and
        // no prefill happens.
        if (getArguments() != null) {
            tabListBean = getArguments().getParcelable("data");
        }

        if (tabListBean != null) {
            setUpData(tabListBean);
        }

        // This runs for taps and for programmatic setChecked or clearCheck calls. setUpData runs
        // before this listener is attached, so prefilled checks send nothing. An id with no case,
        // such as -1 from clearCheck, leaves location unchanged.
        binding.radioGroupLocationSelection.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId) {
                case R.id.btn_delhi:
                    location = "Delhi";
                    break;
                case R.id.btn_bengaluru:
                    location = "Bengaluru";
                    break;
                case R.id.btn_hyderabad:
                    location = "Hyderabad";
                    break;
                case R.id.btn_chennai:
                    location = "Chennai";
                    break;
                case R.id.btn_pune:
                    location = "Pune";
                    break;
                case R.id.btn_kolkata:
                    location = "Kolkata";
                    break;
                case R.id.btn_mumbai:
                    location = "Mumbai";
                    break;
                case R.id.btn_gurgaon:
                    location = "Gurgaon";
                    break;
                case R.id.btn_noida:
                    location = "Noida";
                    break;
                case R.id.btn_ahmedabad:
                    location = "Ahmedabad";
                    break;
            }
            // The attribute is sent only when a city is known, so an unmatched id with a null
            // location sends nothing.
            if (!TextUtils.isEmpty(location)) {
                binding.txtCityName.setText(location);
                onBoardingCallBack.sendAttributes("city_name", location);
            }
            setNextButtonBackground();
        });

        Utils.horizontalScrollViewOnBoardingAnimation(binding.scrlVwCity);

        binding.txtSkip.setOnClickListener(view1 -> onSkipClick());
        binding.imgBack.setOnClickListener(v -> onBackPress());
        binding.txtVwNext.setOnClickListener(v -> onViewClicked());
        binding.lnrLytCitySearch.setOnClickListener(v -> onSearchCityPress());
    }

    /**
     * Applies the server tab: Skip visibility comes from skippable, and each city_name attribute
     * prefills the city.
     */
    private void setUpData(OnboardingInfoResponse.TabListBean tabListBean) {
        isSkipable = tabListBean.skippable;
        isInfoCompleted = tabListBean.infoCompleted;

        if (isSkipable) {
            binding.txtSkip.setVisibility(View.VISIBLE);
        } else {
            binding.txtSkip.setVisibility(View.GONE);
        }
        // The attribute code is matched case-insensitively; if several city_name attributes exist,
        // the last one processed sets location.
        for (OnboardingInfoResponse.TabListBean.AttributesBean attributesBean : tabListBean.attributes) {
            if (attributesBean.attributeCode != null && attributesBean.attributeCode.equalsIgnoreCase("city_name")) {
                setUpLocation(attributesBean);
            }
        }
        setNextButtonBackground();
    }

    private void setUpLocation(OnboardingInfoResponse.TabListBean.AttributesBean attributesBean) {
        // A null value and the literal text "null" both count as no city, which clears the radios
        // and location.
        if (attributesBean.attributeValue != null && !attributesBean.attributeValue.equalsIgnoreCase("null")) {
            // Matching here ignores case, for example "delhi" checks btnDelhi.
            if (attributesBean.attributeValue.equalsIgnoreCase("Delhi")) {
                binding.btnDelhi.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Mumbai")) {
                binding.btnMumbai.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Bengaluru")) {
                binding.btnBengaluru.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Hyderabad")) {
                binding.btnHyderabad.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Chennai")) {
                binding.btnChennai.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Kolkata")) {
                binding.btnKolkata.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Pune")) {
                binding.btnPune.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Gurgaon")) {
                binding.btnGurgaon.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Noida")) {
                binding.btnNoida.setChecked(true);
            } else if (attributesBean.attributeValue.equalsIgnoreCase("Ahmedabad")) {
                binding.btnAhmedabad.setChecked(true);
            } else {
                // A value outside the ten cities leaves no radio button checked.
                binding.radioGroupLocationSelection.clearCheck();
                location = null;
            }
            // This runs for any non-null value. An unlisted city such as "Jaipur" clears the
            // radios yet still becomes location and the label text, which enables Next. The
            // server's casing is kept.
            if (!TextUtils.isEmpty(attributesBean.attributeValue)) {
                location = attributesBean.attributeValue;
                binding.txtCityName.setText(location);
            }
        } else {
            binding.radioGroupLocationSelection.clearCheck();
            location = null;
        }
    }


    /**
     * A non-empty location gives a white filled circle with black text; otherwise Next shows a
     * grey hollow circle with white text.
     */
    private void setNextButtonBackground() {
        if (!TextUtils.isEmpty(location)) {
            binding.txtVwNext.setBackground(getActivity().getResources()
                    .getDrawable(R.drawable.bg_circle_white));
            binding.txtVwNext.setTextColor(getActivity().getResources()
                    .getColor(R.color.black));
        } else {
            binding.txtVwNext.setBackground(getActivity().getResources()
                    .getDrawable(R.drawable.bg_hollow_circle_grey));
            binding.txtVwNext.setTextColor(getActivity().getResources()
                    .getColor(R.color.white));
        }
    }

    /**
     * Skip and Next both pass "onboarding_finish", but Next requires a chosen city.
     */
    public void onViewClicked() {
        if (!TextUtils.isEmpty(location)) {
            onBoardingCallBack.moveToNextOnBoardingScreen("onboarding_finish");
        }
    }


    /**
     * The extras configure SearchLocationActivity, and request code 10001 ties its reply to
     * onActivityResult.
     */
    public void onSearchCityPress() {
        Intent intent = new Intent(getActivity(), SearchLocationActivity.class);
        intent.putExtra("isActivityStartedForResult", true);
        intent.putExtra("showLocationSearchOnly", true);
        intent.putExtra("isDocIndependentLocationSearch", false);
        intent.putExtra("getResultFromApi", false);
        startActivityForResult(intent, 10001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes, or results that are not RESULT_OK, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == 10001) {
            onSearchResultCame(data.getExtras());
        }
    }

    /**
     * Resolution order: keep the previous city, replace it with "cityName" if present, then
     * replace that with the last known small location name from AppPreferences if a non-empty
     * "latitude" is present.
     */
    private void onSearchResultCame(Bundle searchResult) {
        if (searchResult != null && binding.radioGroupLocationSelection != null) {
            // clearCheck fires the checked-change listener with -1 before location is replaced,
            // so location is held empty while it runs.
            String previousLocation = location;
            location = null;
            binding.radioGroupLocationSelection.clearCheck();
            location = previousLocation;
            if (searchResult.containsKey("cityName")) {
                location = searchResult.getString("cityName");
            }

            if (searchResult.containsKey("latitude")) {
                if (!TextUtils.isEmpty(searchResult.getString("latitude"))) {
                    location = AppPreferences.getLastKnownSmallLocationName(getActivity());
                }
            }

            // If nothing resolves to a non-empty city, only the Next styling is refreshed.
            if (!TextUtils.isEmpty(location)) {
                binding.txtCityName.setText(location);
                // When a radio button matches, setChecked fires the listener, which sends
                // city_name itself. It is sent here only for cities without a button, so no city
                // is reported twice.
                if (!selectRadioButtonAfterSearchResult()) {
                    onBoardingCallBack.sendAttributes("city_name", location);
                }
            }
            setNextButtonBackground();
        }
    }

    /**
     * Matching is case-sensitive, unlike setUpLocation: "delhi" falls to default and returns
     * false. This method is called only with a non-empty location, since switching on a null
     * String throws.
     */
    private boolean selectRadioButtonAfterSearchResult() {
        boolean isRadioButtonChecked = true;
        switch (location) {
            case "Delhi":
                binding.btnDelhi.setChecked(true);
                break;
            case "Bengaluru":
                binding.btnBengaluru.setChecked(true);
                break;
            case "Hyderabad":
                binding.btnHyderabad.setChecked(true);
                break;
            case "Chennai":
                binding.btnChennai.setChecked(true);
                break;
            case "Pune":
                binding.btnPune.setChecked(true);
                break;
            case "Kolkata":
                binding.btnKolkata.setChecked(true);
                break;
            case "Mumbai":
                binding.btnMumbai.setChecked(true);
                break;
            case "Gurgaon":
                binding.btnGurgaon.setChecked(true);
                break;
            case "Noida":
                binding.btnNoida.setChecked(true);
                break;
            case "Ahmedabad":
                binding.btnAhmedabad.setChecked(true);
                break;
            default:
                isRadioButtonChecked = false;
        }
        return isRadioButtonChecked;
    }

    /**
     * Finishes onboarding whether or not a city was chosen.
     */
    public void onSkipClick() {
        onBoardingCallBack.moveToNextOnBoardingScreen("onboarding_finish");
    }


    /**
     * Returns to the previous onboarding page by popping the fragment back stack.
     */
    public void onBackPress() {
        getFragmentManager().popBackStack();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // If the host does not implement OnBoardingCallBack, the cast failure is swallowed and
        // onBoardingCallBack stays null. The listeners and buttons then call it without a check.
        try {
            onBoardingCallBack = (OnBoardingCallBack) context;
        } catch (ClassCastException ignore) {
        }
    }
}
