package androidx;

import app.telbeRa.R;
import app.telbeRa.services.MediaPlayerService;

import java.util.TimerTask;

/**
 * The progress tick: refreshes the screen's status texts on the main thread.
 */
public class ProgressTick extends TimerTask {
    public final MediaPlayerService a;

    public ProgressTick(MediaPlayerService service) {
        a = service;
    }

    @Override
    public void run() {
        a.handler.post(() -> {
            if (a.uiCallback != null)
                ((PlayerScreenActivity) a.uiCallback).C(a.getString(a.isPlaying() ? R.string.playing : R.string.paused), a.appName);
        });
    }
}
