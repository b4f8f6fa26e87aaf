/*
 * Wraps a call to stop on the main activity's imageAnimation in a Runnable, so the stop can run
 * later on whatever thread runs it.
 */
package androidx;

import app.telbeRa.activitys.MainActivity;

/**
 * Stops the ad image's animation.
 */
public class AdAnimationStop implements Runnable {
    public final MainActivity activity;

    public AdAnimationStop(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.imageAnimation.stop();
    }
}
