/*
 * Wraps a call to start on the main activity's imageAnimation in a Runnable, so the start can run
 * later on whatever thread runs it.
 */
package androidx;

import app.telbeRa.activitys.MainActivity;

/**
 * Starts the ad image's animation.
 */
public class AdAnimationStart implements Runnable {
    public final MainActivity activity;

    public AdAnimationStart(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.imageAnimation.start();
    }
}
