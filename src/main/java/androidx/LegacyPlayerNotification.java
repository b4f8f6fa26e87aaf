/*
 * Builds the media service's notification from its current state. Each c() call makes it anew,
 * with the playing or paused text and the matching play-or-pause icon, and posts it through
 * startForeground. That call also keeps the service in the foreground. Both actions send an intent
 * with the action "play" or "close" back to MediaPlayerService.
 */
package androidx;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import app.telbeRa.R;
import app.telbeRa.services.MediaPlayerService;

/**
 * The player's notification below Lollipop: c() posts or refreshes it with the "play" (play or
 * stop) and "close" actions; a_6.b(id) cancels it.
 */
public class LegacyPlayerNotification {
    /**
     * The same id is used for every post, so each c() call replaces the earlier notification
     * instead of adding one; pass it to a_6.b to remove it.
     */
    public static final int ID = 101;
    public final MediaPlayerService service;
    public final a a_6 = new a();

    public LegacyPlayerNotification(MediaPlayerService service) {
        this.service = service;
    }

    public class a {
        public void b(int id) {
            ((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).cancel(id);
        }
    }

    public void c() {
        boolean playing = service.isPlaying();
        Notification notification = new Notification.Builder(service)
                .setSmallIcon(R.drawable.ic_stat_onesignal_default)
                .setContentTitle(service.appName)
                .setContentText(service.getString(playing ? R.string.playing : R.string.paused))
                .addAction(playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play,
                        service.getString(R.string.play), intent("play", 0))
                .addAction(android.R.drawable.ic_delete, service.getString(R.string.close), intent("close", 4))
                .build();
        service.startForeground(ID, notification);
    }

    PendingIntent intent(String action, int code) {
        // Request codes 0 and 4, together with the different actions, keep the two PendingIntents
        // apart; flag 0 lets a matching existing PendingIntent be reused.
        return PendingIntent.getService(service, code, new Intent(service, MediaPlayerService.class).setAction(action), 0);
    }
}
