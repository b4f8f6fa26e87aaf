package androidx;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import app.telbeRa.services.MediaPlayerService;

/**
 * A phone call pauses the stream; when the call ends, what was playing resumes.
 */
public class CallStateListener extends PhoneStateListener {
    public final MediaPlayerService a;
    /** Paused by a call. */
    public boolean b;

    public CallStateListener(MediaPlayerService service) {
        a = service;
    }

    @Override
    public void onCallStateChanged(int state, String number) {
        switch (state) {
            case TelephonyManager.CALL_STATE_OFFHOOK:
            case TelephonyManager.CALL_STATE_RINGING:
                if (a.isPlaying()) {
                    a.pause();
                    b = true;
                }
                break;
            case TelephonyManager.CALL_STATE_IDLE:
                if (b) {
                    b = false;
                    a.play();
                }
                break;
        }
    }
}
