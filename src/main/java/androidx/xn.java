package androidx;

import app.telbeRa.Applications;

import com.onesignal.OneSignal;

/**
 * Hands an opened push notification to the application.
 */
public class xn implements OneSignal.a {
    public final Applications a;

    public xn(Applications application) {
        a = application;
    }

    @Override
    public void a(jw6 result) {
        a.onNotificationOpened(result);
    }
}
