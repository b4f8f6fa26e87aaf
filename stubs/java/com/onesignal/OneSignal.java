/*
 * Stand-in for the OneSignal push SDK. No push server: builder g's b() keeps the opened-handler;
 * open(title, body, launchUrl) hands it an opened notification, as the SDK does on a user's tap.
 */
package com.onesignal;

import android.content.Context;
import android.util.Log;

import androidx.jw6;

public class OneSignal {

    public enum OSInFocusDisplayOption {Notification}

    public interface a {
        void a(jw6 result);
    }

    private static a handler;

    public static class g {
        a a_5;
        OSInFocusDisplayOption a_6;

        public g c(a openedHandler) {
            a_5 = openedHandler;
            return this;
        }

        public g a(OSInFocusDisplayOption option) {
            a_6 = option;
            return this;
        }

        public g d(boolean value) {
            return this;
        }

        public void b() {
            handler = a_5;
            Log.i("OneSignal", "initialized, in focus: " + a_6);
        }
    }

    public static g H(Context context) {
        return new g();
    }

    public static void E(boolean value) {
        Log.i("OneSignal", "E " + value);
    }

    public static void open(String title, String body, String launchUrl) {
        if (handler != null)
            handler.a(new jw6(new OSNotificationAction(OSNotificationAction.ActionType.Opened),
                    new jw6.c(title, body, launchUrl)));
    }
}
