package androidx;

import app.telbeRa.Applications;

import com.onesignal.OneSignal;

/**
 * Hands an opened push notification to the application.
 */
public class PushOpenedHandler implements OneSignal.a {
    public final Applications a;

    public PushOpenedHandler(Applications application) {
        a = application;
    }

    @Override
    public void a(jw6 result) {
        a.onNotificationOpened(result);
    }
}
