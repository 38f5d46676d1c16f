/*
 * Routes a tapped health feed item to its detail screen. If the item has a deep link, conversion
 * or engage links go to Utils.hitDynamicAPI; any other link opens as an ACTION_VIEW Intent with
 * extras chosen by feed type. Without a deep link, the feed type chooses a browser page, the
 * question detail screen or the tip detail screen. Tip screens start for result with request code
 * 101, so the calling activity gets the result back.
 */
package com.valderix.core.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.valderix.core.object.HealthFeed;
import com.valderix.core.ui.activity.BrowserWebViewActivity;
import com.valderix.core.ui.activity.NewTipDetailActivity;
import com.valderix.core.ui.activity.QuestionDetailActivity;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.View.WebViewActivity;

public class HealthFeedUtil {

	/**
	 * healthFeed is read before anything else. Any exception raised while building or starting an
	 * Intent is caught and printed, so an unresolvable link does nothing visible.
	 */
	public static void showFeedDetail(final HealthFeed healthFeed, final Activity activity, final int position, String fromMentionUserApi) {
		try {
			if (!TextUtils.isEmpty(healthFeed.getDeepLink())) {
				String deepLink = healthFeed.getDeepLink();

				if (Utils.isConversionOrEngageApi(deepLink)) {
					Utils.hitDynamicAPI(activity, deepLink, null, fromMentionUserApi);

				} else {
					// Links containing /url/ may be rewritten by DeepLinksUtil before they are
					// parsed into a Uri.
					if (deepLink.contains("/url/")) {
						deepLink = DeepLinksUtil.mayBeAddAutoLoginUrl(activity, deepLink);
					}

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deepLink));
					intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
					intent.putExtra("title", healthFeed.getTitle());
					intent.putExtra("extra_source_for_localytics", "Health Feed");

					// HT items pass their position and the feed object and start for result 101,
					// the same as sendToTipDetails. Types other than QnA and HT start normally.
					switch (healthFeed.getType()) {
						case "QnA":
							intent.putExtra("user_type", "member");
							intent.putExtra("Source", "HF > QDP");
							activity.startActivity(intent);
							break;
						case "HT":
							Log.e("Hoome", "STR_FEED_HT");
							intent.putExtra("Source", "HF > TDP");
							intent.putExtra("position", position);
							intent.putExtra("feed", healthFeed);
							activity.startActivityForResult(intent, 101);
							break;
						default:
							activity.startActivity(intent);
					}
				}
			} else {
				// Types other than QZ, QnA and HT do nothing here. QZ opens only while the device
				// is connected.
				switch (healthFeed.getType()) {
					case "QZ":
						if (RavenUtils.isConnected(activity)) {
							Intent intent = new Intent(activity, BrowserWebViewActivity.class);
							intent.putExtra("url", healthFeed.getPublicUrl());
							intent.putExtra(WebViewActivity.EXTRA_HIDE_ACTION_BAR_ON_TOUCH, false);
							intent.putExtra("title", healthFeed.getTitle());
							activity.startActivity(intent);
						}
						break;
					case "QnA":
						sentToQnADetailPage(healthFeed.getCode(), activity);
						break;
					case "HT":
						sendToTipDetails(healthFeed, position, activity);
						break;
				}
			}
		} catch (ArrayIndexOutOfBoundsException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void sentToQnADetailPage(String code, Activity activity) {
		try {
			Intent intent = new Intent(activity, QuestionDetailActivity.class);
			intent.putExtra("question_code", code);
			intent.putExtra("user_type", "member");
			intent.putExtra("Source", "MA-HFQ");
			intent.putExtra("extra_source_for_localytics", "Health Feed");
			activity.startActivity(intent);
		} catch (Exception e) {
		}
	}

	public static void sendToTipDetails(HealthFeed healthFeed, int position, Activity activity) {
		try {
			Intent intentFeedDetail = new Intent(activity, NewTipDetailActivity.class);
			Bundle b = new Bundle();
			b.putString("storyType", "HT");
			b.putInt("position", position);

			// The feed may be null here. storyCode is then left out, while the feed key still
			// receives the null value.
			if (healthFeed != null) {
				b.putString("storyCode", healthFeed.getCode());
			}

			b.putSerializable("feed", healthFeed);
			b.putString("Source", "MA-HFT");

			b.putString("extra_source_for_localytics", "Health Feed");
			intentFeedDetail.putExtras(b);
			activity.startActivityForResult(intentFeedDetail, 101);
		} catch (Exception e) {
		}
	}
}
