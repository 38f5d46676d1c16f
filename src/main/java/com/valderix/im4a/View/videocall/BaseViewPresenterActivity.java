package com.valderix.im4a.View.videocall;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

/**
 * Base of the video-call screen: shows the layout from getMainLayout, lets the subclass create
 * its presenter, joins the two, and lets the presenter go when the screen is destroyed. It also
 * tells listeners when the screen enters or leaves picture-in-picture.
 */
public abstract class BaseViewPresenterActivity<P extends BasePresenterImpl> extends AppCompatActivity {

    private P presenter;

    private final List<Consumer<PictureInPictureModeChangedInfo>> pipListeners = new ArrayList<>();

    public static class PictureInPictureModeChangedInfo {
        private final boolean inPictureInPictureMode;

        PictureInPictureModeChangedInfo(boolean inPictureInPictureMode) {
            this.inPictureInPictureMode = inPictureInPictureMode;
        }

        public boolean isInPictureInPictureMode() {
            return inPictureInPictureMode;
        }
    }

    public void addOnPictureInPictureModeChangedListener(Consumer<PictureInPictureModeChangedInfo> listener) {
        pipListeners.add(listener);
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        for (Consumer<PictureInPictureModeChangedInfo> listener : pipListeners) {
            listener.accept(new PictureInPictureModeChangedInfo(isInPictureInPictureMode));
        }
    }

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
