/* Stand-in for OneSignal's OSNotificationAction: a the action type of an opened notification. */
package com.onesignal;

public class OSNotificationAction {
    public enum ActionType {Opened}

    public final ActionType a;

    public OSNotificationAction(ActionType type) {
        a = type;
    }
}
