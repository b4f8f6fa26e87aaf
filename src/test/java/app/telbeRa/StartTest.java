/*
 * Robolectric tests that drive the app from its launcher intent through the splash, the main
 * screen, notifications, the section and detail screens and the application callbacks. Each step
 * is checked by the intent it starts, the HTML handed to a WebView, the latest toast or view
 * state. The started helpers assert the target class and return the intent, so a test can build
 * the next screen from it. Host supplies the host's part: building the main screen, reading the
 * splash's next intent and tapping views. Static fields are set back after every test because they
 * outlive a single test.
 */
package app.telbeRa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.webkit.WebView;
import android.widget.*;

import androidx.*;
import androidx.drawerlayout.widget.DrawerLayout;

import app.telbeRa.activitys.*;
import app.telbeRa.activitys.about.*;
import app.telbeRa.activitys.bible.SalmosListActivity;
import app.telbeRa.activitys.homily.HomilyActivity;
import app.telbeRa.activitys.liturgy.LiturgyActivity;
import app.telbeRa.activitys.media.*;
import app.telbeRa.activitys.notification.NotificationActivity;
import app.telbeRa.activitys.saint.SaintActivity;
import app.telbeRa.book.utils.Constants;
import app.telbeRa.objects.*;
import app.telbeRa.utils.enums.*;

import com.google.android.material.navigation.NavigationView;
import com.onesignal.OneSignal;

import java.io.*;
import java.time.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The cast only holds while the manifest names Applications as the application class; tests
     * call its onCreate, onLowMemory, onTrimMemory and onTerminate directly.
     */
    final Applications app = (Applications) RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        // Runs after each test so the next one starts with the main-screen flag cleared and no
        // player service, and with d0.A(-1) applied again.
        d0.A(-1);
        Applications.mainActivityOpen = false;
        Applications.playerService = null;
    }

    static void idle(long ms) {
        // Moves the paused main looper ahead by ms of virtual time and runs every task due in that
        // window; idle(0) runs only the tasks already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static Intent started(Class<?> screen, Intent intent) {
        // getComponent throws when the intent is null, so this also fails when nothing was
        // started.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static Intent started(Class<?> screen, Activity from) {
        // Takes the oldest start queued on that activity, so each call consumes one start.
        return started(screen, shadowOf(from).getNextStartedActivity());
    }

    static String page(Activity screen) {
        // Reads the HTML last passed to loadDataWithBaseURL, which is how the detail and
        // notification screens show their pages.
        return shadowOf((WebView) screen.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    void noNetwork() {
        // The missing network stays in place for the rest of the test, so later connectivity
        // checks in the app see no connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void splashFirstRunLaterRunAndBackFromBackground() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity first = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // On a first run the splash must go on to MainActivity, and it must have opened the
        // database and stored version 31.
        started(MainActivity.class, Host.nextIntent(first));
        assertNotNull(Constants.database);
        assertEquals(31, first.prefs.a.getInt(Extras.VERSION.b(), 0));
        // Two seconds of looper time later the splash has finished itself.
        idle(2000);
        assertTrue(first.isFinishing());
        File copy = app.getDatabasePath("database2.db");
        // The database copy is stamped with time 1000; the later run leaves the stamp unchanged,
        // so an existing copy is not written again.
        copy.setLastModified(1000);
        // Clearing the static shows that the later onCreate opens the database again on its own.
        Constants.database = null;
        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class, launch).create();
        assertNotNull(Constants.database);
        assertEquals(1000, copy.lastModified());
        later.start().resume();
        assertNotNull(Host.nextIntent(later.get()));
        later.get().adListener.q();
        later.get().adListener.B();
        assertNull(shadowOf(later.get()).getNextStartedActivity());
        // Back from the background, nothing starts at 3300 ms but MainActivity has started by 3333
        // ms, so the delay lies between these two.
        later.pause().stop().start();
        idle(3300);
        assertNull(shadowOf(later.get()).getNextStartedActivity());
        idle(33);
        started(MainActivity.class, later.get());
    }

    @Test
    public void storedNightFlagGivesNightColours() {
        for (int flag : new int[]{2, 1}) {
            // Writes the stored flag, then reruns onCreate so the flag takes effect before the
            // main screen is built.
            app.getSharedPreferences("theme", 0).edit().putInt("flag", flag).commit();
            app.onCreate();
            MainActivity main = Host.main().get();
            int text = ((TextView) ((NavigationView) main.findViewById(R.id.nav_view)).a.getChildAt(0)).getCurrentTextColor();
            // Flag 2 must give background 0xFF121212 and a light first drawer item (luminance
            // above 0.5); flag 1 gives white and dark text.
            assertEquals(flag == 2 ? 0xFF121212 : 0xFFFFFFFF, main.getColor(R.color.background));
            assertEquals(flag == 2, Color.luminance(text) > 0.5);
        }
    }

    @Test
    public void notificationWithMainClosedOpensThroughTheSplash() throws Exception {
        OneSignal.open("Missa <hoje>", "Às 19h", "http://127.0.0.1/missa");
        // With no main screen open, the opened notification goes through the splash first, which
        // forwards to NotificationActivity and then MainActivity.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                started(SplashActivity.class, shadowOf(app).getNextStartedActivity())).setup().get();
        Intent notification = started(NotificationActivity.class, Host.nextIntent(splash));
        started(MainActivity.class, splash);
        Activity shown = Robolectric.buildActivity(NotificationActivity.class, notification).setup().get();
        assertEquals(app.getString(R.string.nav_notifications), shown.getTitle());
        // The title is HTML-escaped ('<hoje>' becomes &lt;hoje&gt;), and the body and the path of
        // the link both appear in the page.
        assertTrue(page(shown).contains("Missa &lt;hoje&gt;</h3>") && page(shown).contains("Às 19h") && page(shown).contains("/missa"));
    }

    @Test
    public void notificationWithMainOpenComesToTheFront() {
        Host.main();
        OneSignal.open("t", "b", null);
        Intent next = started(NotificationActivity.class, shadowOf(app).getNextStartedActivity());
        // With main already open, the notification screen is reordered to the front, so the second
        // open reaches the same screen through newIntent.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
        ActivityController<NotificationActivity> shown = Robolectric.buildActivity(NotificationActivity.class, next).setup();
        OneSignal.open("Terço", "Às 18h", null);
        shown.newIntent(shadowOf(app).getNextStartedActivity());
        // The new page only appears once the posted work runs.
        idle(0);
        assertTrue(page(shown.get()).contains("Terço</h3>"));
    }

    @Test
    public void drawerBackAndPlay() {
        MainActivity main = Host.main().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        View toggle = null, saint = main.findViewById(R.id.btSaint);
        // Takes the ImageButton child of the toolbar as the drawer toggle; if there are several,
        // the last one found wins.
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toggle = toolbar.getChildAt(i);
        Host.tap(toggle);
        assertTrue(drawer.n(Gravity.START));
        // A tap 2 px inside the saint button's right edge and 9 px down must turn drawer.n(START)
        // false without starting any screen.
        Host.tap(saint, saint.getWidth() - 2, 9);
        assertFalse(drawer.n(Gravity.START));
        assertNull(shadowOf(main).getNextStartedActivity());
        Host.tap(toggle);
        // Back right after the toggle must neither leave drawer.n(START) true nor finish main.
        main.onBackPressed();
        assertFalse(drawer.n(Gravity.START) || main.isFinishing());
        Host.tap(toggle);
        // The second navigation item must start SaintActivity and close the drawer.
        Host.tap(((NavigationView) main.findViewById(R.id.nav_view)).a.getChildAt(1));
        assertFalse(drawer.n(Gravity.START));
        started(SaintActivity.class, main);
        idle(1000);
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // With a network, the first play tap leaves the player not playing; the second tap,
        // without a network, must only show the no_network toast.
        Host.tap(main.findViewById(R.id.btPlay));
        assertFalse(Applications.playerService.isPlaying());
        noNetwork();
        Host.tap(main.findViewById(R.id.btPlay));
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
        Applications.playerService = null;
        // Without a player service, and with the service made unbindable, back on a fresh main
        // screen must still finish it.
        shadowOf(app).declareComponentUnbindable(new ComponentName(app, app.telbeRa.services.MediaPlayerService.class));
        MainActivity unbound = Robolectric.buildActivity(MainActivity.class).setup().get();
        unbound.onBackPressed();
        assertTrue(unbound.isFinishing());
    }

    @Test
    public void sectionButtonsAndAdImage() {
        ActivityController<MainActivity> controller = Host.main();
        MainActivity main = controller.get();
        int[] buttons = {R.id.btVideo, R.id.btSaint, R.id.btHours, R.id.btMasses, R.id.btSalmos, R.id.btLiturgy,
                R.id.btNews, R.id.btLive, R.id.btHomily, R.id.btWhatsapp};
        Class<?>[] screens = {YoutubePostsActivity.class, SaintActivity.class, DetailsActivity.class, PlayerActivity.class,
                SalmosListActivity.class, LiturgyActivity.class, NewsActivity.class, DetailsLiveActivity.class,
                HomilyActivity.class, app.telbeRa.book.ui.main.MainActivity.class};
        Intent[] next = new Intent[buttons.length];
        // The buttons and screens arrays are matched by index, so both must keep the same order
        // and length.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            next[i] = started(screens[i], main);
        }
        // The hours button opens DetailsActivity with VERSION 2, and the masses button passes the
        // podcast stream to the player.
        assertEquals(2, next[2].getIntExtra(Extras.VERSION.b(), 0));
        assertEquals(app.getString(R.string.media_podcast), next[3].getStringExtra(Columns.STREAMING.b()));
        main.findViewById(R.id.imgAds).performClick();
        // Within 10 ms the ad image starts no screen and its animation is running; pausing and
        // stopping the screen halts the animation.
        idle(10);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.imageAnimation.isRunning());
        controller.pause().stop();
        idle(0);
        assertFalse(main.imageAnimation.isRunning());
    }

    @Test
    public void programmeOnAirRefreshedEachMinute() {
        TextView programme = Host.main().get().findViewById(R.id.txtProg);
        String[][] onAir = {{"00:00", "Madrugada com Maria"}, {"12:14", "Angelus"}, {"12:15", "Música e fé"}};
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        try {
            for (String[] at : onAir) {
                // Sets a fake time of day by changing the default zone: the offset is the wanted
                // time plus 30 s minus the current UTC time of day. At 10:00 UTC, wanting 12:14
                // gives 44,070,000 − 36,000,000 = 8,070,000 ms, so local time is 12:14:30.
                long offset = LocalTime.parse(at[0]).toSecondOfDay() * 1000L + 30000 - System.currentTimeMillis() % 86400000;
                java.util.TimeZone.setDefault(new java.util.SimpleTimeZone((int) offset, "it is " + at[0] + ":30"));
                // The minute tick must refresh txtProg; 12:14 gives Angelus and 12:15 the next
                // programme, which pins where the slot changes.
                app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
                idle(0);
                assertEquals(at[1], programme.getText().toString());
            }
        } finally {
            // Restores the zone even when an assertion fails, since the default zone is shared by
            // the whole JVM.
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void networkLostToldAndNoUpdateStartsNothing() {
        MainActivity main = Host.main().get();
        idle(10);
        // With a network, nothing is started in the first 10 ms.
        assertNull(shadowOf(main).getNextStartedActivity());
        noNetwork();
        // The connectivity broadcast, with no active network, must give the no_network toast.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(app.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }

    DetailsActivity details(int version, Serializable item, int title) {
        // VERSION picks the kind of page (0 book, 1 prayer, 2 hours, as used below) and ID carries
        // the item; the title resource is asserted for each.
        Intent intent = new Intent(app, DetailsActivity.class).putExtra(Extras.VERSION.b(), version).putExtra(Extras.ID.b(), item);
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        assertEquals(app.getString(title), details.getTitle());
        return details;
    }

    @Test
    public void detailsPages() {
        DetailsActivity prayer = details(1, new PrayersObjects("Pai nosso", "a\nb", "Ave Maria", "c"), R.string.nav_prayers);
        // Newlines in the prayer text become <br/> in the page.
        assertTrue(page(prayer).contains("<h3>Pai nosso</h3>") && page(prayer).contains("a<br/>b"));
        DetailsActivity hours = details(2, null, R.string.nav_hours);
        assertTrue(page(hours).contains(app.getString(R.string.missas)));
        hours.findViewById(R.id.btLive).performClick();
        started(DetailsLiveActivity.class, hours);
        DetailsActivity book = details(0, new BooksObjects("Confissões", "", "texto"), R.string.nav_books);
        // Only the hours page keeps the live button; a book with an empty second argument falls
        // back to photos/default.png.
        assertEquals(View.GONE, book.findViewById(R.id.btLive).getVisibility());
        assertTrue(page(book).contains("photos/default.png"));
        // Both the action-bar home item and back must finish their screens.
        shadowOf(book).clickMenuItem(android.R.id.home);
        prayer.onBackPressed();
        assertTrue(book.isFinishing() && prayer.isFinishing());
    }

    @Test
    public void sectionScreenLoadsItsPage() {
        Activity page = Robolectric.buildActivity(NewsActivity.class).setup().get();
        // Section screens load their URL directly, not HTML.
        assertEquals(app.getString(R.string.url_news), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void memoryReleasedAndTerminateCancelsMediaNotification() {
        // -1 selects onLowMemory and any other value onTrimMemory; after either, gv.b(app).b must
        // be empty again.
        for (int trim : new int[]{-1, ComponentCallbacks2.TRIM_MEMORY_COMPLETE}) {
            gv.b(app).b.put("x", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            if (trim < 0) app.onLowMemory(); else app.onTrimMemory(trim);
            assertEquals(0, gv.b(app).b.size());
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification 101 on channel "c" must be gone once onTerminate has run.
        manager.notify(101, new Notification.Builder(app, "c").setSmallIcon(R.mipmap.ic_launcher).build());
        app.onTerminate();
        assertNull(shadowOf(manager).getNotification(101));
    }
}
