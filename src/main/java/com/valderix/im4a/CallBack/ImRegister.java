/*
 * Holds a single process-wide implementation of RavenRegisterInterface that other code reaches
 * through static calls. The host registers it with registerApp, and every later getAppInstance
 * call returns that same object until another registerApp call replaces it. The interface gathers
 * what this code asks of the host: connection state, API calls, XMPP actions, screen launches,
 * language, auth tokens, payment, analytics hooks and UI attributes.
 */
package com.valderix.im4a.CallBack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.valderix.im4a.Utils.RequestBuilder;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;

public class ImRegister {

    /**
     * Static, so all callers share it. It stays null until registerApp runs, and getAppInstance
     * returns null until then.
     */
    private static RavenRegisterInterface myapp;

    /**
     * Overwrites any earlier registration; passing null clears it.
     */
    public static void registerApp(RavenRegisterInterface app) {
        myapp = app;
    }

    public static RavenRegisterInterface getAppInstance() {
        return myapp;
    }

    /**
     * Every method is supplied by the registered object, so what each call does depends entirely
     * on that implementation.
     */
    public interface RavenRegisterInterface {
        LiveData<Boolean> getLiveConnection(LifecycleOwner owner);
        <T> ArrayList<T> getAppDataFromApi(Class<T> target, RequestBuilder requestBuilder, Bundle extras);
        Call<String> getApiFromType(RequestBuilder requestBuilder);
        void takeXMPPAction(String action);
        String getStaticResourceConfig();
        void startBrowserWebViewActivity(Context context, String url);
        void generateActionFromRaven(Context context, Intent intent, int launch);
        void launchNextScreen(Context context, int screen, Bundle extras);
        String getUpecCode();
        String getUserAuthToken();
        Intent getMediaPreviewIntent(Context context);
        Intent getDocumentPickerIntent(Context context);
        String getLanguage(Context context, String defaultLanguage);
        void setLanguage(Context context, String language);
        String getPatientID(Context context);
        void startPayment(Activity activity, Bundle bundle);
        ArrayMap<String, ? extends Drawable> getUiAttributesForIm();
        void tagLocalyticsScreen(String screenName);
        String getAuthToken();
        void setShouldShowChatNeedHelpNux(boolean isNuxReadThroughNeedHelpButton);
        boolean getShouldShowChatNeedHelpNux();
        Bundle getExtraDataFromApp();
        void onBackPressedFromRaven(Context context);
        void markAsVisible(boolean isVisible);
        String getFlavour();
        String getXMPPHostName();
        String getXMPPServiceName();
        void fireLocalyticsEventFromRaven(String key, ArrayMap<String, String> data);
        boolean isPatientApp();
        Map<String, String> getExtraParametersRequiredForApi();
        String maybeAddAutoLoginURL(String originalURL);

        Intent getActionIntentFromApp(String action);
    }
}
