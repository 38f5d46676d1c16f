package com.valderix.core.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.valderix.core.presenters.BasePresenterImpl;
import com.valderix.core.presenters.BaseView;

/**
 * Base for fragments with a presenter: the view comes from getFragmentLayout(), then the subclass
 * hands its injected presenter to initializePresenter(presenter, view), and the lifecycle is
 * forwarded to that presenter.
 */
public abstract class BaseViewPresenterFragment<P extends BasePresenterImpl> extends Fragment {
    private P presenter;

    /**
     * The inflated root of the fragment; subclasses keep their binding from here.
     */
    public abstract View getFragmentLayout();

    /**
     * Runs once the view exists and the dependencies are injected.
     */
    public abstract void initializePresenter();

    /**
     * Only a BaseView is set as the presenter's view; a presenter that reports through its own
     * listener is just started.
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
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    /**
     * Starts the next screen, finishing the host activity when asked.
     */
    public void moveToNextScreen(Intent intent, boolean finishCurrent) {
        startActivity(intent);
        if (finishCurrent && getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return getFragmentLayout();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializePresenter();
        if (presenter != null) {
            presenter.onViewCreated();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.onDestroy();
        }
    }
}
