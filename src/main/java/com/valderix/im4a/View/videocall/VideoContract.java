/*
 * Declares what the video-call presenter may ask of its screen: tear down and finish, show bars
 * and warnings, react to session and connection events, remove or add subscriber views, and report
 * elapsed call time.
 */
package com.valderix.im4a.View.videocall;

interface VideoContract {

    @java.lang.SuppressWarnings("unused")
    interface View extends BaseView {

        void removeViewsAndDeinitializeVaribales();

        void finishActivity();

        void showActionBar();

        void onConnected();

        void showNoContentStream(boolean isVisible);

        void showVideoDisableWarning(boolean isVisible);

        boolean hasClosedByDisconnecting();

        void removeSubscriberView(android.view.View subscriberView);

        void onConnectionCreated();

        void onConnectionDestroyed();

        void clientConnectedWithUser(android.view.View view);

        long getElapsedTime();

    }
}
