/*
 * OneSignal callback that passes the opened-notification result unchanged to the application's
 * onNotificationOpened.
 */
package androidx;

import app.telbeRa.Applications;

import com.onesignal.OneSignal;

/**
 * Hands an opened push notification to the application.
 */
public class PushOpenedHandler implements OneSignal.a {
    public final Applications application;

    public PushOpenedHandler(Applications application) {
        this.application = application;
    }

    @Override
    public void a(jw6 result) {
        application.onNotificationOpened(result);
    }
}
