/*
 * Stand-in for the media-compat MediaControllerCompat of a session in this process: its transport
 * controls (e) post play, pause, next and previous to the session's callback.
 */
package android.support.v4.media.session;

public class MediaControllerCompat {
    public final MediaSessionCompat a;
    public final e c = new e();

    public MediaControllerCompat(MediaSessionCompat session) {
        a = session;
    }

    public e b() {
        return c;
    }

    public class e {
        /** Pause. */
        public void a() {
            post(() -> a.b.c());
        }

        /** Play. */
        public void b() {
            post(() -> a.b.d());
        }

        /** Next: the callback has no step for it. */
        public void c() {
        }

        /** Previous: the callback has no step for it. */
        public void d() {
        }

        void post(Runnable r) {
            if (a.b != null) a.c.post(r);
        }
    }
}
