/*
 * Asks the device's sign-on service for the signed-in user by broadcast, then turns its reply into
 * a PartnerDeviceUser. registerDevice sends the request, and the request names the action the
 * reply must carry. The nested receiver takes that reply and pulls out an auth code. It trades the
 * code with the API service for user details and parses the JSON it gets back. Every outcome goes
 * to one callback kept in a static field, which the constructor sets. Each failure path reports
 * (false, null), and success reports (true, user).
 */
package com.valderix.core.partnerDeviceRegistration;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.collection.ArrayMap;

import com.valderix.core.Valderix;
import com.valderix.core.object.PartnerDeviceUser;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.RavenPreferences;

import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MMXDeviceRegistration {

	private Context mContext;
    /**
     * Static so that MMXBroadcastReceiver, which the system creates with no reference to this
     * object, can reach it. Each new MMXDeviceRegistration replaces the callback used by any reply
     * still to come.
     */
    static PartnerRegistration.partnerDeviceRegistrationCompleted mPartnerRegistartionCompletionStatus;

    public MMXDeviceRegistration(final Context context, final PartnerRegistration.partnerDeviceRegistrationCompleted partnerRegistartionCompletionStatus) {
        this.mContext = context;
        mPartnerRegistartionCompletionStatus=partnerRegistartionCompletionStatus;
    }

    /**
     * Fire-and-forget: the result arrives later through MMXBroadcastReceiver, not from this
     * method. An exception here is only printed, so the callback is not told.
     */
    public void registerDevice() {
        try {
            String manufacturer = Build.MANUFACTURER;
            Intent intent = new Intent();
            // The manufacturer is matched case-insensitively against the two names checked, and
            // each one picks its own request action.
            if (manufacturer.equalsIgnoreCase("Micromax"))
                intent.setAction("com.micromax.sso.intent.getUserInfo");
            else if (manufacturer.equalsIgnoreCase("YU"))
                intent.setAction("com.yu.sso.intent.getUserInfo");


            intent.putExtra("ACCOUNT", "micromax");
            intent.putExtra("CLIENT_ID", "YOUR_CLIENT_ID");
            // The reply must come back with this action, because onReceive compares the incoming
            // action to the same string.
            intent.putExtra("APP_INCOMING_BROADCAST_RECEIVER", "com.valderix.core.mmx.receiveUserInfo");

            // send broadcast
            mContext.sendBroadcast(intent);
            ValderixLogger.d("Partner", "MMX Braodcast started");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the sign-on reply and drives the rest of the flow: it checks the status, exchanges
     * the code, then parses the user data.
     */
    public static class MMXBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(final Context context, Intent intent) {

            try {
                ValderixLogger.d("Partner", "MMX Braodcast response came");
                // Broadcasts with any other action are ignored, and the callback is not invoked
                // for them.
                if (intent.getAction().equals("com.valderix.core.mmx.receiveUserInfo")) {


                    //Fetch response for broadcast
                    String status = intent.getExtras().getString("STATUS", null);
                    // Only the exact value "success" goes on. If the STATUS extra is missing,
                    // status is null and isEmpty throws, and the catch below reports failure.
                    if (!status.isEmpty() && status.equals("success")) {
                        // A missing CODE extra gives null, which also ends in the catch and a
                        // failure report.
                        String code = intent.getExtras().getString("CODE", null);
                        if (!code.isEmpty())
                            getUserInfo(code, context);
                        else
                            mPartnerRegistartionCompletionStatus.registrationCompleted(false, null);

                    } else
                        mPartnerRegistartionCompletionStatus.registrationCompleted(false, null);

                }
            } catch (Exception e) {
                // Any exception while handling the reply, such as missing extras, reports (false,
                // null).
                mPartnerRegistartionCompletionStatus.registrationCompleted(false, null);
            }
        }


        /**
         * Builds the request parameters and sends them asynchronously. If the package lookup
         * throws, neither appVer nor providerCode is added, and the request goes out with only
         * authCode.
         */
        private void getUserInfo(final String authCode, final Context context) {
            Map<String, String> map = new ArrayMap<>();
            map.put("authCode", authCode);
            try {
                map.put("appVer", context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
                map.put("providerCode", RavenPreferences.getPartnerDeviceManufacturerName(context));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // enqueue runs the call off the caller's thread, and the result comes back through the
            // callback below.
            Call<String> call = Valderix.getApiService().getMMXUserInfo(map);
            call.enqueue(new Callback<String>() {
                @Override
                public void onResponse(final Call<String> call, final Response<String> response) {
                    // Every HTTP response, whatever its status, goes to the parser, which checks
                    // isSuccessful itself.
                    parseJSONResponse(response);
                }

                @Override
                public void onFailure(final Call<String> call, final Throwable t) {
                    mPartnerRegistartionCompletionStatus.registrationCompleted(false, null);
                }
            });
        }

        /**
         * Success needs both an HTTP 2xx and a status.code string equal to "200". For example,
         * {"status":{"code":"200"},"userInfo":{"lybEmail":"e"}} gives a user with only the email
         * set. A missing status or userInfo object throws, and that is reported as failure.
         */
        private void parseJSONResponse(final Response<String> response) {
            try {
                if (response.isSuccessful()) {
                    ValderixLogger.d("MMXDeviceRegistration", response.body());
                    try {
                        JSONObject responseObj = new JSONObject(response.body());
                        if(responseObj.getJSONObject("status").optString("code").equals("200")) {
                            PartnerDeviceUser partnerDeviceUser = new PartnerDeviceUser();
                            JSONObject userInfo = responseObj.getJSONObject("userInfo");
                            // Each field is copied only if its key is present, so keys that are
                            // absent leave PartnerDeviceUser's default value.
                            if(userInfo.has("lybEmail"))
                                partnerDeviceUser.setEmailID(userInfo.optString("lybEmail"));
                            if(userInfo.has("lybMobile"))
                                partnerDeviceUser.setPhoneNumber(userInfo.optString("lybMobile"));
                            if(userInfo.has("lybName"))
                            partnerDeviceUser.setName(userInfo.optString("lybName"));
                            if(userInfo.has("rfId"))
                            partnerDeviceUser.setRfID(userInfo.optString("rfId"));
                            if(userInfo.has("personUid"))
                            partnerDeviceUser.setPersonUID(userInfo.optString("personUid"));
                            if(userInfo.has("upec"))
                            partnerDeviceUser.setUpec(userInfo.optString("upec"));
                            if(userInfo.has("authToken"))
                            partnerDeviceUser.setAuthToken(userInfo.optString("authToken"));
                            mPartnerRegistartionCompletionStatus.registrationCompleted(true, partnerDeviceUser);

                        }else
                            mPartnerRegistartionCompletionStatus.registrationCompleted(false, null);
                    } catch (final Exception e) {
                        mPartnerRegistartionCompletionStatus.registrationCompleted(false, null);
                    }
                }else
                    mPartnerRegistartionCompletionStatus.registrationCompleted(false, null);
            } catch (final Exception e) {
                e.printStackTrace();
                mPartnerRegistartionCompletionStatus.registrationCompleted(false, null);
            }
        }

    }
}
