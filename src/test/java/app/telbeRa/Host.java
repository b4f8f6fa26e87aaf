package app.telbeRa;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import app.telbeRa.activitys.MainActivity;
import app.telbeRa.services.MediaPlayerService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The host's part under Robolectric (DESIGN.md): what a device does when the app asks for it. */
public final class Host {
    /** Builds MediaPlayerService, registers the stream's media info, and answers binds to the service with its LocalBinder. */
    public static ServiceController<MediaPlayerService> service(String stream) {
        Application app = RuntimeEnvironment.getApplication();
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(stream), new ShadowMediaPlayer.MediaInfo(600000, 100));
        ServiceController<MediaPlayerService> service = Robolectric.buildService(MediaPlayerService.class).create();
        Intent intent = new Intent(app, MediaPlayerService.class);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
                new ComponentName(app, MediaPlayerService.class), service.get().onBind(intent));
        return service;
    }

    /** Starts the service with the intent the app recorded. */
    public static void start(ServiceController<MediaPlayerService> service) {
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
    }

    /** The main screen as the splash leaves it: its service started and bound, the live stream preparing. */
    public static ActivityController<MainActivity> main() {
        ServiceController<MediaPlayerService> service = service(RuntimeEnvironment.getApplication().getString(R.string.media_live));
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        start(service);
        return main;
    }

    /** The activity the app started last, waiting (up to 5 s) for work off the UI thread; build it with its intent. */
    public static Intent nextIntent(Activity from) throws InterruptedException {
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(from).getNextStartedActivity();
            if (next == null) Thread.sleep(50);
        }
        return next;
    }

    /** Builds the activity the app started last (waiting as nextIntent does). */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = nextIntent(from);
        return Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
    }

    /** Taps the view's centre as a finger does. */
    public static void tap(View view) {
        tap(view, view.getWidth() / 2f, view.getHeight() / 2f);
    }

    /** Taps the view at its own (x, y), down then up on its window, which must show that point. */
    public static void tap(View view, float x, float y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View window = view.getRootView();
        assertTrue(at[0] + x < window.getWidth() && at[1] + y < window.getHeight());
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP})
            window.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + x, at[1] + y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
