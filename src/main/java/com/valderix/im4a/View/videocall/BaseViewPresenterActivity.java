package com.valderix.im4a.View.videocall;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the video-call screen: shows the layout from getMainLayout, lets the subclass create
 * its presenter, joins the two, and lets the presenter go when the screen is destroyed.
 */
public abstract class BaseViewPresenterActivity<P extends BasePresenterImpl> extends AppCompatActivity {

    private P presenter;

    public abstract View getMainLayout();

    public abstract void initializePresenter();

    @SuppressWarnings("unchecked")
    protected void initializePresenter(P presenter, BaseView view) {
        this.presenter = presenter;
        presenter.setView(view);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
        initializePresenter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
