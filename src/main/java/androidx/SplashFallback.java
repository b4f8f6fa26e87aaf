package androidx;

import app.telbeRa.activitys.SplashActivity;

/**
 * The splash's fallback after coming back from the background: moves on to the main screen.
 */
public class SplashFallback implements Runnable {
    public final SplashActivity a;

    public SplashFallback(SplashActivity activity) {
        a = activity;
    }

    @Override
    public void run() {
        a.y();
    }
}
