/*
 * Runs a bottom-sheet voice search prompt that drives a speech recognizer owned by the caller
 * through SpeechRecognizerCallback. Each listening round asks the callback to start and shows the
 * listening panel. After a fixed 4 second delay it swaps to the retry panel and asks the callback
 * to stop. Either retry control starts a new round, and the close icon stops listening and cancels
 * the sheet.
 */
package com.valderix.core.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valderix.core.utils.AnalyticsManager;
import com.valderix.im4a.Utils.CustomFontTextView;
import com.valderix.phoenix.R;

public class BottomSheetSpeechDialog extends BottomSheetDialog implements View.OnClickListener {
    private LinearLayout llListening;
    private LinearLayout llOopsTryAgain;
    private ImageView ivTryAgain;
    private CustomFontTextView tvTryAgain;
    private ImageView ivClose;
    private SpeechRecognizerCallback speechRecognizerCallback;

    public BottomSheetSpeechDialog(@NonNull Context context, SpeechRecognizerCallback speechRecognizerCallback) {
        super(context);
        this.speechRecognizerCallback = speechRecognizerCallback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViews();
        showListeningView();
    }

    private void initViews() {
        llListening = (LinearLayout) findViewById(R.id.llListening);
        llOopsTryAgain = (LinearLayout) findViewById(R.id.llOopsTryAgain);
        ivTryAgain = (ImageView) findViewById(R.id.ivTryAgain);
        tvTryAgain = (CustomFontTextView) findViewById(R.id.tvTryAgain);
        ivClose = (ImageView) findViewById(R.id.ivClose);

        ivTryAgain.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        tvTryAgain.setOnClickListener(this);
        // The analytics event fires once per dialog creation, not on each retry.
        AnalyticsManager.sendLocalyticsEvent(getContext(), "Voice Search Tapped");
    }

    private void showListeningView() {
        // The callback is told to start before the panels switch; this method is entered from
        // onCreate and from both retry controls.
        speechRecognizerCallback.startListeningSpeech();
        llListening.setVisibility(View.VISIBLE);
        llOopsTryAgain.setVisibility(View.GONE);
        // Stop listening and offer a retry after 4 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llListening.setVisibility(View.GONE);
                llOopsTryAgain.setVisibility(View.VISIBLE);
                speechRecognizerCallback.stopListeningSpeech();
            }
        }, 4000L);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivTryAgain) {
            showListeningView();
        } else if (id == R.id.tvTryAgain) {
            showListeningView();
        } else if (id == R.id.ivClose) {
            speechRecognizerCallback.stopListeningSpeech();
            // Uses cancel rather than dismiss, so any cancel listener also runs before the sheet
            // closes.
            cancel();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Implemented by the host that owns the recognizer. Start and stop can be called again as
     * rounds restart, and stop can come from both the timer and the close icon.
     */
    public interface SpeechRecognizerCallback {
        void startListeningSpeech();

        void stopListeningSpeech();
    }
}
