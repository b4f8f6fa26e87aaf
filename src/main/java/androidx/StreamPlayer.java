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
    public final MediaPlayer mediaPlayer;
    public final Context context;
    /** 0 idle, 1 preparing, 2 prepared, 3 stopped, 4 released. */
    public int state;

    public StreamPlayer(Context context) {
        this.context = context;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(mp -> {
            state = 2;
            if (a > 0) mediaPlayer.seekTo((int) a);
            if (a_6.a_7 != null) a_6.a_7.a(this);
        });
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            state = 3;
            return a_6.a_8 != null && a_6.a_8.b(this, what, extra);
        });
        mediaPlayer.setOnCompletionListener(mp -> {
            if (a_6.a_9 != null) a_6.a_9.c(this);
        });
    }

    public boolean a() {
        return state == 2 && mediaPlayer.isPlaying();
    }

    public class a {
        public StreamPreparedListener a_7;
        public StreamErrorListener a_8;
        public StreamCompletionListener a_9;
    }

    public class b {
        /** Stop. */
        public void e() {
            if (state == 1 || state == 2) {
                mediaPlayer.stop();
                state = 3;
            }
        }

        /** The video output: the radio gives none. */
        public void f(Surface surface, SurfaceHolder holder) {
        }

        /** Back to idle. */
        public void c() {
            if (state != 4) {
                mediaPlayer.reset();
                state = 0;
            }
        }

        public void k(int streamType) {
            if (state == 0) mediaPlayer.setAudioStreamType(streamType);
        }

        public void h(Uri uri) throws IOException {
            if (state == 0) mediaPlayer.setDataSource(context, uri);
        }

        /** Prepares asynchronously; the prepared listener is told when done. */
        public void i() {
            if (state == 0) {
                state = 1;
                mediaPlayer.prepareAsync();
            }
        }

        public void start() {
            if (state == 2) mediaPlayer.start();
        }

        /** Pause. */
        public void a() {
            if (state == 2 && mediaPlayer.isPlaying()) mediaPlayer.pause();
        }

        /** Release. */
        public void b() {
            if (state != 4) {
                mediaPlayer.release();
                state = 4;
            }
        }

        public void j(float left, float right) {
            if (state != 4) mediaPlayer.setVolume(left, right);
        }
    }
}
