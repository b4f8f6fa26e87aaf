/*
 * Stand-in for AndroidX NotificationCompat (obfuscated name c7); c7.d is its builder, over the
 * framework Notification.Builder, with the fields and calls the media notification uses.
 */
package androidx;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public class c7 {

    public static class d {
        /** Show the time. */
        public boolean a_12 = true;
        /** Category. */
        public String b_3;
        /** Priority. */
        public int b_7;
        /** Style. */
        public gd a_8;
        /** Colour. */
        public int c_2;
        /** Holds the small icon. */
        public final Notification a_13 = new Notification();
        public Uri c;
        public Bitmap d;
        public CharSequence e;
        public CharSequence f;
        public final Notification.Builder g;

        public d(Context context, String channelId) {
            g = new Notification.Builder(context, channelId);
        }

        /** Sound. */
        public d k(Uri sound) {
            c = sound;
            return this;
        }

        /** Large icon. */
        public d i(Bitmap icon) {
            d = icon;
            return this;
        }

        /** Text. */
        public d e(CharSequence text) {
            e = text;
            return this;
        }

        /** Title. */
        public d f(CharSequence title) {
            f = title;
            return this;
        }

        public d a(int icon, CharSequence title, PendingIntent intent) {
            g.addAction(new Notification.Action.Builder(icon, title, intent).build());
            return this;
        }

        /** Builds the notification. */
        public Notification b() {
            g.setShowWhen(a_12).setCategory(b_3).setPriority(b_7).setSound(c).setColor(c_2)
                    .setLargeIcon(d).setSmallIcon(a_13.icon).setContentText(e).setContentTitle(f);
            if (a_8 != null) {
                Notification.MediaStyle style = new Notification.MediaStyle();
                if (a_8.a != null) style.setMediaSession(a_8.a.a);
                if (a_8.a_7 != null) style.setShowActionsInCompactView(a_8.a_7);
                g.setStyle(style);
            }
            return g.build();
        }
    }
}
