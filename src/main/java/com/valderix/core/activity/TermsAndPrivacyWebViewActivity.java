/*
 * Shows the privacy and terms text from two HTML files in the app's folder on external storage,
 * joined into one page in a WebView with JavaScript and file access turned off. The Agree button
 * starts disabled, becomes enabled once page progress passes 30, and closes the screen while
 * triggering the Home Screen in-app message. The back key and the title bar's back area do
 * nothing, and a setup error logs and finishes the activity.
 */
package com.valderix.core.activity;

import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.ActionBar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.R;
import com.valderix.im4a.View.CustomProgressBar;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public class TermsAndPrivacyWebViewActivity extends BaseActionBarActivity {

	WebView webView_payment;
	CustomProgressBar progressBar_payment;

	ActionBar actionBar;
	RelativeLayout layoutBackAction;
	ViewGroup actionBarLayout;
	TextView txtVw_actionBarTitle;
	Button btn_Agree;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy_offline);

		try {

			// Fires the in-app message trigger for this screen before the UI is built.
			AnalyticsManager.triggerInAppMessage("Terms and Conditions");

			actionBar = getSupportActionBar();
			actionBar.setDisplayShowHomeEnabled(false);
			actionBar.setDisplayShowTitleEnabled(false);
			actionBar.setDisplayUseLogoEnabled(false);
			actionBar.setDisplayHomeAsUpEnabled(false);

			actionBarLayout = (ViewGroup) getLayoutInflater().inflate(
					R.layout.custom_center_title_action_bar, null);
			layoutBackAction = (RelativeLayout) actionBarLayout
					.findViewById(R.id.layout_backAction);
			layoutBackAction.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

				}
			});
			txtVw_actionBarTitle = (TextView) actionBarLayout
					.findViewById(R.id.action_bar_title);

			actionBar.setDisplayShowCustomEnabled(true);
			actionBar.setCustomView(actionBarLayout);
			txtVw_actionBarTitle.setText("Usage Terms & Privacy Policy");

			webView_payment = (WebView) findViewById(R.id.webview_privacy);
			btn_Agree = (Button) findViewById(R.id.btnAgree);

			btn_Agree.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
					AnalyticsManager.triggerInAppMessage("Home Screen");
				}
			});
			btn_Agree.setEnabled(false);

			webView_payment.getSettings().setDomStorageEnabled(true);
			webView_payment.getSettings().setJavaScriptEnabled(false);
			webView_payment.getSettings().setAllowFileAccess(false);
			webView_payment.setWebChromeClient(new WebChromeClient());
			webView_payment.setWebViewClient(new WebViewClient());

			// Both files sit under Android/data/<package>/Files on external storage. Buffers are
			// sized from File.length, which is 0 for a missing file, so an absent file adds an
			// empty string to the page.
			String path = Environment.getExternalStorageDirectory() + "/Android/data/" + getPackageName() + "/Files";
			String privacyURLpath = path + "/" + "TermsOfService.html";
			String tosURLpath = path + "/" + "Privacy.html";

			File tosFile = new File(privacyURLpath);
			File privacyFile = new File(tosURLpath);

			byte[] tosArray = new byte[(int) tosFile.length()];
			byte[] privacyArray = new byte[(int) privacyFile.length()];

			if(tosFile.exists()) {
				try {
					InputStream is = new FileInputStream(tosFile);
					// A single read call fills the buffer. A read failure leaves this page empty.
					try {
						is.read(tosArray);
					} finally {
						is.close();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					// A failed open or read replaces the buffer with an empty one, so this file
					// adds nothing to the page.
					tosArray = new byte[0];
				} catch (IOException e) {
					e.printStackTrace();
					Log.e("TermsOfService", "Failed to access file: "+path, e);
					tosArray = new byte[0];
				}
			}

			if(privacyFile.exists()) {
				try {
					InputStream is = new FileInputStream(privacyFile);
					try {
						is.read(privacyArray);
					} finally {
						is.close();
					}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
					privacyArray = new byte[0];
				} catch (IOException e) {
					e.printStackTrace();
					Log.e("TermsOfService", "Failed to access file: " + path, e);
					privacyArray = new byte[0];
				}
			}

			// Privacy.html comes first, then TermsOfService.html, each decoded with the platform
			// default charset.
			String html = new String(privacyArray) + new String(tosArray);

			// A null base URL loads the content as about:blank, and a null encoding falls back to
			// the WebView default.
			webView_payment.loadDataWithBaseURL(null, html, "text/html", null, null);

			progressBar_payment = (CustomProgressBar) findViewById(R.id.progress_privacy);
			progressBar_payment.setVisibility(View.VISIBLE);
			// Replaces the plain client set above. Progress above 30 enables Agree and above 75
			// hides the spinner, so a single callback reporting 100 does both.
			webView_payment.setWebChromeClient(new WebChromeClient() {
				@Override
				public void onProgressChanged(WebView view, int progress) {

					if (progress > 30) {
						btn_Agree.setEnabled(true);
					}

					if (progress > 75) {
						progressBar_payment.setVisibility(View.GONE);
					}
				}
			});

		} catch (Exception ex) {
			Log.e("TermsOfService", "Failed to set up screen", ex);
			finish();
		}
	}

	/**
	 * Left empty so the back key does not close the screen.
	 */
	@Override
	public void onBackPressed() {
	}
}
