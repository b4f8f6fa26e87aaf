/*
 * Holds the context's default SharedPreferences in field a, so callers read and edit the app-wide
 * preference file through this one object.
 */
package androidx;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences.
 */
public class AppPreferences {
    public final SharedPreferences a;

    public AppPreferences(Context context) {
        a = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
