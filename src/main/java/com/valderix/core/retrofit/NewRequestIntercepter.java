/*
 * Rewrites each outgoing OkHttp request so its URL carries device, app, location, language and
 * account query parameters, then passes the rebuilt request down the chain. Most parameters are
 * added only when the caller has not already set one of the same name, so values placed on the
 * request by its own code win. Account parameters are sent only for a mobile-verified user, and
 * location and language only when their stored values are non-empty.
 */
package com.valderix.core.retrofit;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.valderix.core.utils.AppPreferences;
import com.valderix.core.utils.ValderixLogger;
import com.valderix.im4a.Utils.RavenPreferences;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class NewRequestIntercepter implements Interceptor {
    private Context mContext;

    public NewRequestIntercepter(Context context) {
        mContext = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The original URL is only read, and every addition goes to a copied builder, so each
        // queryParameter check sees the caller's values and not ones added earlier in this method.
        Request original = chain.request();
        HttpUrl.Builder newUrl = original.url().newBuilder();
        if (original.url().queryParameter("ver") == null) {
            newUrl.addQueryParameter("ver", "1.0");
        }
        if (original.url().queryParameter("source") == null) {
            newUrl.addQueryParameter("source", "mobile");
        }
        if (original.url().queryParameter("os") == null) {
            newUrl.addQueryParameter("os", "android");
        }
        if (original.url().queryParameter("osVer") == null) {
            newUrl.addQueryParameter("osVer", Build.VERSION.RELEASE);
        }
        // A missing package name skips only appVer; the exception is printed and the remaining
        // parameters are still added.
        try {
            if (original.url().queryParameter("appVer") == null) {
                newUrl.addQueryParameter("appVer", mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        if (original.url().queryParameter("deviceName") == null) {
            newUrl.addQueryParameter("deviceName", Build.MODEL);
        }
        if (original.url().queryParameter("deviceId") == null) {
            newUrl.addQueryParameter("deviceId", AppPreferences.getUniqueDeviceId(mContext));
        }
        if (original.url().queryParameter("country") == null) {
            newUrl.addQueryParameter("country", getCountryName());
        }
        // upec, authToken and rfid are sent only once the stored verified flag is set.
        if (AppPreferences.isUserMobileVerified(mContext)) {
            if (original.url().queryParameter("upec") == null) {
                newUrl.addQueryParameter("upec", AppPreferences.getUpecCode(mContext));
            }
            if (original.url().queryParameter("authToken") == null) {
                newUrl.addQueryParameter("authToken", AppPreferences.getAuthToken(mContext));
            }
            if (original.url().queryParameter("rfid") == null) {
                newUrl.addQueryParameter("rfid", AppPreferences.getRfId(mContext));
            }
        }
        // Unlike most parameters, em, corpCode, p3m and android_id are added without checking the
        // original URL, so a request that already has one of them ends up with two values for that
        // name.
        if (!TextUtils.isEmpty(RavenPreferences.getPartnerDeviceManufacturerName(mContext))) {
            newUrl.addQueryParameter("em", RavenPreferences.getPartnerDeviceManufacturerName(mContext));
        }
        // Latitude and longitude are checked separately, so a request can carry one without the
        // other.
        if (!"".equalsIgnoreCase(AppPreferences.getLastKnownLatitude(mContext))) {
            if (original.url().queryParameter("dLt") == null) {
                newUrl.addQueryParameter("dLt", AppPreferences.getLastKnownLatitude(mContext));
            }
        }
        if (!"".equalsIgnoreCase(AppPreferences.getLastKnownLongitude(mContext))) {
            if (original.url().queryParameter("dLg") == null) {
                newUrl.addQueryParameter("dLg", AppPreferences.getLastKnownLongitude(mContext));
            }
        }
        // The stored language, read with "en" as default, is sent upper-cased, e.g. a stored "hi"
        // becomes lc=HI.
        if (AppPreferences.getAppLanguage(mContext, "en") != null && !"".equalsIgnoreCase(AppPreferences.getAppLanguage(mContext, "en"))) {
            if (original.url().queryParameter("lc") == null) {
                newUrl.addQueryParameter("lc", AppPreferences.getAppLanguage(mContext, "en").toUpperCase());
            }
        }
        if (AppPreferences.getCorpCode(mContext) != null){
            newUrl.addQueryParameter("corpCode", AppPreferences.getCorpCode(mContext));
        }
        newUrl.addQueryParameter("p3m", "true");
        newUrl.addQueryParameter("android_id", Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID));

        Request request = original.newBuilder().url(newUrl.build()).build();
        // query carries auth data, so it is left out of the log
        ValderixLogger.d("NewRequestIntercepter", newUrl.build().newBuilder().query(null).build().toString());
        return chain.proceed(request);
    }

    /**
     * Returns the network country ISO code reported by the telephony service, or an empty string
     * when that service is unavailable, so country is then sent empty rather than left off.
     */
    private String getCountryName() {
        TelephonyManager manager = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (manager != null)
            return manager.getNetworkCountryIso();
        return "";
    }
}
