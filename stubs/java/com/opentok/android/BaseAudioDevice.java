/*
 * Stand-in for the OpenTok Android SDK (com.opentok.android), whose native video engine no registry serves.
 * A plain session: connecting, publishing and subscribing are kept and reported to the listeners as the
 * SDK reports them, with this device as the only party; no video engine or session server is rebuilt.
 * BaseAudioDevice: an audio device and its output route (speaker or handset).
 */
package com.opentok.android;

public abstract class BaseAudioDevice {

    public enum OutputMode { SpeakerPhone, Handset }

    private OutputMode outputMode = OutputMode.SpeakerPhone;

    public boolean setOutputMode(OutputMode mode) {
        this.outputMode = mode;
        return true;
    }

    public OutputMode getOutputMode() {
        return outputMode;
    }
}
