package androidx;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * The stream player over {@link MediaPlayer}: {@code a_5} drives it, {@code a_6} holds the
 * prepared, error and completion listeners, {@code a} is the start position (-1: from the start).
 * Calls the player's state doesn't allow are skipped.
 */
public class StreamPlayer {
    public final b a_5 = new b();
    public final a a_6 = new a();
    public long a = -1L;
    public final MediaPlayer e;
    public final Context c;
    /** 0 idle, 1 preparing, 2 prepared, 3 stopped, 4 released. */
    public int d;

    public StreamPlayer(Context context) {
        c = context;
        e = new MediaPlayer();
        e.setOnPreparedListener(mp -> {
            d = 2;
            if (a > 0) e.seekTo((int) a);
            if (a_6.a_7 != null) a_6.a_7.a(this);
        });
        e.setOnErrorListener((mp, what, extra) -> {
            d = 3;
            return a_6.a_8 != null && a_6.a_8.b(this, what, extra);
        });
        e.setOnCompletionListener(mp -> {
            if (a_6.a_9 != null) a_6.a_9.c(this);
        });
    }

    public boolean a() {
        return d == 2 && e.isPlaying();
    }

    public class a {
        public StreamPreparedListener a_7;
        public StreamErrorListener a_8;
        public StreamCompletionListener a_9;
    }

    public class b {
        /** Stop. */
        public void e() {
            if (d == 1 || d == 2) {
                e.stop();
                d = 3;
            }
        }

        /** The video output: the radio gives none. */
        public void f(Surface surface, SurfaceHolder holder) {
        }

        /** Back to idle. */
        public void c() {
            if (d != 4) {
                e.reset();
                d = 0;
            }
        }

        public void k(int streamType) {
            if (d == 0) e.setAudioStreamType(streamType);
        }

        public void h(Uri uri) throws IOException {
            if (d == 0) e.setDataSource(c, uri);
        }

        /** Prepares asynchronously; the prepared listener is told when done. */
        public void i() {
            if (d == 0) {
                d = 1;
                e.prepareAsync();
            }
        }

        public void start() {
            if (d == 2) e.start();
        }

        /** Pause. */
        public void a() {
            if (d == 2 && e.isPlaying()) e.pause();
        }

        /** Release. */
        public void b() {
            if (d != 4) {
                e.release();
                d = 4;
            }
        }

        public void j(float left, float right) {
            if (d != 4) e.setVolume(left, right);
        }
    }
}
