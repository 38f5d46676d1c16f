package com.valderix.im4a.View;

import android.content.Context;
import android.media.AudioManager;

import com.opentok.android.BaseAudioDevice;

/**
 * Audio device for video calls that routes the call to the loudspeaker or the earpiece as the
 * chosen output mode says.
 */
public class AdvancedAudioDevice extends BaseAudioDevice {

    private final AudioManager audioManager;

    public AdvancedAudioDevice(Context context) {
        audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public boolean setOutputMode(OutputMode mode) {
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(mode == OutputMode.SpeakerPhone);
        return super.setOutputMode(mode);
    }
}
