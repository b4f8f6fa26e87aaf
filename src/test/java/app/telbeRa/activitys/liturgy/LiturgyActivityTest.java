/*
 * Robolectric tests for LiturgyActivity against a local HTTP server started for each test on port
 * 8089 with stubs/liturgy/readings.properties and 25 December 2026. The answer arrives on an
 * OkHttp thread, so await keeps polling and running main-looper tasks until the progress bar is
 * gone. The tests then check the tab titles and the first page for the opening day and for a
 * picked date, and the error toast when a reading can't be had.
 */
package app.telbeRa.activitys.liturgy;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.telbeRa.R;
import liturgy.LiturgyServer;

@RunWith(RobolectricTestRunner.class)
public class LiturgyActivityTest {
    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = LiturgyServer.start(8089, "stubs/liturgy/readings.properties", LocalDate.of(2026, 12, 25));
    }

    @After
    public void stopServer() {
        // The failure test stops the server itself and sets it to null, so it must not be stopped
        // twice.
        if (server != null) server.stop(0);
    }

    /** Waits for OkHttp's answer to reach the main thread: the progress stops. */
    private static void await(LiturgyActivity activity) throws InterruptedException {
        // At most 500 polls 10 ms apart (about 5 s); each idle lets the posted result hide the
        // progress bar.
        for (int i = 0; i < 500 && activity.progressBar.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    private static String tabs(LiturgyActivity activity) {
        // Each title is followed by '|', so three tabs give "A|B|C|".
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < activity.tabLayout.getChildCount(); i++)
            titles.append(((TextView) activity.tabLayout.getChildAt(i)).getText()).append('|');
        return titles.toString();
    }

    private static String page(LiturgyActivity activity) {
        // The first pager child holds a scroll view whose first child is the TextView with the
        // reading.
        View scroll = ((android.view.ViewGroup) activity.viewPager.getChildAt(0)).getChildAt(0);
        return ((TextView) ((android.view.ViewGroup) scroll).getChildAt(0)).getText().toString();
    }

    private static LiturgyActivity pickDate(int year, int month, int day) throws InterruptedException {
        LiturgyActivity activity = Robolectric.buildActivity(LiturgyActivity.class).setup().get();
        await(activity);
        shadowOf(activity).clickMenuItem(R.id.action_date);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Months are 0-based as in DatePickerDialog: (2026, 11, 24) is 24 December.
        picker.updateDate(year, month, day);
        shadowOf(Looper.getMainLooper()).idle();
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs only one task so the progress bar can still be caught visible before the answer
        // arrives.
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        await(activity);
        return activity;
    }

    @Test
    public void opensWithTodaysReadingsInTabs() throws Exception {
        LiturgyActivity activity = Robolectric.buildActivity(LiturgyActivity.class).create().get();
        assertEquals(View.VISIBLE, activity.progressBar.getVisibility());
        await(activity);
        assertEquals(View.VISIBLE, activity.tabLayout.getVisibility());
        assertEquals("1ª Leitura|2ª Leitura|Salmo|Evangelho|", tabs(activity));
        assertTrue(page(activity).startsWith("Leitura do Livro do Profeta Isaías"));
        // The fourth tab is the Gospel; clicking it must select it and show the Luke passage.
        activity.tabLayout.getChildAt(3).performClick();
        assertTrue(page(activity).contains("Lucas (Lc 2,1-14)"));
        assertTrue(activity.tabLayout.getChildAt(3).isSelected());
    }

    @Test
    public void pickedDateShowsOnlyItsReadings() throws Exception {
        LiturgyActivity activity = pickDate(2026, 11, 24);
        // For this date only three readings come back, so there is no second-reading tab.
        assertEquals("1ª Leitura|Salmo|Evangelho|", tabs(activity));
        assertTrue(page(activity).startsWith("Leitura do Segundo Livro de Samuel"));
        activity.tabLayout.getChildAt(1).performClick();
        assertTrue(page(activity).startsWith("Salmo 88(89)"));
    }

    @Test
    public void failureStopsProgressAndTellsUser() throws Exception {
        LiturgyActivity activity = pickDate(2026, 0, 1);
        // A picked 1 January 2026 must end with the liturgy_error toast and the tabs hidden.
        assertEquals(activity.getString(R.string.liturgy_error), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.tabLayout.getVisibility());

        // With the server gone the connection itself fails, which must give the same toast.
        server.stop(0);
        server = null;
        ShadowToast.reset();
        activity = Robolectric.buildActivity(LiturgyActivity.class).setup().get();
        await(activity);
        assertEquals(activity.getString(R.string.liturgy_error), ShadowToast.getTextOfLatestToast());
    }
}
