/*
 * Builds and launches intents for deep links. openActivity fires an ACTION_VIEW intent only when
 * an auth token is stored, first routing links that contain "/url/" through mayBeAddAutoLoginUrl,
 * which wraps the target path in a portal login URL carrying the token and upec code.
 * addDeepLinkParameters does the same wrapping for a whole URL, and getAskQuestionIntent picks a
 * consultation screen by whether the URL has a query string. Every method swallows exceptions,
 * falling back to no action, null or the unchanged link.
 */
package com.valderix.core.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.valderix.core.ui.activity.AskQuestionActivity;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.DoctorConsultationActivity;

import okhttp3.HttpUrl;

public class DeepLinksUtil {
    public static void openActivity(String dLink, Context context, String source) {
        try {
            String authToken = AppPreferences.getAuthToken(context);
            // Without a stored token nothing happens at all, not even a launch of the unmodified
            // link.
            if (!TextUtils.isEmpty(authToken)) {
                if (dLink.contains("/url/")) {
                    dLink = mayBeAddAutoLoginUrl(context, dLink);
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(dLink));
                // These extras mark the launch as a deep link for the receiving screen; qSource is
                // added only when a non-empty source was given.
                intent.putExtra("extra_is_deeplink", true);
                intent.putExtra("extra_source_for_localytics", "DeepLink");
                if (!TextUtils.isEmpty(source)){
                    intent.putExtra("qSource", source);
                }
                // If no activity can handle the URI, the resulting exception is swallowed by the
                // empty catch and the tap simply does nothing.
                context.startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    public static Intent getAskQuestionIntent(String url, Context context) {
        Intent askQuestionIntent = null;
        try {
            // A URL with a query string yields a private consultation intent only when it carries
            // a "u" parameter, whose value becomes docID; with a query string but no "u" the
            // method returns null. A URL without "?" gives the public ask-question screen.
            if (url.contains("?")) {
                Uri uri = Uri.parse(url);
                if (uri.getQueryParameter("u") != null) {
                    askQuestionIntent = new Intent(context, DoctorConsultationActivity.class);
                    try {
                        askQuestionIntent.putExtra("isPrivate", true);
                        try {
                            askQuestionIntent.putExtra("docID", uri.getQueryParameter("u"));
                        } catch (Exception e1) {
                        }
                        askQuestionIntent.putExtra("qSource", "MA-SSD");
                        askQuestionIntent.putExtra("extra_question_type", "Prime");
                    } catch (Exception e) {
                    }
                }
            } else {
                askQuestionIntent = new Intent(context, AskQuestionActivity.class);
                try {
                    askQuestionIntent.putExtra("isPrivate", false);
                    askQuestionIntent.putExtra("qSource", "MA-AQP");
                    askQuestionIntent.putExtra("extra_question_type", "Basic");
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {

        }
        return askQuestionIntent;
    }

    public static String mayBeAddAutoLoginUrl(Context context, String url) {
        try {
            String proceedUrl = url;
            // Any "http:" is upgraded to "https:" first, so an http target also matches the https
            // split marker below.
            if (proceedUrl.contains("http:")) {
                proceedUrl = proceedUrl.replace("http:", "https:");
            }
            // targetUrl is whatever follows the portal "/url/" prefix and host in the link, i.e.
            // the path and query of the target page; if the marker is absent, split yields one
            // element, index 1 throws, and the catch returns the input URL unchanged.
            HttpUrl httpUrl = new HttpUrl.Builder()
                    .scheme("https")
                    .host("www.clinic-portal.example")
                    .addPathSegment("taccess")
                    .addPathSegment("login")
                    .addQueryParameter("at", AppPreferences.getAuthToken(context))
                    .addQueryParameter("upec", AppPreferences.getUpecCode(context))
                    .addQueryParameter("targetUrl", proceedUrl.split("www.clinic-portal.example/url/https://www.clinic-portal.example")[1])
                    .addQueryParameter("met", "true")
                    .build();
            // The login URL is wrapped back into the clinicportal scheme with the same "/url/"
            // prefix shape as the incoming link.
            url = "clinicportal://www.clinic-portal.example/url/" + httpUrl.toString();
        } catch (Exception e) {
        }
        return url;
    }

    public static String addDeepLinkParameters(Context context, String dLink) {
        try {
            // Unlike mayBeAddAutoLoginUrl, the whole scheme-checked URL becomes targetUrl and
            // s=mobile is added; on any failure the original link is returned.
            String schemeUrl = BrowserWebViewActivity.checkForScheme(dLink);
            String secureUrl = schemeUrl;
            if (secureUrl.contains("http:")) {
                secureUrl = secureUrl.replace("http:", "https:");
            }
            HttpUrl httpUrl = new HttpUrl.Builder()
                    .scheme("https")
                    .host("www.clinic-portal.example")
                    .addPathSegment("taccess")
                    .addPathSegment("login")
                    .addQueryParameter("at", AppPreferences.getAuthToken(context))
                    .addQueryParameter("upec", AppPreferences.getUpecCode(context))
                    .addQueryParameter("targetUrl", secureUrl)
                    .addQueryParameter("met", "true")
                    .addQueryParameter("s", "mobile")
                    .build();
            return httpUrl.toString();
        } catch (Exception e) {
        }
        return dLink;
    }
}
