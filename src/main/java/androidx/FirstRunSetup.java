package androidx;

import app.telbeRa.activitys.SplashActivity;
import app.telbeRa.book.utils.Constants;
import app.telbeRa.utils.enums.Extras;

/**
 * The splash's first-run setup, off the UI thread: copies the database, stores the version, opens
 * the database, then goes on with the splash on the UI thread.
 */
public class FirstRunSetup implements Runnable {
    public final SplashActivity a;

    public FirstRunSetup(SplashActivity activity) {
        a = activity;
    }

    @Override
    public void run() {
        try {
            a.startupHelper.a();
            a.prefs.a.edit().putInt(Extras.VERSION.b(), 31).apply();
            Constants.database = new DatabaseOpener(a.getApplicationContext(), DatabaseCopier.DATABASE).a();
        } catch (Exception e) {
            e.printStackTrace();
        }
        a.runOnUiThread(a::x);
    }
}
