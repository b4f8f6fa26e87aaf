/*
 * Stand-in for AndroidX MediaStyle (obfuscated name gd): the media session token and the actions
 * shown in the compact view; c7.d builds it as the framework Notification.MediaStyle.
 */
package androidx;

import android.support.v4.media.session.MediaSessionCompat;

public class gd {
    public MediaSessionCompat.Token a;
    public int[] a_7;
    public c7.d b;

    /** Binds the style to the builder. */
    public void g(c7.d builder) {
        if (b != builder) {
            b = builder;
            if (builder != null) builder.a_8 = this;
        }
    }
}
