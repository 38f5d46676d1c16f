/*
 * Static helpers used by the chat, Q&A and video screens, so nothing needs an instance. The image
 * methods all start from one Picasso request built by load. The network requests are enqueued
 * asynchronously and report back through a toast or a local broadcast. Three methods share the
 * "raven_session_summary" preferences file as the session summary store. Several methods read
 * Valderix.applicationContext and so need it set before they are called.
 */
package com.valderix.im4a.Utils;

import android.app.ProgressDialog;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.valderix.core.Valderix;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.Utils;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.View.AgreedUsersDialog;
import com.valderix.im4a.View.CircleTransform;
import com.valderix.im4a.View.DialogPaidConversation;
import com.valderix.im4a.View.DialogRateValderix;
import com.valderix.im4a.View.QuestionDetailActivity;
import com.valderix.im4a.View.RoundedImage;
import com.valderix.im4a.object.Question;
import com.valderix.im4a.object.TopQuestion;
import com.valderix.im4a.widget.RequestProgressDialog;
import com.valderix.phoenix.R;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Helpers shared by the chat, Q&A and the rest of the app: unit conversion, date and text
 * formatting, network checks, image loading through Picasso, toasts, keyboard, preferences-backed
 * session summaries, small cached objects and a few dialogs and requests.
 */
public class RavenUtils {

    private static final String TAG = "RavenUtils";
    /**
     * Shared by getSessionSummaryMap, saveSessionSummaryMap and saveAppendingEventInSession. A
     * save through saveSessionSummaryMap wipes positions written by saveAppendingEventInSession
     * unless the map carries them.
     */
    private static final String SESSION_PREF = "raven_session_summary";

    public static final String EXTRA_B2P_LMC_CODE = "extra_b2p_lmc_code";
    public static final String EXTRA_IS_FROM_SEARCH_PAGE = "extra_is_from_search_page";
    public static final String EXTRA_IS_SPECIALITY = "extra_is_speciality";
    public static final String EXTRA_PROMO_CODE = "extra_promo_code";

    /** Heights from 3'0" to 7'11", written as feet'inches". */
    public static final String[] HEIGHTS_ARRAY = buildHeights();
    /** Weights from 2 kg to 200 kg. */
    public static final String[] WEIGHTS_ARRAY = buildWeights();

    /**
     * Fourteen opaque colours, picked by getColorForName from a name's first letter.
     */
    private static final int[] NAME_COLORS = {
            0xFFE57373, 0xFFF06292, 0xFFBA68C8, 0xFF9575CD, 0xFF7986CB, 0xFF64B5F6, 0xFF4FC3F7,
            0xFF4DD0E1, 0xFF4DB6AC, 0xFF81C784, 0xFFAED581, 0xFFFF8A65, 0xFFA1887F, 0xFF90A4AE};

    /**
     * Holds 5 feet values times 12 inches, so 60 entries. Index i is (3 + i / 12) feet and (i %
     * 12) inches; index 26 gives 5'2".
     */
    private static String[] buildHeights() {
        ArrayList<String> heights = new ArrayList<>();
        for (int feet = 3; feet <= 7; feet++) {
            for (int inch = 0; inch < 12; inch++) {
                heights.add(feet + "'" + inch + "\"");
            }
        }
        return heights.toArray(new String[0]);
    }

    /**
     * Holds 199 entries, where index i is (i + 2) kg: index 0 is "2 kg" and index 198 is "200 kg".
     * Subtract 2 from a weight to find its index.
     */
    private static String[] buildWeights() {
        String[] weights = new String[199];
        for (int i = 0; i < weights.length; i++) {
            weights[i] = (i + 2) + " kg";
        }
        return weights;
    }

    // region units and screen

    public static float convertDpToPixels(float dp, Context context) {
        // Multiplies by the screen density: at density 2.0, 8 dp gives 16 px.
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static float convertPixelsToDp(float px, Context context) {
        // The inverse of convertDpToPixels: at density 2.0, 16 px gives 8 dp.
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int dipToPix(Resources r, float dip) {
        return Utils.dipToPix(r, dip);
    }

    public static int getScreenHeight(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }

    /**
     * True when the device's API level is at least the given one.
     */
    public static boolean compareBuildVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    public static int getFlags(int flags) {
        return Utils.getFlags(flags);
    }

    // endregion

    // region text and numbers

    public static ArrayList<String> convertStringArrayToArrayList(String[] array) {
        // Copies into an ArrayList because the list from Arrays.asList is fixed-size and cannot be
        // added to.
        return new ArrayList<>(Arrays.asList(array));
    }

    /**
     * Gives 32 lowercase hex digits of the MD5 digest of the UTF-8 bytes. If anything throws, the
     * input comes back unchanged, so a null input gives null.
     */
    public static String convertToMd5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(text.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns the signed byte into 0 to 255, so every byte prints as exactly two
                // digits.
                hex.append(String.format(Locale.ROOT, "%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            Log.e(TAG, "md5 failed", e);
            return text;
        }
    }

    public static boolean doesTextContainUrl(String text) {
        // Uses find, so a URL anywhere in the text counts; the whole text need not be a URL.
        return text != null && Patterns.WEB_URL.matcher(text).find();
    }

    public static boolean isNumeric(String text) {
        // Anything Double.parseDouble accepts counts as numeric, including "1e3", "NaN" and text
        // with surrounding spaces.
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        try {
            Double.parseDouble(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isYouTubeLink(String url) {
        // A plain substring test, anywhere in the URL and case-sensitive.
        return url != null && (url.contains("youtube.com") || url.contains("youtu.be"));
    }

    /**
     * Counts below 1000 stay as they are; larger ones are shortened, e.g. 1530 to "1.5K" and
     * 2300000 to "2.3M".
     */
    public static String formatInteger(long count) {
        // Negative counts also land here and stay unchanged.
        if (count < 1000) {
            return String.valueOf(count);
        }
        // Rounds to one decimal in the default locale, so the decimal separator can be a comma.
        // 999999 gives "1000K", because the switch to M only happens at 1000000.
        DecimalFormat format = new DecimalFormat("0.#");
        if (count < 1000000) {
            return format.format(count / 1000d) + "K";
        }
        return format.format(count / 1000000d) + "M";
    }

    /**
     * Capitalises the first letter of each word, e.g. "new delhi" to "New Delhi".
     */
    public static String getFormattedString(String text) {
        // Null and empty text come back as they are.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        boolean startOfWord = true;
        for (char c : text.toCharArray()) {
            builder.append(startOfWord ? Character.toUpperCase(c) : Character.toLowerCase(c));
            // Only whitespace starts a word, and all other letters are lowercased: "NEW-DELHI"
            // gives "New-delhi".
            startOfWord = Character.isWhitespace(c);
        }
        return builder.toString();
    }

    /**
     * Symbol for a currency code: INR gives the rupee sign, USD the dollar, other codes are shown
     * as they are followed by a space.
     */
    public static String getCurrencySymbol(String currencyType, Context context) {
        // A null or empty code also gives the rupee sign.
        if (TextUtils.isEmpty(currencyType) || currencyType.equalsIgnoreCase("INR")) {
            return "\u20B9";
        }
        if (currencyType.equalsIgnoreCase("USD")) {
            return "$";
        }
        return currencyType + " ";
    }

    public static int getColorForName(Context context, String name) {
        if (TextUtils.isEmpty(name)) {
            return NAME_COLORS[0];
        }
        // The letter is uppercased, so "anita" and "Anita" share a colour. For 'A' (65), 65 % 14
        // is 9, which picks index 9. A null or empty name takes index 0.
        return NAME_COLORS[Character.toUpperCase(name.charAt(0)) % NAME_COLORS.length];
    }

    /**
     * The "message" of the status object in an API reply, or an empty text when it has none. A
     * reply that is not JSON or has no status object throws.
     */
    public static String getSuccessMessage(String response) throws JSONException {
        // optString gives an empty text when the message is missing.
        return new JSONObject(response).getJSONObject("status").optString("message");
    }

    /**
     * Throws with the server's message unless the reply's status code is 200.
     */
    public static void varifyResponse(String response, Context context) throws Exception {
        JSONObject status = new JSONObject(response).getJSONObject("status");
        // optInt reads a missing code as 0, so a reply without a code also throws.
        if (status.optInt("code") != 200) {
            String message = status.optString("message");
            // An empty server message is replaced by the generic text, so the exception always
            // carries a message.
            throw new Exception(TextUtils.isEmpty(message) ? "Something went wrong. Please try again later." : message);
        }
    }

    // endregion

    // region dates

    public static Calendar getCalender() {
        return Utils.getCalender();
    }

    public static String getEEEMMMdd(Date date) {
        // Makes a new formatter on each call in the device's locale, so no formatter instance is
        // shared between calls.
        return new SimpleDateFormat("EEE, MMM dd", Locale.getDefault()).format(date);
    }

    public static String gethhmmaWhole(Date date) {
        return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
    }

    public static String getFormattedTimeForDisplay(long timeInMillis) {
        return Utils.getTimeForDisplay(new Date(timeInMillis));
    }

    /**
     * For example "Mon, Jan 05, 10:30 AM - 10:45 AM".
     */
    public static String getFormattedDateForVideoAppointment(Long endTime, Long startTime) {
        // Without a start time the text is empty. Without an end time, only the start part is
        // given.
        if (startTime == null) {
            return "";
        }
        String text = new SimpleDateFormat("EEE, MMM dd, hh:mm a", Locale.getDefault()).format(new Date(startTime));
        if (endTime != null) {
            text += " - " + gethhmmaWhole(new Date(endTime));
        }
        return text;
    }

    public static String getMMSSDUrationFormatFromSeconds(Integer seconds) {
        // Null counts as 0, giving "00:00". 125 gives "02:05". Minutes are not capped, so 3725
        // gives "62:05".
        int total = seconds == null ? 0 : seconds;
        return String.format(Locale.ROOT, "%02d:%02d", total / 60, total % 60);
    }

    // endregion

    // region network and urls

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service or no active network both read as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean checkIfInternetAvialable(Context context) {
        return isConnected(context);
    }

    /**
     * Adds the signed-in user's token so that the web page opens logged in.
     */
    public static String addAutoLoginUrl(String url) {
        // When the application context or the saved token is missing, the URL comes back
        // unchanged.
        Context context = Valderix.applicationContext;
        if (TextUtils.isEmpty(url) || context == null) {
            return url;
        }
        String token = AppPreferences.getAuthToken(context);
        if (TextUtils.isEmpty(token)) {
            return url;
        }
        // appendQueryParameter encodes the token and keeps any existing query, adding authToken
        // after it.
        return Uri.parse(url).buildUpon().appendQueryParameter("authToken", token).build().toString();
    }

    /**
     * Asks the image server for a resized copy; a width and height of 0 keep the original size.
     */
    public static String getCustomImageUrl(String path, int width, int height) {
        // Any dimension of 0 or less leaves the path unchanged. "/a.jpg" with 200 and 100 gives
        // "/a.jpg?w=200&h=100".
        if (TextUtils.isEmpty(path) || width <= 0 || height <= 0) {
            return path;
        }
        return Uri.parse(path).buildUpon().appendQueryParameter("w", String.valueOf(width))
                .appendQueryParameter("h", String.valueOf(height)).build().toString();
    }

    public static String getCustomVideoUrl(String path, int width, int height) {
        // Sends the same w and h parameters as for images.
        return getCustomImageUrl(path, width, height);
    }

    public static String removeQueryParamtersFromURL(String url) {
        if (url == null) {
            return null;
        }
        int index = url.indexOf('?');
        // Drops everything from the first '?' onwards; a URL without one comes back unchanged.
        return index >= 0 ? url.substring(0, index) : url;
    }

    public static String getDeviceID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isPackageExists(String packageName, Context context) {
        // The lookup throws NameNotFoundException when the package is absent, which becomes false.
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // endregion

    // region files and media

    public static String getMimeType(String path) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(path);
        // The extension is lowercased so that "JPG" and "jpg" look up the same entry.
        return extension == null ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
    }

    public static String getMimeTypeFromFileName(String fileName) {
        // Gives null when the name has no dot. Only the part after the last dot is used:
        // "scan.v2.PDF" gives "pdf".
        if (fileName == null || fileName.lastIndexOf('.') < 0) {
            return null;
        }
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }

    public static int getFileTypeDrawable(String extension) {
        // The extension is matched without its dot and case-insensitively. A null extension, or
        // one such as ".pdf", falls to the generic icon.
        String ext = extension == null ? "" : extension.toLowerCase(Locale.ROOT);
        switch (ext) {
            case "pdf":
                return R.drawable.ic_file_pdf;
            case "doc":
            case "docx":
                return R.drawable.ic_file_word;
            case "xls":
            case "xlsx":
                return R.drawable.ic_file_excel;
            default:
                return R.drawable.ic_file_other;
        }
    }

    /**
     * Length of an audio file in seconds.
     */
    public static int getAudioLength(String path) throws IOException {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // The duration metadata is in milliseconds and the division truncates, so 2999 ms
            // gives 2. Missing metadata gives 0.
            return duration == null ? 0 : (int) (Long.parseLong(duration) / 1000);
        } finally {
            // Releases the retriever even when setDataSource throws.
            retriever.release();
        }
    }

    public static void playMessage(Context context, String assetName) {
        try {
            // Errors at any step are only logged, and nothing plays.
            android.content.res.AssetFileDescriptor descriptor = context.getAssets().openFd(assetName);
            MediaPlayer player = new MediaPlayer();
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // The descriptor is closed once setDataSource has taken its offset and length.
            descriptor.close();
            // The player releases itself at the end of playback, because no reference to it is
            // kept.
            player.setOnCompletionListener(MediaPlayer::release);
            player.prepare();
            player.start();
        } catch (Exception e) {
            Log.w(TAG, "could not play " + assetName, e);
        }
    }

    public static Bitmap getImageBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    public static String getRealPathFromURI(Uri uri, Context context) {
        // A file URI already carries the path.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (Exception e) {
            Log.w(TAG, "no path for " + uri, e);
        }
        // Used when the query finds no row or throws. For a content URI this is the URI's own
        // path, which may not be a file path.
        return uri.getPath();
    }

    /**
     * Writes the bitmap as a JPEG into the app's pictures folder and gives its path.
     */
    public static String saveTempImage(Bitmap bitmap) {
        Context context = Valderix.applicationContext;
        // Falls back to the cache directory when the external pictures folder is unavailable.
        File dir = context != null ? context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) : null;
        if (dir == null && context != null) {
            dir = context.getCacheDir();
        }
        File file = new File(dir, "temp_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "could not save image", e);
            // Gives null on a write error, so callers must check for it.
            return null;
        }
        return file.getAbsolutePath();
    }

    public static Bitmap getRoundedCornerBitmap(Bitmap bitmap, int pixels) {
        // The output has the same size in ARGB_8888. A black rounded rectangle is drawn as a mask
        // with the given corner radius.
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        paint.setAntiAlias(true);
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(Color.BLACK);
        canvas.drawRoundRect(new RectF(rect), pixels, pixels, paint);
        // SRC_IN keeps the source pixels only where the mask is drawn, so the corners come out
        // transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return output;
    }

    /**
     * Keeps a serializable object in the app's private files under the given name.
     */
    public static void writeObject(Context context, String key, Object object) throws IOException {
        // The key is a file name in the app's private files directory, and each write replaces
        // that file. The object must be Serializable.
        try (ObjectOutputStream out = new ObjectOutputStream(context.openFileOutput(key, Context.MODE_PRIVATE))) {
            out.writeObject(object);
        }
    }

    public static Object readObject(Context context, String key) throws IOException, ClassNotFoundException {
        // A key never written throws FileNotFoundException. The caller casts the result.
        try (ObjectInputStream in = new ObjectInputStream(context.openFileInput(key))) {
            return in.readObject();
        }
    }

    // endregion

    // region images

    private static RequestCreator load(Context context, String url) {
        // An empty URL becomes null because Picasso rejects an empty path, while a null one only
        // shows the placeholder.
        return Picasso.with(context).load(TextUtils.isEmpty(url) ? null : url);
    }

    public static void loadImageThroughPicasso(Context context, String url, ImageView imageView, int placeholder) {
        // fit waits for the view's size and scales down to it. centerInside keeps the whole image
        // visible.
        load(context, url).placeholder(placeholder).error(placeholder).fit().centerInside().into(imageView);
    }

    public static void loadImageThroughPicassoCache(Context context, String url, ImageView imageView, int placeholder) {
        // No resize, so the image is decoded at full size.
        load(context, url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageThroughPicassoWithCenterCropAndFit(Context context, String url, ImageView imageView, int placeholder) {
        // centerCrop fills the view and crops the overflow.
        load(context, url).placeholder(placeholder).error(placeholder).fit().centerCrop().into(imageView);
    }

    public static void loadImageThroughPicassoWithotHeightAndWidth(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageThroughPicassoWithoutParameters(Context context, String url, ImageView imageView, int placeholder) {
        // No error drawable is set.
        load(context, url).placeholder(placeholder).into(imageView);
    }

    public static void loadImageThroughPicassoWithoutPlaceHolder(Context context, String url, ImageView imageView) {
        load(context, url).into(imageView);
    }

    public static void loadHealthFeedImageWithTransformation(Context context, String url, ImageView imageView, int placeholder) {
        load(context, url).placeholder(placeholder).error(placeholder).fit().centerCrop().into(imageView);
    }

    public static void loadImageThroughGlide(Context context, String url, ImageView imageView) {
        load(context, url).fit().centerInside().into(imageView);
    }

    public static void loadImageThroughGlideWithoutParams(Context context, String url, ImageView imageView) {
        load(context, url).into(imageView);
    }

    public static void loadImageThroughIon(Context context, String url, ImageView imageView) {
        load(context, url).into(imageView);
    }

    public static void setCircularProfileImage(Context context, ImageView imageView, String url, int placeholder) {
        // The placeholder also stands in on error. CircleTransform is applied to the downloaded
        // image.
        load(context, url).placeholder(placeholder).error(placeholder).transform(new CircleTransform()).into(imageView);
    }

    public static void setImageOrInitials(Context context, RoundedImage imageView, String imageSrc,
                                          final RelativeLayout relLyt_initials, final TextView txtVw_initials, final String initials) {
        // Initials show first and are swapped for the image only once the image loads. On error
        // the initials stay.
        imageView.setVisibility(View.GONE);
        relLyt_initials.setVisibility(View.VISIBLE);
        txtVw_initials.setVisibility(View.VISIBLE);
        txtVw_initials.setText(initials);
        // The literal text "null" is treated as no image.
        if (!TextUtils.isEmpty(imageSrc) && !imageSrc.equalsIgnoreCase("null")) {
            Picasso.with(context).load(imageSrc).transform(new CircleTransform()).into(imageView, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {
                    imageView.setVisibility(View.VISIBLE);
                    relLyt_initials.setVisibility(View.GONE);
                }

                @Override
                public void onError() {
                }
            });
        }
    }

    public static void setImageDrawable(ImageView imageView, int drawableRes, Context context) {
        imageView.setImageDrawable(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void setViewBackgroundDrawable(View view, int drawableRes, Context context) {
        view.setBackground(ContextCompat.getDrawable(context, drawableRes));
    }

    public static void setViewBackGroundDrawable(View view, Drawable drawable) {
        view.setBackground(drawable);
    }

    public static Drawable getActionBarAppIcon(Context context) {
        // The app's own launcher icon, read from its ApplicationInfo.
        return context.getApplicationInfo().loadIcon(context.getPackageManager());
    }

    // endregion

    // region views

    public static void showToast(Context context, String message) {
        // A null context or empty message shows nothing, which also hides a null exception message
        // in enqueueWithToast.
        if (context != null && !TextUtils.isEmpty(message)) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public static void hideKeyboard(View view, Context context) {
        Utils.hideKeyboard(view, context);
    }

    public static void showKeyboard(View view, Context context) {
        Utils.showKeyboard(view, context);
    }

    public static void setElevation(View view, int elevation, Context context) {
        if (view != null) {
            // The elevation is given in dp and converted with the screen density. A null view is
            // ignored.
            view.setElevation(convertDpToPixels(elevation, context));
        }
    }

    public static void setSwipeRefreshLayoutColor(SwipeRefreshLayout swipeRefreshLayout) {
        swipeRefreshLayout.setColorSchemeResources(R.color.valderix_red, R.color.app_green);
    }

    public static void setupBasicActionBar(ActionBar actionBar, Context context) {
        // A null action bar is ignored.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayShowTitleEnabled(true);
        }
    }

    public static Animator createFadeInAnimator(View view) {
        // The animator is only created; the caller sets its duration and starts it.
        return ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f);
    }

    public static Animator createFadeOutAnimator(View view) {
        return ObjectAnimator.ofFloat(view, View.ALPHA, 1f, 0f);
    }

    /**
     * Fills an empty-list view: its first text views get the title and subtitle, its first
     * button the action text and its first image the drawable.
     */
    public static View getListEmptyView(View emptyView, String title, String subtitle, String action, Drawable drawable) {
        ArrayList<TextView> texts = new ArrayList<>();
        ArrayList<ImageView> images = new ArrayList<>();
        // Collects views depth-first in layout order.
        collectViews(emptyView, texts, images);
        Button button = null;
        ArrayList<TextView> labels = new ArrayList<>();
        for (TextView text : texts) {
            // A Button is also a TextView, so it is split out here. The first one found takes the
            // action text.
            if (text instanceof Button && button == null) {
                button = (Button) text;
            } else {
                labels.add(text);
            }
        }
        if (labels.size() > 0) labels.get(0).setText(title);
        if (labels.size() > 1) labels.get(1).setText(subtitle);
        if (button != null) button.setText(action);
        else if (labels.size() > 2) labels.get(2).setText(action);
        // A null drawable keeps whatever image the layout already has.
        if (images.size() > 0 && drawable != null) images.get(0).setImageDrawable(drawable);
        return emptyView;
    }

    private static void collectViews(View view, ArrayList<TextView> texts, ArrayList<ImageView> images) {
        // The TextView check comes first, so buttons end up in texts. A TextView is never walked
        // as a group.
        if (view instanceof TextView) {
            texts.add((TextView) view);
        } else if (view instanceof ImageView) {
            images.add((ImageView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(group.getChildAt(i), texts, images);
            }
        }
    }

    public static RequestProgressDialog getRequestProgressDialog(Context context, String message) {
        RequestProgressDialog dialog = new RequestProgressDialog(context, message, ProgressDialog.STYLE_SPINNER);
        // Back and outside touches don't close it, so the caller must dismiss it.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    public static void openAppSettingsScreen(Context context, String message) {
        showToast(context, message);
        // Opens the system details screen for this package after showing the message.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the context may not be an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openShareIntent(Context context, String body, String subject, String title) {
        Utils.openShareIntent(context, body, subject, title, null);
    }

    public static void openShareIntent(Context context, String body, String subject, String title, String imageUrl, Bitmap bitmap) {
        // The image URL goes on a new line after the body.
        String text = TextUtils.isEmpty(imageUrl) ? body : body + "\n" + imageUrl;
        Utils.openShareIntent(context, text, subject, title, bitmap);
    }

    // endregion

    // region screens and dialogs

    public static void showQuestionDetailView(Context context, String questionCode, boolean flag, String flagExtra) {
        Intent intent = new Intent(context, QuestionDetailActivity.class);
        intent.putExtra("question_code", questionCode);
        // With a null flagExtra, only the question code is sent.
        if (flagExtra != null) {
            intent.putExtra(flagExtra, flag);
        }
        // Starting an activity from a context that is not an activity needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void showAgreedUsersDialog(Context context, String answerCode) {
        new AgreedUsersDialog(context, answerCode).show();
    }

    /**
     * Opens the payment request dialog with the default 20% commission.
     */
    public static void showPaidConversationDialog(Context context, FragmentManager fragmentManager, boolean hasDoctorAnswered) {
        // 20f is the commission percentage passed to the dialog.
        DialogPaidConversation.newInstance(context, 20f, hasDoctorAnswered).show(fragmentManager, "paid_conversation");
    }

    public static void showRateValderixDialog(Context context) {
        new DialogRateValderix(context).show();
    }

    /**
     * The share subject and text for a question, under "question_share_subject" and
     * "question_share_content".
     */
    public static HashMap<String, String> buildQuestionShareText(Context context, Question question) {
        // A question without content is shared with an empty body.
        return buildShareMap(context, question.getQuestionContent() != null ? question.getQuestionContent().getBody() : "");
    }

    public static HashMap<String, String> buildQuestionShareText(Context context, TopQuestion question) {
        return buildShareMap(context, question.getQuestionContent() != null ? question.getQuestionContent().getBody() : "");
    }

    private static HashMap<String, String> buildShareMap(Context context, String content) {
        HashMap<String, String> map = new HashMap<>();
        String appName = context.getString(R.string.app_name);
        map.put("question_share_subject", "A health question on " + appName);
        map.put("question_share_content", content + "\n\nRead the answers on " + appName);
        return map;
    }

    // endregion

    // region requests

    /**
     * Asks the server to block the patient of a conversation; the reply is broadcast locally with
     * the action "1021" and the reply text under "response".
     */
    public static void blockPatientRequestInitiate(final Context context, Map<String, String> extraParams, String requestTag, String conversationCode) {
        // Uses request type 1021, which is also the broadcast action. A null tag falls back to the
        // default one.
        RequestBuilder builder = new RequestBuilder(1021, requestTag != null ? requestTag : "tag_api_block_patient");
        Map<String, String> params = new ArrayMap<>();
        if (extraParams != null) {
            params.putAll(extraParams);
        }
        // Put after the extra parameters, so it overrides any conversationCode among them.
        params.put("conversationCode", conversationCode);
        builder.setExtraParameters(params);
        // The application context must implement ImRegister.RavenRegisterInterface, otherwise the
        // cast throws.
        Call<String> call = ((ImRegister.RavenRegisterInterface) context.getApplicationContext()).getApiFromType(builder);
        if (call == null) {
            Log.e(TAG, "no request for blocking a patient");
            return;
        }
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Broadcast for any HTTP reply. For an unsuccessful status, Retrofit's body() is
                // null, so "response" may be null.
                Intent intent = new Intent(String.valueOf(1021));
                intent.putExtra("response", response.body());
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A network failure is only logged and sends no broadcast, so receivers may never
                // hear back.
                Log.e(TAG, "blocking the patient failed", t);
            }
        });
    }

    public static void sendReportedIssue(String issue, String docId, String screenName, String messageCode, final Context context, final String successMessage) {
        Map<String, String> params = new ArrayMap<>();
        // The issue text is always sent. The other fields are left out when empty.
        params.put("additionalText", issue);
        if (!TextUtils.isEmpty(docId)) params.put("refCode", docId);
        if (!TextUtils.isEmpty(screenName)) params.put("categorySource", screenName);
        if (!TextUtils.isEmpty(messageCode)) params.put("messageCode", messageCode);
        enqueueWithToast(Valderix.getApiService().reportIssue(params), context, successMessage);
    }

    public static void sendEnquiry(String packageCode, String query, final Context context, final String successMessage) {
        Map<String, String> params = new ArrayMap<>();
        params.put("refCode", packageCode);
        // Marks refCode as a package code.
        params.put("refCodeType", "PKG");
        params.put("query", query);
        enqueueWithToast(Valderix.getApiService().initiateEnquiry(params), context, successMessage);
    }

    private static void enqueueWithToast(Call<String> call, final Context context, final String successMessage) {
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                try {
                    // A non-200 status, or a body that won't parse, shows the exception's message
                    // instead of the success text.
                    varifyResponse(response.body(), context);
                    showToast(context, successMessage);
                } catch (Exception e) {
                    showToast(context, e.getMessage());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // Network failures all show the same generic message.
                showToast(context, "Something went wrong. Please try again later.");
            }
        });
    }

    public static void closeRunningService(Context context, Intent serviceIntent) {
        // A null intent is ignored.
        if (serviceIntent != null) {
            context.stopService(serviceIntent);
        }
    }

    /**
     * Forgets a video consultation that was left running when the app last closed.
     */
    public static void removeAnySavedVideoSessions(Context context) {
        // Clears both saved values together, so the session and its consultation code are
        // forgotten at once.
        RavenPreferences.setCurrentActiveSessionInProgress(context, null);
        RavenPreferences.setCurrentVideoConsultationCode(context, null);
    }

    /**
     * Whether a video consultation is in progress on this device.
     */
    public static boolean getDoctorSchedulingStatus(Context context) {
        // True whenever a non-empty consultation code is saved.
        return !TextUtils.isEmpty(RavenPreferences.getVideoConultationCode(context));
    }

    // endregion

    // region analytics and session summaries

    public static void log(Context context, String message) {
        // String.valueOf writes a null message as "null".
        Log.d(TAG, String.valueOf(message));
    }

    public static void printMap(Map<String, String> map) {
        if (map != null) {
            // Each entry goes on its own log line; a null map logs nothing.
            for (Map.Entry<String, String> entry : map.entrySet()) {
                Log.d(TAG, entry.getKey() + " = " + entry.getValue());
            }
        }
    }

    public static void sendEventToAnalytics(String eventName, Map<String, String> attributes) {
        AnalyticsManager.sendLocalyticsEvent(null, attributes, eventName);
    }

    public static void trackScreenForLocalytics(String screenName) {
        AnalyticsManager.setScreenName(screenName);
    }

    public static void shareClicked(Context context) {
        // Adds 1 to the user profile's "Shares" count.
        AnalyticsManager.incrementProfileAttribute("Shares", 1);
    }

    public static void thankClicked(Context context) {
        // Adds 1 to the user profile's "Thanks" count.
        AnalyticsManager.incrementProfileAttribute("Thanks", 1);
    }

    public static ArrayMap<String, String> getSessionSummaryMap(Context context) {
        ArrayMap<String, String> map = new ArrayMap<>();
        SharedPreferences preferences = context.getSharedPreferences(SESSION_PREF, Context.MODE_PRIVATE);
        // Every stored value is turned into text with String.valueOf, whatever type it was saved
        // as.
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            map.put(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return map;
    }

    public static void saveSessionSummaryMap(Map<String, String> map, Context context) {
        SharedPreferences.Editor editor = context.getSharedPreferences(SESSION_PREF, Context.MODE_PRIVATE).edit();
        // Clearing first leaves the file holding exactly the map's entries. apply writes in the
        // background.
        editor.clear();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            editor.putString(entry.getKey(), entry.getValue());
        }
        editor.apply();
    }

    /**
     * Appends the position to the builder and keeps the whole list in the session summary under
     * the given event name.
     */
    public static void saveAppendingEventInSession(Context context, StringBuilder builder, int position, String eventName) {
        // The caller keeps the builder across calls so that positions pile up: 3 then 7 gives
        // "3,7,", with a trailing comma. Each call overwrites the eventName key, which
        // getSessionSummaryMap then also returns.
        builder.append(position).append(",");
        context.getSharedPreferences(SESSION_PREF, Context.MODE_PRIVATE).edit()
                .putString(eventName, builder.toString()).apply();
    }

    // endregion
}
