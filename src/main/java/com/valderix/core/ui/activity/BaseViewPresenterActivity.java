package com.valderix.core.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.valderix.core.presenters.BasePresenterImpl;
import com.valderix.core.presenters.BaseView;

/**
 * Base for screens with a presenter: sets the view from getMainLayout(), then lets the subclass
 * hand its injected presenter to initializePresenter(presenter, view), and forwards the lifecycle
 * to that presenter.
 */
public abstract class BaseViewPresenterActivity<P extends BasePresenterImpl> extends BaseActionBarActivity {
    private P presenter;

    /**
     * The inflated root of the screen; subclasses keep their binding from here.
     */
    protected abstract View getMainLayout();

    /**
     * Runs after the layout is set and the dependencies are injected; a screen without a presenter
     * leaves it empty.
     */
    public void initializePresenter() {
    }

    /**
     * Screens whose presenter reports through its own listener pass themselves without being a
     * BaseView; only a BaseView is set as the presenter's view.
     */
    @SuppressWarnings("unchecked")
    protected void initializePresenter(P presenter, Object view) {
        this.presenter = presenter;
        if (presenter != null) {
            if (view instanceof BaseView) {
                presenter.setView((BaseView) view);
            }
            presenter.onCreate();
        }
    }

    public boolean isActive() {
        return !isFinishing();
    }

    /**
     * Starts the next screen, finishing this one when asked.
     */
    public void moveToNextScreen(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainLayout());
        initializePresenter();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
