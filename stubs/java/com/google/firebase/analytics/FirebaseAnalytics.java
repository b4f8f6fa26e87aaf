/* Stand-in for Firebase Analytics: there is no analytics server, so each event is logged to Logcat. */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    public final a a_5 = new a();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    public static class a {
        public void e(String origin, String name, Bundle params, boolean fromApp, boolean log, Long time) {
            Log.i("FirebaseAnalytics", "event " + name + " " + params);
        }
    }
}
