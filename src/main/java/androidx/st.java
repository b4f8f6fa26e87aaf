package androidx;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's preferences.
 */
public class st {
    public final SharedPreferences a;

    public st(Context context) {
        a = PreferenceManager.getDefaultSharedPreferences(context);
    }
}
