/*
 * Robolectric tests for the Bible reader's screens. Before each test the shipped database2.db
 * asset is copied into the app's database path, and the result of DatabaseOpener(...).a() is
 * stored in Constants.database for the screens to read; it is closed afterwards. BookActivity
 * fills its adapter asynchronously, so shown and waitFor poll the main looper until adapter.b is
 * set. The tests cover titles and verses, next and previous across books, marking a chapter read,
 * text size, text-to-speech, and the book and psalm lists.
 */
package app.telbeRa.book;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.DatabaseOpener;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

import app.telbeRa.R;
import app.telbeRa.activitys.bible.SalmosListActivity;
import app.telbeRa.book.ui.book.BookActivity;
import app.telbeRa.book.ui.book.ReadBookActivity;
import app.telbeRa.book.ui.main.MainActivity;
import app.telbeRa.book.utils.Constants;
import app.telbeRa.book.utils.enums.Extras;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BookActivityTest.Tts.class)
public class BookActivityTest {
    /** An engine that is speaking from a spoken text until it is stopped. */
    @Implements(TextToSpeech.class)
    public static class Tts extends ShadowTextToSpeech {
        /**
         * Counts as speaking from the first spoken text until stop is called, so the screen's
         * voice toggle sees a busy engine.
         */
        @Implementation
        protected boolean isSpeaking() {
            return getLastSpokenText() != null && !isStopped();
        }
    }

    final Context ctx = RuntimeEnvironment.getApplication();

    @Before
    public void shippedDatabase() throws Exception {
        File file = ctx.getDatabasePath("database2.db");
        file.getParentFile().mkdirs();
        try (InputStream in = ctx.getAssets().open("database2.db")) {
            // REPLACE_EXISTING lets each test start from the shipped data even after an earlier
            // test wrote read flags.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        Constants.database = new DatabaseOpener(ctx, "database2.db").a();
    }

    @After
    public void close() {
        Constants.database.close();
    }

    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 1000 polls 10 ms apart (about 10 s), idling the main looper between them so
        // posted results land.
        for (int i = 0; i < 1000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    ActivityController<BookActivity> shown(int book, int chapter) throws InterruptedException {
        ActivityController<BookActivity> c = Robolectric.buildActivity(BookActivity.class, new Intent(ctx, BookActivity.class)
                .putExtra(Extras.ID.name(), book).putExtra(Extras.BODY.name(), chapter)).setup();
        // The intent passes the book as ID and the chapter as BODY; the screen is only returned
        // once adapter.b is non-null.
        waitFor(() -> c.get().adapter.b != null);
        return c;
    }

    BookActivity open(int book, int chapter) throws InterruptedException {
        return shown(book, chapter).get();
    }

    static String text(ViewGroup list, int i) {
        return ((TextView) list.getChildAt(i)).getText().toString();
    }

    static int[] started(Activity a) {
        // Returns {book, chapter} from the started BookActivity intent, with -1 for a missing
        // extra; it fails if some other screen was started.
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(BookActivity.class.getName(), next.getComponent().getClassName());
        return new int[]{next.getIntExtra(Extras.ID.name(), -1), next.getIntExtra(Extras.BODY.name(), -1)};
    }

    int[] tap(int book, int chapter, int button) throws InterruptedException {
        BookActivity a = open(book, chapter);
        a.findViewById(button).performClick();
        return started(a);
    }

    @Test
    public void showsTheChaptersVersesTitledByBookAndChapter() throws Exception {
        BookActivity a = open(1, 2);
        assertEquals("Gênesis 2", a.getTitle().toString());
        assertEquals(2, a.recyclerView.getChildCount());
        assertEquals("2  E havendo Deus acabado no dia sétimo a sua obra, descansou.", text(a.recyclerView, 1));
    }

    @Test
    public void nextAndPreviousCrossBooksAndWrapAround() throws Exception {
        assertArrayEquals(new int[]{1, 2}, tap(1, 1, R.id.bt_next));
        // Next after a book's last chapter goes to the next book present (1:3 gives 19:1), and
        // past 43:3 it wraps to 1:1; previous mirrors this, so 1:1 goes back to 43:3. Chapters
        // step through the ones present: from 19:23, previous gives 19:2.
        assertArrayEquals(new int[]{19, 1}, tap(1, 3, R.id.bt_next));
        assertArrayEquals(new int[]{1, 1}, tap(43, 3, R.id.bt_next));
        assertArrayEquals(new int[]{19, 2}, tap(19, 23, R.id.bt_previous));
        assertArrayEquals(new int[]{1, 3}, tap(19, 1, R.id.bt_previous));
        assertArrayEquals(new int[]{43, 3}, tap(1, 1, R.id.bt_previous));
    }

    @Test
    public void readMarksTheChapterAndMovesOnWhenAnswered() throws Exception {
        BookActivity a = open(1, 1);
        a.findViewById(R.id.bt_read).performClick();
        // Read must set read to 1 on every verse of Genesis 1 and on book 1, while every other
        // verse stays 0: MIN, MAX and the book's flag give {1, 0, 1}.
        Cursor c = Constants.database.rawQuery("SELECT (SELECT MIN(read) FROM versiculos WHERE libro = 1 AND capitulo = 1),"
                + " (SELECT MAX(read) FROM versiculos WHERE libro <> 1 OR capitulo <> 1), (SELECT read FROM libros WHERE _id = 1)", null);
        c.moveToFirst();
        assertArrayEquals(new int[]{1, 0, 1}, new int[]{c.getInt(0), c.getInt(1), c.getInt(2)});
        c.close();
        Intent read = shadowOf(a).getNextStartedActivity();
        ReadBookActivity r = Robolectric.buildActivity(ReadBookActivity.class, read).setup().get();
        // The confirmation screen names "Gênesis 1" and sets RESULT_OK right away.
        assertTrue(text(r.findViewById(android.R.id.content), 0).contains("Gênesis 1"));
        assertEquals(Activity.RESULT_OK, shadowOf(r).getResultCode());
        // Sending RESULT_OK back makes the screen start the next chapter; delivering that intent
        // through onNewIntent must reload the verses and the title as Genesis 2.
        shadowOf(a).receiveResult(read, Activity.RESULT_OK, null);
        Intent next = shadowOf(a).getNextStartedActivity();
        a.onNewIntent(next);
        waitFor(() -> text(a.recyclerView, 0).startsWith("1  Assim"));
        assertEquals("Gênesis 2", a.getTitle().toString());
    }

    @Test
    public void sizeMenuStartsAtTheCurrentSizeAndAppliesTheChosenOne() throws Exception {
        BookActivity a = open(1, 1);
        shadowOf(a).clickMenuItem(R.id.action_size);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        SeekBar bar = (SeekBar) shadowOf(dialog).getView();
        // The bar holds size minus 12, so the default 18 sp is 6; setting 18 picks 30 sp, checked
        // in pixels as 30 × scaledDensity.
        assertEquals(18 - 12, bar.getProgress());
        bar.setProgress(30 - 12);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        float px = 30 * a.getResources().getDisplayMetrics().scaledDensity;
        waitFor(() -> ((TextView) a.recyclerView.getChildAt(0)).getTextSize() == px);
    }

    @Test
    public void voiceSpeaksTitleAndTextThenStops() throws Exception {
        ActivityController<BookActivity> c = shown(19, 23);
        BookActivity a = c.get();
        ShadowTextToSpeech tts = shadowOf(a.tts);
        // A successful init must select Brazilian Portuguese.
        tts.getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(new Locale("pt", "BR"), tts.getCurrentLanguage());
        a.onOptionsItemSelected(a.voiceMenuItem);
        // The spoken text is "Salmos 23.\n " followed by the chapter text in adapter.b. While it
        // speaks the icon is the mute one; a second selection stops the engine and restores the
        // icon, and destroy shuts it down.
        assertEquals("Salmos 23.\n " + a.adapter.b, tts.getLastSpokenText());
        assertTrue(a.adapter.b.contains("O Senhor é o meu pastor"));
        assertEquals(R.drawable.ic_action_voice_mute, shadowOf(a.voiceMenuItem.getIcon()).getCreatedFromResId());
        a.onOptionsItemSelected(a.voiceMenuItem);
        assertTrue(tts.isStopped());
        assertEquals(R.drawable.ic_action_voice, shadowOf(a.voiceMenuItem.getIcon()).getCreatedFromResId());
        c.pause().stop().destroy();
        assertTrue(tts.isShutdown());
    }

    @Test
    public void voiceWithoutEngineShowsTheNotice() throws Exception {
        BookActivity a = open(1, 1);
        // After a failed init, the voice item must only show the string_avaliable notice.
        shadowOf(a.tts).getOnInitListener().onInit(TextToSpeech.ERROR);
        shadowOf(a).clickMenuItem(R.id.action_voice);
        assertEquals(ctx.getString(R.string.string_avaliable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsOpenBooksAtTheirFirstChapterAndPsalmsThere() {
        MainActivity books = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup list = books.findViewById(R.id.recyclerView);
        // The book list has four rows; Mateus opens at 40:5, the first chapter the list gives it.
        assertEquals(4, list.getChildCount());
        assertEquals("Mateus", text(list, 2));
        list.getChildAt(2).performClick();
        assertArrayEquals(new int[]{40, 5}, started(books));
        SalmosListActivity psalms = Robolectric.buildActivity(SalmosListActivity.class).setup().get();
        list = psalms.findViewById(R.id.recyclerView);
        // The psalm list has three rows; Salmo 23 opens 19:23, and home finishes the list.
        assertEquals(3, list.getChildCount());
        assertEquals("Salmo 23", text(list, 2));
        list.getChildAt(2).performClick();
        assertArrayEquals(new int[]{19, 23}, started(psalms));
        shadowOf(psalms).clickMenuItem(android.R.id.home);
        assertTrue(psalms.isFinishing());
    }
}
