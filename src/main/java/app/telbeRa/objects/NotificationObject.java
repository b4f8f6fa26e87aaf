package app.telbeRa.objects;

import androidx.jw6;

import java.io.Serializable;

/**
 * A push notification as the app shows it: title, body and the link it was sent with.
 */
public class NotificationObject implements Serializable {
    public String title;
    public String body;
    public String link;

    public NotificationObject(jw6.c payload) {
        title = payload.title;
        body = payload.body;
        link = payload.launchURL;
    }
}
