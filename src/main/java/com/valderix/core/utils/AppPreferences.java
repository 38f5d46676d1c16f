/*
 * Persists app settings and session values as key-value pairs in Android SharedPreferences through
 * static getter and setter pairs. No state is held between calls beyond the file-name and key-name
 * fields. Most getters open one of two private files by name and return the stored value or a
 * hard-coded default. Most setters open an editor, put one value and apply it, so a getter and its
 * setter agree only by using the same file, key literal and value type. The main file and a third
 * file, "emergency_pref", are wiped by clearAll, while the non-clearable file survives it. A few
 * methods do more: the install referrer string is split into pairs, a location object round-trips
 * through LoganSquare JSON, and a list of backgrounds is written as one key per item.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.collection.ArrayMap;

import com.bluelinelabs.logansquare.LoganSquare;
import com.valderix.core.object.HDetail;
import com.valderix.core.ui.activity.LocationInfo;

import java.io.IOException;
import java.util.List;
import java.util.Set;

/**
 * Every member is static and every call takes a Context, from which the file is looked up by name
 * on each call; no file handle is cached here. Writes made with apply update the in-memory values
 * at once and reach disk in the background. A getter called right after a setter in the same
 * process therefore already sees the new value.
 */
public class AppPreferences {

    /**
     * Name of the main file. clearAll empties it, so every key stored through this name falls back
     * to its getter's default afterwards, including the auth token, patient id, device id and
     * corporate fields.
     */
    private static String Phoenix_App_Pref = "com.lybrtae.core.pref";
    /**
     * Name of the file that clearAll never touches. Besides what clearAll's comment lists, the
     * upgrade flag, the international-user and lab-orders flags, the surgery url, the last pop-up
     * date and the pop-up waiting days also live here and survive a clear.
     */
    private static String Phoenix_App_Non_clearablePref = "com.lybrtae.core.pref.nonclearable";
    /**
     * Only these three keys are shared constants. Every other key is an inline literal repeated in
     * its getter and its setter, so changing a literal on one side alone makes the pair read and
     * write different entries.
     */
    private static String GOOD_FACTOR_DESCRIPTION = "good_factor_description";
    private static String IS_GOLD_MEMBER = "is_gold_member";
    private static String MY_DOCTOR_COUNT = "my_doctor_count";

    /**
     * Reads false until setShouldMuteVideos stores a value, and false again once clearAll has
     * emptied the main file.
     */
    public static boolean shouldMuteVideos(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE)
                .getBoolean("should_mute_videos", false);
    }

    public static void setShouldMuteVideos(Context context, boolean shouldMuteVideos) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("should_mute_videos", shouldMuteVideos);
        editor.apply();
    }

    /**
     * Default true: the flag reads true until a caller stores false, and reads true again after
     * clearAll. The same default-true rule holds for the know-more, onboarding-animation,
     * onboarding-screen, tip-detail, voice-search and consult-online flags below.
     */
    public static boolean shouldShowStoryFeedNux(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("show_story_feed_nux", true);
    }

    public static void setShouldShowStoryFeedNux(Context context, boolean shouldShowStoryNux) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_story_feed_nux", shouldShowStoryNux);
        editor.apply();
    }

    public static boolean shouldShowGoodkartKnowMore(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("show_goodkart_know_more", true);
    }

    public static void setShouldShowGoodkartKnowMore(Context context, boolean shouldShowGoodKart) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_goodkart_know_more", shouldShowGoodKart);
        editor.apply();
    }

    /**
     * Default true: a missing key reads as a gold member, so callers cannot tell an unset status
     * from a stored true. Only an explicitly stored false reads as non-gold.
     */
    public static boolean isGoldMember(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean(IS_GOLD_MEMBER, true);
    }

    public static void setGoldMember(Context context, boolean isGoldMember) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean(IS_GOLD_MEMBER, isGoldMember);
        editor.apply();
    }

    /**
     * Any Exception from the lookup is swallowed and "" returned, the same value as an absent key.
     * This includes a NullPointerException from a null context, or a ClassCastException when the
     * key holds a value that is not a String. Unlike most getters here, this one does not pass an
     * Exception on to its caller.
     */
    public static String getRegisteredUserName(Context context) {
        try {
            return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("registered_user_name", "");
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * "" is both the default and a storable value, so an empty result does not prove the key was
     * never set. The same holds for every String getter below whose default is "".
     */
    public static String getRioOrderLpt(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("rio_order_lpt", "");
    }

    public static void setRioOrderLpt(Context context, String rioOrderLpt) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("rio_order_lpt", rioOrderLpt);
        editor.apply();
    }

    public static String getGoodFactorDescription(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString(GOOD_FACTOR_DESCRIPTION, "");
    }

    public static void setGoodFactorDescription(Context context, String goodKartDescription) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString(GOOD_FACTOR_DESCRIPTION, goodKartDescription);
        editor.apply();
    }

    /**
     * The discount is kept as a String, not a number; any parsing is left to the caller, and ""
     * comes back when nothing is stored.
     */
    public static String getConsultationDiscount(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("consultation_discount", "");
    }

    public static void setConsultationDiscount(Context context, String consultationDiscount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("consultation_discount", consultationDiscount);
        editor.apply();
    }

    /**
     * Stored with putLong, so it must be read with getLong; 0L is returned before the first store
     * and after clearAll.
     */
    public static long getLastSurveyCancelTime(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getLong("survey_cancel_time", 0L);
    }

    public static void setLastSurveyCancelTime(Context context, long surveyCancelledTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putLong("survey_cancel_time", surveyCancelledTime);
        editor.apply();
    }

    /**
     * Default false, so the inventory is reported as not shown until a caller stores true.
     */
    public static boolean getShowAppOpenInventory(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("show_app_open_inventory", false);
    }

    public static void setShowAppOpenInventory(Context context, boolean showAppOpenInventory) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_app_open_inventory", showAppOpenInventory);
        editor.apply();
    }

    public static boolean shouldShowOnBoardingAnimationScreen(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("show_onboarding_animation_screen", true);
    }

    public static void setShouldShowOnBoardingAnimationScreen(Context context, boolean showOnBoardingScreen) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_onboarding_animation_screen", showOnBoardingScreen);
        editor.apply();
    }

    public static void setOnBoardingComplete(Context context, boolean onBoardingComplete) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_onboarding_complete", onBoardingComplete);
        editor.apply();
    }

    /**
     * Returns 0 before the first store and after clearAll. setMyDoctorCount below overwrites the
     * value rather than adding to it, so callers pass the full new count.
     */
    public static int getMyDoctorCount(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt(MY_DOCTOR_COUNT, 0);
    }

    public static void setMyDoctorCount(Context context, int doctorCount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt(MY_DOCTOR_COUNT, doctorCount);
        editor.apply();
    }

    /**
     * The emergency skip flags read false until set. Taking the file handle into a local first and
     * then reading behaves the same as the one-line form used elsewhere.
     */
    public static boolean isEmergencyContactSkipEnabled(Context ctx) {
        SharedPreferences settings;
        settings = ctx.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE);
        return settings.getBoolean("is_emergency_contact_skip_enabled", false);
    }

    public static void setIsEmergencyContactSkipEnabled(Context ctx, boolean isEmergencyContactSyncEnabled) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("is_emergency_contact_skip_enabled", isEmergencyContactSyncEnabled);
        editor.apply();
    }

    public static boolean isEmergencyDoctorSkipEnabled(Context ctx) {
        SharedPreferences settings;
        settings = ctx.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE);
        return settings.getBoolean("is_emergency_doctor_skip_enabled", false);
    }

    public static void setIsEmergencyDoctorSkipEnabled(Context ctx, boolean isEmergencyDoctorSyncEnabled) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("is_emergency_doctor_skip_enabled", isEmergencyDoctorSyncEnabled);
        editor.apply();
    }

    public static boolean isEmergencyInfoSkipEnabled(Context ctx) {
        SharedPreferences settings;
        settings = ctx.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE);
        return settings.getBoolean("is_emergency_info_enabled", false);
    }

    public static void setIsEmergencyInfoSkipEnabled(Context ctx, boolean isEmergencyInfoSkipEnabled) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE)
                .edit();
        editor.putBoolean("is_emergency_info_enabled", isEmergencyInfoSkipEnabled);
        editor.apply();
    }

    /**
     * Has no access modifier, so only classes in the same package can call this getter, while its
     * setter below is public.
     */
    static boolean isEmergencyCotactAddedServ(Context ctx) {
        SharedPreferences settings;
        settings = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE);

        return settings.getBoolean("is_emergency_contact_added_serv",
                false);
    }

    public static void setIsEmergencyContactAddedServ(Context ctx,
                                                      boolean isEmergencyContactAddedServ) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_emergency_contact_added_serv",
                isEmergencyContactAddedServ);
        editor.apply();
    }

    public static boolean isEmergencyDoctorAddedServ(Context ctx) {
        SharedPreferences settings;
        settings = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE);

        return settings.getBoolean("is_emergency_doctor_added_serv",
                false);
    }

    public static void setIsEmergencyDoctorAddedServ(Context ctx,
                                                     boolean isEmergencyDoctorAddedServ) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_emergency_doctor_added_serv",
                isEmergencyDoctorAddedServ);
        editor.apply();
    }

    /**
     * Takes no flag and only ever stores true. No method in this class writes false under this
     * key, so only clearAll returns it to absent.
     */
    public static void setIsUserPersonalDataFetched(Context ctx) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_personal_info_added_serv", true);
        editor.apply();
    }

    public static void setIsEmergencyContactSyncComplete(Context context,
                                                         boolean isEmergencyContactSyncComplete) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_emergency_contact_sync_complete",
                isEmergencyContactSyncComplete);
        editor.apply();
    }

    public static void setIsDoctorContactSyncComplete(Context context,
                                                      boolean isDoctorContactSyncComplete) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_doctor_contact_sync_complete", isDoctorContactSyncComplete);
        editor.apply();
    }

    /**
     * Default false: details count as not synced until the setter below stores true.
     */
    public static boolean isPersonalDetailsSyncComplete(Context context) {
        SharedPreferences settings;
        settings = context.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE);

        return settings.getBoolean("is_personal_details_sync_complete",
                false);
    }

    public static void setIsPersonalDetailsSyncComplete(Context context,
                                                        boolean isPersonalDetailsSyncComplete) {
        SharedPreferences.Editor editor = context.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_personal_details_sync_complete",
                isPersonalDetailsSyncComplete);
        editor.apply();
    }

    /**
     * Default false, and since the key is in the main file, clearAll makes a verified user read as
     * unverified again.
     */
    public static boolean isUserMobileVerified(Context ctx) {
        SharedPreferences settings;
        settings = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE);

        return settings.getBoolean("is_mobile_verified", false);
    }

    public static void setIsUserMobileVerified(Context ctx,
                                               boolean isUserMobileVerified) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_mobile_verified", isUserMobileVerified);
        editor.apply();
    }

    /**
     * Returns "" when no token is stored or after clearAll. The token sits in the clearable file
     * alongside the patient id, so both vanish together.
     */
    public static String getAuthToken(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("auth_token", "");
    }

    public static void setAuthToken(Context context, String authToken) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("auth_token", authToken);
        editor.apply();
    }

    public static String getPatientID(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("patient_id", "");
    }

    public static void setPatientID(Context context, String patientId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("patient_id", patientId);
        editor.apply();
    }

    /**
     * Note the camelCase key "patientName", unlike the snake_case keys used elsewhere; the setter
     * below uses the same literal.
     */
    public static String getPatientName(Context ctx) {
        return ctx.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("patientName", "");
    }

    /**
     * Uses commit instead of apply, so the calling thread blocks until the value reaches disk.
     * commit's boolean result is discarded here.
     */
    public static void setPatientName(Context context, String patientName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("patientName", patientName);
        editor.commit();
    }

    /**
     * A counter in the main file with default 0. It is separate from getPowerButtonClickNumber,
     * which reads another key in the "emergency_pref" file with default 4.
     */
    public static void setCountPowerButtonPressed(Context context, int count) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("count_power_button", count);
        editor.apply();
    }

    public static int getCountPowerButtonPressed(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("count_power_button", 0);
    }

    public static String getUpecCode(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("upec_code", "");
    }

    public static void setUpecCode(Context context, String upecCode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("upec_code", upecCode);
        editor.apply();
    }

    public static void setSMSSenderGateway(Context context, String smsSenderGateway) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("sms_sender_gateway", smsSenderGateway);
        editor.apply();
    }

    /**
     * Number and country code are separate keys, each defaulting to "". A caller combining them
     * has to handle either one being empty on its own.
     */
    public static String getRegisteredMobileNumber(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("registered_mobile_number", "");
    }

    public static void setRegisteredCountryCode(Context context, String countryCode) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("registered_country_code", countryCode);
        editor.apply();
    }

    public static String getRegisteredCountryCode(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("registered_country_code", "");
    }

    public static void setRegisteredMobileNumber(Context context, String mobileNumber) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("registered_mobile_number", mobileNumber);
        editor.apply();
    }

    /**
     * Kept in the main file, so after clearAll this returns "" until a new id is stored.
     */
    public static String getUniqueDeviceId(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("unique_device_id", "");
    }

    public static void setUniqueDeviceId(Context context, String uniqueDeviceId) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("unique_device_id", uniqueDeviceId);
        editor.apply();
    }

    public static void setIsAccountCreated(Context ctx, boolean val) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("account_created", val);
        editor.apply();
    }

    /**
     * The done count and the total count are independent keys, both defaulting to 0. Nothing here
     * checks that done stays at or below total.
     */
    public static void setNumICSSDone(Context ctx, int val) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("num_icss", val);
        editor.apply();
    }

    public static int getNumOfICSSDone(Context ctx) {
        return ctx.getSharedPreferences(Phoenix_App_Pref,
                Context.MODE_PRIVATE).getInt("num_icss", 0);
    }

    public static void setTotNumICSS(Context ctx, int val) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("num_icss_tot", val);
        editor.apply();
    }

    public static int getTotNumICSS(Context ctx) {
        return ctx.getSharedPreferences(Phoenix_App_Pref,
                Context.MODE_PRIVATE).getInt("num_icss_tot", 0);
    }

    public static void setIsICSSDone(Context ctx, boolean isDone) {
        SharedPreferences.Editor editor = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_icss_done", isDone);
        editor.apply();
    }

    /**
     * Default false when the key has never been stored.
     */
    public static boolean getIsAllRelativesAdded(Context ctx) {
        SharedPreferences settings;
        settings = ctx.getSharedPreferences(
                Phoenix_App_Pref, Context.MODE_PRIVATE);

        return settings.getBoolean("is_all_relatives_added", false);
    }

    /**
     * The default is the non-empty text "Not Found" rather than "". A caller that tests for an
     * empty string will therefore take the absent case for a real value.
     */
    public static String getDeviceImeiNumber(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("device_imei_number", "Not Found");
    }

    /**
     * Coordinates are stored as caller-formatted Strings, with no parsing or range check here; ""
     * is returned for each when absent.
     */
    public static void setLastKnownLatitude(Context context, String latitude) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("last_known_latitude", latitude);
        editor.apply();
    }

    public static String getLastKnownLatitude(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("last_known_latitude", "");
    }

    public static void setLastKnownLongitude(Context context, String longitude) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("last_known_longitude", longitude);
        editor.apply();
    }

    public static String getLastKnownLongitude(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("last_known_longitude", "");
    }

    /**
     * The full and the small location names are separate keys set by separate setters, so they can
     * disagree if only one of them is called.
     */
    public static String getLastKnownLocationName(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("last_known_location_name", "");
    }

    public static void setLastKnownLocationName(Context context, String locationName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("last_known_location_name", locationName);
        editor.apply();
    }

    public static String getLastKnownSmallLocationName(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("last_known_small_location_name", "");
    }

    public static void setLastKnownSmallLocationName(Context context, String smallLocationName) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("last_known_small_location_name", smallLocationName);
        editor.apply();
    }


    /**
     * Reads the separate "emergency_pref" file with default 4. This class only reads and clears
     * that file, so after clearAll the default 4 comes back.
     */
    public static int getPowerButtonClickNumber(Context context) {
        return context.getSharedPreferences("emergency_pref", Context.MODE_PRIVATE).getInt("emergency_button_count", 4);
    }

    /**
     * Takes a boxed Boolean and, unlike the other setters, lists the value before the context. A
     * null argument throws NullPointerException while unboxing for putBoolean, before apply, so
     * nothing is written.
     */
    public static void setServerRegDone(Boolean value, Context mContext) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Phoenix_App_Pref,
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_server_reg", value);
        editor.apply();
    }

    public static boolean isServerRegDone(Context mContext) {
        return mContext.getSharedPreferences(Phoenix_App_Pref,
                Context.MODE_PRIVATE).getBoolean("is_server_reg", false);
    }

    /**
     * The key "is_emergency_allowed" is distinct from "is_emergency_action_allowed" used further
     * down; the two flags are stored and read independently.
     */
    public static void setIsEmergency(Context mContext, boolean value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Phoenix_App_Pref,
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_emergency_allowed", value);
        editor.apply();
    }

    public static boolean isEmergency(Context mContext) {
        return mContext.getSharedPreferences(Phoenix_App_Pref,
                Context.MODE_PRIVATE).getBoolean("is_emergency_allowed", false);
    }

    /**
     * Stored as a String, while the appointment, treatment and prescription times are stored as
     * longs. Reading a key with a getter of another type throws ClassCastException.
     */
    public static void setDocumentsLastUpdatedTime(Context context, String lastUpdatedTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("documents_last_updated_time", lastUpdatedTime);
        editor.apply();
    }

    public static String getDocumentsLastUpdatedTime(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("documents_last_updated_time", "");
    }


    /**
     * Kept under its own key, separate from the documents time above, so updating one does not
     * touch the other.
     */
    public static void setSharedWithMeDocumentsLastUpdatedTime(Context context, String lastUpdatedTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("shared_with_me_last_updated_time", lastUpdatedTime);
        editor.apply();
    }

    public static String getSharedWithMeDocumentsLastUpdatedTime(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("shared_with_me_last_updated_time", "");
    }

    public static void setNotificationsLastUpdatedTime(Context context, String lastUpdatedTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("notifications_last_updated_time", lastUpdatedTime);
        editor.apply();
    }

    /**
     * Stored with putLong, so any reader must use getLong on this key.
     */
    public static void setAppointmentsLastUpdatedTime(Context context, long lastUpdatedTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putLong("appointments_last_updated_time", lastUpdatedTime);
        editor.apply();
    }

    /**
     * Wipes "emergency_pref" and the main file but not the non-clearable one. Referrer data, base
     * config and tags, backgrounds, city and locality settings, gold start time and the
     * consultation help flags all persist. Afterwards every getter on the main file falls back to
     * its default, so isSignIn, isGoldMember and getShouldShowChatNeedHelpNux read true again and
     * getValderixCash reads -1.
     */
    public static void clearAll(Context ctx) {
        // Both file handles are taken first; each file then gets its own editor, and each is
        // applied separately.
        SharedPreferences settings, settingss;
        settings = ctx.getSharedPreferences("emergency_pref", Context.MODE_PRIVATE);
        settingss = ctx.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE);


        SharedPreferences.Editor editoremer = settings.edit();
        // clear() removes every key in the file when applied. apply updates the in-memory map at
        // once, so getters called right after clearAll already return defaults while the disk
        // write is still pending.
        editoremer.clear();
        editoremer.apply();

        SharedPreferences.Editor editorphoenix = settingss.edit();
        editorphoenix.clear();
        editorphoenix.apply();
    }

    /**
     * Default true: a missing key reads as signed in, and so does a main file emptied by clearAll.
     */
    public static boolean isSignIn(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("is_sign_in", true);
    }

    public static void setSignedIn(Context context, boolean isSignIn) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_sign_in", isSignIn);
        editor.apply();
    }

    public static void setIsEmergencyActionAllowed(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_emergency_action_allowed", value);
        editor.apply();
    }

    /**
     * Default false until setIsEmergencyActionAllowed stores true.
     */
    public static boolean getIsEmergencyActionAllowed(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("is_emergency_action_allowed", false);
    }

    public static void setRfId(Context context, String rfid) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("rfid", rfid);
        editor.apply();
    }

    /**
     * Returns "" when no id is stored or after clearAll.
     */
    public static String getRfId(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("rfid", "");
    }

    /**
     * An int counter with default 0. The setter below overwrites it with whatever the caller
     * passes, so an increment needs a read here followed by a write there.
     */
    public static int getIsValderixShownCount(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("is_rate_valderix_shown", 0);
    }

    public static void setIsRateValderixShownCount(Context context, int isRateValderixShownCount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("is_rate_valderix_shown", isRateValderixShownCount);
        editor.apply();
    }

    public static void setIsRateValderixAllowedToShow(Context context, boolean isRateValderixAllowedToShow) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_rate_valderix_allowed_show", isRateValderixAllowedToShow);
        editor.apply();
    }

    /**
     * Kept in the main file, so after clearAll this returns "" even though the app version itself
     * has not changed.
     */
    public static String getCurrentRunningVersion(Context mContext) {
        return mContext.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("current_running_version", "");
    }

    public static void setCurrentRunningVersion(Context mContext, String version) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("current_running_version", version);
        editor.apply();
    }

    /**
     * A String value defaulting to "", in the main file and removed by clearAll.
     */
    public static String getLastUpdateShownTime(Context mContext) {
        return mContext.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("last_update_shown", "");
    }

    public static void setIsNewupdateAvailable(Context context, boolean newUpdateAvailable) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_new_update_available", newUpdateAvailable);
        editor.apply();

    }

    /**
     * Default false until the setter above stores true.
     */
    public static boolean getIsNewupdateAvailable(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("is_new_update_available", false);
    }


    public static void setTreatmentsLastUpdatedTime(Context context, long lastUpdatedTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putLong("treatments_last_updated_time", lastUpdatedTime);
        editor.apply();
    }

    /**
     * Returns 0L before the first store and after clearAll; stored only through putLong.
     */
    public static long getTreatmentsLastUpdatedTime(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getLong("treatments_last_updated_time", 0L);
    }

    public static void setPrescrptionsLastUpdatedTime(Context context, long lastUpdatedTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putLong("prescriptions_last_updated_time", lastUpdatedTime);
        editor.apply();
    }

    public static void saveInstallReferrerDetail(Context context, String utmString) {
        // Unlike saveReferrerString, this writes to the non-clearable file, so the raw string and
        // the parsed fields survive clearAll.
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        // The raw string is put before parsing starts, so it is written even when parsing stops
        // early.
        editor.putString("referrer", utmString);
        // A name repeated in the string keeps its last value, because put on the map replaces the
        // earlier entry.
        ArrayMap<String, String> mapReferrer = new ArrayMap<>();
        try {
            // Splits on "&" and then each piece on "=". For "utm_source=abc&utm_medium=cpc&flag"
            // the map becomes utm_source to abc, utm_medium to cpc and flag to "". A null
            // utmString throws NullPointerException here, which the catch swallows, so the map
            // stays empty and none of the six fields is written.
            for (String stringKeyPairs : utmString.split("&")) {
                String[] data = stringKeyPairs.split("=");
                String value = "";
                // A piece with no "=" gets the value "". With several "=", as in "a=b=c", only "b"
                // is kept and the rest is dropped.
                if (data.length > 1) {
                    value = data[1];
                }
                // A piece that is exactly "=" splits to an empty array, so data[0] throws
                // ArrayIndexOutOfBoundsException. The catch then ends the loop: pairs before that
                // piece stay in the map, and pairs after it are not parsed.
                mapReferrer.put(data[0], value);
            }
        } catch (Exception ignoredException) {
        }
        // Only these six names are copied into their own keys; any other parameter stays only
        // inside the raw "referrer" string. A name missing from this string leaves any value
        // stored for it earlier untouched.
        if (mapReferrer.containsKey("utm_source")) {
            editor.putString("utm_source", mapReferrer.get("utm_source"));
        }
        if (mapReferrer.containsKey("utm_content")) {
            editor.putString("utm_content", mapReferrer.get("utm_content"));
        }
        if (mapReferrer.containsKey("utm_medium")) {
            editor.putString("utm_medium", mapReferrer.get("utm_medium"));
        }
        if (mapReferrer.containsKey("sub_campaign")) {
            editor.putString("sub_campaign", mapReferrer.get("sub_campaign"));
        }
        if (mapReferrer.containsKey("publisher_id")) {
            editor.putString("publisher_id", mapReferrer.get("publisher_id"));
        }
        if (mapReferrer.containsKey("site_id")) {
            editor.putString("site_id", mapReferrer.get("site_id"));
        }

        // One apply writes the raw string and every copied field together.
        editor.apply();
    }

    /**
     * The caller chooses the key, and it is written to the main file. clearAll therefore removes
     * it, and a key equal to one used elsewhere in that file replaces that value.
     */
    public static void saveReferrerString(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Default true until setIsFirstTime runs. That setter takes no flag and only ever stores
     * false, so only clearAll makes this read true again.
     */
    public static boolean getIsFirstTime(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("is_first_time", true);
    }

    public static void setIsFirstTime(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_first_time", false);
        editor.apply();
    }

    /**
     * Lives in the non-clearable file. Once setUpgradeCalled stores true, no method in this class
     * sets it back, and clearAll leaves it in place.
     */
    public static boolean getUpgradeCalled(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getBoolean("is_upgrade_called", false);
    }

    public static void setUpgradeCalled(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_upgrade_called", true);
        editor.apply();
    }

    /**
     * The patientId text itself is the key, with no prefix, in the main file. The count defaults
     * to 0 and is removed by clearAll like any other main-file key.
     */
    public static int getThankCount(Context context, String patientId) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt(patientId, 0);
    }

    public static void setThankCount(Context context, String patientId, int thankCount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt(patientId, thankCount);
        editor.apply();
    }

    /**
     * Default true; setDontShowRateAppActivity only ever stores false, so only clearAll restores
     * true.
     */
    public static boolean showRateAppActivity(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("rate_app_dialog", true);
    }

    public static void setDontShowRateAppActivity(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("rate_app_dialog", false);
        editor.apply();
    }

    public static void setRegisteredEmailID(Context context, String registeredEmailID) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("registered_email_id", registeredEmailID);
        editor.apply();
    }

    /**
     * Returns "" when no address is stored or after clearAll.
     */
    public static String getRegisteredEmailID(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("registered_email_id", "");

    }

    /**
     * Stores the passed count plus one instead of reading the stored value, so the caller must
     * pass the current count, for example from getNoOfTimesLoveDialogShown: a passed 2 stores 3.
     * Two calls made with the same stale count both store the same result, and Integer.MAX_VALUE
     * wraps to Integer.MIN_VALUE.
     */
    public static void incrementLoveDialogCount(Context context, int loveDialogShowCount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("love_valderix_dialog_show_count", loveDialogShowCount + 1);
        editor.apply();
    }

    public static int getNoOfTimesLoveDialogShown(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("love_valderix_dialog_show_count", 0);
    }

    /**
     * Uses commit, blocking the calling thread until the write finishes; the boolean result is
     * discarded.
     */
    public static void setGCMRegistrationID(Context context, String gcmRegistrationID) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("gcm_registration_id", gcmRegistrationID);
        editor.commit();
    }

    /**
     * Defaults to null rather than "", so callers must check for null. An empty string comes back
     * only if one was stored.
     */
    public static String getGCMRegistrationID(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("gcm_registration_id", null);
    }

    /**
     * Default false. The setter below takes no flag and only stores true, so only clearAll returns
     * this to false.
     */
    public static boolean isSubscribedTopicLoaded(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("subscribed_topic", false);
    }

    public static void setSubscibedTopicLoaded(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("subscribed_topic", true);
        editor.apply();
    }

    /**
     * Default 0; the setter overwrites the count with the caller's value.
     */
    public static int getNotificationCount(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("notification_unread_count", 0);
    }

    public static void setNotificationCount(Context context, int notificationCount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("notification_unread_count", notificationCount);
        editor.apply();
    }

    /**
     * Default -1 rather than 0, so a value that was never stored can be told apart from a stored
     * zero. getWalletBalance below follows the same rule.
     */
    public static int getValderixCash(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("valderix_cash", -1);
    }

    public static void setValderixCash(Context context, int valderixCash) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("valderix_cash", valderixCash);
        editor.apply();
    }

    public static int getWalletBalance(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("wallet_balance", -1);
    }

    public static void setWalletBalance(Context context, int walletBalance) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("wallet_balance", walletBalance);
        editor.apply();
    }

    /**
     * Default 0; the setter overwrites it, so callers pass the full new count.
     */
    public static int getItemInCartCount(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("item_in_cart_count", 0);
    }

    public static void setItemInCartCount(Context context, int itemInCartCount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("item_in_cart_count", itemInCartCount);
        editor.apply();
    }

    /**
     * Kept in the main file, so clearAll removes it, unlike the base config response, which is
     * kept in the non-clearable file.
     */
    public static void setStaticResourceConfig(Context context, String staticresourceconfig) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("static_resource_config", staticresourceconfig);
        editor.apply();
    }

    public static String getStaticResourceConfig(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("static_resource_config", "");
    }

    /**
     * Stored as a raw String in the non-clearable file; no JSON checking happens here.
     */
    public static void setAppBaseConfigResponseJSON(Context context, String response) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putString("app_base_config_response", response);
        editor.apply();
    }

    /**
     * Returns "" for a null context instead of throwing, and any Exception from the lookup also
     * yields "". Callers therefore only have to handle the empty string.
     */
    public static String getAppBaseConfigResponseJSON(Context context) {
        try {
            return context != null ? context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("app_base_config_response", "") : "";
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * The set passed in goes straight to putStringSet in the non-clearable file, replacing any
     * earlier set as a whole.
     */
    public static void setAppBaseConfigTags(Context context, Set<String> tags) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putStringSet("app_base_config_tags", tags);
        editor.apply();
    }

    /**
     * Returns null for a null context, for an absent key, or when any Exception is raised. Callers
     * must check for null before iterating.
     */
    public static Set<String> getAppBaseConfigTags(Context context) {
        try {
            return context != null ? context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getStringSet("app_base_config_tags", null) : null;
        } catch (Exception e) {
            return null;
        }
    }

    public static void setPreAskedQuestionJSON(Context context, String response) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putString("pre_ask_question_json", response);
        editor.apply();

    }

    public static String getPartnerICJSON(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("partner_pre_json", "");
    }

    /**
     * The city and locality selection types and the popular city count default to 2. They live in
     * the non-clearable file, so they keep their values across clearAll.
     */
    public static void setCitySelectionType(Context context, int cst) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putInt("cst", cst);
        editor.apply();
    }

    public static int getCitySlectionType(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getInt("cst", 2);
    }

    public static int getPopularCityCount(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getInt("popularCityCount", 2);
    }

    public static void setPopularCityCount(Context context, int popularCityCount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putInt("popularCityCount", popularCityCount);
        editor.apply();
    }

    public static void setLocalitySelectionType(Context context, int lst) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putInt("lst", lst);
        editor.apply();
    }

    public static int getLocalitylectionType(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getInt("lst", 2);

    }

    /**
     * Default false; the key is in the main file, so clearAll resets it.
     */
    public static boolean isUserRelativesFetched(Context mContext) {
        return mContext.getSharedPreferences(Phoenix_App_Pref,
                Context.MODE_PRIVATE).getBoolean("is_user_relatives_fetched", false);
    }

    public static void setUserRelativesFetched(Context mContext, boolean value) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(Phoenix_App_Pref,
                Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_user_relatives_fetched", value);
        editor.apply();

    }

    /**
     * Default true: the sound reads as on until a caller stores false, and again after clearAll.
     */
    public static boolean isNotificationSoundOn(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("notification_sound", true);

    }

    public static void setNotificationSound(Context context, boolean value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("notification_sound", value);
        editor.apply();

    }

    /**
     * Default 0 when no type has been stored.
     */
    public static int getNotificationDeliveryType(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("notification_delivery_type", 0);
    }

    public static void setNotificationDeliveryType(Context context, int notificationDisplayType) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("notification_delivery_type", notificationDisplayType);
        editor.apply();
    }

    /**
     * Each consultation help setter takes no flag and only stores true in the non-clearable file.
     * No method here stores false and clearAll leaves this file alone, so once set, such a flag
     * stays true.
     */
    public static void setConsultationBasicScreen(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("consultation_help_basic_screen", true);
        editor.apply();
    }

    public static boolean isConsultationBasicScreen(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getBoolean("consultation_help_basic_screen", false);
    }

    public static void setConsultationPrimeScreen(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("consultation_help_prime_screen", true);
        editor.apply();
    }

    public static boolean isConsultationPrimeScreen(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getBoolean("consultation_help_prime_screen", false);
    }

    public static void setConsultationInstantScreen(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("consultation_help_instant_screen", true);
        editor.apply();
    }

    public static boolean isConsultationInstantScreen(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getBoolean("consultation_help_instant_screen", false);
    }

    public static void setConsultationPartnerInstantScreen(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("consultation_help_instant_screen", true);
        editor.apply();
    }

    public static boolean isConsultationPartnerInstantScreen(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getBoolean("consultation_help_instant_screen", false);
    }

    /**
     * The setter and getShareConfig below use the same key literal. The value sits in the main
     * file and is removed by clearAll.
     */
    public static void setShareConfigResponse(Context context, String response) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("share_config_resposne", response);
        editor.apply();
    }

    public static String getShareConfig(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("share_config_resposne", "");
    }

    /**
     * Default 0. The setter overwrites the value, so counting needs a read here and then a write
     * of the incremented value.
     */
    public static int getAppOpenCount(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getInt("app_open_count", 0);
    }

    public static void setAppOpenCount(Context context, int openCount) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putInt("app_open_count", openCount);
        editor.apply();
    }

    public static boolean isConsultOnlineFirstTime(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("is_first_time_consult_online", true);
    }

    public static void setConsultOnlineFirstTime(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_first_time_consult_online", false);
        editor.apply();
    }

    /**
     * Stores the caller's flag under "is_first_time_permission" in the main file.
     */
    public static void setShowAppointmentFirst(Context context, boolean isFirst) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_first_time_permission", isFirst);
        editor.apply();
    }

    public static boolean needToShowOnboardingScreen(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("show_onboardin_screen", true);
    }

    public static void setShowOnboardingScreen(Context context, boolean isFirst) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_onboardin_screen", isFirst);
        editor.apply();
    }

    public static boolean needToShowTipDetailNux(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("show_tip_detail_nux", true);
    }

    public static void setShowTipDetailNux(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_tip_detail_nux", false);
        editor.apply();
    }

    public static void saveLastSearchedLocation(Context context, LocationInfo locationInfo) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        // Starts as "", which is what gets stored if serialization throws, replacing any
        // previously saved location.
        String locationInfoObject = "";
        try {
            // LoganSquare turns the object into a JSON string; an IOException is printed and then
            // ignored.
            locationInfoObject = LoganSquare.serialize(locationInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The put runs on both paths, after success and after failure.
        editor.putString("last_searched_location", locationInfoObject);
        editor.apply();
    }

    /**
     * Reads the stored JSON and parses it back with LoganSquare. An IOException leaves info null,
     * and that null is returned; other exceptions are not caught here and reach the caller.
     */
    public static LocationInfo getLastSearchLocation(Context context) {
        String locationInfo = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("last_searched_location", "");
        LocationInfo info = null;
        try {
            info = LoganSquare.parse(locationInfo, LocationInfo.class);
        } catch (IOException e) {
        }
        return info;
    }

    /**
     * The caller supplies the default. It is returned when nothing was stored, and again after
     * clearAll, because the key lives in the main file.
     */
    public static String getAppLanguage(Context context, String defaultLanguage) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("Locale.Helper.Selected.Language", defaultLanguage);
    }

    public static void setAppLanguage(Context context, String language) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("Locale.Helper.Selected.Language", language);
        editor.apply();
    }

    /**
     * Returns the caller's default when no link is stored; the value is removed by clearAll.
     */
    public static String getDeferredDeepLink(Context context, String defaultDeepLink) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("deferred_deepLink", defaultDeepLink);
    }

    public static void setDeferredDeeplink(Context context, String deepLink) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("deferred_deepLink", deepLink);
        editor.apply();
    }

    /**
     * Returns a boxed Boolean built from the primitive read, so the result is never null. The
     * caller's default applies when the key is absent.
     */
    public static Boolean getIsMoveToDeferredDeepLink(Context context, boolean defaultValue) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("move_to_deferred_deepLink", defaultValue);
    }

    public static void setIsMoveToDeferredDeepLink(Context context, boolean deepLink) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("move_to_deferred_deepLink", deepLink);
        editor.apply();
    }

    public static boolean needToShowVoiceSearchNux(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("show_voice_search_nux", true);
    }

    public static void setShowVoiceSearchNux(Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("show_voice_search_nux", false);
        editor.apply();
    }

    public static void setBackgrounds(Context context, List<HDetail.Backgrounds> list) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        // Each item's own key becomes the preference key and its url the value. Items whose keys
        // are "TODAY", "GOODADVICE", "GOODKART" or "ACCOUNT" are the ones the fetch getters below
        // read. A later item with the same key overwrites an earlier one, and a null list throws
        // before apply.
        for (HDetail.Backgrounds backgrounds : list) {
            editor.putString(backgrounds.key, backgrounds.url);
        }
        // All puts are applied together. Keys that are not in the list keep their earlier urls,
        // and an empty list changes nothing.
        editor.apply();
    }

    /**
     * Returns "" until setBackgrounds has stored an item keyed "TODAY". The three getters below
     * follow the same rule, each with its own key.
     */
    public static String fetchTodayBackground(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("TODAY", "");
    }

    public static String fetchGoodAdviceBackground(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("GOODADVICE", "");
    }

    public static String fetchGoodKartBackground(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("GOODKART", "");
    }

    public static String fetchAccountBackground(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("ACCOUNT", "");
    }


    /**
     * Stored as a caller-formatted String in the non-clearable file, with no parsing here.
     */
    public static void setGoldStartTime(Context context, String goldStartTime) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putString("gold_start_time", goldStartTime);
        editor.apply();
    }

    public static String getGoldStartTime(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("gold_start_time", "");
    }

    public static void setInternationalUser(Context context, boolean internationalUser) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("internationalUser", internationalUser);
        editor.apply();
    }

    /**
     * Default false. The key is in the non-clearable file, so a stored value survives clearAll.
     */
    public static boolean isInternationalUser(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getBoolean("internationalUser", false);
    }

    public static void setIsLabOrdersVisible(Context context, boolean labOrdersVisible) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("isLabOrdersVisible", labOrdersVisible);
        editor.apply();
    }

    /**
     * Default false, and kept across clearAll like the other non-clearable flags.
     */
    public static boolean isLabOrdersVisible(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getBoolean("isLabOrdersVisible", false);
    }

    public static String getPlanMySurgeryUrl(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("planMySurgeryUrl", "");

    }

    public static void setPlanMySurgeryUrl(Context context, String planMySurgeryUrl) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putString("planMySurgeryUrl", planMySurgeryUrl);
        editor.apply();
    }


    /**
     * The date is a caller-formatted String with no parsing here. Together with the waiting days
     * below it lives in the non-clearable file and survives clearAll.
     */
    public static void setLastPopUpShowDate(Context context, String lastPopUpShowDate) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putString("lastPopUpShowDate", lastPopUpShowDate);
        editor.apply();
    }

    public static String getLastPopUpShowDate(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getString("lastPopUpShowDate", "");
    }

    public static void setPopUpWaitingDays(Context context, int popUpWaitingDays) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).edit();
        editor.putInt("popUpWaitingDays", popUpWaitingDays);
        editor.apply();
    }

    /**
     * Default 3 when no value has been stored.
     */
    public static int getPopUpWaitingDays(Context context) {
        return context.getSharedPreferences(Phoenix_App_Non_clearablePref, Context.MODE_PRIVATE).getInt("popUpWaitingDays", 3);
    }

    /**
     * The corporate values default to null, not "", so callers need a null check. They live in the
     * main file, and clearAll removes them.
     */
    public static void setCorpName(Context context, String isCorp) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("Corp_name", isCorp);
        editor.apply();
    }

    public static String getCorpName(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("Corp_name", null);

    }

    public static void setCorpCode(Context context, String corpLpt) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("Corp_code", corpLpt);
        editor.apply();
    }

    public static String getCorpCode(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("Corp_code", null);
    }

    public static void setCorpUserName(Context context, String corpLpt) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("Corp_user_name", corpLpt);
        editor.apply();
    }

    public static String getCorpUserName(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("Corp_user_name", null);
    }

    public static void setCorpUserEmail(Context context, String corpUserEmail) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("Corp_user_email", corpUserEmail);
        editor.apply();
    }

    public static String getCorpUserEmail(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("Corp_user_email", null);
    }

    /**
     * Defaults to null and is removed by clearAll.
     */
    public static String getUserUid(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("userUID", null);
    }

    public static void setUserUid(Context context, String uid) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("userUID", uid);
        editor.apply();
    }

    public static void setCorpLogo(Context context, String corpLogo) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putString("Corp_logo", corpLogo);
        editor.apply();
    }

    public static String getCorpLogo(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getString("Corp_logo", null);
    }

    public static void setShouldShowAddDoctorDialog(Context context, boolean isShow) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("shouldShowAddDoctorCodeDialog", isShow);
        editor.apply();
    }

    /**
     * Default false until a caller stores true.
     */
    public static boolean getShouldShowAddDoctorDialog(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("shouldShowAddDoctorCodeDialog", false);
    }

    public static void setShouldShowChatNeedHelpNux(Context context, boolean isShow) {
        SharedPreferences.Editor editor = context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).edit();
        editor.putBoolean("shouldShowChatNeedHelpNux", isShow);
        editor.apply();
    }

    /**
     * Default true: the help hint reads as due until a caller stores false.
     */
    public static boolean getShouldShowChatNeedHelpNux(Context context) {
        return context.getSharedPreferences(Phoenix_App_Pref, Context.MODE_PRIVATE).getBoolean("shouldShowChatNeedHelpNux", true);
    }


}
