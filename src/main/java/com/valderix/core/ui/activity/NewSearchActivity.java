/*
 * Search screen that takes a typed, spoken or externally supplied query and hands it to the
 * injected SearchPresenter, which answers through the SearchActivityView callbacks implemented
 * here, such as suggestion lists, location text, progress and the final result. Queries arrive in
 * three ways: the keyboard search action, the first match from a SpeechRecognizer, and launch
 * extras such as searchKeyword, specialityDisplayName or a SEARCH_ACTION query. Each text change
 * asks the presenter for suggestions, which are shown in one SearchCategoryFragment tagged TOP. A
 * network LiveData observer toggles a no-internet banner and reloads suggestions on reconnect. The
 * location is picked in SearchLocationActivity under request code 10001 and fed back to the
 * presenter, and the microphone path passes through the permissions dispatcher before the speech
 * bottom sheet opens.
 */
package com.valderix.core.ui.activity;

import android.Manifest;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognitionListener;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.appbar.AppBarLayout;
import com.valderix.core.Valderix;
import com.valderix.core.object.search.BaseSearchModel;
import com.valderix.core.presenters.SearchActivityView;
import com.valderix.core.presenters.SearchPresenter;
import com.valderix.core.ui.dialog.BottomSheetSpeechDialog;
import com.valderix.core.ui.fragment.SearchCategoryFragment;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.NetworkStateUtil;
import com.valderix.core.utils.PhxConstants;
import com.valderix.core.utils.StringUtils;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.phoenix.R;
import com.valderix.phoenix.databinding.ActivitySearchNewBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import permissions.dispatcher.NeedsPermission;

/**
 * Hilt injects searchPresenter before onCreate's body runs. The activity also acts as the category
 * fragment's listener, a page listener and the speech dialog's callback.
 */
@AndroidEntryPoint
public class NewSearchActivity extends Hilt_NewSearchActivity<SearchPresenter>
        implements SearchActivityView, SearchCategoryFragment.SearchCategoryListener, ViewPager.OnPageChangeListener, BottomSheetSpeechDialog.SpeechRecognizerCallback {

    /**
     * Assigned in getMainLayout, and every view access in this class goes through it, so
     * getMainLayout has to have run before onCreate's body uses it.
     */
    public ActivitySearchNewBinding binding;
    /**
     * Created only in showSingleFragment. setDefaultSuggestionList and setRecentSearchCount skip
     * their work while it is null.
     */
    private SearchCategoryFragment treatmentFragment;
    /**
     * Created once in setUpSpeechListener, started and stopped through the speech dialog
     * callbacks, and destroyed in onDestroy.
     */
    private SpeechRecognizer speech;
    @Inject
    SearchPresenter searchPresenter;

    /**
     * Starts true, so the mic works before the first LiveData value arrives. The network observer
     * keeps it current, and openBottomSheetSpeechDialog reads it.
     */
    private boolean isNetworkAvailable = true;
    /**
     * Stays true until the first offline report. While it is true, a connected report does not
     * call hideNoInternet, so the banner is only hidden after it could have been shown.
     */
    private boolean checkingNetworkFirstTime;
    /**
     * Holds the most recent speech dialog so that onResults can cancel it once a match has been
     * handled.
     */
    private BottomSheetSpeechDialog bottomSheetDialog;
    /**
     * Built in setUpSpeechListener. startListeningSpeech does nothing while this or speech is
     * null.
     */
    private Intent recognizerIntent;

    @Override
    public void initializePresenter() {
        // Binds the injected presenter to this view through the base class.
        super.initializePresenter(searchPresenter, this);
    }

    @Override
    public Bundle getExtras() {
        return getIntent().getExtras();
    }

    @Override
    public Intent getMainIntent() {
        return getIntent();
    }

    /**
     * Runs when an existing instance receives a new intent. The presenter always gets the new
     * extras, but the location label changes only for a non-empty cityName: extras with cityName
     * "Pune" set the label to Pune, while a missing or empty value keeps the old text.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Bundle extras = intent.getExtras();
        searchPresenter.setDataFromExtras(extras);

        String cityName = null;
        if (extras != null && extras.containsKey("cityName")) {
            cityName = extras.getString("cityName");
        }
        if (!TextUtils.isEmpty(cityName)) binding.txtVwLocationName.setText(cityName);
    }

    /**
     * Order matters here. The initial text from extras is set before setTextWatcher, so the
     * prefill does not trigger loadSuggestions through the watcher, and the network observer is
     * attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reset on every creation so that the first connected report after start does not hide the
        // banner.
        checkingNetworkFirstTime = true;
        // Only a fromShortcut flag that is present and true sends the analytics event. A stored
        // false sends nothing.
        if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("fromShortcut") && getIntent().getBooleanExtra("fromShortcut", false)) {
            ArrayMap<String, String> attributes = new ArrayMap<>();
            attributes.put("SearchDoctors", "yes");
            AnalyticsManager.sendLocalyticsEvent(NewSearchActivity.this, attributes, "App Open by Shortcuts");
        }

        // The keyboard search action submits the trimmed text as a free-text model with subType
        // OTHERS and type 0, and blank text shows a toast instead. In both cases the action is
        // reported as handled. Any other action returns false, so the default editor handling
        // runs.
        binding.searchVwSpeciality.setOnEditorActionListener((v, actionId, event) -> {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                String text = binding.searchVwSpeciality.getText().toString().trim();
                if (text.length() > 0) {
                    searchPresenter.onItemSelected(new BaseSearchModel() {
                        @Override
                        public String getName() {
                            return text;
                        }

                        @Override
                        public String getSubType() {
                            return "OTHERS";
                        }

                        @Override
                        public int getType() {
                            return 0;
                        }
                    });
                } else
                    Utils.showToast(NewSearchActivity.this, getString(R.string.please_enter_text_to_search));
                result = true;
            }

            return result;
        });

        // A passed-in keyword, for example from NewSearchResultActivity, has its hyphens turned
        // into spaces before formatting: "skin-care" becomes "skin care" and then goes through
        // RavenUtils.getFormattedString.
        if (getIntent().getStringExtra("searchKeyword") != null && !TextUtils.isEmpty(getIntent().getStringExtra("searchKeyword"))) {
            String searchKeyWord = getExtras().getString("searchKeyword");
            if (searchKeyWord.contains("-")) {
                searchKeyWord = searchKeyWord.replace("-", " ");
            }
            String formattedString = RavenUtils.getFormattedString(searchKeyWord);
            binding.searchVwSpeciality.setText(formattedString);

            // to keep keyboard visible
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null)
                imm.showSoftInput(binding.searchVwSpeciality, InputMethodManager.SHOW_IMPLICIT);
        }

        // A non-empty specialityDisplayName is handled the same way. Because it is applied second,
        // it replaces the searchKeyword text when both are present.
        if (getExtras() != null && StringUtils.isNotEmpty(getExtras().getString("specialityDisplayName"))) {
            String searchKeyWord = getExtras().getString("specialityDisplayName");
            if (searchKeyWord.contains("-")) {
                searchKeyWord = searchKeyWord.replace("-", " ");
            }
            String formattedString = RavenUtils.getFormattedString(searchKeyWord);
            binding.searchVwSpeciality.setText(formattedString);
        }

        // An external SEARCH_ACTION query is submitted at once only when an auth token is stored.
        // Without a token the user is sent to MobileVerificationActivity and this screen finishes.
        if (getIntent() != null && getIntent().getAction() != null && getIntent().getAction().equals("com.google.android.gms.actions.SEARCH_ACTION")) {
            String query = getIntent().getStringExtra(SearchManager.QUERY);
            String token = AppPreferences.getAuthToken(NewSearchActivity.this);
            if (!TextUtils.isEmpty(token)) {
                ValderixLogger.e("Query:", query);
                if (query.length() > 0) {
                    AnalyticsManager.sendLocalyticsEvent(this, "Google Assistant Search");
                    searchPresenter.onItemSelected(new BaseSearchModel() {
                        @Override
                        public String getName() {
                            return query;
                        }

                        @Override
                        public String getSubType() {
                            return "OTHERS";
                        }

                        @Override
                        public int getType() {
                            return 0;
                        }
                    });
                    // Follows the submit with a suggestion load for empty text, the same step the
                    // voice result path takes.
                    searchPresenter.loadSuggestions("");
                }
            } else {
                startActivity(new Intent(NewSearchActivity.this, MobileVerificationActivity.class));
                finish();
            }
        }

        // Runs before the mic extra is checked, so speech and recognizerIntent are set by the time
        // the dialog can call startListeningSpeech.
        setUpSpeechListener();
        // Only the presence of the key is checked, not its value. The permission check then
        // decides whether the dialog opens now or after the user grants access.
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey(PhxConstants.EXTRA_FROM_MIC_CLICK)) {
            NewSearchActivityPermissionsDispatcher.openBottomSheetSpeechDialogWithCheck(NewSearchActivity.this);
        }

        mayBeShowVoiceSearchNux();

        binding.searchVwSpeciality.requestFocus();

        // On API 23 and up, the soft keyboard is requested for the focused search field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(binding.searchVwSpeciality, InputMethodManager.SHOW_IMPLICIT);
        }

        // Registered after any prefill above, so only later edits reach the watcher.
        setTextWatcher();

        // Keeps the no-internet banner drawn above sibling views.
        binding.textViewNoInternet.bringToFront();

        binding.imgVwClearText.setOnClickListener(v -> clearEditText());

        binding.imgVwBack.setOnClickListener(v -> onBackPressed());
        binding.imgVwMic.setOnClickListener(v -> onMicClick());
        binding.txtVwSearchingIn.setOnClickListener(v -> selectLocation());
        binding.txtVwLocationName.setOnClickListener(v -> selectLocation());
        // Gaining focus calls scrollToTop; losing focus does nothing.
        binding.searchVwSpeciality.setOnFocusChangeListener((view, hasFocus) -> {
            onFocusChanged(hasFocus);
        });
        setUpNetworkStateObserver();
    }

    private void setUpNetworkStateObserver() {
        // The activity is passed as lifecycle owner, so updates are tied to its lifecycle and stop
        // once it is destroyed.
        Valderix.getConnectionLiveData().observe(this, activeNetworkStateObserver);
    }

    /**
     * When online, it reloads suggestions for non-empty text, marks the network as available and
     * hides the banner, unless no offline report has come yet. When offline, it marks the network
     * unavailable, shows the banner and clears the first-time flag. For example, the sequence
     * online, offline, online shows the banner once and hides it on the third report.
     */
    Observer<Boolean> activeNetworkStateObserver = isConnected -> {
        if (isConnected) {
            if (!TextUtils.isEmpty(binding.searchVwSpeciality.getText()))
                searchPresenter.loadSuggestions(binding.searchVwSpeciality.getText().toString());
            isNetworkAvailable = true;
            if (!checkingNetworkFirstTime)
                NetworkStateUtil.hideNoInternet(NewSearchActivity.this, binding.textViewNoInternet);
        } else {
            checkingNetworkFirstTime = false;
            isNetworkAvailable = false;
            NetworkStateUtil.showNoInternet(NewSearchActivity.this, binding.textViewNoInternet);
        }
    };

    /**
     * Each keystroke, paste or setText after registration calls loadSuggestions with the full
     * current text, not just the changed part.
     */
    private void setTextWatcher() {
        binding.searchVwSpeciality.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchPresenter.loadSuggestions(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Builds a web-search speech intent with English preferred and at most 3 results, then creates
     * the recognizer and attaches a listener in which only onError and onResults act.
     */
    private void setUpSpeechListener() {
        recognizerIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_PREFERENCE, "en");
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE,
                this.getPackageName());
        recognizerIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_WEB_SEARCH);

        recognizerIntent.putExtra(RecognizerIntent.EXTRA_MAX_RESULTS, 3);

        // Created on the application context rather than on this activity, and released in
        // onDestroy.
        speech = SpeechRecognizer.createSpeechRecognizer(getApplicationContext());
        speech.setRecognitionListener(new RecognitionListener() {
            @Override
            public void onReadyForSpeech(Bundle bundle) {

            }

            @Override
            public void onBeginningOfSpeech() {

            }

            @Override
            public void onRmsChanged(float v) {
                // Logs every change in input level.
                Log.e("RMS CHANGE", String.valueOf(v));
                long recordingStart = System.currentTimeMillis();
            }

            @Override
            public void onBufferReceived(byte[] bytes) {

            }

            @Override
            public void onEndOfSpeech() {

            }

            // Maps the error code to a label used only for logging. An unlisted code logs an empty
            // string.
            @Override
            public void onError(int i) {
                String errorMessage;
                switch (i) {
                    case SpeechRecognizer.ERROR_AUDIO:
                        errorMessage = "audio";
                        break;
                    case SpeechRecognizer.ERROR_CLIENT:
                        errorMessage = "client";
                        break;
                    case SpeechRecognizer.ERROR_INSUFFICIENT_PERMISSIONS:
                        errorMessage = "insufficient permissions";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK:
                        errorMessage = "network";
                        break;
                    case SpeechRecognizer.ERROR_NETWORK_TIMEOUT:
                        errorMessage = "network timeout";
                        break;
                    case SpeechRecognizer.ERROR_NO_MATCH:
                        errorMessage = "no match found";
                        break;
                    case SpeechRecognizer.ERROR_RECOGNIZER_BUSY:
                        errorMessage = "recognizer busy";
                        break;
                    case SpeechRecognizer.ERROR_SERVER:
                        errorMessage = "server";
                        break;
                    case SpeechRecognizer.ERROR_SPEECH_TIMEOUT:
                        errorMessage = "speech timeout";
                        break;
                    default:
                        errorMessage = "";
                }
                Log.e("error " , errorMessage);
            }

            @Override
            public void onResults(Bundle results) {
                if (results != null) {
                    ArrayList<String> matches = results
                            .getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION);

                    if (matches != null && matches.size() > 0) {
                        Log.d("result", matches.get(0).toString());
                        String text = matches.get(0).toString().trim();
                        if (text.length() > 0) {
                            searchPresenter.onItemSelected(new BaseSearchModel() {
                                @Override
                                public String getName() {
                                    return text;
                                }

                                @Override
                                public String getSubType() {
                                    return "OTHERS";
                                }

                                @Override
                                public int getType() {
                                    return 0;
                                }
                            });
                            searchPresenter.loadSuggestions("");
                        }

                        if (speech != null)
                            speech.stopListening();

                        if (bottomSheetDialog != null)
                            bottomSheetDialog.cancel();
                    }
                }
            }

            @Override
            public void onPartialResults(Bundle bundle) {

            }

            @Override
            public void onEvent(int i, Bundle bundle) {

            }
        });
    }




    @Override
    protected View getMainLayout() {
        // The binding is first assigned here, which is why this must run before onCreate's body.
        binding = ActivitySearchNewBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    public void clearEditText() {
        // Goes through the text watcher, so clearing also triggers loadSuggestions with empty
        // text.
        binding.searchVwSpeciality.setText("");
    }

    public void selectLocation() {
        Intent nextIntent = new Intent(this, SearchLocationActivity.class);
        // Request code 10001 is the one onActivityResult acts on.
        startActivityForResult(nextIntent, 10001);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Hides the keyboard for whichever view held focus once back navigation has been started.
        Utils.hideKeyboard(getCurrentFocus(), NewSearchActivity.this);
    }

    public void onMicClick() {
        // Routed through the dispatcher, so the dialog opens only once both permissions are held.
        NewSearchActivityPermissionsDispatcher.openBottomSheetSpeechDialogWithCheck(NewSearchActivity.this);
    }

    /**
     * Runs only with the permissions granted. When the last network report was offline it shows a
     * toast instead of the dialog. Each call builds a new dialog and replaces the stored
     * reference.
     */
    @NeedsPermission({Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE})
    public void openBottomSheetSpeechDialog() {

        if (isNetworkAvailable) {
            View dialogView = getLayoutInflater().inflate(R.layout.bottom_sheet_speech, null);
            bottomSheetDialog = new BottomSheetSpeechDialog(NewSearchActivity.this, this);
            bottomSheetDialog.setContentView(dialogView);
            bottomSheetDialog.show();

        } else {
            RavenUtils.showToast(NewSearchActivity.this, "No internet");
        }
    }

    @Override
    public void showSingleFragment() {
        // Replaces the container content with a new TOP category fragment and keeps a reference to
        // it. Commit schedules the transaction instead of running it on the spot.
        treatmentFragment = SearchCategoryFragment.getInstance("TOP");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
        transaction.replace(R.id.fragment_container, treatmentFragment, "TOP");
        transaction.commit();
    }


    @Override
    public void setKeywordList(List<BaseSearchModel> baseSearchModels, boolean isRecentSearches) {
        // Passes the current query text along with the models, so the fragment sees them against
        // what was typed.
        treatmentFragment.loadDataIntoList(baseSearchModels, binding.searchVwSpeciality.getText().toString());
    }

    @Override
    public void setLocationText(String locality) {
        binding.txtVwLocationName.setText(locality);
    }

    @Override
    public void setDefaultSuggestionList(List<BaseSearchModel> baseSearchModels, boolean isDataFound) {
        // Does nothing once the activity is finishing, or before the fragment has been created.
        if (isActive()) {
            if (treatmentFragment != null)
                treatmentFragment.loadDataIntoList(baseSearchModels, binding.searchVwSpeciality.getText().toString());
        }
    }

    @Override
    public void showOrHideProgressBar(boolean show) {
        // Fades the progress view in or out through alpha only; its visibility setting is left
        // unchanged.
        if (show) binding.progressGettingData.animate().alpha(1);
        else binding.progressGettingData.animate().alpha(0);
    }

    @Override
    public void showOrHideClearText(boolean show) {
        // The clear button and the mic take turns: shown text gives the clear button, while empty
        // text gives the mic.
        binding.imgVwClearText.setVisibility(show ? View.VISIBLE : View.GONE);
        binding.imgVwMic.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setSuccessfulResult(Intent intent) {
        // Hands the chosen result intent back to the caller with RESULT_OK and closes the screen.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void setSearchHint(String keyword) {
        binding.searchVwSpeciality.setHint(getString(R.string.search_health_issue_doctors_clinics));
    }


    @Override
    public void setRecentSearchCount(int size) {
        if (treatmentFragment != null)
            treatmentFragment.setRecentSearchCount(size);
    }

    @Override
    public void hideLocality() {
        // Hides the location row and header, keeps focus in the search field and then calls
        // scrollToTop.
        binding.txtVwLocationName.setVisibility(View.GONE);
        binding.txtVwSearchingIn.setVisibility(View.GONE);
        binding.searchVwSpeciality.requestFocus();
        binding.lytHeader.setVisibility(View.GONE);
        scrollToTop();
    }

    void onFocusChanged(boolean hasFocus) {
        if (hasFocus)
            scrollToTop();
    }

    private void scrollToTop() {
        try {
            // Passes a fling with velocity 9000 and consumed set to true to the app bar's
            // behavior. Any failure, such as layout params or a behavior of another type, is
            // printed and ignored.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.appbarMain.getLayoutParams();
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
            if (behavior != null) {
                behavior.onNestedFling(binding.coordinatorLayout, binding.appbarMain, null, 0, 9000, true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemSelected(BaseSearchModel searchModel) {
        // Fragment callbacks go unchanged to the presenter.
        searchPresenter.onItemSelected(searchModel);
    }

    @Override
    public void onItemDeleted(BaseSearchModel searchModel) {
        searchPresenter.onRecentItemDeleted(searchModel);
    }

    @Override
    public void showOrHideTabsAndPager(boolean show) {

    }

    @Override
    public void onPageSelected(int i) {
        // Sets the hint per page: 0 is general, 1 is doctors and 2 is clinics. Any other index
        // keeps the current hint.
        switch (i) {
            case 0: {
                binding.searchVwSpeciality.setHint(getString(R.string.search_health_issue_doctors_clinics));
                break;
            }
            case 1: {
                binding.searchVwSpeciality.setHint(getString(R.string.search_doctors));
                break;
            }
            case 2: {
                binding.searchVwSpeciality.setHint(getString(R.string.search_clinics));
                break;
            }
        }
    }

    @Override
    public void onPageScrolled(int i, float v, int i2) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }

    @Override
    public boolean isActive() {
        // Turns false as soon as finish has been called, before onDestroy runs.
        return !isFinishing();
    }

    @Override
    public void startListeningSpeech() {
        // Does nothing until setUpSpeechListener has built both the recognizer and its intent.
        if (speech != null && recognizerIntent != null)
            speech.startListening(recognizerIntent);
    }

    @Override
    public void stopListeningSpeech() {
        if (speech != null)
            speech.stopListening();
    }

    @Override
    protected void onDestroy() {
        // Stops and destroys the recognizer before the base teardown.
        if (speech != null) {
            speech.stopListening();
            speech.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The base handling runs first. The dispatcher then opens the speech dialog when the
        // request code is its own and every result is a grant.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        NewSearchActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Acts only on a successful 10001 location pick. The presenter is marked as changed and
        // given the new extras. city_display_name is read only when cityName is non-empty, and the
        // label prefers it. For example, cityName "Delhi" with no display name shows Delhi, and no
        // cityName empties the label. Non-empty query text is then requested again for the new
        // place. Any exception, such as from null data, is printed and dropped.
        if (resultCode == RESULT_OK && requestCode == 10001) {
            try {
                searchPresenter.setLocationChanged(true);
                searchPresenter.setDataFromExtras(data.getExtras());
                String cityName = null;
                String cityDisplayName = null;

                if (data.getExtras().containsKey("cityName") && !TextUtils.isEmpty(data.getExtras().getString("cityName"))) {
                    cityName = data.getExtras().getString("cityName");
                    cityDisplayName = data.getExtras().getString("city_display_name");
                }

                if (!TextUtils.isEmpty(cityDisplayName))
                    binding.txtVwLocationName.setText(cityDisplayName);
                else binding.txtVwLocationName.setText(cityName);

                if (!TextUtils.isEmpty(binding.searchVwSpeciality.getText())) {
                    searchPresenter.loadSuggestions(binding.searchVwSpeciality.getText().toString());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void mayBeShowVoiceSearchNux() {
        // Shows the voice search hint once. The preference is set straight away, and after a delay
        // of 1 second the tap target around the mic appears, unless the activity is finishing by
        // then.
        if (AppPreferences.needToShowVoiceSearchNux(NewSearchActivity.this)) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!isActive())
                        return;
                    TapTargetView.showFor(NewSearchActivity.this,
                            TapTarget.forView(binding.imgVwMic, getString(R.string.search_by_voice_for_speciality_symptoms_go_ahead_and_try), getString(R.string.tap_on_the_icon)).tintTarget(true),
                            null);
                }
            }, 1000);
            AppPreferences.setShowVoiceSearchNux(NewSearchActivity.this);
        }
    }

}
