package androidx;

import app.telbeRa.activitys.MainActivity;

/**
 * Starts the ad image's animation.
 */
public class AdAnimationStart implements Runnable {
    public final MainActivity a;

    public AdAnimationStart(MainActivity activity) {
        a = activity;
    }

    @Override
    public void run() {
        a.imageAnimation.start();
    }
}
