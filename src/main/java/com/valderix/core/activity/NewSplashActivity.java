/*
 * Splash screen built on a presenter base class. That class gets its layout from getMainLayout,
 * its dependencies through injectComponent and its presenter through initializePresenter. The
 * presenter then calls back through SplashView to set the window background and to start push
 * registration.
 */
package com.valderix.core.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.Window;

import com.valderix.core.component.ApplicationComponent;
import com.valderix.core.presenters.SplashPresenter;
import com.valderix.core.presenters.SplashView;
import com.valderix.core.utils.Utils;
import com.valderix.gcm.RegistrationIntentService;
import com.valderix.im4a.R;

import javax.inject.Inject;

public class NewSplashActivity extends BaseViewPresenterActivity implements SplashView
{
    /**
     * Filled by applicationComponent.inject(this) and then handed to the base class in
     * initializePresenter, with this activity as its view.
     */
    @Inject
    SplashPresenter presenter;
    Context mContext;

    @Override
    protected int getMainLayout() {
        return R.layout.activity_splashactivity;
    }

    @Override
    public void injectComponent(ApplicationComponent applicationComponent) {
        applicationComponent.inject(this);
    }

    @Override
    public void initializePresenter() {
        initializePresenter(presenter, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Adds the new-task flag to the intent that started this activity.
        getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onActivityResult(int requestCode,int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void setWindowBackGround(int imageBackground)
    {
        // Turns the drawable resource id from the presenter into the window background, using the
        // context set in onCreate.
        getWindow().setBackgroundDrawable(ContextCompat.getDrawable(mContext, imageBackground));
    }
    @Override
    public void processToGetRegisteredID()
    {
        // The registration service starts only when the Play services check passes; otherwise
        // nothing happens.
        if (Utils.checkPlayServices(mContext))
        {
            // Start IntentService to register this application with GCM.
            Intent gcmIntent = new Intent(mContext, RegistrationIntentService.class);
            mContext.startService(gcmIntent);
        }

    }
}
