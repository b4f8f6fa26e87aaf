/*
 * Stand-in for OneSignal's notification-open result (obfuscated name jw6): a_5 the action (a_5.a its
 * type), a the notification (a.a its payload: title, body, launch URL).
 */
package androidx;

import com.onesignal.OSNotificationAction;

public class jw6 {
    public final OSNotificationAction a_5;
    public final b a;

    public jw6(OSNotificationAction action, c payload) {
        a_5 = action;
        a = new b(payload);
    }

    public static class b {
        public final c a;

        b(c payload) {
            a = payload;
        }
    }

    public static class c {
        public final String title, body, launchURL;

        public c(String title, String body, String launchURL) {
            this.title = title;
            this.body = body;
            this.launchURL = launchURL;
        }
    }
}
