package app.telbeRa;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.*;
import android.widget.ImageButton;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.d0;
import androidx.gv;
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

import java.io.File;
import java.io.Serializable;
import java.time.Duration;
import java.time.LocalTime;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    final Applications app = (Applications) RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        d0.A(-1);
        Applications.mainActivityOpen = false;
        Applications.playerService = null;
    }

    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    static String name(Intent intent) {
        return intent.getComponent().getClassName();
    }

    @Test
    public void launcherOpensSplashWhichPreparesTheDatabaseAndMovesOn() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<SplashActivity> first = Robolectric.buildActivity(SplashActivity.class, launch).setup();
        assertEquals(MainActivity.class.getName(), name(Host.nextIntent(first.get())));
        assertNotNull(Constants.database);
        assertEquals(31, first.get().prefs.a.getInt(Extras.VERSION.b(), 0));
        idle(2000);
        assertTrue(first.get().isFinishing());
        // later run: opened at once, not copied again
        File copy = app.getDatabasePath("database2.db");
        copy.setLastModified(1000);
        Constants.database = null;
        ActivityController<SplashActivity> later = Robolectric.buildActivity(SplashActivity.class, launch).create();
        assertNotNull(Constants.database);
        assertEquals(1000, copy.lastModified());
        later.start().resume();
        assertNotNull(Host.nextIntent(later.get()));
        // back from the background: moves on after 3333 ms
        later.pause().stop().start();
        idle(3300);
        assertNull(shadowOf(later.get()).getNextStartedActivity());
        idle(33);
        assertEquals(MainActivity.class.getName(), name(shadowOf(later.get()).getNextStartedActivity()));
    }

    @Test
    public void storedNightFlagGivesNightColours() {
        for (int flag : new int[]{2, 1}) {
            app.getSharedPreferences("theme", 0).edit().putInt("flag", flag).commit();
            app.onCreate();
            Activity main = Host.main().get();
            assertEquals(flag == 2 ? 0xFF121212 : 0xFFFFFFFF, main.getColor(R.color.background));
        }
    }

    @Test
    public void notificationWithMainClosedOpensThroughTheSplash() throws Exception {
        OneSignal.open("Missa <hoje>", "Às 19h", "http://127.0.0.1/missa");
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), name(splash));
        SplashActivity s = Robolectric.buildActivity(SplashActivity.class, splash).setup().get();
        Intent notification = Host.nextIntent(s);
        assertEquals(MainActivity.class.getName(), name(shadowOf(s).getNextStartedActivity()));
        NotificationActivity shown = Robolectric.buildActivity(NotificationActivity.class, notification).setup().get();
        assertEquals(app.getString(R.string.nav_notifications), shown.getTitle());
        String page = shadowOf((WebView) shown.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("Missa &lt;hoje&gt;") && page.contains("Às 19h") && page.contains("http://127.0.0.1/missa"));
    }

    @Test
    public void notificationWithMainOpenComesToTheFront() {
        Host.main();
        OneSignal.open("t", "b", null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), name(next));
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0);
    }

    @Test
    public void drawerToggleItemsBackAndPlayButton() {
        MainActivity main = Host.main().get();
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        ViewGroup toolbar = main.findViewById(R.id.toolbar);
        View toggle = null;
        for (int i = 0; i < toolbar.getChildCount(); i++)
            if (toolbar.getChildAt(i) instanceof ImageButton) toggle = toolbar.getChildAt(i);
        toggle.performClick();
        assertTrue(drawer.n(Gravity.START));
        toggle.performClick();
        assertFalse(drawer.n(Gravity.START));
        toggle.performClick();
        main.onBackPressed();
        assertFalse(drawer.n(Gravity.START));
        toggle.performClick();
        ((NavigationView) main.findViewById(R.id.nav_view)).a.getChildAt(1).performClick();
        assertFalse(drawer.n(Gravity.START));
        assertEquals(SaintActivity.class.getName(), name(shadowOf(main).getNextStartedActivity()));
        idle(1000);
        assertTrue(Applications.playerService.isPlaying());
        main.onBackPressed();
        assertFalse(main.isFinishing());
        main.findViewById(R.id.btPlay).performClick();
        assertFalse(Applications.playerService.isPlaying());
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.findViewById(R.id.btPlay).performClick();
        assertEquals(main.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void sectionButtonsOpenTheirScreensAndTheAdAnimatesWhileVisible() {
        ActivityController<MainActivity> controller = Host.main();
        MainActivity main = controller.get();
        Object[][] sections = {{R.id.btVideo, YoutubePostsActivity.class}, {R.id.btSaint, SaintActivity.class},
                {R.id.btHours, DetailsActivity.class}, {R.id.btMasses, PlayerActivity.class},
                {R.id.btSalmos, SalmosListActivity.class}, {R.id.btLiturgy, LiturgyActivity.class},
                {R.id.btNews, NewsActivity.class}, {R.id.btLive, DetailsLiveActivity.class},
                {R.id.btHomily, HomilyActivity.class}, {R.id.btWhatsapp, app.telbeRa.book.ui.main.MainActivity.class}};
        for (Object[] section : sections) {
            main.findViewById((int) section[0]).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) section[1]).getName(), name(next));
            if ((int) section[0] == R.id.btHours) assertEquals(2, next.getIntExtra(Extras.VERSION.b(), 0));
            if ((int) section[0] == R.id.btMasses)
                assertEquals(main.getString(R.string.media_podcast), next.getStringExtra(Columns.STREAMING.b()));
        }
        main.findViewById(R.id.imgAds).performClick();
        idle(10);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(main.imageAnimation.isRunning());
        controller.pause().stop();
        idle(0);
        assertFalse(main.imageAnimation.isRunning());
    }

    @Test
    public void programmeOnAirShowsAndRefreshesEachMinute() {
        MainActivity main = Host.main().get();
        TextView programme = main.findViewById(R.id.txtProg);
        String[] schedule = main.getResources().getStringArray(R.array.schedule);
        String now = LocalTime.now().toString().substring(0, 5), onAir = schedule[schedule.length - 1];
        for (String entry : schedule) if (entry.compareTo(now) <= 0) onAir = entry;
        assertEquals(onAir.substring(6), programme.getText().toString());
        programme.setText("");
        app.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        idle(0);
        assertEquals(onAir.substring(6), programme.getText().toString());
    }

    @Test
    public void losingTheNetworkTellsTheUserAndNoUpdateStartsNothing() {
        MainActivity main = Host.main().get();
        idle(10);
        assertNull(shadowOf(main).getNextStartedActivity());
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(main.getString(R.string.no_network), ShadowToast.getTextOfLatestToast());
    }

    static DetailsActivity details(int version, Serializable item) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DetailsActivity.class)
                .putExtra(Extras.VERSION.b(), version).putExtra(Extras.ID.b(), item);
        return Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
    }

    static String page(Activity details) {
        return shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void detailsShowEachKindTitledAndLeave() {
        DetailsActivity prayer = details(1, new PrayersObjects("Pai nosso", "a\nb", "Ave Maria", "c"));
        assertEquals(app.getString(R.string.nav_prayers), prayer.getTitle());
        assertTrue(page(prayer).contains("<h3>Pai nosso</h3>") && page(prayer).contains("a<br/>b") && page(prayer).contains("Ave Maria"));
        DetailsActivity hours = details(2, null);
        assertEquals(app.getString(R.string.nav_hours), hours.getTitle());
        assertTrue(page(hours).contains(app.getString(R.string.missas)));
        hours.findViewById(R.id.btLive).performClick();
        assertEquals(DetailsLiveActivity.class.getName(), name(shadowOf(hours).getNextStartedActivity()));
        DetailsActivity book = details(0, new BooksObjects("Confissões", "", "texto"));
        assertEquals(app.getString(R.string.nav_books), book.getTitle());
        assertEquals(View.GONE, book.findViewById(R.id.btLive).getVisibility());
        assertTrue(page(book).contains("file:///android_asset/photos/default.png"));
        shadowOf(book).clickMenuItem(android.R.id.home);
        assertTrue(book.isFinishing());
        prayer.onBackPressed();
        assertTrue(prayer.isFinishing());
    }

    @Test
    public void sectionScreensLoadTheirPages() {
        Object[][] screens = {{YoutubePostsActivity.class, R.string.url_videos, R.string.nav_videos},
                {NewsActivity.class, R.string.url_news, R.string.nav_news}, {SaintActivity.class, R.string.url_saint, R.string.nav_saint},
                {HomilyActivity.class, R.string.url_homily, R.string.nav_homily}, {DetailsLiveActivity.class, R.string.url_live, R.string.nav_live}};
        for (Object[] screen : screens) {
            @SuppressWarnings("unchecked")
            Activity page = Robolectric.buildActivity((Class<Activity>) screen[0]).setup().get();
            assertEquals(app.getString((int) screen[1]), shadowOf((WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
            assertEquals(app.getString((int) screen[2]), page.getTitle());
        }
    }

    @Test
    public void lowMemoryReleasesTheImageCacheAndTerminateCancelsTheMediaNotification() {
        for (int trim : new int[]{-1, ComponentCallbacks2.TRIM_MEMORY_COMPLETE}) {
            gv.b(app).b.put("x", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
            if (trim < 0) app.onLowMemory(); else app.onTrimMemory(trim);
            assertEquals(0, gv.b(app).b.size());
        }
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.notify(101, new Notification.Builder(app, "c").setSmallIcon(R.mipmap.ic_launcher).build());
        app.onTerminate();
        assertNull(shadowOf(manager).getNotification(101));
    }
}
