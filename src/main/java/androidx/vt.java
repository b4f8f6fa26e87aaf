package androidx;

import app.telbeRa.R;
import app.telbeRa.services.MediaPlayerService;

import java.util.TimerTask;

/**
 * The progress tick: refreshes the screen's status texts on the main thread.
 */
public class vt extends TimerTask {
    public final MediaPlayerService a;

    public vt(MediaPlayerService service) {
        a = service;
    }

    @Override
    public void run() {
        a.handler.post(() -> {
            if (a.uiCallback != null)
                ((eo) a.uiCallback).C(a.getString(a.isPlaying() ? R.string.playing : R.string.paused), a.appName);
        });
    }
}
