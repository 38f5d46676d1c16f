/*
 * Shows a rate-the-app prompt and acts on the user's choice. Yes opens the app's store page. No
 * thanks records in preferences that the prompt should not be shown again. Remind me later or the
 * close icon just finish. The remind-later button is wired up only when the launching intent
 * carries the openedSpecifiedTimes extra.
 */
package com.valderix.core.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valderix.core.ui.BaseActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.phoenix.R;

public class RateValderixActivity extends BaseActivity implements View.OnClickListener {

	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.love_valderix_screen);
		mContext = RateValderixActivity.this;
		initView();
		overridePendingTransition(R.anim.push_activity_in, R.anim.scale_activity_down);
	}

	private void initView() {
		Button likeYes = (Button) findViewById(R.id.button_like_yes);
		likeYes.setOnClickListener(this);
		Button likeNoThanks = (Button) findViewById(R.id.button_like_no_thanks);
		likeNoThanks.setOnClickListener(this);
		Button remindMeLater = (Button) findViewById(R.id.button_remind_me_later);
		// Only when this extra is present is the remind-later button made visible and given a
		// click listener.
		if (getIntent().hasExtra("openedSpecifiedTimes")) {
			remindMeLater.setVisibility(View.VISIBLE);
			remindMeLater.setOnClickListener(this);
		}
		ImageView cancel = (ImageView) findViewById(R.id.iv_like_cancel);
		cancel.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Plays the leaving animation, pairing with the entering one set in onCreate.
		overridePendingTransition(R.anim.scale_activity_up, R.anim.push_activity_out);
	}

	@Override
	public void onClick(View v) {
		int viewId = v.getId();
		switch (viewId) {
		case R.id.button_like_yes :
			openApplicationInGooglePlay();

			break;
		case R.id.button_like_no_thanks :
			// Sets both preference flags before finishing so the prompt stays suppressed.
			AppPreferences.setDontShowRateAppActivity(RateValderixActivity.this);
			AppPreferences.setIsRateValderixAllowedToShow(mContext, false);
			finish();
			break;
		case R.id.button_remind_me_later :
			finish();
			break;
		case R.id.iv_like_cancel :
			finish();
			break;
		default :
			break;
		}
	}

	private void openApplicationInGooglePlay() {
		String appPackageName = getPackageName(); // package name of the app
		try {
			// Tries the store app's market URI first; if no app handles it, the
			// ActivityNotFoundException falls back to the store's web page with the same package
			// id.
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException anfe) {
			startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
}
