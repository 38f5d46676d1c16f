/*
 * Stores small pieces of app state as key-value pairs in Android SharedPreferences, through static
 * methods that each open a named preference file with MODE_PRIVATE and read or write one key.
 * Almost all keys live in the file named by RAVEN_PREF. Two read-only lookups use the file named
 * by Phoenix_App_MMX_PREF, which this class never writes. Writes go through apply, so a getter
 * called right after a setter already sees the new value, while the disk write happens later. A
 * missing key falls back to the default given in each getter.
 */
package com.valderix.im4a.Utils;

import android.content.Context;
import android.content.SharedPreferences;

public class RavenPreferences {
    /**
     * Name of the preference file that holds every key this class writes and that
     * clearAppPreferences wipes.
     */
    private static String RAVEN_PREF = "com.valderix.core.raven_pref";

    /**
     * Second preference file, only read here, for the partner device values; clearAppPreferences
     * leaves it untouched.
     */
    private static String Phoenix_App_MMX_PREF = "com.lybrtae.core.pref.custom";

    public static void setAlreadyAnsweredQuestionCodes(String questionCodes
            , Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Stored as given; getAlreadyAnsweredQuestionCodes returns an empty string until this has
        // been called.
        editor.putString("open_already_answered", questionCodes);
        editor.apply();
    }

    public static String getAlreadyAnsweredQuestionCodes(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("open_already_answered", "");
    }

    public static void setIsRateValderixAllowedToShow(boolean isAllowed, Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean("is_rate_doctor_valderix_allowed_show", isAllowed);
        editor.apply();
    }

    public static boolean getIsRateValderixAllowedToShow(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        // Defaults to true, so the rating prompt counts as allowed until false has been stored.
        return mSharedPreferences.getBoolean("is_rate_doctor_valderix_allowed_show", true);
    }

    public static void setIsRateValderixActionCompleted(boolean isAllowed, Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        // Uses a different key from the allowed-to-show pair, so the two flags are independent;
        // this one reads as false until set.
        editor.putBoolean("is_doctor_valderix_done", isAllowed);
        editor.apply();
    }

    public static boolean getIsRateValderixActionCompleted(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("is_doctor_valderix_done", false);
    }


    public static void addRecommendIDIntoPref(String recommendID, Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        // Builds on the existing list. With nothing stored, adding "a" saves ",a", and then adding
        // "b" saves ",a,b". The leading comma lets checkIfRecommendIdExists match the first entry
        // the same way as the rest. Nothing checks for duplicates, so adding an id twice stores it
        // twice.
        String prevIds = getAllRecommendIds(context);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("comma_seperated_ids", prevIds + "," + recommendID);
        editor.apply();
    }

    /**
     * Returns the raw comma-joined string, or an empty string when nothing has been added.
     */
    private static String getAllRecommendIds(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("comma_seperated_ids", "");
    }

    /**
     * Matches whole comma-separated entries only, not substrings of them. An empty id returns true
     * only if an empty id was added, and a null id is compared as the text "null".
     */
    public static boolean checkIfRecommendIdExists(String recommendID, Context context) {
        String allIds = getAllRecommendIds(context);
        // The trailing comma bounds the last entry. With ",a,b" stored, the search for ",b," runs
        // over ",a,b," and succeeds, while a search for ",ab," fails.
        return (allIds + ",").contains("," + recommendID + ",");
    }

    /**
     * Write-only in this class; no getter here reads this key.
     */
    public static void setCurrentActiveSessionInProgress(Context context, String currentSessionCode) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("current_active_session_in_progress", currentSessionCode);
        editor.apply();
    }

    /**
     * Removes every key in the RAVEN_PREF file, including the recommended ids, the session and
     * conversation codes, the user name and the feedback flags; the partner device file is not
     * affected.
     */
    public static void clearAppPreferences(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.clear();
        editor.apply();
    }

    public static void setVideoFeedBackPending(Context mContext, boolean isVideoFeedbackPending) {
        // Exceptions while opening or editing are printed and swallowed, so a failed write keeps
        // the previous value and gives the caller no signal. The matching getter has no such
        // guard.
        try {
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                    RAVEN_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putBoolean("video_consultation_feedback_pending", isVideoFeedbackPending);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isVideoFeedBackPending(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("video_consultation_feedback_pending", false);
    }

    public static void setCurrentVideoConsultationCode(Context mContext, String videoConsultationCode) {
        try {
            SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                    RAVEN_PREF, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = mSharedPreferences.edit();
            editor.putString("video_consultation_code", videoConsultationCode);
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns an empty string when no code has been stored.
     */
    public static String getVideoConultationCode(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("video_consultation_code", "");
    }

    public static String getCurrentChatConversationCode(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("current_chat_conversation_code", "");
    }

    public static void setCurrentChatConversationCode(String conversationCode, Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("current_chat_conversation_code", conversationCode);
        editor.apply();
    }

    public static void setRegisteredUserName(Context mContext, String userName) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("registered_user_name", userName);
        editor.apply();
    }

    public static String getRegisteredUserName(Context mContext) {
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(
                RAVEN_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("registered_user_name", "");
    }

    public static boolean isPartnerDevice(Context mContext) {
        // Reads from the second preference file; returns false when the flag was never written
        // there.
        SharedPreferences mSharedPreferences = mContext.getSharedPreferences(Phoenix_App_MMX_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getBoolean("is_partner_device", false);
    }

    public static String getPartnerDeviceManufacturerName(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(Phoenix_App_MMX_PREF, Context.MODE_PRIVATE);
        return mSharedPreferences.getString("partner_device_name", "");
    }

    public static String getYoutubeKey(Context context) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        // Empty until setYoutubeKey has stored a value in the RAVEN_PREF file.
        return mSharedPreferences.getString("youtube_key", "");
    }

    public static void setYoutubeKey(Context context, String key) {
        SharedPreferences mSharedPreferences = context.getSharedPreferences(RAVEN_PREF, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString("youtube_key", key);
        editor.apply();
    }
}
