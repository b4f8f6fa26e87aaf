package androidx;

import app.telbeRa.activitys.MainActivity;

/**
 * Stops the ad image's animation.
 */
public class zn implements Runnable {
    public final MainActivity a;

    public zn(MainActivity activity) {
        a = activity;
    }

    @Override
    public void run() {
        a.imageAnimation.stop();
    }
}
