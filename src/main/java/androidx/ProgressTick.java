/*
 * A TimerTask that, on each tick, refreshes the status and app-name texts of the screen attached
 * to the media service, always by way of the service's handler.
 */
package androidx;

import app.telbeRa.R;
import app.telbeRa.services.MediaPlayerService;

import java.util.TimerTask;

/**
 * The progress tick: refreshes the screen's status texts on the main thread.
 */
public class ProgressTick extends TimerTask {
    public final MediaPlayerService service;

    public ProgressTick(MediaPlayerService service) {
        this.service = service;
    }

    @Override
    public void run() {
        // Timer tasks run on the timer's own thread, so the view update is posted to the handler;
        // uiCallback is checked when the post runs, after a screen may have left.
        service.handler.post(() -> {
            if (service.uiCallback != null)
                ((PlayerScreenActivity) service.uiCallback).C(service.getString(service.isPlaying() ? R.string.playing : R.string.paused), service.appName);
        });
    }
}
