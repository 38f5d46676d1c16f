/*
 * Shows a five-page swipeable tour, then sends the user on to sign-in. The skip button, the last
 * page's action button and a swipe past the last page all lead to tryToRegisterPartnerDevice,
 * unless the launch extras mark the user as already logged in. On a partner device with a network
 * connection and the manufacturer's sign-in package installed, it starts MMXIntentService's status
 * check; a broadcast carrying the partner user-status action is then handled by
 * PartnerUserStatReceiver. That receiver starts MMXDeviceRegistration with this activity as its
 * callback, so the outcome arrives in registrationCompleted. There the partner user's session is
 * saved to preferences and user data is fetched; every failing branch instead opens
 * MobileVerificationActivity and finishes.
 */
package com.valderix.core.activity;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.crashlytics.android.Crashlytics;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.LoginEvent;
import com.localytics.android.Localytics;
import com.valderix.core.control.PageIndicator;
import com.valderix.core.control.SwipeOutOfBoundActionViewPager;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.object.PartnerDeviceUser;
import com.valderix.core.partnerDeviceRegistration.MMXDeviceRegistration;
import com.valderix.core.partnerDeviceRegistration.MMXIntentService;
import com.valderix.core.partnerDeviceRegistration.PartnerRegistration;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.ApiController;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.widget.RequestProgressDialog;

public class AppTourActivity extends BaseFragmentActivity implements
		ViewPager.OnPageChangeListener, SwipeOutOfBoundActionViewPager.OnSwipeOutListener,
		PartnerRegistration.partnerDeviceRegistrationCompleted {

	// app tour pager
	private SwipeOutOfBoundActionViewPager viewPager_appTour;
	/**
	 * Dot indicator kept in step with the pager by onPageSelected.
	 */
	private PageIndicator pageIndicator_knowMore;
	private ImageView imgVw_close;
	/**
	 * Index of the selected page; it is still 0 when setUIElements runs, so the tour always opens
	 * on the first page.
	 */
	private int mPageIndex = 0;
	/**
	 * Drives both the adapter's page count and the indicator's dot count; loadDataIntoUI fills
	 * only positions 0 to 4, so a larger value would leave extra pages unfilled.
	 */
	private int NUMBER_OF_PAGES = 5;
	private Context mContext;
	/**
	 * Launch extras, possibly null; read for "isTourAfterLaunch" and "alreadyLoogedIn".
	 */
	private Bundle mBundle;
	/**
	 * Used only after a successful partner registration, when it is passed to
	 * ApiController.fetchUserData.
	 */
	DBAdapter db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mContext = this;

		// Set before the receiver is registered, so the callback already exists when a status
		// broadcast starts MMXDeviceRegistration.
		mPartnerRegistartionCompletionStatus = this;
		setContentView(2130903074);
		// Must follow setContentView, because it looks views up by id.
		setUIElements();
		registerReceiver();

		mBundle = getIntent().getExtras();

		overridePendingTransition(2130968608, 2130968626);

		db = new DBAdapter(mContext);

	}

	/**
	 * Kept so onDestroy can unregister the same instance that was registered.
	 */
	private PartnerUserStatReceiver mPartnerReceiver;

	private void registerReceiver() {
		try {
			mPartnerReceiver = new PartnerUserStatReceiver();
			IntentFilter intentFilter = new IntentFilter();
			intentFilter.addAction("com.valderix.partner.user_status");
			registerReceiver(mPartnerReceiver, intentFilter);

		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	void setUIElements() {
		viewPager_appTour = (SwipeOutOfBoundActionViewPager) findViewById(R.id.viewPager_AppTour);
		viewPager_appTour.setOnSwipeOutListener(this);

		pageIndicator_knowMore = (PageIndicator) findViewById(R.id.pageIndicator_AppTour);

		viewPager_appTour.setAdapter(new AppTourAdapter(mContext));
		imgVw_close = (ImageView) findViewById(R.id.imgVw_close);
		// Uses the same count as getCount so the dots match the pages.
		pageIndicator_knowMore.setNumPages(NUMBER_OF_PAGES);
		pageIndicator_knowMore.setActiveIndex(0);
		viewPager_appTour.setOnPageChangeListener(this);
		viewPager_appTour.setCurrentItem(mPageIndex, true);

		// The close icon stays hidden, so the tour can only be left through skip, the final action
		// or a swipe past the end.
		imgVw_close.setVisibility(View.GONE);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		try {
			unregisterReceiver(mPartnerReceiver);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		// Fires for swipes and also for the setCurrentItem calls made by the Next buttons, so the
		// indicator follows both.
		pageIndicator_knowMore.setActiveIndex(index);
		mPageIndex = index;

	}

	/**
	 * Created by the receiver when partner login succeeds and dismissed by registrationCompleted
	 * in each of its branches.
	 */
	private RequestProgressDialog progress;

	/**
	 * Inflates one page layout per position and fills its text, image and buttons from the
	 * position.
	 */
	class AppTourAdapter extends PagerAdapter {

		Context mContext;
		LayoutInflater mLayoutInflater;

		public AppTourAdapter(Context context) {
			mContext = context;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return NUMBER_OF_PAGES;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so an identity check is
			// enough.
			return view == object;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Inflated with attachToRoot false and added explicitly below, because the pager
			// expects the adapter to add the page to the container.
			View itemView = mLayoutInflater.inflate(2130903070,
					container, false);
			loadDataIntoUI(itemView, position);
			container.addView(itemView);
			return itemView;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The cast requires the page layout's root view to be a RelativeLayout; any other root
			// would throw ClassCastException.
			container.removeView((RelativeLayout) object);
		}

		@SuppressLint("NewApi")
		private void loadDataIntoUI(View rootView, int position) {

			CustomFontTextView txtVw_title = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_title);
			CustomFontTextView txtVw_subTitle = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_shortDesc);
			ImageView imgVw_walkthrough = (ImageView) rootView
					.findViewById(R.id.imgVw_item);
			CustomFontTextView txtVw_action = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_action);
			CustomFontTextView txtVw_skip = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_skip);
			CustomFontTextView txtVw_poweredBy = (CustomFontTextView) rootView
					.findViewById(R.id.txtVw_poweredBy);

			// Skip does exactly what the last page's action button does.
			txtVw_skip.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View view) {

					// Only the presence of the key is tested, whatever its value; the tour then
					// just closes.
					if (getIntent().getExtras() != null
							&& getIntent().getExtras().containsKey(
									"alreadyLoogedIn")) {
						finish();
					} else {
						tryToRegisterPartnerDevice();
					}

				}
			});

			// The powered-by label is shown only when the partner-device preference is on.
			if (RavenPreferences.isPartnerDevice(AppTourActivity.this)) {
				txtVw_poweredBy.setVisibility(View.VISIBLE);
			} else {
				txtVw_poweredBy.setVisibility(View.GONE);
			}

			// Each position sets its own texts and image, and its Next button jumps to the
			// following index, e.g. page 0 moves to page 1.
			if (position == 0) {
				txtVw_title.setText("WELCOME\nTO VALDERIX");
				txtVw_subTitle
						.setText("Access thousands of trusted doctors instantly. Never wait to feel better ever again");

				txtVw_action.setText("Next");

				RavenUtils.setImageDrawable(imgVw_walkthrough,
						2130837637, AppTourActivity.this);

				txtVw_action.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						viewPager_appTour.setCurrentItem(1);
					}
				});

			} else if (position == 1) {

				txtVw_title.setText("ASK A\nHEALTH QUERY\nFOR FREE");
				txtVw_subTitle
						.setText("Get informational answers from doctors for free within 24 hours");

				txtVw_action.setText("Next");

				RavenUtils.setImageDrawable(imgVw_walkthrough,
						2130837639, AppTourActivity.this);

				txtVw_action.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						viewPager_appTour.setCurrentItem(2);
					}
				});
			}

			else if (position == 2) {
				txtVw_title.setText("CONSULT\nA DOCTOR\nINSTANTLY");
				txtVw_subTitle
						.setText("Get personalized consultation over text or"
								+ " audio/video call. No waiting");

				txtVw_action.setText("Next");

				RavenUtils.setImageDrawable(imgVw_walkthrough,
						2130837638, AppTourActivity.this);
				txtVw_action.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						viewPager_appTour.setCurrentItem(3);
					}
				});
			}

			else if (position == 3) {
				txtVw_title.setText("BOOK\nAPPOINTMENTS");
				txtVw_subTitle
						.setText("Book an appointment with a doctor to consult"
								+ " online or to visit at the clinic");

				txtVw_action.setText("Next");

				RavenUtils.setImageDrawable(imgVw_walkthrough,
						2130837636, AppTourActivity.this);
				txtVw_action.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						viewPager_appTour.setCurrentItem(4);
					}
				});
			}

			else if (position == 4) {

				txtVw_title.setText("GET\nTRUSTED\nHEALTH TIPS");
				txtVw_subTitle
						.setText("Receive trusted health tips from top doctors for you and"
								+ " your loved ones");

				// The value changes only the label: true gives "Done", false or no extras give
				// "Get Started"; the click behaves the same either way.
				if (mBundle != null && mBundle.getBoolean("isTourAfterLaunch"))
					txtVw_action.setText("Done");
				else
					txtVw_action.setText("Get Started");

				RavenUtils.setImageDrawable(imgVw_walkthrough,
						2130837635, AppTourActivity.this);

				txtVw_action.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {

						if (getIntent().getExtras() != null
								&& getIntent().getExtras().containsKey(
										"alreadyLoogedIn")) {
							finish();
						} else {
							tryToRegisterPartnerDevice();
						}
					}
				});
			}

		}

	}

	/**
	 * Receives the result of MMXDeviceRegistration; any exception, such as a null user on success,
	 * takes the same fallback as a failed status.
	 */
	@Override
	public void registrationCompleted(boolean status, PartnerDeviceUser pUser) {
		try {
			if (status) {
				ValderixLogger.d("Partner", "device User response came");
				// These preferences are written before the sign-in check below, so that check
				// depends only on the auth token being non-empty.
				AppPreferences.setIsUserMobileVerified(mContext, true);
				AppPreferences.setRegisteredMobileNumber(mContext,
						pUser.getPhoneNumber());
				AppPreferences.setUpecCode(mContext, pUser.getUpec());
				AppPreferences.setAuthToken(mContext, pUser.getAuthToken());
				AppPreferences.setRfId(mContext, pUser.getRfID());
				AppPreferences.setSignedIn(mContext, true);
				AppPreferences.setIsAccountCreated(mContext, true);
				AppPreferences.setPatientID(mContext, pUser.getPersonUID());

				Localytics.setCustomerId(pUser.getPersonUID());

				String emailID = pUser.getEmailID();
				// Email and name are optional; each is stored and reported only when non-empty.
				if (!TextUtils.isEmpty(emailID)) {
					AppPreferences.setRegisteredEmailID(mContext, emailID);
					Localytics.setCustomerEmail(emailID);
					Crashlytics.setUserEmail(emailID);
				}

				if (!TextUtils.isEmpty(pUser.getName())) {

					RavenPreferences.setRegisteredUserName(mContext,
							pUser.getName());
					Localytics.setCustomerFullName(pUser.getName());
					Crashlytics.setUserName(pUser.getName());
					Answers.getInstance().logLogin(
							new LoginEvent().putMethod("Digits")
									.putSuccess(true)
									.putCustomAttribute("Name", pUser.getName())
									.putCustomAttribute("Mobile Number",
											pUser.getPhoneNumber()));
				}

				AnalyticsManager.sendAppsFlyerTrackingEvent(
						getApplicationContext(), "Registered PhoneNumber",
						pUser.getPhoneNumber());

				// Push registration runs only while the server registration flag is not yet set.
				if (!AppPreferences.isServerRegDone(mContext)) {
					ApiController.pushNotificationRegisterProcess(this);
				}

				if (AppPreferences.isSignIn(mContext)
						&& !TextUtils.isEmpty(AppPreferences
								.getAuthToken(mContext))) {

					ApiController.getAppBaseConfigData(mContext);
					ApiController.getShareConfig(mContext);
					ApiController.getAllCitiesData(mContext);
					ApiController.fetchUserData(db, this);

				}

				// The dialog is dismissed before moving on so it is not left open on a finishing
				// activity.
				if (progress != null && progress.isShowing())
					progress.dismiss();

				Utils.startFlow(4, mContext);
			} else {
				// A failed partner registration falls back to normal mobile verification.
				if (progress != null && progress.isShowing())
					progress.dismiss();

				// here we can fallback to our regular mobile verification flow
				Intent mobileVerify = new Intent(this,
						MobileVerificationActivity.class);
				startActivity(mobileVerify);
				finish();
			}
		} catch (Exception e) {
			if (progress != null && progress.isShowing())
				progress.dismiss();
			// here we can fallback to our regular mobile verification flow
			Intent mobileVerify = new Intent(this,
					MobileVerificationActivity.class);
			startActivity(mobileVerify);
			finish();
		}
	}

	/**
	 * Holds this activity once onCreate runs, and is handed to MMXDeviceRegistration as its
	 * completion callback.
	 */
	PartnerRegistration.partnerDeviceRegistrationCompleted mPartnerRegistartionCompletionStatus;

	/**
	 * Handles the partner user-status broadcast registered in onCreate.
	 */
	public class PartnerUserStatReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equalsIgnoreCase(
					"com.valderix.partner.user_status")) {
				ValderixLogger.d("Partner", "Intent Service Response came");
				// A missing extra counts as not logged in, which routes the user to mobile
				// verification.
				boolean status = intent.getBooleanExtra(
						"extra_is_partner_logged_in", false);
				if (status) {
					// now here we are going to register the partner user
					// to our server
					// and maintain the session, so they can be signed in future
					// then onwards
					progress = new RequestProgressDialog(AppTourActivity.this,
							"Signing in...", 0);
					// Stays visible until registrationCompleted dismisses it.
					progress.show();

					MMXDeviceRegistration reg = new MMXDeviceRegistration(
							AppTourActivity.this,
							mPartnerRegistartionCompletionStatus);
					reg.registerDevice();
				} else {
					Intent mobileVerify = new Intent(AppTourActivity.this,
							MobileVerificationActivity.class);
					startActivity(mobileVerify);
					finish();
				}
			}
		}
	}

	@Override
	public void onSwipeOutAtEnd() {
		try {
			// Here the extra must be true to stay on the tour, while the skip and final buttons
			// only test that the key is present.
			if (mBundle != null && mBundle.getBoolean("alreadyLoogedIn"))
				return;
			else
				tryToRegisterPartnerDevice();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Chooses between partner sign-in and normal mobile verification; every negative check opens
	 * MobileVerificationActivity and finishes, so Back does not return to the tour.
	 */
	private void tryToRegisterPartnerDevice() {
		boolean isPartnerDeviceLogicEnabled = RavenPreferences
				.isPartnerDevice(AppTourActivity.this);

		if (isPartnerDeviceLogicEnabled) {
			boolean status = RavenUtils.isConnected(AppTourActivity.this);
			if (status) {
				// we are going to call Micromax/YU Api service
				String packagename = "";
				// The device manufacturer, matched case-insensitively, picks which sign-in package
				// to look for.
				String Manufacturer = Build.MANUFACTURER;
				if (Manufacturer.equalsIgnoreCase("Micromax"))
					packagename = "com.micromaxinfo.sso";
				if (Manufacturer.equalsIgnoreCase("YU"))
					packagename = "com.yu.sso";

				if (RavenUtils.isPackageExists(packagename,
						AppTourActivity.this)) {
					// The local variable named Intent shadows the class name only inside this
					// branch; the else branches still create android Intents.
					MMXIntentService Intent = new MMXIntentService(
							AppTourActivity.this);
					// No result comes back here; the flow continues only if the user-status
					// broadcast reaches PartnerUserStatReceiver.
					Intent.checkLogicStatus();
				} else {
					// we cannot get upec code, so we fall back to normal sign-up flow
					Intent mobileVerify = new Intent(
							AppTourActivity.this,
							MobileVerificationActivity.class);
					startActivity(mobileVerify);
					finish();
				}

			} else {
				// no network, so we fall back to normal sign-up flow
				Intent mobileVerify = new Intent(
						AppTourActivity.this,
						MobileVerificationActivity.class);
				startActivity(mobileVerify);
				finish();
			}
		} else {
			// we are going to redirect to the Normal mobile verification Activity
			Intent mobileVerify = new Intent(
					AppTourActivity.this,
					MobileVerificationActivity.class);
			startActivity(mobileVerify);
			finish();
		}

	}

}
