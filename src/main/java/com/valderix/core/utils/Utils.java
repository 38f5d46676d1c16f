/*
 * Static helpers shared by the app's screens: date formatting pinned to a fixed +05:30 offset,
 * view and dialog setup, share intents, conversions of several doctor and clinic models into
 * MinDoctorProfileSRO, analytics attribute assembly, Retrofit calls and launcher shortcut and
 * deep-link handling. The class keeps a little mutable static state: the lazily filled
 * issueSpecialityMap, the isAppOpen flag raised while the app-open dialog is up, and the
 * ShortcutManager cached by addAppShortCuts, which clearAppShortCuts can only use after
 * addAppShortCuts has run. Several helpers cast their Context to Activity or FragmentActivity, so
 * those callers must pass one. Asynchronous work (logout cleanup, Retrofit callbacks, delayed
 * handlers) reports back only through side effects such as started activities, stored preferences,
 * bus events and dismissed dialogs.
 */
package com.valderix.core.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.RippleDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.webkit.URLUtil;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.FragmentActivity;

import com.bluelinelabs.logansquare.LoganSquare;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.appindexing.FirebaseAppIndex;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.valderix.core.Valderix;
import com.valderix.core.apiResponse.ClinicProfileResponse;
import com.valderix.core.apiResponse.OnboardingInfoResponse;
import com.valderix.core.apiResponse.TDPResponse;
import com.valderix.core.control.DoctorRightCtaLayout;
import com.valderix.core.database.DBAdapter;
import com.valderix.core.doctor.Education;
import com.valderix.core.doctor.Experience;
import com.valderix.core.doctor.Membership;
import com.valderix.core.doctor.UserProfile;
import com.valderix.core.object.CTA;
import com.valderix.core.object.ContactSRO;
import com.valderix.core.object.HealthFeed;
import com.valderix.core.object.PersonSRO;
import com.valderix.core.object.Prescription;
import com.valderix.core.object.PrescriptionMain;
import com.valderix.core.object.SponsoredContent;
import com.valderix.core.object.Treatment;
import com.valderix.core.object.VersionUpdate;
import com.valderix.core.object.Visit;
import com.valderix.core.object.doctorProfile.ClinicProfileSRO;
import com.valderix.core.object.merchant.DialogConsent;
import com.valderix.core.ui.HealthFeedFragment;
import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DoctorConsultationActivity;
import com.valderix.core.ui.activity.DoctorProfileActivity;
import com.valderix.core.ui.activity.HomeScreenActivity;
import com.valderix.core.ui.activity.NewOnboardingActivity;
import com.valderix.core.ui.activity.NewSearchActivity;
import com.valderix.core.ui.activity.OnboardingActivity;
import com.valderix.core.ui.activity.SplashActivity;
import com.valderix.core.ui.dialog.AppOpenDialog;
import com.valderix.core.ui.fragment.BottomSheetFragment;
import com.valderix.core.ui.qna.PublicAnswerActivity;
import com.valderix.im4a.CallBack.EventAppLogout;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.Database.RavenStorage;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.CircleTransform;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.View.WebViewActivity;
import com.valderix.im4a.View.YouTubePlayerActivity;
import com.valderix.im4a.object.BaseResponseModel;
import com.valderix.im4a.object.Message;
import com.valderix.im4a.object.MessageMediaDTO;
import com.valderix.im4a.object.MinDoctorProfileSRO;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.HttpUrl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Every field and method is static, so the class is used only through its name and its state lives
 * as long as the process.
 */
public class Utils {
    /**
     * Shared, publicly writable map from banner image file name to drawable resource id; it stays
     * empty until getIssueSpecialityMap first fills it, and every caller gets this same instance.
     */
    public static ArrayMap<String, Integer> issueSpecialityMap = new ArrayMap<>();
    /**
     * Public formatter giving weekday, month abbreviation, two-digit day and four-digit year, for
     * example a string shaped like "Mon, Jan 05, yyyy" with the real year; it uses the fixed
     * offset set in the static block below.
     */
    public static SimpleDateFormat EEEMMddyyyy = new SimpleDateFormat("EEE, MMM dd, yyyy");
    /**
     * These package-level formatters are reused on every call instead of being built per call;
     * each one is pinned to +05:30 in the static block, so their text does not follow the device's
     * own time zone.
     */
    static SimpleDateFormat EEEMMddhhmma = new SimpleDateFormat("EEE, MMM d, h:mm a");
    static SimpleDateFormat hhmmaEEEMMdd = new SimpleDateFormat("h:mm a EEE, MMM d");
    static SimpleDateFormat hhmma = new SimpleDateFormat("h:mm a");
    static SimpleDateFormat HHmm = new SimpleDateFormat("HH:mm");
    /**
     * Pattern "H" gives the hour of day from 0 to 23 with no leading zero, so 9 in the morning
     * prints as "9" and 9 in the evening as "21".
     */
    static SimpleDateFormat HH = new SimpleDateFormat("H");
    static SimpleDateFormat EEEMMMdd = new SimpleDateFormat("EEE, MMM d");
    static SimpleDateFormat EEE = new SimpleDateFormat("EEE");
    static SimpleDateFormat MMMddyyyy = new SimpleDateFormat("MMM d yyyy");
    static SimpleDateFormat MMddyyyy = new SimpleDateFormat("MMM d, yyyy");
    static SimpleDateFormat MMMdd = new SimpleDateFormat("MMM d");
    static SimpleDateFormat ddMMM = new SimpleDateFormat("dd MMM");
    /**
     * Two single quotes inside a SimpleDateFormat pattern print one literal apostrophe, so the
     * output is the month abbreviation, a space, an apostrophe and a two-digit year.
     */
    static SimpleDateFormat MMMyy = new SimpleDateFormat("MMM ''yy");
    /**
     * "#,###" groups thousands with commas and prints no fraction digits, so 1234567 formats as
     * "1,234,567"; getFormattedPrice cuts the decimals off before formatting.
     */
    static DecimalFormat amoutFormatter = new DecimalFormat("#,###");
    /**
     * Raised by showAppOpenInventory just before its dialog is shown and lowered again by that
     * dialog's dismiss listener, so it is true only while that dialog is up.
     */
    public static boolean isAppOpen = false;

    static {
        // Each of the thirteen shared formatters gets the same fixed +05:30 zone, so a Date prints
        // the same wall-clock time on every device; getCalender uses the same offset.
        EEEMMddyyyy.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        EEEMMddhhmma.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        hhmma.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        EEEMMMdd.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        EEE.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        MMMddyyyy.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        MMddyyyy.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        MMMdd.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        MMMyy.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        hhmmaEEEMMdd.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        ddMMM.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        HH.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        HHmm.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
    }

    /**
     * Month abbreviation and day without year, read through the shared +05:30 formatter;
     * shareTreatemnt uses it for the visit date in its message.
     */
    public static String getMMMdd(Date input) {
        return MMMdd.format(input);
    }


    /**
     * Weekday, month, day and 12-hour time with AM or PM, all in +05:30.
     */
    public static String getEEEMMddhhmma(Date input) {
        return EEEMMddhhmma.format(input);
    }

    /**
     * Month abbreviation, day and four-digit year separated by a comma, in +05:30.
     */
    public static String getMMddyyyy(Date input) {
        return MMddyyyy.format(input);
    }

    /**
     * Two-digit day followed by the month abbreviation, in +05:30.
     */
    public static String getddMMM(Date input) {
        return ddMMM.format(input);
    }


    /**
     * Parses a 24-hour "HH:mm" string in +05:30, so the returned Date carries only a time of day
     * on the formatter's epoch day; "14:30" becomes 14:30 at +05:30, which is 09:00 UTC.
     */
    public static Date getparsedHHmm(String time) {
        try {
            return HHmm.parse(time);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date();
        }
    }

    /**
     * Weekday, month abbreviation and day without year, in +05:30.
     */
    public static String getEEEMMMdd(Date input) {
        return EEEMMMdd.format(input);
    }

    /**
     * 12-hour time with AM or PM marker and no leading zero on the hour, in +05:30.
     */
    public static String gethhmma(Date input) {
        return hhmma.format(input);
    }

    /**
     * Returns the cached map as soon as it holds any entry; only an empty or null map triggers a
     * build, so the entries are written once per process unless something clears the public field.
     */
    public static ArrayMap<String, Integer> getIssueSpecialityMap() {
        if (issueSpecialityMap != null && issueSpecialityMap.size() > 0) {
            return issueSpecialityMap;
        }

        return buildIssueSpecialityMap();
    }

    /**
     * Recreates the map if the public field was set to null, then writes the fixed entries;
     * because put replaces existing keys, calling it again leaves the same contents.
     */
    private static ArrayMap<String, Integer> buildIssueSpecialityMap() {
        if (issueSpecialityMap == null) {
            issueSpecialityMap = new ArrayMap<>();
        }

        // Keys are matched exactly and are case sensitive, so lookups must use the file names in
        // the same casing, including the all-lower-case ones further down.
        issueSpecialityMap.put("AcnePimple.jpg", R.drawable.ic_banner_acnepimple);
        issueSpecialityMap.put("Hairfall.jpg", R.drawable.ic_banner_hairfall);
        issueSpecialityMap.put("PrematureEjaculation.jpg", R.drawable.ic_banner_prematureejaculation);
        issueSpecialityMap.put("ErectileDysfunction.jpg", R.drawable.ic_banner_erectiledysfunction);
        issueSpecialityMap.put("WeightLoss.jpg", R.drawable.ic_banner_weightloss);
        issueSpecialityMap.put("Depression.jpg", R.drawable.ic_banner_depression);
        issueSpecialityMap.put("IrregularPeriods.jpg", R.drawable.ic_banner_irregularperiods);
        issueSpecialityMap.put("Pregnancy.jpg", R.drawable.ic_banner_pregnancy);
        issueSpecialityMap.put("ColdCough.jpg", R.drawable.ic_banner_coldcough);
        issueSpecialityMap.put("Childcare.jpg", R.drawable.ic_banner_childcare);
        issueSpecialityMap.put("Diabetes.jpg", R.drawable.ic_banner_diabetes);
        issueSpecialityMap.put("Dermatologist.jpg", R.drawable.ic_banner_dermatologist);
        issueSpecialityMap.put("Dentist.jpg", R.drawable.ic_banner_dentist);
        issueSpecialityMap.put("Sexologist.jpg", R.drawable.ic_banner_sexologist);
        issueSpecialityMap.put("dietitiannutritionist.jpg", R.drawable.ic_banner_dietitiannutritionist);
        issueSpecialityMap.put("GeneralPhysician.jpg", R.drawable.ic_banner_generalphysician);
        issueSpecialityMap.put("Ophtalmologist.jpg", R.drawable.ic_banner_ophtalmologist);
        issueSpecialityMap.put("Gynaecologist.jpg", R.drawable.ic_banner_gynaecologist);
        issueSpecialityMap.put("homeopath.jpg", R.drawable.ic_banner_homeopath);
        issueSpecialityMap.put("Psychiatrist.jpg", R.drawable.ic_banner_psychiatrist);
        issueSpecialityMap.put("Psychologist.jpg", R.drawable.ic_banner_psychologist);
        issueSpecialityMap.put("Ayurveda.jpg", R.drawable.ic_banner_ayurveda);

        return issueSpecialityMap;
    }

    /**
     * TypedValue.applyDimension multiplies by the display density and the int cast truncates
     * toward zero: 10 dip at density 2.625 gives 26.25 and returns 26.
     */
    public static int dipToPix(Resources r, float dip) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, r.getDisplayMetrics());
    }

    /**
     * A null context is ignored and nothing is shown; otherwise a short toast with the given text
     * is shown and centred.
     */
    public static void showToast(Context context, String message) {
        if (context != null) {
            Toast toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            toast.setGravity(Gravity.CENTER, 0, 0);
        }
    }

    /**
     * Hides the soft keyboard for the window the view is attached to; any exception, such as one
     * from a null view or context, is printed and swallowed.
     */
    public static void hideKeyboard(View view, Context context) {
        try {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * toggleSoftInputFromWindow flips the keyboard state, so a call while the keyboard is already
     * up can hide it; every exception is ignored without a trace.
     */
    public static void showKeyboard(View view, Context context) {
        try {
            ((InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE)).
                    toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);

        } catch (Exception e) {
        }
    }

    /**
     * Fresh Calendar set to the same +05:30 zone as the shared formatters, so its fields line up
     * with their output.
     */
    public static Calendar getCalender() {
        return Calendar.getInstance(TimeZone.getTimeZone("GMT+5:30"));
    }

    /**
     * Debug-level log line under one fixed tag for the whole app.
     */
    public static void log(String message) {
        Log.d("Valderix", message);
    }

    /**
     * Builds a label from a relative day word or a full date, then the time: a time of 21:05 today
     * prints as "Today at 09:05 PM", and an older one as the month, day and year followed by "at"
     * and the time.
     */
    public static String getTimeForDisplay(Date dateTime) {
        StringBuilder str = new StringBuilder();
        if (isToday(dateTime)) {
            str.append("Today ");
        } else if (isYesterday(dateTime)) {
            str.append("Yesterday ");
        } else {
            // The pattern ends in a space so the "at" appended next is separated from the year.
            str.append(dateToString(dateTime, "MMM d, yyyy "));
        }
        // The time pattern is 12-hour with a leading zero, and uppercasing turns a lower-case AM
        // or PM marker into capitals.
        str.append("at ").append(dateToString(dateTime, "hh:mm a").toUpperCase());
        return str.toString();
    }

    /**
     * Builds a new formatter for each call in the device's default zone, unlike the shared +05:30
     * formatters, and returns null for a null date.
     */
    private static String dateToString(Date dateTime, String string) {
        if (dateTime != null) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(string);
            return simpleDateFormat.format(dateTime);
        }
        return null;
    }

    /**
     * Sets today to midnight in the device zone; only era, year and day of year are compared
     * afterwards, so the zeroed time fields do not change the result.
     */
    public static boolean isToday(Date date) {
        Calendar today = Calendar.getInstance();
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DATE), 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        return isSameDay(date, today.getTime());
    }

    /**
     * Calendar is lenient by default, so DATE minus one rolls back across month and year ends: on
     * the first of a month the day value 0 resolves to the last day of the previous month.
     */
    public static boolean isYesterday(Date date) {
        Calendar today = Calendar.getInstance();
        today.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH),
                today.get(Calendar.DATE) - 1, 0, 0, 0);
        today.set(Calendar.MILLISECOND, 0);
        return isSameDay(date, today.getTime());
    }

    /**
     * Both dates are placed in the device's default zone before their days are compared; a null
     * argument throws IllegalArgumentException instead of returning false.
     */
    public static boolean isSameDay(Date date1, Date date2) {
        if (date1 == null || date2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(date1);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(date2);
        return isSameDay(cal1, cal2);
    }

    /**
     * Equal day of year alone is not enough because the same day number repeats every year, so era
     * and year must match as well.
     */
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 == null || cal2 == null) {
            throw new IllegalArgumentException("The date must not be null");
        }
        return (cal1.get(Calendar.ERA) == cal2.get(Calendar.ERA) &&
                cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR));
    }

    /**
     * Logout runs only for a signed-in user: it clears cached feeds, chat storage, both preference
     * stores and the Firebase app index on the calling thread, wipes the database and the external
     * folder in the background, posts EventAppLogout at once and opens SplashActivity after 500
     * ms.
     */
    @SuppressLint("StaticFieldLeak")
    public static void logout(final Context context) {
        if (AppPreferences.isSignIn(context)) {
            try {
                // Overwriting the two cached feed objects with empty strings drops the signed-in
                // user's feeds before anything else is cleared.
                RavenUtils.writeObject(context, "HealthFeed", "");
                RavenUtils.writeObject(context, "BookmarkedHealthFeed", "");
                new RavenStorage(context).deleteDataFromTable();
                // clearAll runs first and the signed-in flag is written false afterwards, so the
                // flag ends up stored explicitly as false rather than just missing.
                AppPreferences.clearAll(context);
                AppPreferences.setSignedIn(context, false);
                RavenPreferences.clearAppPreferences(context);
                FirebaseAppIndex.getInstance().removeAll();
                // The database wipe and file deletion run on an AsyncTask so they stay off the
                // calling thread; the task holds the context until it finishes.
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        new DBAdapter(context).clearDatabase();
                        try {
                            // Deletes each entry directly inside the external folder named after
                            // the app but keeps the folder itself; File.delete fails quietly on a
                            // directory that still has content, and every exception here is
                            // ignored.
                            String FOLDER = Environment.getExternalStorageDirectory().toString();
                            File folder = new File(FOLDER + "/Valderix");
                            if (folder.exists()) {
                                if (folder.isDirectory()) {
                                    String[] dir = folder.list();
                                    DBAdapter dbAdapter = new DBAdapter(context);
                                    dbAdapter.clearDatabase();
                                    for (int i = 0; i < dir.length; i++) {
                                        File file = new File(folder, dir[i]);
                                        file.delete();
                                    }
                                }
                            }
                        } catch (Exception e) {
                        }
                        return null;
                    }
                }.execute();
                // The Handler binds to the calling thread's Looper, so this must be called from a
                // thread that has one; the navigation runs 500 ms later, possibly before the
                // background cleanup is done.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Intent intent = new Intent(context, SplashActivity.class);
                            // NEW_TASK lets the start work from a non-Activity context, and
                            // CLEAR_TOP clears the activities above SplashActivity if it is
                            // already in the task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(intent);
                            Intent broadcastIntent = new Intent();
                            // Receivers registered for this action string get the broadcast after
                            // the splash screen has been started.
                            broadcastIntent.setAction("com.package.ACTION_LOGOUT");
                            context.sendBroadcast(broadcastIntent);
                        } catch (Exception e) {
                        }
                    }
                }, 500);
                // Posted right away, about 500 ms before the delayed navigation; any exception
                // thrown earlier in the block skips this post and the later steps without a trace.
                EventBus.getDefault().post(new EventAppLogout(true));
            } catch (Exception e) {
            }
        }

    }

    /**
     * Copies the contact's numbers into a list dialog on a Holo-themed context; tapping a row
     * stores that number as the contact's selected one, and an empty list gives a dialog with a
     * title and no rows.
     */
    public static void showPhoneNumberModal(final Context context, final ContactSRO contact) {
        final ArrayList<String> phoneNumbers = contact.getPhoneNumbers();
        final CharSequence[] items = new CharSequence[phoneNumbers.size()];
        for (int i = 0; i < items.length; i++) {
            String aName = phoneNumbers.get(i);
            items[i] = aName;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(context, android.R.style.Theme_Holo));
        builder.setTitle(context.getString(R.string.select_emergency_number))
                .setItems(items, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        String aName = items[which].toString();
                        contact.setSelectedPhoneNumber(aName);
                    }
                });

        builder.show();
    }

    /**
     * Turns each cursor row into its own ContactSRO, so a person with several numbers appears once
     * per number; the cursor is closed before returning, also when empty, and must not be used
     * afterwards.
     */
    public static ArrayList<ContactSRO> getAllContacts(Cursor phoneCursor) {

        ArrayList<ContactSRO> allContacts = new ArrayList<>();
        if (phoneCursor.moveToFirst()) {
            do {
                // The column names match the platform's contact phone-data columns, so the cursor
                // must come from a query that returns them; a missing column makes getColumnIndex
                // return -1 and the read fails.
                String contactId = phoneCursor.getString(phoneCursor.getColumnIndex("contact_id"));
                String contactDisplayName = phoneCursor.getString(phoneCursor.getColumnIndex("display_name"));
                ArrayList<String> phoneNumbers = new ArrayList<>();
                String phNumber = phoneCursor.getString(phoneCursor.getColumnIndex("data1"));

                // Only an exactly empty string is skipped; a null number is added to the list
                // unchanged.
                if (!"".equalsIgnoreCase(phNumber)) {
                    phoneNumbers.add(phNumber);
                }
                // The id is parsed with Long.parseLong, so a non-numeric id throws
                // NumberFormatException and stops the whole conversion.
                allContacts.add(new ContactSRO(Long.parseLong(contactId), "", "", contactDisplayName, "", phoneNumbers, new ArrayList<String>(), new ArrayList<String>(), null, "", "", ""));
            } while (phoneCursor.moveToNext());
        }

        phoneCursor.close();

        return allContacts;
    }

    /**
     * Builds a plain-text prescription message, one dash line per medicine, adds a booking line
     * and fixed download text, then passes it to shareWithMessage.
     */
    public static void sharePrescription(final PrescriptionMain prescription, Context context) {
        String medicationText = "";
        List<Prescription> medications = prescription.getPrescriptions();
        for (Prescription medication : medications) {
            String name = medication.getName();
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            // The dosage getter feeds the text after the name and the frequency getter the part in
            // brackets: dosage "500mg" and frequency "twice daily" give ", 500mg (twice daily)".
            String type = medication.getDosage();
            if (!TextUtils.isEmpty(type)) {
                type = ", " + type;
            } else {
                type = "";
            }

            String dosage = medication.getFrequency();
            if (!TextUtils.isEmpty(dosage)) {
                dosage = " (" + dosage + ")";
            } else {
                dosage = "";
            }

            // Duration goes on its own new line and the duration type follows after a bare comma,
            // so duration "5" with type "days" adds "\n5,days".
            String duration = medication.getDuration();
            String durationString = "";
            if (!TextUtils.isEmpty(duration)) {
                durationString = "\n" + duration;
            }

            String durationType = medication.getDurationType();
            String durationTyepString = "";
            if (!TextUtils.isEmpty(durationType)) {

                durationTyepString = "," + durationType;
            }

            String instruction = medication.getInstruction();
            String instructionString = "";
            if (!TextUtils.isEmpty(instruction)) {
                instructionString = "\n" + instruction;
            }


            // Each medicine starts on a new line with "- "; a medicine with only name "Drug" adds
            // "\n- Drug", and empty fields add nothing.
            medicationText = medicationText + "\n- " + name + type + dosage + durationString + durationTyepString + instructionString;
        }
        String profileLink = prescription.getDoctorProfileLink();
        // A null or empty profile link falls back to the fixed site address, so the booking line
        // always has a link.
        if (profileLink == null || TextUtils.isEmpty(profileLink)) {
            profileLink = "www.healthapp.example";
        }
        String doctorName = prescription.getDoctorName();
        String message = "Prescription from " + doctorName + ", " + prescription.getClName() + "\n" + medicationText + " \n\nBook appointment with " + doctorName + " at " + profileLink + "\n\nDownload free Valderix mobile app from www.healthapp.example/mobile/download to easily store and share medical records.\n\nAre you a doctor? Download free Valderix mobile app for doctors from http://lnk.healthapp.example/app-doctor";
        shareWithMessage(message, context);
    }

    /**
     * Fixed invitation text for doctors, signed with the registered user name from
     * RavenPreferences and sent through the same share chooser.
     */
    public static void suggestShareMessage(final Context context) {
        String message = "Hi Doctor," + "\n\n"
                + "I would like you to try Valderix, a modern solution used by Smart Doctors to:" + "\n\n"
                + "a) build their online presence for patients to find them online, and " + "\n"
                + "b) manage their practice so that you they can focus more on patients." + "\n\n"
                + "Valderix is very easy to use, has mobile apps for both Android and iPhone and you can create your FREE account from https://doctor.healthapp.example/signup?tmpl=2014001896" + "\n\n"
                + "Patients can also download the Valderix app from http://lnk.healthapp.example/app " + "\n\n"
                + "Regards, \n"
                + RavenPreferences.getRegisteredUserName(context);

        shareWithMessage(message, context);

    }

    /**
     * Same message layout as sharePrescription but for a visit: the header shows the clinic name
     * and the visit date in month-day form, then one dash line per treatment.
     */
    public static void shareTreatemnt(final Visit visit, Context context) {
        String treatmentText = "";
        List<Treatment> treatments = visit.getTreatments();
        for (Treatment treatment : treatments) {
            String name = treatment.getName();
            if (TextUtils.isEmpty(name)) {
                name = "";
            }
            String details = treatment.getDetails();
            if (!TextUtils.isEmpty(details)) {
                // Details follow the name in brackets with no space in between: name "Scaling" and
                // details "upper" give "\n- Scaling(upper)".
                details = "(" + details + ")";
            } else {
                details = "";
            }

            treatmentText = treatmentText + "\n- " + name + details;
        }
        String profileLink = visit.getDoctorProfileLink();
        if (profileLink == null || TextUtils.isEmpty(profileLink)) {
            profileLink = "www.healthapp.example";
        }
        // getCreated is passed to new Date, which treats it as epoch milliseconds, and getMMMdd
        // prints it in +05:30.
        String message = "Treatment at " + visit.getClName() + " (" + getMMMdd(new Date(visit.getCreated())) + ")" + "\n" + treatmentText + " \n\nBook appointment with " + visit.getDoctorName() + " at " + profileLink + "\n\nDownload free Valderix mobile app from www.healthapp.example/mobile/download to easily store and share medical records.\n\nAre you a doctor? Download free Valderix mobile app for doctors from http://lnk.healthapp.example/app-doctor";
        shareWithMessage(message, context);
    }

    /**
     * Wraps the text in a plain-text ACTION_SEND intent and always shows the system chooser titled
     * "Share using", even if only one app could handle it.
     */
    public static void shareWithMessage(String message, Context context) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, message);
        context.startActivity(Intent.createChooser(share, "Share using"));

    }


    /**
     * Returns the ISO country code of the current mobile network rather than a country name, and
     * an empty string when there is no telephony service.
     */
    public static String getCountryName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm != null ? tm.getNetworkCountryIso() : "";
    }

    /**
     * The status field is turned into a string and parsed again, so this works whether it arrives
     * as a nested object or as a JSON-encoded string; only code 401 triggers logout, and a missing
     * status or code throws JSONException to the caller.
     */
    public static void checkIfLoggedOut(Context context, String jsonMessage) throws JSONException {
        if (jsonMessage != null) {
            JSONObject object = new JSONObject(jsonMessage);
            if (new JSONObject(object.get("status").toString()).getInt("code") == 401) {
                logout(context);
            }
        }
    }

    /**
     * Shows an optional update prompt with default texts, or a forced one with server-supplied
     * title and subtitle; a null VersionUpdate gives empty title and message.
     */
    public static void showVersionUpdateDialog(Context context, VersionUpdate versionUpdate) {
        String message;
        String title;
        boolean isForceUpdate = false;
        if (versionUpdate != null) {
            message = "We have updated the app to make it even better. Download the new version now.";
            title = "New Update Available";
            // Only the text "true" in any letter case turns on force mode; empty, "null" or any
            // other value keeps the optional dialog with its default texts.
            if (!TextUtils.isEmpty(versionUpdate.getIsForceUpdate()) && !versionUpdate.getIsForceUpdate().equalsIgnoreCase("null") && versionUpdate.getIsForceUpdate().equalsIgnoreCase("true")) {
                isForceUpdate = true;
                title = versionUpdate.getForceUpdateTitle();
                message = versionUpdate.getForceUpdateSubTitle();
            }
        } else {
            message = "";
            title = "";
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.AppCompatAlertDialogStyle);

        builder.setTitle(title);
        builder.setMessage(message);
        // The "Maybe Later" button is added only in optional mode, so a forced update offers the
        // update button alone.
        if (!isForceUpdate) {
            builder.setNegativeButton("Maybe Later", (dialog, id) -> builder.create().hide());
        }else {
            // This builder flag is overridden by setCancelable(false) on the created dialog below,
            // so a forced prompt cannot be closed with back or an outside tap.
            builder.setCancelable(true);
        }
        // The update button opens the download URL with ACTION_VIEW; when no app can handle it,
        // the exception is caught and a long toast says the download could not start.
        builder.setPositiveButton(context.getString(R.string.update_now), (dialog, id) -> {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(versionUpdate.getDownloadUrl())));
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                Toast.makeText(context, context.getString(R.string.unable_to_download), Toast.LENGTH_LONG).show();
            }
        });

        AlertDialog alert = builder.create();
        // Cancelability is set on the built dialog so it wins over the builder setting made
        // earlier.
        if (isForceUpdate) {
            alert.setCancelable(false);
        }
        alert.show();
    }

    /**
     * Matches the full class name against every service ActivityManager reports; on newer platform
     * releases getRunningServices lists only the caller's own services, which is enough for
     * checking the app's own.
     */
    public static boolean isValderixServiceRunning(Context context, String serviceName) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceName.equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * The context must be an Activity because of the cast; low, medium and high density get 12, 13
     * and 15 sp, and every other density leaves the text size unchanged.
     */
    public static void setTextSizeBasedOnDensity(Context context, TextView textView) {
        DisplayMetrics metrics = new DisplayMetrics();
        ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int densityMetrics = metrics.densityDpi;
        switch (densityMetrics) {
            case DisplayMetrics.DENSITY_LOW:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                break;

            case DisplayMetrics.DENSITY_HIGH:
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                break;
        }
    }

    /**
     * Method to start any flow depending on the inputs
     *
     * @param flowType - Contains an flow type to be performed
     * @param context  - Contains current context
     */
    public static void startFlow(int flowType, Context context) {
        // All three skip flags are set before navigating, whichever screen is chosen next.
        AppPreferences.setIsEmergencyInfoSkipEnabled(context, true);
        AppPreferences.setIsEmergencyDoctorSkipEnabled(context, true);
        AppPreferences.setIsEmergencyContactSkipEnabled(context, true);

        Intent intent;
        switch (flowType) {
            // Flow type 4 opens OnboardingActivity; every other value falls through to
            // HomeScreenActivity.
            case 4:
                intent = new Intent(context, OnboardingActivity.class);
                break;

            default:
                intent = new Intent(context, HomeScreenActivity.class);
        }

        // CLEAR_TOP brings an existing copy of the target to the top; the calling screen is then
        // finished, and the cast there needs an Activity or it throws after the new screen has
        // already been started.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ((Activity) context).finish();
    }


    /**
     * Method to start any flow depending on the inputs
     *
     * @param newOnboarding - Contains an flow type to be performed
     * @param context       - Contains current context
     */
    public static void startFlow(boolean newOnboarding, Context context, OnboardingInfoResponse response) {
        // Same skip flags and finishing step as the int version, but the choice comes from a
        // boolean and the onboarding screen receives the server response as the "response" extra.
        AppPreferences.setIsEmergencyInfoSkipEnabled(context, true);
        AppPreferences.setIsEmergencyDoctorSkipEnabled(context, true);
        AppPreferences.setIsEmergencyContactSkipEnabled(context, true);

        Intent intent;
        if (newOnboarding) {
            intent = new Intent(context, NewOnboardingActivity.class);
            intent.putExtra("response", response);
        } else {
            intent = new Intent(context, HomeScreenActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
        ((Activity) context).finish();
    }

    /**
     * Waits 400 ms, smoothly scrolls to x = 100, waits another 400 ms and scrolls back to 0,
     * giving a short hint that the row scrolls; the ticks do nothing because interval and duration
     * are equal.
     */
    public static void horizontalScrollViewOnBoardingAnimation(final HorizontalScrollView horizontalScrollView) {
        new CountDownTimer(400, 400) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Posting to the view runs the scroll on its UI thread in the next frame, after
                // any pending layout has given it content to scroll.
                horizontalScrollView.post(() -> {
                    horizontalScrollView.smoothScrollTo(100, 0);
                    new CountDownTimer(400, 400) {
                        @Override
                        public void onTick(long millisUntilFinished) {

                        }

                        @Override
                        public void onFinish() {
                            horizontalScrollViewClosingOnBoardingAnimation(horizontalScrollView);
                        }
                    }.start();
                });
            }
        }.start();

    }

    /**
     * Second half of the hint: scrolls back to the start on the view's UI thread.
     */
    private static void horizontalScrollViewClosingOnBoardingAnimation(final HorizontalScrollView horizontalScrollView) {
        horizontalScrollView.post(() -> horizontalScrollView.smoothScrollTo(0, 0));
    }

    /**
     * Each row fades in over 400 ms while sliding down from one row height above over 100 ms; a
     * set's duration is its longest child's, so the 0.5 delay staggers rows by 200 ms and the
     * fourth row starts at 600 ms.
     */
    public static void setCascadeListViewAnimation(ListView listView) {

        AnimationSet set = new AnimationSet(true);

        Animation animation = new AlphaAnimation(0.0f, 1.0f);
        animation.setDuration(400);
        set.addAnimation(animation);

        // Y values relative to self: -1.0 starts the row its own height above its final place and
        // 0.0 ends it there.
        animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -1.0f, Animation.RELATIVE_TO_SELF, 0.0f
        );
        animation.setDuration(100);
        set.addAnimation(animation);

        LayoutAnimationController controller = new LayoutAnimationController(set, 0.5f);
        listView.setLayoutAnimation(controller);
    }

    /**
     * Cancels any earlier Picasso load on this view, shows the initials straight away, then loads
     * a circular image only for a non-empty URL that is not the text "null" and passes
     * URLUtil.isValidUrl; success shows the image and error keeps the initials.
     */
    public static void setImageOrInitials(Context context, RoundedImage imgVw, String imageSrc, final RelativeLayout relLyt_txtPicInitials, final CustomFontTextView txtVw_docInitialsAlias, final String nameInitial) {
        try {
            // Cancelling matters for reused views: a late result for an earlier URL would
            // otherwise land on a view that now shows someone else.
            Picasso.with(context).cancelRequest(imgVw);
            // Initials are shown first so the view is never blank while loading or when no usable
            // URL is given.
            setTextInitials(imgVw, relLyt_txtPicInitials, txtVw_docInitialsAlias, nameInitial);
            if (!TextUtils.isEmpty(imageSrc) && !imageSrc.equalsIgnoreCase("null") && (URLUtil.isValidUrl(imageSrc))) {
                // The raw layout-param width and height go to RavenUtils.getCustomImageUrl; a view
                // without layout params throws here, the exception is swallowed and only the
                // initials stay.
                String imageLink = RavenUtils.getCustomImageUrl(imageSrc, imgVw.getLayoutParams().width, imgVw.getLayoutParams().height);
                Picasso.with(context).load(imageLink).transform(new CircleTransform()).into(imgVw, new Callback() {
                    @Override
                    public void onSuccess() {
                        imgVw.setVisibility(View.VISIBLE);
                        relLyt_txtPicInitials.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError() {
                        setTextInitials(imgVw, relLyt_txtPicInitials, txtVw_docInitialsAlias, nameInitial);
                    }
                });
            }
        } catch (Exception e) {
        }
    }


    /**
     * Hides the image and shows the initials container and text; it is used both before loading
     * and when a load fails.
     */
    private static void setTextInitials(RoundedImage imgVw, RelativeLayout relLyt_txtPicInitials, TextView txtVw_docInitialsAlias,
                                        String nameInitial) {
        imgVw.setVisibility(View.GONE);
        relLyt_txtPicInitials.setVisibility(View.VISIBLE);
        txtVw_docInitialsAlias.setVisibility(View.VISIBLE);
        txtVw_docInitialsAlias.setText(nameInitial);
    }

    /**
     * Reads the whole allergies asset in one read into a buffer sized by available(), decodes it
     * as UTF-8, logs it and returns it; an IOException prints a trace and returns null.
     */
    public static String getAllergies(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("allergies.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            Log.d("json", json);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Same read as getAllergies but for the topics asset; returns null on IOException.
     */
    public static String getAllTopics(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("topics.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            Log.d("json", json);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Same read as getAllergies but for the medical-conditions asset; returns null on IOException.
     */
    public static String getMedicalConditions(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("medical_conditions.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
            Log.d("json", json);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }

        return json;
    }

    /**
     * Joins the timing lines with newlines and no trailing one: a list of two lines "Mon 10-1" and
     * "Tue 4-7" gives "Mon 10-1\nTue 4-7"; a single element is returned as is, and a null or empty
     * list gives an empty string.
     */
    public static String getDoctorClinicTimings(ArrayList<String> cList) {
        String dcTimings = "";
        if (cList != null) {
            if (cList.size() == 1)
                return cList.get(0);
            else {
                for (int i = 0; i < cList.size(); i++) {
                    if (i == 0)
                        dcTimings = cList.get(i);
                    else
                        dcTimings = dcTimings + "\n" + cList.get(i);

                }
            }
        }
        return dcTimings;
    }

    /**
     * Without a bitmap a text share is sent; with one, the image is attached only when the storage
     * permission is granted, otherwise the share falls back to text and the image is dropped; any
     * exception is printed and no chooser appears.
     */
    public static void openShareIntent(Context context, String body, final String subject, String title, Bitmap bitmap) {
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            if (bitmap == null) {
                intent.setType("text/plain");
            } else {
                if (PermissionChecker.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == PermissionChecker.PERMISSION_GRANTED) {
                    // The bitmap is first saved to the shared media store and the returned content
                    // URI string is attached as the stream.
                    intent.putExtra(Intent.EXTRA_STREAM, Uri.parse(MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, "Image Description", null)));
                    intent.setType("image/*");
                } else {
                    intent.setType("text/plain");
                }
            }
            // Subject and body are attached in every branch; the chooser title is the separate
            // title argument.
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
            intent.putExtra(Intent.EXTRA_TEXT, body);

            context.startActivity(Intent.createChooser(intent, title));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each entry becomes "role at company" and entries are joined by newlines with none after the
     * last; an empty list gives an empty string.
     */
    public static String getDoctorExperiences(List<Experience> experiences) {
        StringBuilder strBuilder = new StringBuilder("");
        Experience experience;
        for (int i = 0; i < experiences.size(); i++) {
            experience = experiences.get(i);
            strBuilder.append(experience.getRole() + " at " + experience.getCompany());
            if (i != experiences.size() - 1) {
                strBuilder.append("\n");
            }
        }
        return strBuilder.toString();
    }

    /**
     * Each entry takes two lines, degree then "institute, year", and entries are joined by one
     * more newline, so two entries give four lines.
     */
    public static String getDoctorEducationString(ArrayList<Education> educationList) {
        Education education;
        StringBuilder strBuilder = new StringBuilder("");
        for (int i = 0; i < educationList.size(); i++) {
            education = educationList.get(i);
            strBuilder.append(education.getDegree() + "\n"
                    + education.getInstitute() + ", " + education.getYearOfPassing());
            if (i != educationList.size() - 1) {
                strBuilder.append("\n");
            }
        }
        return strBuilder.toString();
    }

    /**
     * One membership name per line, with no newline after the last; an empty list gives an empty
     * string.
     */
    public static String getDoctorMemberShip(List<Membership> memberships) {

        StringBuilder strBuilder = new StringBuilder("");
        Membership membership;

        for (int i = 0; i < memberships.size(); i++) {
            membership = memberships.get(i);
            strBuilder.append(membership.getName());
            if (i != memberships.size() - 1) {
                strBuilder.append("\n");
            }
        }
        return strBuilder.toString();
    }

    /**
     * Null or blank input is rejected at once; otherwise the trimmed text must match the
     * platform's EMAIL_ADDRESS pattern, so surrounding spaces do not make an address invalid.
     */
    public static boolean isEmailValid(final String email) {

        return !(email == null || email.trim().length() == 0) && android.util.Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches();

    }

    /**
     * Edit distance counting single-character inserts, deletes and substitutions; "kitten" and
     * "sitting" give 3 (k to s, e to i, add g). A null argument throws IllegalArgumentException
     * and an empty string gives the other's length.
     */
    public static int getLevenshteinDistance(CharSequence lhs, CharSequence rhs) {
        if (lhs == null || rhs == null) {
            throw new IllegalArgumentException("Strings must not be null");
        }

        int lhsLength = lhs.length();
        int rhsLength = rhs.length();

        if (lhsLength == 0) {
            return rhsLength;
        } else if (rhsLength == 0) {
            return lhsLength;
        }

        // Swapping makes lhs the shorter string, so the two rows hold only min(length) + 1
        // entries.
        if (lhsLength > rhsLength) {
            CharSequence tmp = lhs;
            lhs = rhs;
            rhs = tmp;
            lhsLength = rhsLength;
            rhsLength = rhs.length();
        }

        // cost holds the previous row of the table and newCost the row being filled; only two rows
        // are kept at any time.
        int[] cost = new int[lhsLength + 1];
        int[] newCost = new int[lhsLength + 1];

        // First row: turning the first i characters of lhs into an empty string takes i deletions.
        for (int i = 0; i <= lhsLength; i++) {
            cost[i] = i;
        }

        for (int j = 1; j <= rhsLength; j++) {
            char rhsJ = rhs.charAt(j - 1);
            // First column: turning an empty prefix into the first j characters of rhs takes j
            // insertions.
            newCost[0] = j;

            for (int i = 1; i <= lhsLength; i++) {
                int match = (lhs.charAt(i - 1) == rhsJ) ? 0 : 1;

                // Diagonal step adds 0 when the characters match and 1 for a substitution; the
                // other two are one step from the cell above or the cell to the left.
                int costReplace = cost[i - 1] + match;
                int costInsert = cost[i] + 1;
                int costDelete = newCost[i - 1] + 1;

                newCost[i] = Math.min(Math.min(costInsert, costDelete), costReplace);
            }
            // The rows swap places instead of copying, so after the last pass cost holds the final
            // row and its last cell is the distance.
            int[] swap = cost;
            cost = newCost;
            newCost = swap;
        }
        return cost[lhsLength];
    }

    // Asks the user to confirm closing the app.
    public static void showExitDialog(final Context mContext) {

        // The prompt cannot be cancelled by back or an outside tap; Yes closes every activity in
        // the task through finishAffinity, so the context must be an Activity, and No just cancels
        // the dialog.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.AppCompatAlertDialogStyle);
            builder.setMessage(mContext.getString(R.string.are_you_sure_you_would_like_to_close_the_valderix_app))
                    .setCancelable(false)
                    .setPositiveButton(mContext.getString(R.string.yes), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            ((Activity) mContext).finishAffinity();
                        }
                    })
                    .setNegativeButton(mContext.getString(R.string.no), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.cancel();
                        }
                    });
            AlertDialog alert = builder.create();
            alert.show();
        } catch (Exception e) {
        }

    }

    /**
     * Posts the consult-tapped event first, ignoring any failure, then opens
     * DoctorConsultationActivity with fixed package and question types and the same user name as
     * both doctor id and user name.
     */
    public static void sendToDoctorConsultationActivity(Context mContext, String docUserName, String qSource, String source) {
        try {
            EventBus.getDefault().post(new HealthFeedFragment.EventConsultTapped());
        } catch (Exception e) {
        }
        Intent consultIntent = new Intent(mContext, DoctorConsultationActivity.class);
        consultIntent.putExtra("packageType", "SC");
        consultIntent.putExtra("extra_source_for_localytics", source);
        consultIntent.putExtra("qSource", qSource);
        consultIntent.putExtra("extra_question_type", "Prime");
        consultIntent.putExtra("docID", docUserName);
        consultIntent.putExtra("isPrivate", true);
        consultIntent.putExtra("docUserName", docUserName);
        // NEW_TASK lets this start from a non-Activity context.
        consultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        mContext.startActivity(consultIntent);
    }

    /**
     * Packs the fields a doctor screen reads into a Bundle; the display name joins prefix and name
     * with a space, and isPrivate is always true.
     */
    public static Bundle getMinProfileBundleIntent(MinDoctorProfileSRO doctor) {
        Bundle docBundle = new Bundle();
        docBundle.putString("docName", doctor.getNamePrefix() + " " + doctor.getDoctorName());
        docBundle.putString("docID", doctor.getUsername());
        docBundle.putString("docImageURL", doctor.getProfilePicPath());
        docBundle.putString("docInitials", doctor.getNameInitials());
        // Speciality is left out of the bundle when empty or the text "null", so readers see no
        // key rather than that text.
        if (!TextUtils.isEmpty(doctor.getSpeciality()) && !"null".equals(doctor.getSpeciality())) {
            docBundle.putString("docSpeciality", doctor.getSpeciality());
        }
        docBundle.putString("docRecommendtationCount", doctor.getPeopleHelped());
        docBundle.putBoolean("isPrivate", true);
        docBundle.putInt("yearsOfExp", doctor.getExperience());
        docBundle.putString("docPrefix", doctor.getNamePrefix());
        docBundle.putString("clinicCity", doctor.getCity());
        docBundle.putString("clinicName", doctor.getClinicName());
        docBundle.putString("degree", doctor.getDegrees());
        return docBundle;
    }

    /**
     * Returns the same five hint strings in the same order on every call; any random choice is
     * left to the caller.
     */
    public static String[] getRandomQuestionHints(Context context) {
        return new String[]{context.getString(R.string.hint_i_have_black_spots), context.getString(R.string.hint_i_have_back_desk)
                , context.getString(R.string.hint_i_am_losing_hair_quickly), context.getString(R.string.hint_i_lost_somebody_closed)
                , context.getString(R.string.hint_i_am_suffering_from_dry)};
    }

    /**
     * Three fixed hint strings in a fixed order.
     */
    public static String[] getRandomSexologistQuestionHints(Context context) {
        return new String[]{context.getString(R.string.i_have_erectile), context.getString(R.string.i_have_premature), context.getString(R.string.hint_my_penis)};
    }

    /**
     * Maps a chat payload to a Message with send state 1 and a contact type from the IM app
     * registration, then picks a data type; any exception is printed and the message is returned
     * with whatever was filled so far.
     */
    public static Message parseXMPPChatPayLoad(JSONObject receivedObj) {
        Message msg = new Message();
        try {
            msg.setBody(receivedObj.optString("messageText"));
            msg.setCode(receivedObj.optString("messageCode"));
            if (receivedObj.has("msgType"))
                msg.setType(receivedObj.optString("msgType"));
            msg.setCreated(receivedObj.optLong("created"));
            // The message id is built by RavenUtils.convertToMd5 from the current time in
            // milliseconds rather than from any payload field.
            msg.setMessageSid(RavenUtils.convertToMd5((String.valueOf(System.currentTimeMillis()))));
            msg.setMessageSendState(1);

            ImRegister.RavenRegisterInterface instance = ImRegister.getAppInstance();
            // With no registered instance the contact type is "doctor"; only a registered patient
            // app gets "patient".
            if (instance != null ? instance.isPatientApp() : false) {
                msg.setContactType("patient");
            } else {
                msg.setContactType("doctor");
            }


            if (receivedObj.has("isVisibleToPatient"))
                msg.setVisibleToPatient(receivedObj.optBoolean("isVisibleToPatient"));

            if (receivedObj.has("paid"))
                msg.setPaid(receivedObj.optBoolean("paid"));

            // Every type other than "SM" and "AM", in any case, starts as a text message; a media
            // entry below can still change the data type.
            if (!msg.getType().equalsIgnoreCase("SM") && !msg.getType().equalsIgnoreCase("AM"))
                msg.setDataType("message_text_type");

            if (receivedObj.has("messageMediaSRO")) {
                JSONArray medArr = receivedObj.optJSONArray("messageMediaSRO");
                // Only the first media entry is read; any further entries in the array are
                // ignored.
                if (medArr != null && medArr.length() > 0) {
                    ArrayList<MessageMediaDTO> messageMediaDTOs = new ArrayList<>();
                    JSONObject medObj = medArr.getJSONObject(0);
                    MessageMediaDTO mediaDTO = new MessageMediaDTO();
                    mediaDTO.setMediaPath(medObj.optString("mediaPath"));
                    String mediaType = medObj.optString("mediaType");
                    mediaDTO.setMediaType(mediaType);
                    mediaDTO.setSource(medObj.optString("source"));
                    // Duration is read only for audio, so other media keep the DTO's default
                    // duration.
                    if (mediaType.equalsIgnoreCase("audio"))
                        mediaDTO.setDuration(medObj.optInt("duration"));
                    mediaDTO.setMimeType(medObj.optString("mimeType"));
                    messageMediaDTOs.add(mediaDTO);
                    msg.setMediaSROs(messageMediaDTOs);

                    // The media type picks the data type, ignoring case; anything other than
                    // image, audio or video is treated as a file.
                    if (mediaType.equalsIgnoreCase("image"))
                        msg.setDataType("message_image_type");
                    else if (mediaType.equalsIgnoreCase("audio"))
                        msg.setDataType("message_audio_type");
                    else if (mediaType.equalsIgnoreCase("video"))
                        msg.setDataType("message_video_type");
                    else
                        msg.setDataType("message_file_type");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return msg;
    }

    /**
     * Copies profile fields one by one; the counts are turned into strings, and an exception stops
     * the copy and returns a partly filled object.
     */
    public static MinDoctorProfileSRO convertUserProfileToMinProfile(UserProfile docProfile) {
        MinDoctorProfileSRO sro = new MinDoctorProfileSRO();

        try {
            sro.setDoctorName(docProfile.getName());
            sro.setUsername(docProfile.getUsername());
            sro.setProfilePicPath(docProfile.getProfilePicUrl());
            sro.setDegrees(docProfile.getDegrees());
            sro.setSpeciality(docProfile.getSpecialityName());
            sro.setNameInitials(docProfile.getNameInitials());
            sro.setPatientRecoCount(String.valueOf(docProfile.getPatientRecoCount()));
            sro.setNamePrefix(docProfile.getNamePrefix());
            sro.setExperience(docProfile.getExperience());
            sro.setPeopleHelped(String.valueOf(docProfile.getPeopleHelped()));
            // Clinic name, city and first address line are copied only when non-empty, so the
            // target keeps its own values otherwise.
            if (!TextUtils.isEmpty(docProfile.getClinicName())) {
                sro.setClinicName(docProfile.getClinicName());
            }

            if (!TextUtils.isEmpty(docProfile.getClinicCity())) {
                sro.setCity(docProfile.getClinicCity());
            }

            if (!TextUtils.isEmpty(docProfile.getLine1())) {
                sro.setLine1(docProfile.getLine1());
            }

            sro.setUserPopularityScore(docProfile.getUserPopularityScore());
            sro.setUserRatings(docProfile.getUserRatings());
            sro.setAvailableToday(docProfile.isAvailableToday());
            sro.setIsCallAllowed(docProfile.isCallAllowed());
            sro.setBaAllowed(docProfile.isBaAllowed());
        } catch (Exception e) {
        }

        return sro;
    }

    /**
     * Builds the display name as first and last name joined by a space, but keeps just the first
     * name when the last is empty or the text "null": "First" and "Last" give "First Last".
     */
    public static MinDoctorProfileSRO convertPeopleSROToMinProfile(PersonSRO doctor) {
        MinDoctorProfileSRO minDoctorProfileSRO = new MinDoctorProfileSRO();
        try {
            String firstName = doctor.getFirstName();
            String lastName = doctor.getLastName();

            if (!TextUtils.isEmpty(lastName) && !lastName.equalsIgnoreCase("null")) {
                firstName = firstName + " " + lastName;
            }
            minDoctorProfileSRO.setDoctorName(firstName);
            minDoctorProfileSRO.setUsername(doctor.getUserName());
            minDoctorProfileSRO.setProfilePicPath(doctor.getPicUrl());
            minDoctorProfileSRO.setDegrees(doctor.getDegrees());
            minDoctorProfileSRO.setSpeciality(doctor.getSpeciality());
            minDoctorProfileSRO.setNameInitials(doctor.getNameInitials());
            minDoctorProfileSRO.setNamePrefix(doctor.getNamePrefix());
            minDoctorProfileSRO.setExperience(doctor.getDoctorExperience());
            // The separate display name holds only the first name, unlike the doctor name set
            // above.
            minDoctorProfileSRO.setNameForDisplay(doctor.getFirstName());
            minDoctorProfileSRO.setPeopleHelped(String.valueOf(doctor.getPeopleHelped()));
            minDoctorProfileSRO.setUserPopularityScore(doctor.getProfileScore());
            minDoctorProfileSRO.setUserRatings(doctor.getVotes());
        } catch (Exception e) {
        }

        return minDoctorProfileSRO;
    }

    /**
     * Fields are copied in order, so an exception, such as one from a missing clinic location,
     * leaves every later field, fees, experience and ratings included, at its default.
     */
    public static MinDoctorProfileSRO convertUserDtoToMinProfile(TDPResponse.UserDto doctor) {
        MinDoctorProfileSRO minDoctorProfileSRO = new MinDoctorProfileSRO();
        try {
            TDPResponse.UserDto.ClinicLocation clinicLocationOmsMappingSRO = doctor.getClinicLocation();

            minDoctorProfileSRO.setDoctorName(doctor.getName());
            minDoctorProfileSRO.setUsername(doctor.getUsername());
            minDoctorProfileSRO.setProfilePicPath(doctor.getProfilePicUrl());
            minDoctorProfileSRO.setDegrees(doctor.getDegrees());
            minDoctorProfileSRO.setSpeciality(doctor.getSpecialityName());
            minDoctorProfileSRO.setNameInitials(doctor.getNameInitials());
            minDoctorProfileSRO.setNamePrefix(doctor.getNamePrefix());
            minDoctorProfileSRO.setNameForDisplay(doctor.getName());

            minDoctorProfileSRO.setUclmCode(clinicLocationOmsMappingSRO.getUclmCode());
            minDoctorProfileSRO.setClPhotoSROs(doctor.getClPhotoDTOs());
            minDoctorProfileSRO.setClinicName(clinicLocationOmsMappingSRO.getName());
            minDoctorProfileSRO.setCity(clinicLocationOmsMappingSRO.getCityName());
            minDoctorProfileSRO.setLine1(clinicLocationOmsMappingSRO.getLine1());

            minDoctorProfileSRO.setOnlineConsultationFee(String.valueOf(doctor.getOnlineConsultationFee()));
            minDoctorProfileSRO.setCurrencyType(doctor.getCurrencyType());

            // The clinic's consultation charge is stored as text in the range field.
            minDoctorProfileSRO.setCRange(String.valueOf(clinicLocationOmsMappingSRO.getConsultationCharges()));

            minDoctorProfileSRO.setExperience(doctor.getExperience());
            minDoctorProfileSRO.setUserPopularityScore(doctor.getUserPopularityScore());
            minDoctorProfileSRO.setUserRatings(doctor.getUserRatings());

            minDoctorProfileSRO.setAvailableToday(doctor.isAvailableToday());

        } catch (Exception e) {
        }

        return minDoctorProfileSRO;
    }

    /**
     * Copies the mapping's public fields; the initial is the first character of the name, so an
     * empty or null name throws and stops the copy, and the clinic count is always 1.
     */
    public static MinDoctorProfileSRO convertClinicUclmToMinProfile(ClinicProfileResponse.ClinicLocationUclmMappingSROs doctor) {
        MinDoctorProfileSRO minDoctorProfileSRO = new MinDoctorProfileSRO();
        try {
            minDoctorProfileSRO.setDoctorName(doctor.name);
            minDoctorProfileSRO.setUsername(doctor.username);
            minDoctorProfileSRO.setProfilePicPath(doctor.picUrl);
            minDoctorProfileSRO.setDegrees(doctor.degrees);
            minDoctorProfileSRO.setSpeciality(doctor.specialityName);
            minDoctorProfileSRO.setNameInitials(doctor.name.substring(0, 1));
            minDoctorProfileSRO.setNamePrefix(doctor.namePrefix);
            minDoctorProfileSRO.setNameForDisplay(doctor.name);

            minDoctorProfileSRO.setAvailableToday(doctor.avlToday);
            // The source flag says whether calls are disabled, so it is inverted to get the
            // allowed flag.
            minDoctorProfileSRO.setIsCallAllowed(!doctor.callDisabled);
            minDoctorProfileSRO.setUclmCode(doctor.uclmCode);
            minDoctorProfileSRO.setUserPopularityScore(doctor.popularityScore);
            minDoctorProfileSRO.setUserRatings(doctor.ratings);

            minDoctorProfileSRO.setOnlineConsultationFee(String.valueOf(doctor.onlineFee));
            minDoctorProfileSRO.setExperience(doctor.experience);
            minDoctorProfileSRO.setCRange(String.valueOf(doctor.consCharge));
            minDoctorProfileSRO.setBaAllowed(doctor.baAllowed);
            minDoctorProfileSRO.setClinicCount(1);

        } catch (Exception e) {
        }

        return minDoctorProfileSRO;
    }

    /**
     * Fits clinic data into the doctor-shaped object: the logo is the picture, the speciality text
     * goes in the degrees slot and the first letter of the name is the initial; no user name is
     * set.
     */
    public static MinDoctorProfileSRO convertClinicProfileToMinProfile(ClinicProfileSRO clinic) {
        MinDoctorProfileSRO minDoctorProfileSRO = new MinDoctorProfileSRO();
        try {
            minDoctorProfileSRO.setDoctorName(clinic.name);
            minDoctorProfileSRO.setProfilePicPath(clinic.logo);
            minDoctorProfileSRO.setDegrees(clinic.specialityDisplay);
            minDoctorProfileSRO.setCity(clinic.cityName);
            minDoctorProfileSRO.setLocality(clinic.localityName);
            minDoctorProfileSRO.setNameInitials(clinic.name.substring(0, 1));
            minDoctorProfileSRO.setNameForDisplay(clinic.name);

            minDoctorProfileSRO.setCRange(clinic.consultationRange);
        } catch (Exception e) {
        }

        return minDoctorProfileSRO;
    }

    /**
     * With a real title, not empty and not the text "null", the title is shown as HTML and the
     * body is shown below it, shortened when asked; without one the body view is hidden and the
     * body, if any, moves into the title view as plain text.
     */
    public static void setTitleAndBody(Context context, HealthFeed healthFeed, TextView txtFragHealthFeedTitle, TextView txtFragHealthFeedBody, boolean showSeeMore) {
        if ((!TextUtils.isEmpty(healthFeed.getTitle())) && (!healthFeed.getTitle().equalsIgnoreCase("null"))) {
            txtFragHealthFeedTitle.setVisibility(View.VISIBLE);
            txtFragHealthFeedTitle.setText(Html.fromHtml(healthFeed.getTitle()));
            if (!TextUtils.isEmpty(healthFeed.getBody())) {
                txtFragHealthFeedBody.setVisibility(View.VISIBLE);
                if (showSeeMore) {
                    // String.valueOf on the parsed HTML keeps only its text, so the shortened body
                    // loses HTML styling before the see-more suffix is added.
                    setSeeMoreText(String.valueOf((Html.fromHtml(healthFeed.getBody()))), txtFragHealthFeedBody, context);
                } else {
                    txtFragHealthFeedBody.setText(Html.fromHtml(healthFeed.getBody()));
                }
            } else {
                txtFragHealthFeedBody.setVisibility(View.GONE);
            }
        } else {
            txtFragHealthFeedBody.setVisibility(View.GONE);
            if (healthFeed.getBody() != null && !healthFeed.getBody().isEmpty()) {
                txtFragHealthFeedTitle.setVisibility(View.VISIBLE);
                // This path sets the raw body without HTML parsing, so any tags in it are shown as
                // they are.
                txtFragHealthFeedTitle.setText(healthFeed.getBody());
            } else {
                txtFragHealthFeedTitle.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Text longer than 110 characters is cut at exactly 110, regardless of word breaks, and the
     * continue-reading string is added in light grey; 150 characters give 110 plus the suffix,
     * coloured from index 110 to the end.
     */
    public static void setSeeMoreText(String text, TextView txtView, Context context) {
        final int viewMoreTextLength = 110;
        if (text.length() > viewMoreTextLength) {
            String seeMore = context.getString(R.string.continue_reading);
            String testWithSeeMore = text.substring(0, viewMoreTextLength) + seeMore;
            Spannable spannable = new SpannableString(testWithSeeMore);
            spannable.setSpan(
                    new ForegroundColorSpan(context.getResources().getColor(R.color.light_grey)), viewMoreTextLength, testWithSeeMore.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            txtView.setText(spannable);
        } else {
            txtView.setText(text);
        }
    }

    /**
     * Returns a new mutable list of the eight ABO and Rh groups in a fixed order on each call.
     */
    public static ArrayList<String> addBloodGroupsToList() {
        ArrayList<String> myStrings = new ArrayList<>();
        myStrings.addAll(Arrays.asList("A+", "A-", "AB+", "AB-", "B+", "B-", "O+", "O-"));
        return myStrings;
    }

    /**
     * Opens DoctorProfileActivity rather than a dialog, and only when the feed has a person with a
     * user name; the source tag depends on whether the feed type is "HT".
     */
    public static void showDocProfileScreenDialog(HealthFeed healthFeed, Context context) {
        if (healthFeed != null && healthFeed.getPerson() != null && !TextUtils.isEmpty(healthFeed.getPerson().getUserName())) {
            String source = healthFeed.getType().equals("HT") ? "MA-HFT" : "MA-HFQ";
            // The profile-tapped event is posted before the activity starts.
            EventBus.getDefault().post(new HealthFeedFragment.EventDocProfileTapped());

            Intent profileIntent = new Intent(context, DoctorProfileActivity.class);
            profileIntent.putExtra("userName", healthFeed.getPerson().getUserName());
            profileIntent.putExtra("extra_source_for_localytics", "Health Feed");
            profileIntent.putExtra("qSource", source);
            // The person is converted here so the profile screen gets a MinDoctorProfileSRO as an
            // extra.
            profileIntent.putExtra("extra_mindoc_sro_obj", Utils.convertPeopleSROToMinProfile(healthFeed.getPerson()));
            profileIntent.putExtra("extra_question_type", "Prime");

            context.startActivity(profileIntent);
        }
    }

    /**
     * Records whether the user went ahead with the call as "yes" or "no", along with where it was
     * started.
     */
    public static void sendCallDoctorEvent(String source, boolean click, Context mContext) {
        Map<String, String> localyticsAttributes = new ArrayMap<>();
        localyticsAttributes.put("Proceed", click ? "yes" : "no");
        localyticsAttributes.put("Source", source);
        AnalyticsManager.sendLocalyticsEvent(mContext, localyticsAttributes, "Call Doctor");
    }

    /**
     * Opens the cart through the app's own deep-link scheme with a "Continue-Shopping" source; any
     * failure, such as no handler, is ignored.
     */
    public static void moveToGoodKart(Context mContext) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("valderix://www.healthapp.example/goodkart"));

            intent.putExtra("source", "Continue-Shopping");
            mContext.startActivity(intent);
        } catch (Exception e) {
        }
    }

    /**
     * Chooses CTAs from the search fragment type stored in the extras: 0 gives consult only, 1 and
     * 101 give book and call when the doctor allows them, and no key or another type gives an
     * empty list; the CTAs and user name go to the layout in every case.
     */
    public static void setUpCTA(DoctorRightCtaLayout cta, Bundle extras, MinDoctorProfileSRO mindocSro) {
        ArrayList<CTA> ctas = new ArrayList<>();
        String docUId = "";
        if (extras != null && extras.containsKey("searchResult_fragmentTye")) {
            switch (extras.getInt("searchResult_fragmentTye")) {
                case 0:
                    CTA ctaModel = new CTA();
                    ctaModel.setType("START_ONLINE_CONSULTATION");
                    ctaModel.setCtaText("CONSULT");
                    ctas.add(ctaModel);
                    break;
                case 1:
                    if (extras.containsKey("search_category") && checkIfTreatmentSearch(extras.getString("search_category"))) {
                        // Show book and call CTAs
                        if (!mindocSro.isKillSwitch() && mindocSro.isBaAllowed()) {
                            CTA bookAppointmentCTA = new CTA();
                            bookAppointmentCTA.setType("BOOK_APPOINTMENT");
                            bookAppointmentCTA.setCtaText("BOOK");
                            ctas.add(bookAppointmentCTA);
                        }
                        if (mindocSro.getIsCallAllowed()) {
                            CTA callCTA = new CTA();
                            callCTA.setType("CALL");
                            callCTA.setCtaText("CALL");
                            ctas.add(callCTA);
                        }
                    } else {
                        if (!mindocSro.isKillSwitch() && mindocSro.isBaAllowed()) {
                            CTA bookAppointmentCTA = new CTA();
                            bookAppointmentCTA.setType("BOOK_APPOINTMENT");
                            bookAppointmentCTA.setCtaText("BOOK");
                            ctas.add(bookAppointmentCTA);
                        }
                        if (mindocSro.getIsCallAllowed()) {
                            CTA callCTA = new CTA();
                            callCTA.setType("CALL");
                            callCTA.setCtaText("CALL");
                            ctas.add(callCTA);
                        }
                    }
                    break;
                case 101:
                    // Type 101 checks only the booking flag, so the kill switch does not hide the
                    // book button here.
                    if (mindocSro.isBaAllowed()) {
                        CTA bookAppointmentCTA = new CTA();
                        bookAppointmentCTA.setType("BOOK_APPOINTMENT");
                        bookAppointmentCTA.setCtaText("BOOK");
                        ctas.add(bookAppointmentCTA);
                    }
                    if (mindocSro.getIsCallAllowed()) {
                        CTA callCTA = new CTA();
                        callCTA.setType("CALL");
                        callCTA.setCtaText("CALL");
                        ctas.add(callCTA);
                    }
                    break;
                default:
                    break;
            }
        }
        // Read after the switch in every case, so mindocSro must be non-null even when no CTA is
        // added.
        docUId = mindocSro.getUsername();
        cta.setUpCTAs(ctas, docUId, "SRP", "MA-CAS");
    }

    /**
     * A full-width divider two pixels tall, in raw pixels not dp; the params are LinearLayout
     * ones, for use in a LinearLayout.
     */
    public static View getDividerView(Context mContext) {
        View view = new View(mContext);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.divider));
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
        view.setLayoutParams(param);
        return view;
    }

    /**
     * A first media item of type video, in any case, opens the video path; otherwise a deep link
     * goes either to hitDynamicAPI for conversion or engage links or to an ACTION_VIEW intent;
     * analytics are sent afterwards in every case.
     */
    public static void openHealthFeedDetail(HealthFeed healthFeed, Context context) {
        if ((healthFeed.getMediaList() != null && healthFeed.getMediaList().size() > 0) &&
                !(TextUtils.isEmpty(healthFeed.getMediaList().get(0).getType())) && healthFeed.getMediaList().get(0).getType().equalsIgnoreCase("video")) {
            openVideoFeedActivity(context, healthFeed.getMediaList().get(0).getPath(), healthFeed.getTitle());
        } else if (!TextUtils.isEmpty(healthFeed.getDeepLink())) {
            String deepLink = healthFeed.getDeepLink();
            if (isConversionOrEngageApi(deepLink)) {
                hitDynamicAPI(context, deepLink, null, "MA-HF");
            } else {
                // Links containing "/url/" go through DeepLinksUtil.mayBeAddAutoLoginUrl before
                // opening, and the result is what gets opened.
                if (deepLink.contains("/url/")) {
                    deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(context, deepLink);
                }
                Intent browserView = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
                context.startActivity(browserView);
            }
        }
        // Sent even when the feed had neither a video nor a deep link and nothing was opened.
        sendLocalyticsEvents(healthFeed, context);
        try {
            // Sponsored items also log a select_content event with the feed title; any exception
            // there is printed and ignored.
            if (healthFeed instanceof SponsoredContent) {
                Map<String, String> localyticsAttributes = new ArrayMap<>();
                localyticsAttributes.put("content_type", "Swan HF");
                localyticsAttributes.put("item_id", "Item Click");
                localyticsAttributes.put("feed_title", healthFeed.getTitle());
                AnalyticsManager.sendLocalyticsEvent(context, localyticsAttributes, "select_content");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The card position is always sent as "0". The media type is sent only when the media list is
     * present and non-empty.
     */
    private static void sendLocalyticsEvents(HealthFeed healthFeed, Context context) {
        if (healthFeed instanceof SponsoredContent) {
            Map<String, String> localyticsAttributes = new ArrayMap<>();
            if (healthFeed.getCode() != null) localyticsAttributes.put("Ad SubCampaign code", healthFeed.getCode());
            if (healthFeed.getType() != null) localyticsAttributes.put("Ad Type", healthFeed.getType());
            localyticsAttributes.put("Ad Position", String.valueOf(((SponsoredContent) healthFeed).getPosition()));
            localyticsAttributes.put("Page Type", ((SponsoredContent) healthFeed).pageType);
            localyticsAttributes.put("Card Position", "0");
            if (healthFeed.getMediaList() != null && !healthFeed.getMediaList().isEmpty())
                localyticsAttributes.put("Media Type", healthFeed.getMediaList().get(0).getType());
            AnalyticsManager.sendLocalyticsEvent(context, localyticsAttributes, "Swan Ad");
        }
    }

    /**
     * An empty path does nothing; RavenUtils.isYouTubeLink links go to the in-app player, paths
     * ending exactly in ".mp4" or ".3gp" to any external video app, and anything else to the
     * in-app browser.
     */
    public static void openVideoFeedActivity(Context context, String path, String videoTitle) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        if (RavenUtils.isYouTubeLink(path)) {
            Intent intent = new Intent(context, YouTubePlayerActivity.class);
            intent.putExtra("youtube_url", path);
            context.startActivity(intent);
        } else if ((path.endsWith(".mp4")) || (path.endsWith(".3gp"))) {
            // mp4/.3gp videos
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(path), "video/*");
                context.startActivity(intent);
            } catch (Exception e) {
                showToast(context, "No application found");
            }

        } else {
            // Open link in the in-app browser
            Intent browserView = new Intent(context, BrowserWebViewActivity.class);
            browserView.putExtra("url", path);
            // The title extra is added only when one is given, so the browser uses its own default
            // otherwise.
            browserView.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, true);
            if (!TextUtils.isEmpty(videoTitle))
                browserView.putExtra("title", videoTitle);
            context.startActivity(browserView);
        }
    }

    /**
     * True only for the category codes "TRMT" or "TREATMENT" in any case; null or empty gives
     * false.
     */
    public static boolean checkIfTreatmentSearch(String category) {
        return !TextUtils.isEmpty(category) && (category.equalsIgnoreCase("TRMT") || category.equalsIgnoreCase("TREATMENT"));
    }

    /**
     * Copies each string entry into a new Bundle sized to the map; a null map gives an empty
     * Bundle.
     */
    public static Bundle convertMap(Map<String, String> map) {
        final Bundle bundle = new Bundle(map != null ? map.size() : 0);
        if (map != null) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                bundle.putString(entry.getKey(), entry.getValue());
            }
        }
        return bundle;
    }

    /**
     * True only when the link is not under the "/url/" path on the app scheme or the site's web
     * hosts and it contains the engage-event or conversion-event path; a "/url/" link with either
     * path gives false.
     */
    public static boolean isConversionOrEngageApi(String deepLink) {
        return (!((deepLink.startsWith("valderix://www.healthapp.example/url/") || deepLink.startsWith("https://www.healthapp.example/url/") ||

                deepLink.startsWith("http://www.healthapp.example/url/"))) && (deepLink.contains("register/engage/event") || deepLink.contains("register/conversion/event")));

    }

    /**
     * Shows a non-cancelable progress dialog, posts to the URL with redirectUrl and source
     * parameters only when non-empty, and opens the redirect from a status-200 reply; the dialog
     * is dismissed on success, failure and parse errors.
     */
    public static void hitDynamicAPI(Context context, String url, String redirectUrl, String source) {
        final RequestProgressDialog requestProgressDialog = new RequestProgressDialog(context, "Please wait..", 10001);
        requestProgressDialog.setCancelable(false);
        requestProgressDialog.show();
        Map<String, String> params = new ArrayMap<>();
        if (!TextUtils.isEmpty(redirectUrl)) {
            params.put("redirectUrl", redirectUrl);
        }
        if (!TextUtils.isEmpty(source)) {
            params.put("source", source);
        }
        Call<String> apiCall = Valderix.getApiService().postActionMessageInput(url, params);
        apiCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.isSuccessful()) {
                        JSONObject jsonObject = new JSONObject(response.body());
                        JSONObject statusObj = jsonObject.getJSONObject("status");
                        // optString returns "" instead of null and turns numbers into text, so the
                        // code matches "200" whether the server sends it as a number or a string.
                        if (statusObj.optString("code") != null && statusObj.optString("code").equals("200")) {
                            String responseRedirectUrl = jsonObject.optString("redirectUrl");
                            if (!TextUtils.isEmpty(responseRedirectUrl)) {
                                if (responseRedirectUrl.contains("/url/")) {
                                    // The redirect may be rewritten for auto-login, so it is
                                    // checked again below before use.
                                    responseRedirectUrl = DeepLinksUtil.mayBeAddAutoLoginUrl(context, responseRedirectUrl);
                                }
                                // A redirect of the text "null" is treated as absent and nothing
                                // is opened.
                                if (!TextUtils.isEmpty(responseRedirectUrl) && (!responseRedirectUrl.equalsIgnoreCase("null"))) {
                                    Intent browserView = new Intent(Intent.ACTION_VIEW, Uri.parse(responseRedirectUrl));
                                    context.startActivity(browserView);
                                }
                            }
                        }
                    }
                    // Dismissal runs after the success branch whether or not a redirect was
                    // opened, also for non-2xx replies.
                    if (requestProgressDialog.isShowing()) {
                        requestProgressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (requestProgressDialog.isShowing()) {
                        requestProgressDialog.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                if (requestProgressDialog.isShowing()) {
                    requestProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends a GET to the tracking URL through the API service without base parameters; only HTTP
     * 200 counts as success, and every other code or transport failure is logged as a "Pixels
     * Logs" event.
     */
    public static void hitPixelAPI(final String url, final SponsoredContent sponsoredContent, final String pixelType, final Context context) {
        Call<String> pixelHitCall;
        pixelHitCall = Valderix.getApiServiceNonBaseParams().getActionUrl(url);
        ValderixLogger.e("hitPixelAPI", url);
        pixelHitCall.enqueue(new retrofit2.Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    if (response.code() == 200) {
                        ValderixLogger.e("hitPixelAPI", "success");
                    } else {
                        sendPixelApiErrorLocalyticsEvents(sponsoredContent, pixelType, String.valueOf(response.code()), context);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Failures without a message are not reported, so the event always carries an
                // error text.
                if (t != null && t.getMessage() != null)
                    sendPixelApiErrorLocalyticsEvents(sponsoredContent, pixelType, t.getMessage(), context);
            }
        });
    }

    /**
     * Needs both the sponsored item and the context; with either missing nothing is sent, and code
     * and type are added only when non-null.
     */
    private static void sendPixelApiErrorLocalyticsEvents(SponsoredContent sponsoredContent, String pixelType, String message, Context context) {
        if (sponsoredContent != null && context != null) {
            Map<String, String> localyticsAttributes = new ArrayMap<>();
            if (sponsoredContent.getCode() != null) localyticsAttributes.put("Ad SubCampaign code", sponsoredContent.getCode());
            if (sponsoredContent.getType() != null) localyticsAttributes.put("Ad Type", sponsoredContent.getType());
            localyticsAttributes.put("Pixels Type", pixelType);
            if (message != null && !message.isEmpty()) localyticsAttributes.put("error", message);
            AnalyticsManager.sendLocalyticsEvent(context, localyticsAttributes, "Pixels Logs");
        }
    }

    /**
     * Builds an auto-login URL carrying the stored auth token and UPEC code; HttpUrl.Builder
     * percent-encodes each query value, so the nested target URL's own "?", "&" and "=" do not
     * break the outer query.
     */
    public static String getUserValderixCashUrlForHeader(Context context) {
        HttpUrl url = null;
        url = new HttpUrl.Builder()
                .scheme("https")
                .host("www.healthapp.example")
                .addPathSegment("taccess")
                .addPathSegment("login")
                .addQueryParameter("at", AppPreferences.getAuthToken(context))
                .addQueryParameter("upec", AppPreferences.getUpecCode(context))
                .addQueryParameter("targetUrl",
                        "https"
                                + "://"
                                + "www.healthapp.example"
                                + "/my-account/lybratecash?lpt=App-andr-Header&s=mobile"
                )
                .addQueryParameter("met", "true").build();
        return url.toString();
    }

    /**
     * Sends the event only for a non-empty source and a non-null context.
     */
    public static void sendValderixCashQuickAccessLocalyticsEvent(String source, Context context) {
        if (source != null && !source.isEmpty() && context != null) {
            Map<String, String> localyticsAttributes = new ArrayMap<>();
            localyticsAttributes.put("Source", source);
            AnalyticsManager.sendLocalyticsEvent(context, localyticsAttributes, "ValderixCash QuickAccess Tapped");
        }
    }

    /**
     * Both source and position must be non-empty and the context non-null, otherwise no event is
     * sent.
     */
    public static void sendTopCategoriesTappedLocalyticsEvent(String source, String position, Context context) {
        if (source != null && !source.isEmpty() && context != null && position != null && !position.isEmpty()) {
            Map<String, String> localyticsAttributes = new ArrayMap<>();
            localyticsAttributes.put("Source", source);
            localyticsAttributes.put("Position", position);
            AnalyticsManager.sendLocalyticsEvent(context, localyticsAttributes, "Top Categories Tapped");
        }
    }

    /**
     * Reads the stored cart count: above 9 shows "9+", 1 to 9 the number itself, and 0 or less
     * hides the badges and shows the closed-cart icon; the header badge and top icon may be null,
     * but the floating badge and the second icon may not.
     */
    public static void setGoodKartIconWithCount(Context mContext, ImageView mGoodKartIcon
            , ImageView imgViewGoodKart, CustomFontTextView txtViewAppHeaderCart, CustomFontTextView txtViewFloatingCartCount) {
        int itemCount = AppPreferences.getItemInCartCount(mContext);

        if (itemCount > 0) {
            if (txtViewAppHeaderCart != null) {
                txtViewAppHeaderCart.setVisibility(View.VISIBLE);
                if (itemCount > 9) {
                    txtViewAppHeaderCart.setText("9+");
                } else {
                    txtViewAppHeaderCart.setText(String.valueOf(itemCount));
                }
            }
            txtViewFloatingCartCount.setVisibility(View.VISIBLE);
            if (itemCount > 9) {
                txtViewFloatingCartCount.setText("9+");
            } else {
                txtViewFloatingCartCount.setText(String.valueOf(itemCount));
            }

            if (mGoodKartIcon != null) {
                mGoodKartIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cart_bold));
            }

            imgViewGoodKart.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cart_bold));
        } else {
            if (txtViewAppHeaderCart != null) {
                txtViewAppHeaderCart.setVisibility(View.GONE);
            }
            txtViewFloatingCartCount.setVisibility(View.GONE);
            if (mGoodKartIcon != null) {
                mGoodKartIcon.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cart_bold_closed));
            }

            imgViewGoodKart.setImageDrawable(mContext.getResources().getDrawable(R.drawable.ic_cart_bold_closed));
        }
    }

    /**
     * Set only by addAppShortCuts and read by clearAppShortCuts and createDynamicShortcut; it
     * stays null on platform releases without dynamic shortcuts.
     */
    private static ShortcutManager shortcutManager;

    /**
     * Dynamic shortcuts exist from platform release 25; the set is built only when none exist yet,
     * so it is not rebuilt on every launch.
     */
    public static void addAppShortCuts(Context mContext) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager = mContext.getSystemService(ShortcutManager.class);
            boolean empty = shortcutManager != null && shortcutManager.getDynamicShortcuts().size() == 0;
            if (empty)
                createDynamicShortcut(mContext);
        }

    }

    /**
     * Does nothing until addAppShortCuts has cached the manager, so calling it first leaves any
     * shortcuts in place.
     */
    public static void clearAppShortCuts() {
        if (shortcutManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) return;
        shortcutManager.removeAllDynamicShortcuts();
    }

    /**
     * Three shortcuts in a fixed order; removing the old ones before setDynamicShortcuts makes the
     * new list replace them completely.
     */
    private static void createDynamicShortcut(Context mContext) {
        List<ShortcutInfo> shortcutList = new ArrayList<>();
        shortcutList.add(0, createAskQuestionShortcut(mContext));
        shortcutList.add(1, createMyQuestionsShortcut(mContext));
        shortcutList.add(2, createSearchDoctorsShortCut(mContext));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            shortcutManager.removeAllDynamicShortcuts();
            shortcutManager.setDynamicShortcuts(shortcutList);
        }

    }

    /**
     * The platform requires a shortcut intent to have an action, so ACTION_VIEW is set;
     * "fromShortcut" lets the target screen know how it was opened, and below release 25 null is
     * returned.
     */
    private static ShortcutInfo createAskQuestionShortcut(Context mContext) {
        ShortcutInfo askQuestion = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            askQuestion = new ShortcutInfo.Builder(mContext, "askQuestion")
                    .setShortLabel(mContext.getString(R.string.ask_question))
                    .setIcon(Icon.createWithResource(mContext, R.drawable.ask_question_shortcut))
                    .setIntent(new Intent(mContext, AskQuestionActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .putExtra("fromShortcut", true))
                    .build();
        }
        return askQuestion;
    }

    /**
     * Same pattern as the ask-question shortcut but opens PublicAnswerActivity under the id
     * "myAnswers".
     */
    private static ShortcutInfo createMyQuestionsShortcut(Context mContext) {
        ShortcutInfo myAnswers = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            myAnswers = new ShortcutInfo.Builder(mContext, "myAnswers")
                    .setShortLabel(mContext.getString(R.string.my_answers))
                    .setIcon(Icon.createWithResource(mContext, R.drawable.my_questions_shortcut))
                    .setIntent(new Intent(mContext, PublicAnswerActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .putExtra("fromShortcut", true))
                    .build();

        }
        return myAnswers;
    }

    /**
     * Same pattern, opening NewSearchActivity under the id "searchDoctors".
     */
    private static ShortcutInfo createSearchDoctorsShortCut(Context mContext) {
        ShortcutInfo searchDoctors = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            searchDoctors = new ShortcutInfo.Builder(mContext, "searchDoctors")
                    .setShortLabel(mContext.getString(R.string.search_doctor))
                    .setIcon(Icon.createWithResource(mContext, R.drawable.doctor_shortcut))
                    .setIntent(new Intent(mContext, NewSearchActivity.class)
                            .setAction(Intent.ACTION_VIEW)
                            .putExtra("fromShortcut", true))
                    .build();

        }
        return searchDoctors;
    }

    /**
     * Asks Firebase Dynamic Links for a pending link in the intent; an http or https link is
     * stored, rewritten to the app scheme, as a deferred deep link with the move flag set, and no
     * link clears the flag; listeners are tied to the activity's lifecycle.
     */
    public static void setFirebaseDynamicLinks(Activity mContext, Intent intent) {
        if (mContext == null || intent == null) return;
        FirebaseDynamicLinks.getInstance()
                .getDynamicLink(intent)
                .addOnSuccessListener(mContext, new OnSuccessListener<PendingDynamicLinkData>() {
                    @Override
                    public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                        if (pendingDynamicLinkData != null && pendingDynamicLinkData.getLink() != null && mContext != null) {
                            ValderixLogger.d("PendingDynamicLinkData", pendingDynamicLinkData.toString());
                            String url = pendingDynamicLinkData.getLink().toString();
                            HttpUrl parsedUrl;
                            parsedUrl = HttpUrl.parse(pendingDynamicLinkData.getLink().toString());

                            // Checking that the scheme contains "http" already covers "https"; a
                            // link with any other scheme leaves both preferences as they were.
                            if (parsedUrl != null && parsedUrl.scheme() != null && (parsedUrl.scheme().contains("http") || parsedUrl.scheme().contains("https"))) {
                                String scheme = parsedUrl.scheme();
                                // Only the scheme is swapped: for "https" of length 5, the
                                // substring from index 5 starts at "://", so the stored link is
                                // the app scheme followed by the same host, path and query.
                                String valderixString = "valderix" + url.substring(scheme.length());
                                AppPreferences.setIsMoveToDeferredDeepLink(mContext, true);
                                AppPreferences.setDeferredDeeplink(mContext, valderixString);
                            }
                        } else {
                            AppPreferences.setIsMoveToDeferredDeepLink(mContext, false);
                        }
                    }
                })
                .addOnFailureListener(mContext, new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // A failed lookup is only logged, so the deferred-link flag keeps its
                        // earlier value.
                        ValderixLogger.d("FirebaseDynamiclink", e.getMessage());
                    }
                });
    }

    /**
     * Impression type and source are always sent; the keyword is added only when given.
     */
    public static void sendSurveyEvent(Context context, String source, String type, String quesType) {
        ArrayMap<String, String> localyticsAttributes = new ArrayMap<>();
        localyticsAttributes.put("Impression", type);
        localyticsAttributes.put("Source", source);
        if (quesType != null)
            localyticsAttributes.put("Keyword", quesType);
        AnalyticsManager.sendLocalyticsEvent(context, localyticsAttributes, "Survey Impression");

    }

    /**
     * After 100 ms on the calling thread's Looper the dialog is shown only if the preference
     * allows it and no corporate code is stored; the preference is turned off first, so it appears
     * at most once until set again.
     */
    public static void showAppOpenInventory(final SponsoredContent sponsoredContent, final Context context) {
        if (context != null) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (AppPreferences.getShowAppOpenInventory(context) && AppPreferences.getCorpCode(context) == null) {
                        isAppOpen = true;
                        AppPreferences.setShowAppOpenInventory(context, false);
                        Dialog dialog = new AppOpenDialog(context, sponsoredContent, false);
                        dialog.show();
                        // The listener is attached after show and still fires on the later
                        // dismiss, lowering the flag raised above.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                isAppOpen = false;
                            }
                        });
                    }
                }
            }, 100);
        }
    }

    /**
     * Copies the list into a new array of the same size in the same order; a null list throws.
     */
    public static String[] getStringArray(ArrayList<String> arr) {
        // declaration and initialise String Array
        String str[] = new String[arr.size()];

        // ArrayList to Array Conversion
        for (int j = 0; j < arr.size(); j++) {
            // Assign each value to String array
            str[j] = arr.get(j);
        }

        return str;
    }

    /**
     * Returns the third path segment of the link, or null when it has fewer than three segments,
     * does not parse or any exception occurs.
     */
    public static String getProductCodeFromURL(String orderLink) {
        String productCode = null;
        try {

            HttpUrl parsedURL = null;
            if (orderLink.startsWith("valderix:")) {
                // HttpUrl.parse accepts only http and https, so the app's own scheme is swapped
                // for https before parsing.
                orderLink = orderLink.replace("valderix:", "https:");
            }
            parsedURL = HttpUrl.parse(orderLink);
            if (parsedURL != null) {
                List<String> pathSegment = parsedURL.pathSegments();
                if (pathSegment != null && pathSegment.size() >= 3) {
                    productCode = pathSegment.get(2);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return productCode;
    }

    /**
     * Bottom-anchored, full-width, title-free dialog with a slide animation and a transparent
     * window background, showing the stored description as HTML; the close icon and outside taps
     * dismiss it.
     */
    public static void showGoodFactorDialog(Context context) {

        Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        // The title feature must be requested before setContentView, otherwise the window throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.setContentView(R.layout.dialog_good_factor_description);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;


        ImageView txt_good_factor = (ImageView) dialog.findViewById(R.id.img_cancel_dialog);
        txt_good_factor.setOnClickListener(view -> {
            dialog.dismiss();

        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        CustomFontTextView txt_gf_desc = dialog.findViewById(R.id.txt_gf_description);
        txt_gf_desc.setText(Html.fromHtml(AppPreferences.getGoodFactorDescription(context)));

        dialog.show();
    }

    /**
     * The activity must be a FragmentActivity because of the cast; the sheet opens the given
     * navigation graph under the tag "bottom_sheet".
     */
    public static void showBottomSheetFragment(Activity activity, int navigationId) {
        BottomSheetFragment modalBottomSheet =
                new BottomSheetFragment(activity, navigationId);
        modalBottomSheet.show(((FragmentActivity) activity).getSupportFragmentManager(), "bottom_sheet");

    }

    /**
     * Same as showBottomSheetFragment but also passes the bundle to the sheet.
     */
    public static void showBottomSheetFragmentWithData(Activity activity, int navigationId, Bundle bundle) {
        BottomSheetFragment modalBottomSheet =
                new BottomSheetFragment(activity, navigationId, bundle);
        modalBottomSheet.show(((FragmentActivity) activity).getSupportFragmentManager(), "bottom_sheet");

    }

    /**
     * Opens the order-summary navigation graph in a bottom sheet with the given bundle.
     */
    public static void startPayment(Activity activity, Bundle bundle) {
        BottomSheetFragment modalBottomSheet =
                new BottomSheetFragment(activity, R.navigation.order_summary_nav, bundle);
        modalBottomSheet.show(((FragmentActivity) activity).getSupportFragmentManager(), "bottom_sheet");

    }

    /**
     * Same bottom dialog layout as the good-factor dialog, but with caller-supplied HTML; an empty
     * description leaves the layout's own text in place.
     */
    public static void showRichTextViewDialog(Context context, String description) {

        Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.setContentView(R.layout.dialog_good_factor_description);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;


        ImageView txt_good_factor = (ImageView) dialog.findViewById(R.id.img_cancel_dialog);
        txt_good_factor.setOnClickListener(view -> {
            dialog.dismiss();

        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        if (!description.isEmpty()) {
            CustomFontTextView txt_gf_desc = dialog.findViewById(R.id.txt_gf_description);
            txt_gf_desc.setText(Html.fromHtml(description));
        }

        dialog.show();
    }

    /**
     * Full-screen bottom dialog whose cross icon and done text both dismiss it.
     */
    public static void showGoodkartKnowMoreDialog(Context context) {
        Dialog dialog = new Dialog(context);
        dialog.setCancelable(true);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
        dialog.setContentView(R.layout.dialog_goodkart_know_more);
        // Both dimensions match the parent, unlike the other bottom dialogs, which wrap their
        // height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().getAttributes().windowAnimations = R.style.rav_SlideUpFadeOutDialogAnimation;

        ImageView cross = (ImageView) dialog.findViewById(R.id.img_cross);
        cross.setOnClickListener(view -> {
            dialog.dismiss();
        });
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        CustomFontTextView txtDone = (CustomFontTextView) dialog.findViewById(R.id.txt_done);
        txtDone.setOnClickListener(view -> {
            dialog.dismiss();
        });

        dialog.show();
    }

    /**
     * Epoch milliseconds shown as two-digit day, month abbreviation and two-digit year in +05:30,
     * using a new formatter for each call.
     */
    public static String getDateFormTimeStamp(long timeStamp) {
        Date date = new Date(timeStamp);
        DateFormat dateFormat = new SimpleDateFormat("dd MMM yy");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        return dateFormat.format(date);
    }

    /**
     * Month abbreviation and four-digit year in +05:30; the space at the end of the pattern also
     * ends up at the end of the output.
     */
    public static String getMonthAndYearFromTimeStamp(long timeStamp) {
        Date date = new Date(timeStamp);
        DateFormat dateFormat = new SimpleDateFormat("MMM yyyy ");
        dateFormat.setTimeZone(TimeZone.getTimeZone("GMT+5:30"));
        return dateFormat.format(date);
    }

    /**
     * For a VIEW intent with data, stores its "lpt" query value; empty values and the text "null"
     * are skipped, so the earlier stored value stays, and every exception is printed and ignored.
     */
    public static void setRioLpt(Intent intent, Context mContext) {
        if (intent == null) return;
        try {
            String action = intent.getAction(), dataString = intent.getDataString();
            if (Intent.ACTION_VIEW.equals(action) && !TextUtils.isEmpty(dataString)) {
                HttpUrl parseUrl = null;
                try {
                    // HttpUrl only parses http and https, so the app's own scheme is swapped for
                    // https before reading the query.
                    if (dataString.startsWith("valderix:")) {
                        dataString = dataString.replace("valderix:", "https:");
                    }
                    parseUrl = HttpUrl.parse(dataString);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (parseUrl != null) {
                    String lptValue = parseUrl.queryParameter("lpt");
                    if (!TextUtils.isEmpty(lptValue) && !lptValue.equalsIgnoreCase("null"))
                        AppPreferences.setRioOrderLpt(mContext, lptValue);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static void shareAppViaWhatsApp(Context context, String subject, String messageBody, String title) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "");
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, "");
        List<ResolveInfo> resInfo = context.getPackageManager().queryIntentActivities(intent, 0);
        ResolveInfo whatsappResolveInfo = null;
        for (int i = 0; i < resInfo.size(); i++) {
            ResolveInfo ri = resInfo.get(i);
            String packageTitle = String.valueOf(ri.activityInfo.loadLabel(context.getPackageManager()));
            if (packageTitle.equalsIgnoreCase("Whatsapp")) {
                if(!ri.activityInfo.name.contains("DMActivity")){
                    whatsappResolveInfo = ri;
                }
            }
        }
        if(whatsappResolveInfo != null) {
            Intent whatsapp = new Intent(Intent.ACTION_SEND);
            whatsapp.putExtra(Intent.EXTRA_SUBJECT, subject);
            whatsapp.putExtra(android.content.Intent.EXTRA_TEXT, messageBody);
            // The read-grant flag is set on the direct intent even though only text is sent.
            whatsapp.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            whatsapp.setClassName(whatsappResolveInfo.activityInfo.applicationInfo.packageName, whatsappResolveInfo.activityInfo.name);
            whatsapp.putExtra(Intent.EXTRA_SUBJECT, "");
            whatsapp.setType("text/plain");
            context.startActivity(whatsapp);
        } else {
            // The fallback passes the subject as the chooser title and a null subject, so the
            // shared text carries only the body.
            openShareIntent(context, messageBody, null, subject, null);
        }


    }

    /**
     * Sets the first "gold" in the capriola asset font, checking the lower-case form before the
     * capitalised one; other titles are set unchanged, and an empty title leaves the view's text
     * as it was.
     */
    public static void covertGoldFontToCapriola(Context context, String title, TextView txtTitle) {
        if (!TextUtils.isEmpty(title)) {
            if (title.contains("gold")) {
                // The title holds the word, so the split always gives the text before and after it.
                String[] arrTitle = title.split("gold", 2);
                Typeface mTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "capriola_regular.ttf");
                // Joining the two parts around the word gives back the original title, so the span
                // offsets below line up with the text shown.
                SpannableStringBuilder styledTitle = new SpannableStringBuilder(arrTitle[0] + "gold" + arrTitle[1]);
                // The span starts at the length of the part before the word and covers 4
                // characters: "Try gold now" gives a prefix of length 4 and a span from 4 to 8.
                styledTitle.setSpan(new CustomTypefaceSpan("", mTypeface), arrTitle[0].length(), arrTitle[0].length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                txtTitle.setText(styledTitle);

            } else if (title.contains("Gold")) {
                String[] arrTitle = title.split("Gold", 2);
                Typeface mTypeface = Typeface.createFromAsset(context.getResources().getAssets(), "capriola_regular.ttf");
                SpannableStringBuilder styledTitle = new SpannableStringBuilder(arrTitle[0] + "Gold" + arrTitle[1]);
                styledTitle.setSpan(new CustomTypefaceSpan("", mTypeface), arrTitle[0].length(), arrTitle[0].length() + 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                txtTitle.setText(styledTitle);
            } else {
                txtTitle.setText(title);
            }
        }
    }

    /**
     * Scales by densityDpi divided by 160 with no rounding: 24 dp at 480 dpi gives 72.0 pixels;
     * unlike dipToPix it returns a float and does not truncate.
     */
    public static float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * 0 and 360 map to left-to-right and each other multiple of 90 to its axis direction; angles
     * strictly inside the first three quadrants map to diagonals, and everything else, including
     * 270 to 360 and negative values, falls back to top-left to bottom-right.
     */
    public static GradientDrawable.Orientation getOrientation(int angle) {
        if (angle == 0 || angle == 360) {
            return GradientDrawable.Orientation.LEFT_RIGHT;
        } else if (angle == 90) {
            return GradientDrawable.Orientation.BOTTOM_TOP;
        } else if (angle == 180) {
            return GradientDrawable.Orientation.RIGHT_LEFT;
        } else if (angle == 270) {
            return GradientDrawable.Orientation.TOP_BOTTOM;
        } else if (angle > 0 && angle < 90) {
            return GradientDrawable.Orientation.BL_TR;
        } else if (angle > 90 && angle < 180) {
            return GradientDrawable.Orientation.BR_TL;
        } else if (angle > 180 && angle < 270) {
            return GradientDrawable.Orientation.TR_BL;
        }
        return GradientDrawable.Orientation.TL_BR;
    }

    /**
     * Unboxes each element in iteration order; a null element throws NullPointerException.
     */
    public static int[] convertIntegers(List<Integer> integers) {
        int[] ret = new int[integers.size()];
        Iterator<Integer> iterator = integers.iterator();
        for (int i = 0; i < ret.length; i++) {
            ret[i] = iterator.next().intValue();
        }
        return ret;
    }

    /**
     * Parses as float and casts to int, which truncates toward zero: "12.9" gives "12" and "-3.7"
     * gives "-3", so the sign is kept; text that is not a number throws NumberFormatException.
     */
    public static String getAbsoluteValue(String value) {
        float fvalue = Float.parseFloat(value);
        return String.valueOf((int) fvalue);
    }

    /**
     * Empty input gives the currency sign and 0; otherwise everything from the first dot on is
     * dropped and the rest grouped by thousands, so "1234567.89" becomes the escaped currency sign
     * followed by "1,234,567".
     */
    public static String getFormattedPrice(String amount) {
        String finalAmount = "\u20b90";
        if (!TextUtils.isEmpty(amount)) {
            String amt = amount;
            if (amt.contains(".")) {
                amt = amt.split("\\.")[0];
            }
            finalAmount = "\u20b9" + amoutFormatter.format(Double.parseDouble(amt));
        }
        return finalAmount;
    }

    /**
     * Builds a new consent dialog from the given context and shows it at once.
     */
    public static void showConsentDialog(Context mContext) {
        DialogConsent dialogConsent = new DialogConsent(mContext);
        dialogConsent.show();
    }

    /**
     * Serialises the model with LoganSquare and puts a backslash before each double quote so the
     * JSON can sit inside another quoted string: {"a":1} becomes {\"a\":1}; a null model gives
     * null.
     */
    public static String convertResponse(BaseResponseModel responseModel) {
        String jsonData = null;
        if (responseModel != null) {
            try {
                jsonData = LoganSquare.serialize(responseModel);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // In the replacement string a backslash pair means one literal backslash, followed by
            // the quote itself.
            jsonData = jsonData.replaceAll("\"", "\\\\\"");
        }

        return jsonData;
    }

    /**
     * Only a RippleDrawable background is animated: it is set to pressed and enabled, then reset
     * to an empty state after 1000 ms through a Handler on the calling thread.
     */
    public static void forceRippleAnimation(View view) {
        Drawable d = null;
        if (view.getBackground() != null) {
            d = view.getBackground();
        }
        if (d instanceof RippleDrawable) {
            try {
                final RippleDrawable rippleDrawable = (RippleDrawable) d;
                if (rippleDrawable != null)
                    rippleDrawable.setState(new int[]{android.R.attr.state_pressed, android.R.attr.state_enabled});
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (rippleDrawable != null)
                            rippleDrawable.setState(new int[]{});
                    }
                }, 1000);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

        }
    }

    /**
     * Dismisses only a showing dialog; when its base context is an Activity, the dialog is left
     * alone once that Activity is finishing or destroyed, since dismissing a window whose activity
     * is gone can throw.
     */
    public static void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            // The dialog's own context wraps the context it was built with, so the base context is
            // unwrapped to reach the Activity.
            Context dMmContext = ((ContextWrapper) dialog.getContext()).getBaseContext();
            if (dMmContext instanceof Activity) {
                Activity activity = (Activity) dMmContext;
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    dialog.dismiss();
                }
            } else {
                dialog.dismiss(); //if its not activity context then dismiss it
            }
        }
    }

    /**
     * From platform release 23 on, FLAG_IMMUTABLE is added to the caller's PendingIntent flags,
     * keeping them otherwise; newer releases require a PendingIntent to state whether it is
     * mutable.
     */
    public static int getFlags(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;

    }
}
