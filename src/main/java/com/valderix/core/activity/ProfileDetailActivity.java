/*
 * Shows and edits one sub-account's profile. It reads an account id from the launching intent and
 * loads the matching SubAccountSRO from the local database, finishing if none is found. The header
 * shows a photo or coloured initial, the name, and relation plus city. A ViewPager holds About,
 * Additional Info and, for non-relatives, Loved Ones fragments. Saving takes the account edited in
 * the basic-info fragment, writes it to the database in the background, posts it to one of two
 * profile-update endpoints and closes the screen. A new photo goes through a permission check,
 * compression and a multipart upload, and the returned URL is stored and shown. Activity results
 * and stop-time checks fill an analytics map that onStop sends as one event.
 */
package com.valderix.core.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.valderix.core.Valderix;
import com.valderix.core.R;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.fragment.AdditionalInfoFragment;
import com.valderix.core.fragment.BasicInfoFragment;
import com.valderix.core.fragment.LovedOnesFragment;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ImagePickerUtils;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.Utils.ChatUtil;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.executor.DefaultExecutorSupplier;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the picker listener so that both gallery and camera selections come back here as file
 * paths for compression and upload.
 */
public class ProfileDetailActivity extends BaseActionBarActivity
		implements ImagePickerUtils.OnImageSelectListener {

	private RoundedImage imgVw_profilePic;
	private CustomFontTextView txtVw_place;
	private CustomFontTextView txtVw_name;

	private TabLayout tabLayout;
	private ViewPager viewPager;

	/**
	 * Seeded from the "imageUrl" extra, replaced by the account's stored URL and by a successful
	 * upload, and used to put the earlier picture back when an upload fails.
	 */
	private String picUrl;
	private String accountId;

	/**
	 * Loaded from the database by accountId; onCreate returns before any UI setup when it is null,
	 * so the methods below can read its fields.
	 */
	private SubAccountSRO accountSRO;

	private DBAdapter dbAdapter;

	/**
	 * Its mAccountSRO is the edited copy that the save action persists and that onStop inspects.
	 */
	BasicInfoFragment basicInfoFragment;
	AdditionalInfoFragment additionalInfoFragment;

	LovedOnesFragment lovedOnesFragment;

	private ImagePickerUtils imagePickerUtils;

	/**
	 * Comes from the intent extra and defaults to false when absent. It decides the Loved Ones
	 * tab, the routing of request 1001 and the analytics event name, while picture handling and
	 * the update endpoint use accountSRO.isRelative instead.
	 */
	boolean isRelative;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.basicinfo_fragment_layout);
		dbAdapter = new DBAdapter(this);

		// getDataFromBundle can call finish() and still leave accountSRO null, because finish()
		// does not stop execution, so the null check is what keeps setup from running.
		getDataFromBundle();
		if (accountSRO == null) {
			finish();
			return;
		}
		setUpActionBar();
		setUIElements();
		// loadDataIntoUi writes into views that setUIElements looks up, so the two must run in
		// this order.
		loadDataIntoUi();

		// Localytics Event
		localyticsMap.put("Date of Birth Updated", "No");
		localyticsMap.put("Height Updated", "No");
		localyticsMap.put("Weight Updated", "No");
		localyticsMap.put("Location Updated", "No");
		localyticsMap.put("Medications Updated", "No");
		localyticsMap.put("Medical Conditions Updated", "No");
		localyticsMap.put("Medical Allergies Updated", "No");
	}

	/**
	 * Each tracked field is seeded "No" in onCreate. Request codes 101 to 103 and the checks in
	 * onStop set entries to "Yes", and onStop sends the whole map.
	 */
	private HashMap<String, String> localyticsMap = new HashMap<>();

	/**
	 * get data from bundle passed on intent.
	 */
	private void getDataFromBundle() {
		// With no extras at all this returns early, leaving accountSRO null so onCreate finishes.
		Bundle bundle = getIntent().getExtras();
		if (bundle == null) {
			return;
		}
		if (bundle.containsKey("accountID")) {
			accountId = bundle.getString("accountID");
		} else {
			// finish() does not end this method, so return here.
			RavenUtils.showToast(this, "Need sub account Id...");
			finish();
			return;
		}

		if (bundle.containsKey("isRelative")) {
			isRelative = bundle.getBoolean("isRelative");
		}
		if (bundle.containsKey("imageUrl")) {
			picUrl = bundle.getString("imageUrl");
		}
		// A missing row gives null here, which also ends the screen in onCreate.
		accountSRO = dbAdapter.getSubAccountById(accountId);
	}

	/**
	 * Set up action bar.
	 */
	private void setUpActionBar() {
		ActionBar actionBar = getSupportActionBar();
		actionBar.setTitle("Personal Details");
		actionBar.setDisplayHomeAsUpEnabled(true);
	}

	/**
	 * set UI Elements, like text views, image views and view pager.
	 */
	private void setUIElements() {
		// Must exist before the picture's click listener can reach showImagePicker through the
		// permissions dispatcher.
		imagePickerUtils = new ImagePickerUtils(this, this);

		imgVw_profilePic = (RoundedImage) findViewById(R.id.imgVw_profile);
		if (imgVw_profilePic != null) {
			// Only a non-relative account can change its photo. The dispatcher opens the picker at
			// once if camera and storage access are already granted, and otherwise asks for them
			// first.
			imgVw_profilePic.setOnClickListener(v -> {
				if (accountSRO != null && !accountSRO.isRelative) {
					ProfileDetailActivityPermissionsDispatcher.showImagePickerWithCheck(ProfileDetailActivity.this);
				}
			});
		}
		CustomFontTextView txtVw_relativeInitials = (CustomFontTextView) findViewById(R.id.txtVw_relativeInitialsD);

		// Relatives get a coloured initial instead of a photo. A name starting with "k" shows "K",
		// with the colour computed from the original "k". An empty name falls back to "P".
		if (accountSRO != null && accountSRO.isRelative) {
			txtVw_relativeInitials.setVisibility(View.VISIBLE);
			imgVw_profilePic.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(accountSRO.name)) {
				txtVw_relativeInitials.setText(accountSRO.name.substring(0, 1)
						.toUpperCase());
				// The cast requires the view's background to be a GradientDrawable; any other
				// drawable type throws ClassCastException here.
				GradientDrawable drawable = (GradientDrawable) txtVw_relativeInitials
						.getBackground();
				drawable.setColor(RavenUtils.getColorForName(this,
						accountSRO.name.substring(0, 1)));
			} else {
				txtVw_relativeInitials.setText("P");
				GradientDrawable drawable = (GradientDrawable) txtVw_relativeInitials
						.getBackground();
				drawable.setColor(RavenUtils.getColorForName(this, "P"));
			}
		} else {
			imgVw_profilePic.setVisibility(View.VISIBLE);
			txtVw_relativeInitials.setVisibility(View.GONE);
		}

		txtVw_name = (CustomFontTextView) findViewById(R.id.txtVw_name);
		txtVw_place = (CustomFontTextView) findViewById(R.id.txtVw_place);

		if (txtVw_place != null) {
			// loadDataIntoUi may replace this with "relation • city" once the view exists.
			txtVw_place.setText(accountSRO.city);
		}

		tabLayout = (TabLayout) findViewById(R.id.tablayout_viewPager);
		viewPager = (ViewPager) findViewById(R.id.viewPager_info);

		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(
				getSupportFragmentManager());
		basicInfoFragment = new BasicInfoFragment();
		additionalInfoFragment = new AdditionalInfoFragment();

		// Bundle
		Bundle bundle = new Bundle();
		// Each fragment receives the account as a parcelable under "accountSRO"; the adapter keeps
		// them in insertion order, which sets the tab order.
		bundle.putParcelable("accountSRO", accountSRO);
		basicInfoFragment.setArguments(bundle);
		additionalInfoFragment.setArguments(bundle);

		pagerAdapter.addFrag(basicInfoFragment, "About");
		pagerAdapter.addFrag(additionalInfoFragment, "Additional Info");

		// This uses the intent flag, not accountSRO.isRelative, so the pager has three tabs when
		// the flag is false and two when it is true.
		if (!isRelative) {
			lovedOnesFragment = new LovedOnesFragment();
			bundle.putBoolean("hideEmptyImage", true);
			lovedOnesFragment.setArguments(bundle);
			pagerAdapter.addFrag(lovedOnesFragment, "Loved Ones");
		}

		viewPager.setAdapter(pagerAdapter);
		if (tabLayout != null) {
			tabLayout.setupWithViewPager(viewPager);
		}

		// Fades the tabs and pager to full opacity over 400 ms, starting 300 ms after setup;
		// onBackPressed fades them back out.
		new Handler(Looper.getMainLooper()).postDelayed(() -> {
			tabLayout.animate().alpha(1.0f).setDuration(400);
			viewPager.animate().alpha(1.0f).setDuration(400);
		}, 300);
	}

	/**
	 * load data into UI.
	 */
	private void loadDataIntoUi() {
		if (!TextUtils.isEmpty(accountSRO.name)) {
			txtVw_name.setText(accountSRO.name);
		}
		// Builds the subtitle. Relation "Mother" with city "Pune" gives "Mother • Pune", and a
		// city alone gives "Pune". The separator is added only when text already precedes the
		// city.
		StringBuilder stringBuilder = new StringBuilder("");
		if (accountSRO.isRelative) {
			stringBuilder.append(accountSRO.relation);
		}
		if (!TextUtils.isEmpty(accountSRO.city)) {
			if (!TextUtils.isEmpty(stringBuilder.toString())) {
				stringBuilder.append(" \u2022 ");
			}
			stringBuilder.append(accountSRO.city);
		}
		// When nothing was built, the city text set in setUIElements stays.
		if (!TextUtils.isEmpty(stringBuilder.toString())) {
			txtVw_place.setText(stringBuilder.toString());
		}

		// A stored URL on the account wins over the intent's "imageUrl". Without one, nothing is
		// loaded here and picUrl keeps the extra.
		if (!TextUtils.isEmpty(accountSRO.picUrl)) {
			picUrl = accountSRO.picUrl;
			RavenUtils.setCircularProfileImage(this, imgVw_profilePic, picUrl, R.drawable.ic_dp_female);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is
		// present.
		getMenuInflater().inflate(R.menu.menu_profile_detail, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();

		boolean value = true;
		switch (id) {
		// Saves the fragment's edited account rather than the one loaded here. Both the database
		// write and the API call are asynchronous, and RESULT_OK is set before the screen closes
		// so the caller sees it. Any exception is only printed, and the screen then stays open.
		case R.id.menu_personalInfo_save:
			try {
				SubAccountSRO accountSRO = basicInfoFragment.mAccountSRO;
				saveIntoDB(accountSRO);
				hitProfileUpdateAPI(accountSRO);
				setResult(RESULT_OK);
				onBackPressed();
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case android.R.id.home:
			onBackPressed();
			break;
		default:
			value = super.onOptionsItemSelected(item);
		}

		return value;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are handled. Every one goes to the image picker and the
		// basic-info fragment whatever its request code, and the switch then routes the codes it
		// knows.
		if (resultCode == RESULT_OK) {
			imagePickerUtils.onActivityResult(requestCode, resultCode, data);

			if (basicInfoFragment != null) {
				basicInfoFragment.onActivityResult(requestCode, resultCode,
						data);
			}

			switch (requestCode) {
				// Loved Ones exists only when the intent flag was false, so the null check and the
				// flag test agree.
				case 1001:
					if (lovedOnesFragment != null && !isRelative) {
						lovedOnesFragment.onActivityResult(requestCode, resultCode,
								data);
					}
					break;

				// Codes 101, 102 and 103 each mark their own analytics entry and then redraw the
				// Additional Info tab.
				case 101:
					localyticsMap.put("Medical Conditions Updated", "Yes");
					if (additionalInfoFragment != null) {
						additionalInfoFragment.refreshAdditionalInfoUI();
					}
					break;
				case 102:
					localyticsMap.put("Medications Updated", "Yes");
					if (additionalInfoFragment != null) {
						additionalInfoFragment.refreshAdditionalInfoUI();
					}
					break;
				case 103:
					localyticsMap.put("Medical Allergies Updated", "Yes");
					if (additionalInfoFragment != null) {
						additionalInfoFragment.refreshAdditionalInfoUI();
					}
					break;
			}
		}
	}

	/**
	 * Called by the dispatcher, either straight away or after the permission request is granted.
	 */
	public void showImagePicker() {
		imagePickerUtils.show();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode,
			@NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The dispatcher acts only on its own request code and ignores all others.
		ProfileDetailActivityPermissionsDispatcher.onRequestPermissionsResult(ProfileDetailActivity.this, requestCode,
				grantResults);
	}

	/**
	 * Sends the user to app settings; the dispatcher calls this when access is denied and no
	 * rationale should be shown.
	 */
	void onCameraNeverAskAgain() {
		RavenUtils.openAppSettingsScreen(this,
				"To change your profile picture, allow Valderix to access camera and storage.");
	}

	@Override
	public void onGalleryImageSelect(String path, String name) {
		// Both selection paths compress the image and upload the compressed copy, not the original
		// file.
		String compressedPath = ChatUtil
				.compressImage(path, true, 2);
		uploadImage(compressedPath);
	}

	@Override
	public void onCameraImageSelect(String imagePath, String name, Uri path) {
		String compressedPath = ChatUtil.compressImage(imagePath, true,
				2);
		uploadImage(compressedPath);
	}

	private void uploadImage(String path) {
		// Shows the local file straight away as a preview. A failed upload restores the earlier
		// picture only if picUrl is set.
		RavenUtils.loadlocalImageThroughPicasso(this, path, imgVw_profilePic,
                R.drawable.ic_dp_female);

		HashMap<String, String> params = new HashMap<>();
		params.put("category", "PP");

		File file = new File(path);

		String ext = MimeTypeMap.getFileExtensionFromUrl(file.getPath());

		// For a file ending in "png" the key becomes uploadFile"; filename="uploadFile.png, so the
		// quoted filename rides inside the part name.
		String header = "uploadFile\"; filename=\"uploadFile." + ext;

		String mimeType;
		// Falls back to image/jpeg when no type can be derived from the path.
		if (Valderix.getMimeType(file.getPath()) == null) {
			mimeType = "image/jpeg";
		} else {
			mimeType = Valderix.getMimeType(file.getPath());

		}
		RequestBody fileBody = RequestBody.create(
				MediaType.parse(mimeType),
				file);

		HashMap<String, RequestBody> partMap = new HashMap<>();

		partMap.put(header, fileBody);

		// The form parameters send category "PP" next to the file part.
		Call<String> call = Valderix.getApiService().media(partMap,
				params);
		call.enqueue(new Callback<String>() {

			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				// Only a body whose status.code is "200" counts. The new URL is then stored on the
				// account, written to the DB and shown. An HTTP error or onFailure shows a message
				// and the earlier picture again.
				if (response.isSuccessful()) {
					ValderixLogger.d("UploadMedia", response.body());
					try {
						JSONObject responseObj = new JSONObject(response.body());
						if (responseObj.getJSONObject("status").optString("code")
								.equals("200")) {
							picUrl = responseObj.getJSONObject("data").optString(
									"profilePic");
							// Writing the account back stores the new URL locally, so a later load
							// of this screen shows it.
							accountSRO.picUrl = picUrl;
							dbAdapter.addSubAccountSRO(accountSRO);

							RavenUtils.setCircularProfileImage(
									ProfileDetailActivity.this,
									imgVw_profilePic, picUrl,
									R.drawable.ic_dp_female);
                        }
                    else {
                        // A body whose status code is not "200" shows a toast but leaves the local
                        // preview in place.
                        Utils.showToast(ProfileDetailActivity.this,"There was some error. Please try again later.");
                    }
                    } catch (Exception e) {
                        // A malformed body is only printed; no toast is shown and the preview
                        // stays.
                        e.printStackTrace();
                    }
				} else {
					// Reuses onFailure with a null throwable, which is safe because onFailure
					// never reads it.
					onFailure(call, null);
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {
				ValderixLogger.d("UploadMedia", "Failed");
				Utils.showToast(ProfileDetailActivity.this, "There was some error. Please try again later.");
				// Without an earlier URL the local preview simply remains.
				if (!TextUtils.isEmpty(picUrl)) {
					RavenUtils.setCircularProfileImage(ProfileDetailActivity.this, imgVw_profilePic, picUrl, R.drawable.ic_dp_female);
				}
			}
		});
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Runs after super.onBackPressed, and also when the save action closes the screen.
		tabLayout.animate().alpha(0.0f).setDuration(300);
		viewPager.animate().alpha(0.0f).setDuration(300);
	}

	/**
	 * Save account SRO into database.
	 *
	 * @param mAccountSRO
	 *            {@link SubAccountSRO}
	 */
	private void saveIntoDB(final SubAccountSRO mAccountSRO) {
		// The write runs on a background executor, so it can finish after the update request is
		// sent and after the screen has closed.
		DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute
				(() -> dbAdapter
						.addSubAccountSRO(mAccountSRO));
	}

	/**
	 * Hit profile update API.
	 */
	private void hitProfileUpdateAPI(SubAccountSRO accountSRO) {

		// Most empty fields are left out, but id, ageYears, ageMonths, ageType and both units are
		// always sent.
		Map<String, String> requestParams = new HashMap<>();
		if (!TextUtils.isEmpty(accountSRO.gender)) {
			requestParams.put("gender", accountSRO.gender);
		}
		if (!TextUtils.isEmpty(accountSRO.name)) {
			requestParams.put("name", accountSRO.name);
		}

		// A relative is sent with its own id. The main account sends an empty id plus the blood
		// group from the basic-info fragment when one is set.
		if (accountSRO.isRelative) {
			requestParams.put("id", accountSRO.id);
		} else {
			requestParams.put("id", "");
			if (basicInfoFragment != null && basicInfoFragment.bloodGroup != null) {
				if (!TextUtils.isEmpty(basicInfoFragment.bloodGroup.getBloodGroupValue())) {
					requestParams.put("bloodGroup", basicInfoFragment.bloodGroup.getBloodGroupValue());
				}
			}
		}

		// The literal text "null" counts as missing, so it sends "" just like an empty value does.
		if (!TextUtils.isEmpty(accountSRO.ageYears) && !accountSRO.ageYears.equalsIgnoreCase("null")) {
			requestParams.put("ageYears", accountSRO.ageYears);
		} else {
			requestParams.put("ageYears", "");
		}

		String monthStr = "";
		if (monthStr.contains(" month")) {
			monthStr = monthStr.split(" ")[0];
		} else {
			monthStr = "";
		}
		requestParams.put("ageMonths", monthStr);

		if (!TextUtils.isEmpty(accountSRO.city)) {
			requestParams.put("city", accountSRO.city);
		}

		requestParams.put("ageType", "DOB");

		if (!TextUtils.isEmpty(accountSRO.weight)) {
			requestParams.put("weight", accountSRO.weight);
		}

		if (!TextUtils.isEmpty(accountSRO.line1)) {
			requestParams.put("line1", accountSRO.line1);
		}

		if (!TextUtils.isEmpty(accountSRO.occupation)) {
			requestParams.put("occupation", accountSRO.occupation);
		}

		requestParams.put("weightUnit", "KG");

		if (!TextUtils.isEmpty(accountSRO.height)) {
			requestParams.put("height", accountSRO.height);
		}

		requestParams.put("heightUnit", "FT");

		// A positive locality id is sent on its own. Otherwise the name and the last known
		// coordinates are sent, with only the stored longitude checked before both are added.
		if (accountSRO.localityId > 0) {
			requestParams.put("localityId", String.valueOf(accountSRO.localityId));

		} else {
			if (!TextUtils.isEmpty(accountSRO.localityName)) {
				requestParams.put("localityName",
						String.valueOf(accountSRO.localityName));
			}

			if (!TextUtils.isEmpty(AppPreferences.getLastKnownLongitude(this))) {
				requestParams.put("latitude",
						AppPreferences.getLastKnownLatitude(this));
				requestParams.put("longitude",
						AppPreferences.getLastKnownLongitude(this));
			}
		}


		if (!TextUtils.isEmpty(accountSRO.dateOfBirth)) {
			requestParams.put("dateOfBirth", accountSRO.dateOfBirth);
		}

        Call<String> profileUpdateApi;
		// The endpoint follows the account's own flag, not the intent's.
		if (accountSRO.isRelative) {
			profileUpdateApi = Valderix.getApiService().patientRelativeProfileUpdate(
					requestParams);
		} else {
			profileUpdateApi = Valderix.getApiService().patientProfileUpdate(
					requestParams);
        }

        // The screen has already closed; a failure is told with a toast.
        profileUpdateApi.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                if (response.isSuccessful()) {
                    Log.d("RelativeResponse", response.body());
                } else {
                    Utils.showToast(ProfileDetailActivity.this, "There was some error. Please try again later.");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                t.printStackTrace();
                Log.d("ProfileDetail", "Update failed!!");
                Utils.showToast(ProfileDetailActivity.this, "There was some error. Please try again later.");
            }
        });

	}

	/**
	 * ViewPager adapter.
	 */
	private class ViewPagerAdapter extends FragmentPagerAdapter {

		/**
		 * The two lists stay the same length because addFrag is their only writer, so one position
		 * indexes both.
		 */
		private final List<Fragment> mFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		ViewPagerAdapter(FragmentManager manager) {
			super(manager);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		void addFrag(Fragment fragment, String title) {
			mFragmentList.add(fragment);
			mFragmentTitleList.add(title);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}
	}

	@Override
	public void onStop() {
		// Each check tests only that the edited field is non-empty, so a value that was already
		// stored also counts as "Yes".
		if (basicInfoFragment != null && basicInfoFragment.mAccountSRO != null) {
			if (!TextUtils.isEmpty(basicInfoFragment.mAccountSRO.height)) {
				localyticsMap.put("Height Updated", "Yes");
			}
		}
		if (basicInfoFragment != null && basicInfoFragment.mAccountSRO != null) {
			if (!TextUtils.isEmpty(basicInfoFragment.mAccountSRO.weight)) {
				localyticsMap.put("Weight Updated", "Yes");
			}
		}
		if (basicInfoFragment != null && basicInfoFragment.mAccountSRO != null) {
			if (!TextUtils.isEmpty(basicInfoFragment.mAccountSRO.city)) {
				localyticsMap.put("Location Updated", "Yes");
			}
		}
		if (basicInfoFragment != null && basicInfoFragment.mAccountSRO != null) {
			if (!TextUtils.isEmpty(basicInfoFragment.mAccountSRO.dateOfBirth)) {
				localyticsMap.put("Date of Birth Updated", "Yes");
			}
		}

		ValderixLogger.d("Localytics Map", localyticsMap.toString());

		// Runs on every stop, so the event is sent each time this screen leaves view, not only
		// when it finishes.
		if (isRelative) {
			AnalyticsManager.sendLocalyticsEvent(
					"Loved One Health Profile Details Viewed", localyticsMap);
		} else {
			AnalyticsManager.sendLocalyticsEvent(
					"Health Profile Details Viewed", localyticsMap);
		}

		super.onStop();
	}
}
