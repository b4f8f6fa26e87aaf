/*
 * Pauses the media service when the phone rings or a call starts, and resumes playback when the
 * line goes idle, but only if this listener did the pausing.
 */
package androidx;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.telbeRa.services.MediaPlayerService;

/**
 * A phone call pauses the stream; when the call ends, what was playing resumes.
 */
public class CallStateListener extends PhoneStateListener {
    public final MediaPlayerService service;
    /** Paused by a call. */
    public boolean pausedByCall;

    public CallStateListener(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public void onCallStateChanged(int state, String number) {
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                if (service.isPlaying()) {
                    service.pause();
                    // The flag is set only when something was playing, so a stream the user had
                    // paused stays paused after the call.
                    pausedByCall = true;
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (pausedByCall) {
                    // The flag is cleared before play, so a later idle state without a new call
                    // does not start playback again.
                    pausedByCall = false;
                    service.play();
                }
                break;
        }
    }
}
