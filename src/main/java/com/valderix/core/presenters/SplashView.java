/*
 * Splash view callbacks: set the window background and fetch a registration id.
 */
package com.valderix.core.presenters;

public interface SplashView extends BaseView{
    void setWindowBackGround(int id);
    void processToGetRegisteredID();
}
