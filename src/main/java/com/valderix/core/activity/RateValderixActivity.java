/*
 * Asks the user to rate the app. "Like" opens the app's store listing. "No thanks" writes two
 * preferences that turn the prompt off and closes. "Remind me later" and the cancel icon just
 * close. The remind button is shown and wired only when the intent has the openedSpecifiedTimes
 * extra.
 */
package com.valderix.core.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.valderix.core.BaseActivity;
import com.valderix.core.utils.AppPreferences;
import com.valderix.im4a.R;

public class RateValderixActivity extends BaseActivity implements View.OnClickListener {
	Context mContext;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rate_valderix);
		mContext = this;
		initView();
		// Entry slide animation; onPause sets the exit animation.
		overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_left);		
	}
	
	private void initView() {
		Button buttonLike = (Button)findViewById(R.id.btnLike);
		buttonLike.setOnClickListener(this);
		Button buttonNoThanks = (Button)findViewById(R.id.btnNoThanks);
		buttonNoThanks.setOnClickListener(this);
		Button buttonRemindMeLater = (Button)findViewById(R.id.btnRemindMeLater);
		if(getIntent().hasExtra("openedSpecifiedTimes")){
			buttonRemindMeLater.setVisibility(View.VISIBLE);
			buttonRemindMeLater.setOnClickListener(this);
		}
		ImageView imageViewCancel = (ImageView)findViewById(R.id.imageViewCancelDialog);
		imageViewCancel.setOnClickListener(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		overridePendingTransition(R.anim.pull_in_from_top, R.anim.push_activity_out);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnLike:
			openApplicationInGooglePlay();
			break;
			
		case R.id.btnRemindMeLater:
			finish();
			break;
			
		case R.id.btnNoThanks:
			AppPreferences.setDontShowRateAppActivity(this);
			AppPreferences.setIsRateValderixAllowedToShow(mContext, false);
			finish();
			break;
		case R.id.imageViewCancelDialog:
			finish();
			break;
		default:
			break;
		}
	}
	
	private void openApplicationInGooglePlay() {
		final String appPackageName = this.getPackageName();
		try {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
		} catch (ActivityNotFoundException activityNotFoundException) {
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
		}
	}
}
