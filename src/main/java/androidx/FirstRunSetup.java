package androidx;

import app.telbeRa.activitys.SplashActivity;
import app.telbeRa.book.utils.Constants;
import app.telbeRa.utils.enums.Extras;

/**
 * The splash's first-run setup, off the UI thread: copies the database, stores the version, opens
 * the database, then goes on with the splash on the UI thread.
 */
public class FirstRunSetup implements Runnable {
    public final SplashActivity activity;

    public FirstRunSetup(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            activity.startupHelper.a();
            activity.prefs.a.edit().putInt(Extras.VERSION.b(), 31).apply();
            Constants.database = new DatabaseOpener(activity.getApplicationContext(), DatabaseCopier.DATABASE).a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        activity.runOnUiThread(activity::x);
    }
}
