/*
 * Stand-in for the media-compat MediaSessionCompat, over the framework MediaSession: a_7 is its
 * controller (a_7.b() the transport controls, which post to the callback given to f(..)), a_6 sets
 * the flags, e(boolean) activates it, c() its token.
 */
package android.support.v4.media.session;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.media.session.MediaSession;
import android.os.Handler;
import android.os.Looper;

public class MediaSessionCompat {
    public final MediaSession a;
    public final b a_6 = new b();
    public final MediaControllerCompat a_7;
    public a b;
    public Handler c;

    public MediaSessionCompat(Context context, String tag, ComponentName receiver, PendingIntent intent) {
        a = new MediaSession(context, tag);
        a_7 = new MediaControllerCompat(this);
    }

    /** The session's callback: c() pause, d() play, e(long) seek, f() stop. */
    public static abstract class a {
        public void c() {
        }

        public void d() {
        }

        public void e(long position) {
        }

        public void f() {
        }
    }

    public class b {
        /** Flags. */
        public void q(int flags) {
            a.setFlags(flags);
        }
    }

    public static final class Token {
        public final MediaSession.Token a;

        Token(MediaSession.Token token) {
            a = token;
        }
    }

    public void e(boolean active) {
        a.setActive(active);
    }

    public void f(a callback, Handler handler) {
        b = callback;
        c = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
    }

    public Token c() {
        return new Token(a.getSessionToken());
    }
}
