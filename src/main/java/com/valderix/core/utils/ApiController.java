/*
 * Holds the app's background network calls, each sent asynchronously through Retrofit. The static
 * methods are fire-and-forget requests that store what comes back in AppPreferences or a DBAdapter
 * and then tell the UI through local broadcasts, EventBus events or the app-base-config LiveData.
 * The singleton handles a second path. hitApi builds a parameter map from a RequestBuilder,
 * getApiFromApiType picks the endpoint by the builder's apiType, and handleApiResponse uses the
 * same apiType to send the raw body to a local broadcast, the caller's callback or the context as
 * an OnApiResponseListener. Network failures are ignored almost everywhere, so callers learn
 * nothing when a request does not arrive.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.NewAppBaseConfigResponse;
import com.valderix.core.apiResponse.ShareDetailResponse;
import com.valderix.core.apiResponse.SubmitIssueResponse;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.jsonparser.JsonParser;
import com.valderix.core.object.BloodGroupSRO;
import com.valderix.core.object.BloodPressureSRO;
import com.valderix.core.object.BloodSugarSRO;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.object.ForPerformOperation;
import com.valderix.core.object.HDetail;
import com.valderix.core.object.PatientSRO;
import com.valderix.core.object.SubAccountSRO;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.LocationInfo;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.executor.DefaultExecutorSupplier;
import com.valderix.im4a.object.StaticResourceConfig;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ApiController {
	/**
	 * Created on the first getInstance call and reused after that, so every hitApi caller shares
	 * one broadcastManager.
	 */
	private static ApiController sAPIInstance;
	/**
	 * Replaced from the caller's context on each hitApi call, before the request is enqueued, so
	 * it is set by the time sendBroadcastForDataAvailable runs in the response callback.
	 */
	private LocalBroadcastManager broadcastManager ;
	public static ApiController getInstance() {
		if(sAPIInstance == null) {
			sAPIInstance = new ApiController();
		}
		return sAPIInstance;
	}
	/**
	 * Asks Firebase for the push token and registers the stored token and IMEI with the server,
	 * recording the result with AppPreferences.setServerRegDone.
	 */
	public static void pushNotificationRegisterProcess(Context mContext) {
		try{

			Log.d("RequestX","pushNotificationRegisterProcess");
			// The success listener runs later, so the check below reads whatever registration ID
			// an earlier call saved and may not see the token requested here; an empty token is
			// never saved.
			FirebaseMessaging.getInstance().getToken()
					.addOnSuccessListener(new OnSuccessListener<String>() {
						@Override
						public void onSuccess(String s) {
							Log.d("RequestX","on success in valderix");
							if (!TextUtils.isEmpty(s)) {
								AppPreferences.setGCMRegistrationID(mContext, s);
							}
						}
					});
			// Registration runs only when the auth token, the UPEC code and a saved push ID are
			// all non-empty; otherwise only the token request above happens.
			if (!TextUtils.isEmpty(AppPreferences.getAuthToken(mContext)) && !TextUtils.isEmpty(AppPreferences.getUpecCode(mContext)) && !TextUtils.isEmpty(AppPreferences.getGCMRegistrationID(mContext))) {
				String FCM_Token = AppPreferences.getGCMRegistrationID(mContext);
				String imei =  AppPreferences.getDeviceImeiNumber(mContext);
				Map<String, String> map = new ArrayMap<>();
				map.put("devicePNToken", FCM_Token);
				map.put("imei", imei);

				Valderix.getLoganConverterApiService().registerDevice(map).enqueue(new Callback<SubmitIssueResponse>() {
					@Override
					public void onResponse(Call<SubmitIssueResponse> call, Response<SubmitIssueResponse> response) {
						if (response.isSuccessful()) {
							// The flag is set to true only when the body's status code is 200 and
							// to false for any other code; an unsuccessful HTTP response or a
							// network failure leaves the stored flag unchanged.
							if (response.body() != null && response.body().getStatus().getCode() == 200) {
								Log.d("RequestX","reg done");
								AppPreferences.setServerRegDone(true,mContext);
							} else {
								Log.d("RequestX","reg not done");
								AppPreferences.setServerRegDone(false,mContext);
							}
						}
					}

					@Override
					public void onFailure(Call<SubmitIssueResponse> call, Throwable t) {
					}
				});
			}
		}catch (Exception e)
		{
			// Catches only errors raised while setting up the calls, not errors inside the
			// asynchronous callbacks.
			e.printStackTrace();
		}
	}
	/**
	 * Each list is downloaded only if its preference flag says the user saved it on the server;
	 * both downloads run in parallel and write into the same db.
	 */
	public static void fetchUserData(DBAdapter db, Context mContext) {
		if (AppPreferences.isEmergencyCotactAddedServ(mContext)) {
			getUserSelectedEmergencyContacts(db, mContext);
			}

		if (AppPreferences.isEmergencyDoctorAddedServ(mContext)) {
			getUserSelectedEmergencyDoctors(db, mContext);
		}
	}

	/**
	 * Sends an empty parameter map and replaces the locally stored emergency contacts with the
	 * server's list.
	 */
	private static void getUserSelectedEmergencyContacts(DBAdapter db, Context mContext) {
		ArrayMap<String, String> map = new ArrayMap<>();
		Valderix.getApiService().getEmergencyContacts(map).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					try{
						JsonParser parser=new JsonParser();
						JSONObject jsonObject=parser.verifyResponse(response.body());
						// Local contacts are cleared only when the server returns at least one
						// contact, so an empty or missing array keeps the old list instead of
						// wiping it.
						if (jsonObject.has("contactSROs")&&jsonObject.getJSONArray("contactSROs").length()>0 ) {
							if (db.getSelectedEmergencyContacts() != null && db.getSelectedEmergencyContacts().size() > 0) {
								db.removeSelectedEmergencyContacts();
							}
							for (int i = 0; i < jsonObject.getJSONArray("contactSROs").length(); i++) {
								ContactSRO contactSRO = new ContactSRO(jsonObject.getJSONArray("contactSROs").getJSONObject(i));
								db.addEmergencyContactSRO(contactSRO);
							}
						}
					}catch (Exception e)
					{
						// A parse or database error stops the loop, which can leave the table
						// partly filled after the old rows were already removed.
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {

			}
		});
	}

	/**
	 * Mirrors the emergency contact download for preferred doctors and writes to the doctor
	 * contact table instead.
	 */
	private static void getUserSelectedEmergencyDoctors(DBAdapter db, Context mContext) {
		ArrayMap<String, String> map = new ArrayMap<>();
		Valderix.getApiService().getPreferredDoctors(map).enqueue(new Callback<String>() {
			@Override
			public void onResponse(Call<String> call, Response<String> response) {
				if (response.isSuccessful()) {
					try{
						JsonParser parser=new JsonParser();
						JSONObject jsonObject=parser.verifyResponse(response.body());
						// The doctor response uses the same contactSROs key as the contact
						// response.
						if (jsonObject.has("contactSROs")&&jsonObject.getJSONArray("contactSROs").length()>0 ) {
							if (db.getSelectedDoctorContacts() != null &&
									db.getSelectedDoctorContacts().size() > 0) {
								db.removeSelectedDoctorContacts();
							}
							for (int i = 0; i < jsonObject.getJSONArray("contactSROs").length(); i++) {
								ContactSRO contactSRO = new ContactSRO(jsonObject.getJSONArray("contactSROs").getJSONObject(i));
								db.addDoctorContactSRO(contactSRO);
							}
						}
					}catch (Exception e)
					{
						e.printStackTrace();
					}
				}
			}

			@Override
			public void onFailure(Call<String> call, Throwable t) {

			}
		});
	}
	/**
	 * Fetches the sharing configuration and keeps only its shareDetail part as a JSON string in
	 * preferences.
	 */
	public static void getShareConfig(Context mContext) {
		ArrayMap<String, String> map = new ArrayMap<>();
		Valderix.getLoganConverterApiService().getShareConfig(map).enqueue(new Callback<ShareDetailResponse>() {
			@Override
			public void onResponse(Call<ShareDetailResponse> call, Response<ShareDetailResponse> response) {
				try {
					if (response.isSuccessful()) {
						ShareDetailResponse shareDetailResponse = response.body();
						if (shareDetailResponse != null && shareDetailResponse.getStatus().getCode() == 200) {
							// Only the nested shareDetail object is serialized, not the whole
							// response; a 200 status with missing data throws here and is caught
							// below.
							String shareRespJson = LoganSquare.serialize(shareDetailResponse.data.shareDetail);
							AppPreferences.setShareConfigResponse(mContext, shareRespJson);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(Call<ShareDetailResponse> call, Throwable t) {

			}
		});
	}
	/**
	 * Downloads the app base configuration, writes its values into preferences, updates the user's
	 * self location in the database and tells listeners it is done.
	 */
	public static void getAppBaseConfigData(Context mContext) {
		Valderix.getLoganConverterApiService().getAppBasicConfig().enqueue(new Callback<NewAppBaseConfigResponse>() {
			@Override
			public void onResponse(Call<NewAppBaseConfigResponse> call, final Response<NewAppBaseConfigResponse> response) {
				if (response.isSuccessful()) {

					NewAppBaseConfigResponse appBaseConfigResponse = response.body();

					// A successful HTTP response with a null body throws here; only status 200
					// stores data, 401 logs the user out, and other codes do nothing except log.
					if (appBaseConfigResponse.getStatus().getCode() == 200) {
						try {

							AppPreferences.setWalletBalance(mContext, appBaseConfigResponse.walletBalance);
							// The wallet event is posted through the main looper so it is sent
							// from the main thread, and only after the balance has been stored.
							new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new HomeScreenActivity.UpdateWalletBalance()));
							List<HDetail.Backgrounds> list = appBaseConfigResponse.hDetail.backgrounds;
							// A null background list keeps the previously stored backgrounds.
							if (list != null)
								AppPreferences.setBackgrounds(mContext, list);
							// The full response is kept as JSON so later reads can rebuild it
							// without another request.
							String jsonNewAppBaseConfigResponse = LoganSquare.serialize(appBaseConfigResponse);
							AppPreferences.setAppBaseConfigResponseJSON(mContext, jsonNewAppBaseConfigResponse);
							AppPreferences.setNotificationCount(mContext, appBaseConfigResponse.hDetail.nCnt);
							AppPreferences.setNotificationDeliveryType(mContext, appBaseConfigResponse.pnDeliveryType);
							AppPreferences.setCitySelectionType(mContext, appBaseConfigResponse.cst);
							AppPreferences.setLocalitySelectionType(mContext, appBaseConfigResponse.lst);
							AppPreferences.setShowAppointmentFirst(mContext, appBaseConfigResponse.swap);
							AppPreferences.setConsultationDiscount(mContext, appBaseConfigResponse.lpc);
							AppPreferences.setGoldMember(mContext, appBaseConfigResponse.goldMember);
							AppPreferences.setGoldStartTime(mContext, appBaseConfigResponse.goldStartDate);
							AnalyticsManager.setProfileAttribute("Gold Member", String.valueOf(appBaseConfigResponse.goldMember), mContext);
							StaticResourceConfig staticResourceConfig = appBaseConfigResponse.staticResourceConfig;
							// A missing staticResourceConfig clears the stored value to an empty
							// string rather than keeping the old one.
							if (staticResourceConfig != null) {
								String staticResourceConfigJson = LoganSquare.serialize(staticResourceConfig);
								AppPreferences.setStaticResourceConfig(mContext, staticResourceConfigJson);
							}else {
								AppPreferences.setStaticResourceConfig(mContext, "");
							}
							AppPreferences.setMyDoctorCount(mContext, appBaseConfigResponse.myDoctorsCount);
							AppPreferences.setValderixCash(mContext, appBaseConfigResponse.lybCash);
							AppPreferences.setItemInCartCount(mContext, appBaseConfigResponse.cic);
							AppPreferences.setGoodFactorDescription(mContext, appBaseConfigResponse.gfDesc);
							new Handler(Looper.getMainLooper()).post(() -> EventBus.getDefault().post(new HomeScreenActivity.OnUpdatedValderixCash(String.valueOf(appBaseConfigResponse.lybCash))));
							List<String> tags = appBaseConfigResponse.uSTags;
							// Tags are replaced only when the list is non-empty, so an empty or
							// missing list keeps the earlier tags.
							if (tags != null && tags.size() > 0) {
								AppPreferences.setAppBaseConfigTags(mContext, new HashSet<>(appBaseConfigResponse.uSTags));
							}
							AppPreferences.setInternationalUser(mContext, appBaseConfigResponse.international);
							// Lab orders are always marked visible, whatever the response
							// contains.
							AppPreferences.setIsLabOrdersVisible(mContext, true);
							AppPreferences.setPlanMySurgeryUrl(mContext, appBaseConfigResponse.planMySurgeryUrl);
							LocationInfo locationInfo = appBaseConfigResponse.locationInfo;
							if (locationInfo != null) {
								if (!TextUtils.isEmpty(locationInfo.cityName)) {
									AnalyticsManager.setProfileAttribute("user_city", appBaseConfigResponse.locationInfo.cityName, mContext);
								}
								if (!TextUtils.isEmpty(appBaseConfigResponse.locationInfo.localityName)) {
									AnalyticsManager.setProfileAttribute("user_locality", appBaseConfigResponse.locationInfo.localityName, mContext);
								} 
								// The self location row is updated only when locationInfo is
								// present; its city and locality are sent to analytics only when
								// non-empty.
								new DBAdapter(mContext).updateSelfLocation(appBaseConfigResponse.locationInfo, AppPreferences.getPatientID(mContext));
							}
							// Broadcast action "13" tells local receivers that the config values
							// are now in preferences.
							Intent intent = new Intent(String.valueOf(13));
							LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
							// The LiveData gets true after a full save, after a serialization
							// failure and after a network failure, so observers treat all three as
							// finished; 401, other status codes and unsuccessful HTTP responses
							// post nothing.
							Valderix.getAppBaseConfigLivedata().postValue(true);
						} catch (IOException e) {
							Valderix.getAppBaseConfigLivedata().postValue(true);
							e.printStackTrace();
						}
					} else if (appBaseConfigResponse.getStatus().getCode() == 401) {
						Utils.logout(mContext);
					}
						ValderixLogger.d("getAppBaseConfigData onResponse end", "" + System.currentTimeMillis());
				}
			}

			@Override
			public void onFailure(Call<NewAppBaseConfigResponse> call, final Throwable t) {
				Valderix.getAppBaseConfigLivedata().postValue(true);
			}
		});
	}
	/**
	 * Downloads the user's personal health and profile data and stores it as blood readings, a
	 * SELF patient row and a SELF sub-account, then broadcasts action "11".
	 */
	public static void getUserSetPersonalDetails(final DBAdapter db, final Context mContext) {
		Valderix.getApiService().getPersonalInfo().enqueue(new Callback<String>() {
			public void onResponse(Call<String> call, Response<String> response) {

				if (response.isSuccessful()) {
					// Parsing and database writes run on the background executor instead of the
					// callback thread.
					DefaultExecutorSupplier.getInstance().forBackgroundTasks().execute(()->{
						ValderixLogger.d("getUserSetPersonalDetails",response.body());
						try {
							JsonParser parser=new JsonParser();
							JSONObject jsonObject=parser.verifyResponse(response.body());
							// The status is read from a second parse of the raw body; optString
							// turns a numeric 200 into "200", so both number and string codes
							// match.
							if (new JSONObject(response.body()).getJSONObject("status").optString("code").equals("200")) {
								// The sync flag is set before any field is parsed, so it stays
								// true even if a later step throws.
								AppPreferences.setIsPersonalDetailsSyncComplete(mContext, true);
								if (jsonObject.has("bpHigh")&&jsonObject.has("bpLow")){
									// getInt throws if a present value is not numeric, which skips
									// every later step, including the sub-account save and the
									// broadcast.
									String bpHigh = String.valueOf(jsonObject.getInt("bpHigh"));
									String bpLow = String.valueOf(jsonObject.getInt("bpLow"));
									BloodPressureSRO bloodPressureSRO = new BloodPressureSRO(bpHigh,bpLow);
									db.addBloodPressureSRO(bloodPressureSRO);
								}
								if (jsonObject.has("bscAfterMeal")&&jsonObject.has("bscBeforeMeal")){
									String bscAfterMeal = String.valueOf(jsonObject.getInt("bscAfterMeal"));
									String bscBeforeMeal = String.valueOf(jsonObject.getInt("bscBeforeMeal"));
									BloodSugarSRO bloodSugarSRO = new BloodSugarSRO(bscBeforeMeal,bscAfterMeal);
									db.addBloodSugarSRO(bloodSugarSRO);
								}
								if (jsonObject.has("bloodGroup")){
									BloodGroupSRO bloodGroupSRO = new BloodGroupSRO(jsonObject.getString("bloodGroup"));
									db.addBloodGroupSRO(bloodGroupSRO);
								}
								String weight,height,ageMonths,weightUnit,heightUnit,ageYears,line1,city,occupation,gender,pic,dob;

								// Each optional text field becomes "" when it is missing, empty or
								// the literal text "null"; for example a weight of "null" is
								// stored as "".
								weight=jsonObject.has("weight")&&(!TextUtils.isEmpty(jsonObject.optString("weight"))&&!jsonObject.optString("weight").equalsIgnoreCase("null"))?jsonObject.optString("weight"):"";
								height=jsonObject.has("height")&&(!TextUtils.isEmpty(jsonObject.optString("height"))&&!jsonObject.optString("height").equalsIgnoreCase("null"))?jsonObject.optString("height"):"";
								ageMonths=jsonObject.has("ageMonths")&&(!TextUtils.isEmpty(jsonObject.optString("ageMonths"))&&!jsonObject.optString("ageMonths").equalsIgnoreCase("null"))?jsonObject.optString("ageMonths"):"";
								weightUnit=jsonObject.has("weightUnit")&&(!TextUtils.isEmpty(jsonObject.optString("weightUnit"))&&!jsonObject.optString("weightUnit").equalsIgnoreCase("null"))?jsonObject.optString("weightUnit"):"";

								heightUnit=jsonObject.has("heightUnit")&&(!TextUtils.isEmpty(jsonObject.optString("heightUnit"))&&!jsonObject.optString("heightUnit").equalsIgnoreCase("null"))?jsonObject.optString("heightUnit"):"";
								ageYears=jsonObject.has("ageYears")&&(!TextUtils.isEmpty(jsonObject.optString("ageYears"))&&!jsonObject.optString("ageYears").equalsIgnoreCase("null"))?jsonObject.optString("ageYears"):"";
								line1=!TextUtils.isEmpty(jsonObject.optString("line1"))&&jsonObject.optString("line1").equalsIgnoreCase("null")==false? jsonObject.optString("line1"):"";
								city=!TextUtils.isEmpty(jsonObject.optString("city"))&&jsonObject.optString("city").equalsIgnoreCase("null")==false? jsonObject.optString("city"):"";
								occupation=!TextUtils.isEmpty(jsonObject.optString("occupation"))&&jsonObject.optString("occupation").equalsIgnoreCase("null")==false? jsonObject.optString("occupation"):"";
								// Gender falls back to "male" when missing, empty or "null".
								gender=!TextUtils.isEmpty(jsonObject.optString("gender"))&&jsonObject.optString("gender").equalsIgnoreCase("null")==false? jsonObject.optString("gender"):"male";
								pic=!TextUtils.isEmpty(jsonObject.optString("profilePic"))&&jsonObject.optString("profilePic").equalsIgnoreCase("null")==false? jsonObject.optString("profilePic"):"";
								// dob is checked only for presence and "null", so an empty string
								// is passed on as is.
								dob=jsonObject.has("dob") && !jsonObject.optString("dob").equalsIgnoreCase("null")?String.valueOf(jsonObject.getString("dob")):"";
								// optInt gives 0 when a key is missing or not numeric, so the
								// sub-account gets IDs of 0 in that case.
								int localityId=jsonObject.optInt("localityId");
								int cityId=jsonObject.optInt("cityId");

								String   localityName=!TextUtils.isEmpty(jsonObject.optString("localityName"))&&jsonObject.optString("localityName").equalsIgnoreCase("null")==false? jsonObject.optString("localityName"):"";
									// The patient insert has its own try so that a failure there
									// still lets the sub-account be saved.
									try{
										db.addPatientSRO(new PatientSRO(RavenPreferences.getRegisteredUserName(mContext),gender, dob, AppPreferences.getRegisteredMobileNumber(mContext), true, ForPerformOperation.SELF.toString(), pic, null));
									}catch (Exception e)
									{
										e.printStackTrace();
									}
								if(!TextUtils.isEmpty(city)){
									AnalyticsManager.setProfileAttribute("user_city", city, mContext);
								}
								if(!TextUtils.isEmpty(localityName)){
									AnalyticsManager.setProfileAttribute("user_locality", localityName, mContext);
								}
								SubAccountSRO subAccountSRO = new SubAccountSRO();
								subAccountSRO.isRelative=false;
								subAccountSRO.weight=weight;
								subAccountSRO.weightUnit=weightUnit;
								subAccountSRO.height=height;
								subAccountSRO.heightUnit=heightUnit;
								subAccountSRO.ageYears=ageYears;
								subAccountSRO.ageMonths=ageMonths;
								// The sub-account takes its ID and name from stored preferences,
								// not from the response.
								subAccountSRO.id= AppPreferences.getPatientID(mContext);
								subAccountSRO.occupation=occupation;
								subAccountSRO.name= RavenPreferences.getRegisteredUserName(mContext);
								subAccountSRO.city=city;
								subAccountSRO.cityId=cityId;
								subAccountSRO.line1=line1;
								subAccountSRO.relation="SELF";
								subAccountSRO.localityName=localityName;
								subAccountSRO.localityId=localityId;

								subAccountSRO.gender=gender;
								subAccountSRO.dateOfBirth=dob;
								subAccountSRO.picUrl=pic;
								db.addSubAccountSRO(subAccountSRO);

								// Sent only after all writes succeed, as a signal that the
								// personal details are in the database.
								Intent intent = new Intent(String.valueOf(11));
								LocalBroadcastManager.getInstance(mContext).sendBroadcast(intent);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					});

				}

			}

			public void onFailure(Call<String> call, final Throwable t) {

			}
		});
	}
	/**
	 * Sends the request named by the builder's apiType and routes its raw body by that same type;
	 * unknown types send nothing.
	 */
	public void hitApi(RequestBuilder requestBuilder, ApiDataReceiveCallback mCallback, Context context) {
		registerLocalBroadcastManager(context);
		Map<String, String> map = new ArrayMap<>();
		if (requestBuilder.getMaxResults() != null) {
			map.put("maxResults", String.valueOf(requestBuilder.getMaxResults()));
		}
		// Extra parameters are added after maxResults and before start, so an extra "maxResults"
		// overrides the builder's value while the builder's start overrides an extra "start".
		if (requestBuilder.getExtraParameters() != null) {
			map.putAll(requestBuilder.getExtraParameters());
		}
		if (requestBuilder.getStartCount() != null) {
			map.put("start", String.valueOf(requestBuilder.getStartCount()));
		}
		// Returns null for any apiType without an endpoint, and the request is then dropped
		// without notice.
		Call<String> callFromType = getApiFromApiType(requestBuilder.getApiType(), map);
		if (callFromType != null) {
			callFromType.enqueue(new Callback<String>() {
				@Override
				public void onResponse(Call<String> call, Response<String> response) {
					try {
						ValderixLogger.d("RavenResponse", response.body());
						// The body is null for unsuccessful HTTP responses and is passed on as
						// null; exceptions thrown by listeners are caught here.
						handleApiResponse(context, response.body(), requestBuilder.getApiType(), mCallback);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				@Override
				public void onFailure(Call<String> call, Throwable t) {
				}
			});
		}
	}

	/**
	 * Maps each supported apiType number to its endpoint call with the shared parameter map, or
	 * returns null.
	 */
	private Call<String> getApiFromApiType(int apiType, Map<String, String> map) {
		Call<String> request = null;
		switch (apiType) {
			case 110:
				request = Valderix.getApiService().markMessageAsRead(map);
				break;
			case 1011:
				request = Valderix.getApiService().replyPrivateConversation(map);
				break;
			case 1016:
				request = Valderix.getApiService().getPaymentHistory(map);
				break;
			case 1004:
				request = Valderix.getApiService().markConversationClose(map);
				break;
			case 1022:
				request = Valderix.getApiService().bookVideoAppointment(map);
				break;
			case 1018:
				request = Valderix.getApiService().videoInitCall(map);
				break;
			case 1019:
				request = Valderix.getApiService().videoEndCall(map);
				break;
			case 1020:
				request = Valderix.getApiService().videoStartArchiving(map);
				break;
			case 1023:
				request = Valderix.getApiService().cancelVideoAppointment(map);
				break;
			case 1012:
				request = Valderix.getApiService().getConversationMessages(map);
				break;
		}
		return request;
	}

	/**
	 * The body goes to one of three places depending on apiType: a local broadcast, the given
	 * callback or the context as a listener.
	 */
	private void handleApiResponse(Context context, String response, int apiType, ApiDataReceiveCallback mCallback) throws Exception {
		switch (apiType) {
			case 110:
				// Types 110, 1011, 1016, 1004, 1022, 1018 and 1023 are broadcast; 1019 and 1020
				// reach default and nothing is delivered.
				sendBroadcastForDataAvailable(apiType, response);
				break;
			case 1011:
				sendBroadcastForDataAvailable(apiType, response);
				break;
			case 1016:
				sendBroadcastForDataAvailable(apiType, response);
				break;
			case 1004:
				sendBroadcastForDataAvailable(apiType, response);
				break;
			case 1022:
				sendBroadcastForDataAvailable(apiType, response);
				break;
			case 1018:
				sendBroadcastForDataAvailable(apiType, response);
				break;
			case 1023:
				sendBroadcastForDataAvailable(apiType, response);
				break;
			// These types require the context to implement OnApiResponseListener; if it does not,
			// the cast throws ClassCastException, which hitApi's callback catches.
			case 1001:
				((OnApiResponseListener) context).onResponse(response, apiType);
				break;
			case 1003:
				((OnApiResponseListener) context).onResponse(response, apiType);
				break;
			case 1005:
				((OnApiResponseListener) context).onResponse(response, apiType);
				break;
			case 1012:
				// Only 1012 uses the callback passed to hitApi, so it must be non-null for that
				// type.
				mCallback.onDataReceived(response, apiType);
				break;
			case 1006:
				((OnApiResponseListener) context).onResponse(response, apiType);
				break;
			case 1007:
				((OnApiResponseListener) context).onResponse(response, apiType);
				break;
			default:
				break;
		}
	}
	/**
	 * Bound to the most recent caller's context, because the singleton keeps one manager.
	 */
	private void registerLocalBroadcastManager(Context context) {
		broadcastManager = LocalBroadcastManager.getInstance(context);
	}

	/**
	 * The action is the apiType in decimal, for example 1016 becomes action "1016", and receivers
	 * read the body from the "response" extra.
	 */
	private void sendBroadcastForDataAvailable(int apiType, String response) {
		Intent intent = new Intent(String.valueOf(apiType));
		intent.putExtra("response", response);
		broadcastManager.sendBroadcast(intent);
	}

	/**
	 * Implemented by the Context passed to hitApi for types that hand the body straight to the
	 * screen.
	 */
	public interface OnApiResponseListener {
		void onResponse(String response, int apiType);
	}
}
