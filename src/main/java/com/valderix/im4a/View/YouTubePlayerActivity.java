/*
 * Plays one YouTube video full screen, taking its ID either from a view intent's data URL (the
 * part after "/yt/") or from a "youtube_url" extra. initializePlayer initializes the player view
 * with the API key saved in preferences, or, when none is saved, requests one from the server as
 * request type 970; onDataReceived then saves that key and initializes the view.
 * onInitializationSuccess loads mYouTubeID, so the ID parsed in onCreate is what plays. A
 * recoverable initialization error shows a dialog with request code 1, and onActivityResult
 * retries initialization when that code returns.
 */
package com.valderix.im4a.View;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.valderix.im4a.CallBack.ApiDataReceiveCallback;
import com.valderix.im4a.CallBack.ImRegister;
import com.valderix.im4a.R;
import com.valderix.im4a.Utils.LocaleHelper;
import com.valderix.im4a.Utils.RavenPreferences;
import com.valderix.im4a.Utils.RavenUtils;
import com.valderix.im4a.Utils.RequestBuilder;
import com.valderix.im4a.network.NetworkManager;

import org.json.JSONObject;

public class YouTubePlayerActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener, YouTubePlayer.OnFullscreenListener, ApiDataReceiveCallback {

    private YouTubePlayerView youTubeView;
    /**
     * Stays empty when no URL matches a known pattern, so loadVideo is then called with an empty
     * ID.
     */
    String mYouTubeID = "";
    /**
     * Set once a key is read from preferences or received from the server; onActivityResult uses
     * null here to decide between a direct retry and a new fetch.
     */
    String apiKey = null;
    private YouTubePlayer youTubePlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_youtube);

        youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
        initializePlayer();

        Intent intent = getIntent();
        String action = intent.getAction();
        String data = intent.getDataString();
        // Only view intents that carry a data URL are parsed; the extra below is checked
        // afterwards and overrides any ID found here.
        if (Intent.ACTION_VIEW.equals(action) && data != null) {

            try {
                data = RavenUtils.removeQueryParamtersFromURL(data);
                // Example: "a/yt/youtu.be/abc" gives "youtu.be/abc" here and "abc" below; with no
                // "/yt/" the index 1 throws, the catch swallows it, and the ID stays empty.
                data = data.split("/yt/")[1];
                if (data.contains("/embed/")) {
                    mYouTubeID = data.split("/embed/")[1];
                } else if (data.contains("youtu.be/")) {
                    mYouTubeID = data.split("youtu.be/")[1];
                } else if(data.contains("youtube.com/")){
                    mYouTubeID = data.split("youtube.com/")[1];
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Same pattern matching as above but on the whole URL, without the "/yt/" step and outside
        // any try block.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("youtube_url")) {
                data = RavenUtils.removeQueryParamtersFromURL(getIntent().getExtras().getString("youtube_url"));
                if (data.contains("/embed/")) {
                    mYouTubeID = data.split("/embed/")[1];
                } else if (data.contains("youtu.be/")) {
                    mYouTubeID = data.split("youtu.be/")[1];
                } else if (data.contains("youtube.com/")) {
                    mYouTubeID = data.split("youtube.com/")[1];
                }
            }
        }
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider,
                                        YouTubePlayer player, boolean wasRestored) {
        try {
            youTubePlayer = player;
            youTubePlayer.setFullscreen(true);
            youTubePlayer.addFullscreenControlFlag(4);
            youTubePlayer.setOnFullscreenListener(this);
            // When the player restored its own state, the video is not reloaded, so playback
            // resumes instead of restarting.
            if (!wasRestored) {
                player.loadVideo(mYouTubeID);
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            if (!isFinishing()) {
                // Request code 1 matches the check in onActivityResult, which retries
                // initialization once the user returns from the dialog.
                errorReason.getErrorDialog(this, 1).show();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == 1) {
            // With a key already known the view is reinitialized directly; without one
            // initializePlayer starts the fetch again.
            if (apiKey != null) {
                YouTubePlayer.Provider provider = getYouTubePlayerProvider();
                if (provider != null) {
                    provider.initialize(apiKey, this);
                }
            } else {
                initializePlayer();
            }
        }


    }

    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        // The player view itself is the provider that initialization runs on.
        return youTubeView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        int orientation = newConfig.orientation;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with the language LocaleHelper returns, so resources load in that
        // locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase, LocaleHelper.getLanguage(newBase)));
    }

    private void initializePlayer() {
        // A missing view also takes the fetch path, and onDataReceived then skips initialization
        // because the view is still null.
        if (TextUtils.isEmpty(RavenPreferences.getYoutubeKey(this)) || youTubeView == null) {
            // No stored key yet: fetch it from the server
            ImRegister.RavenRegisterInterface imRegister = ImRegister.getAppInstance();
            RequestBuilder requestBuilder = new RequestBuilder(970, "tag_api_get_youtube_key");
            // Type 970 must match the check in onDataReceived, which is where the reply arrives.
            NetworkManager.getDataFromApi(imRegister.getApiFromType(requestBuilder), this, 970);
        } else {
            apiKey = RavenPreferences.getYoutubeKey(this);
            youTubeView.initialize(apiKey, this);
        }
    }

    @Override
    public void onDataReceived(String data, int type) {
        if (type == 970) {
            try
            {
                JSONObject jsonObject=new JSONObject(data);
                // Only a status code of "200" stores and uses the key; any other reply or a parse
                // error leaves the player uninitialized.
                if(jsonObject.getJSONObject("status").optString("code").equals("200")){
                    apiKey = jsonObject.getString("apiKey");
                    // Saving the key lets later launches skip the server request.
                    RavenPreferences.setYoutubeKey(this,apiKey);
                    if(youTubeView!=null) {
                        youTubeView.initialize(apiKey, this);
                    }

                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onFullscreen(boolean isFullscreen) {
    }
}
