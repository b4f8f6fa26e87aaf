/*
 * Stand-in for the Google Cast context (obfuscated name fc7). No cast device can be had here: it
 * is not connected until a device is connected through connect(String); loads then record the
 * media they were given, and ending the session disconnects the device.
 */
package androidx;

import android.content.Context;

import androidx.mediarouter.app.MediaRouteButton;

import java.util.ArrayList;
import java.util.List;

public class fc7 {
    /** The connected cast device, null when none. */
    public static String device;

    public final List<cc7> loads = new ArrayList<>();
    public final a a_11 = new a();

    public fc7(Context context) {
    }

    public static void connect(String name) {
        device = name;
    }

    /** Session manager. */
    public class a {
        public b c() {
            return new b();
        }
    }

    /** The current session. */
    public class b {
        public void b(boolean stopCasting) {
            device = null;
        }
    }

    /** Sets up the cast button: it shows whether a device is connected. */
    public void c(MediaRouteButton button) {
        if (button != null) button.setSelected(a());
    }

    public boolean a() {
        return device != null;
    }

    public void b(cc7 media) {
        b(media, 0);
    }

    public void b(cc7 media, long position) {
        if (!a()) throw new IllegalStateException("No cast session");
        loads.add(media);
    }
}
