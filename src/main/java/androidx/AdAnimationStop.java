package androidx;

import app.telbeRa.activitys.MainActivity;

/**
 * Stops the ad image's animation.
 */
public class AdAnimationStop implements Runnable {
    public final MainActivity a;

    public AdAnimationStop(MainActivity activity) {
        a = activity;
    }

    @Override
    public void run() {
        a.imageAnimation.stop();
    }
}
