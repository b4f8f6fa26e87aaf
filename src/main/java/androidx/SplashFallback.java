package androidx;

import app.telbeRa.activitys.SplashActivity;

/**
 * The splash's fallback after coming back from the background: moves on to the main screen.
 */
public class SplashFallback implements Runnable {
    public final SplashActivity activity;

    public SplashFallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.y();
    }
}
