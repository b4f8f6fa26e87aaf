/*
 * Shows one chapter of a book stored in the SQLCipher database held in Constants.database, chosen
 * by the book id and chapter extras of the launching intent. loadBook copies those extras into
 * bookId and chapter, sets the title and starts a VersesLoader, and the adapter's callback reruns
 * the same load. The next and previous buttons query the verse table for the neighbouring chapter,
 * crossing into the adjacent book when needed, and start this activity again with the new pair.
 * Marking a chapter read updates both tables and opens ReadBookActivity with request code 100, and
 * an OK result from it runs the next-chapter path. The menu opens a text size dialog or reads the
 * adapter's text aloud with TextToSpeech.
 */
package app.telbeRa.book.ui.book;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.b0;
import androidx.core.widget.NestedScrollView;
import androidx.InterstitialAdLoader;
import androidx.ev;
import androidx.VersesLoader;
import androidx.SpeechInitListener;
import androidx.VerseSizeListener;
import androidx.TextSizeDialog;
import androidx.VersesLoadedListener;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.VersesAdapter;
import androidx.BookModel;

import app.telbeRa.R;
import app.telbeRa.book.utils.Constants;
import app.telbeRa.book.utils.enums.Extras;

import com.google.android.material.snackbar.Snackbar;

import net.sqlcipher.database.SQLiteDatabase;

public class BookActivity extends b0 implements View.OnClickListener {

    public RecyclerView recyclerView;
    public VersesAdapter adapter;
    /**
     * Book id and chapter of the displayed text; only loadBook sets them, from the intent extras
     * ID and BODY, and both navigation queries in onClick start from them.
     */
    public int bookId;
    public int chapter;
    public BookModel bookModel;
    public TextToSpeech tts;
    public MenuItem voiceMenuItem;
    /**
     * Fallback for both extras, so an intent without them gives book 0, chapter 0.
     */
    public static final int defaultId = 0;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // after the chapter was read, scroll back to the top and move on to the next one
        if (requestCode == 100 && resultCode == RESULT_OK) {
            NestedScrollView nestedScrollView = findViewById(R.id.scroll);
            nestedScrollView.B(-nestedScrollView.getScrollX(), -nestedScrollView.getScrollY(), 250, false);
            // Reuses the bt_next click path instead of repeating its queries, so the next chapter
            // opens through a new intent.
            findViewById(R.id.bt_next).performClick();
        }
    }

    @Override
    public void onBackPressed() {
        a_6.a();
    }


    @Override
    public void onClick(View view) {
        Extras body = Extras.BODY;
        Extras i = Extras.ID;
        Constants.Tables LIBROS = Constants.Tables.libros;
        Constants.Libros _ID = Constants.Libros._id;
        Constants.Versiculos LIBRO = Constants.Versiculos.libro;
        Constants.Tables VERSICULOS = Constants.Tables.versiculos;
        Constants.Versiculos CAPITULO = Constants.Versiculos.capitulo;

        switch (view.getId()) {
            // Picks the smallest chapter above the current one in the same book; for example, book
            // 3 at chapter 5 with chapters 1 to 7 gives chapter 6.
            case R.id.bt_next: {
                int book = bookId;
                int current = chapter;
                SQLiteDatabase db = Constants.database;
                StringBuilder builder = new StringBuilder();
                builder.append("SELECT ");
                builder.append(CAPITULO);
                builder.append(" FROM ");
                builder.append(VERSICULOS);
                builder.append(" WHERE ");
                ev.H(builder, LIBRO, " = ", book, " AND ");
                ev.H(builder, CAPITULO, " > ", current, " ORDER BY ");
                // Only the chapter column is selected, and LIMIT 1 leaves a single row, so
                // getInt(0) below reads that value.
                Cursor cursor = db.rawQuery(builder.append(CAPITULO).append(" ASC LIMIT 1").toString(),
                        new String[0]);
                if (cursor == null || cursor.getCount() == 0) {
                    // no later chapter in this book: take the next book, wrapping around to the first one
                    Cursor bookCursor = Constants.database.rawQuery("SELECT " + _ID + " FROM " + LIBROS + " WHERE "
                            + _ID + " > " + book + " ORDER BY " + _ID + " ASC LIMIT 1", null);
                    // When no book has a higher id, the query restarts at the lowest id, so moving
                    // on from the last chapter of the last book opens the first book.
                    if (bookCursor == null || bookCursor.getCount() == 0) {
                        if (bookCursor != null) bookCursor.close();
                        bookCursor = Constants.database.rawQuery("SELECT " + _ID + " FROM " + LIBROS + " ORDER BY "
                                + _ID + " ASC LIMIT 1", null);
                    }
                    // The wrap-around query has no WHERE clause, so it returns a row whenever the
                    // books table has any rows.
                    bookCursor.moveToFirst();
                    book = bookCursor.getInt(0);
                    bookCursor.close();
                    StringBuilder chapterBuilder = new StringBuilder();
                    chapterBuilder.append("SELECT ");
                    chapterBuilder.append(CAPITULO);
                    chapterBuilder.append(" FROM ");
                    chapterBuilder.append(VERSICULOS);
                    chapterBuilder.append(" WHERE ");
                    // First chapter of the chosen book, because the chapters are sorted ascending
                    // and limited to one.
                    ev.H(chapterBuilder, LIBRO, " = ", book, " ORDER BY ");
                    // The empty first cursor is closed before the variable is replaced, so it is
                    // not left open.
                    if (cursor != null) cursor.close();
                    cursor = Constants.database.rawQuery(chapterBuilder.append(CAPITULO).append(" ASC LIMIT 1").toString(),
                            new String[0]);
                }
                cursor.moveToFirst();
                int nextChapter = cursor.getInt(0);
                cursor.close();
                int[] bookNext = {book, nextChapter};
                // The book id goes under ID and the chapter under BODY, the same keys loadBook
                // reads back.
                startActivity(new Intent(this, BookActivity.class).putExtra(i.name(), bookNext[0]).putExtra(body.name(), bookNext[1]));
                break;
            }
            case R.id.bt_previous: {
                int book = bookId;
                int current = chapter;
                SQLiteDatabase db = Constants.database;
                StringBuilder builder = new StringBuilder();
                builder.append("SELECT ");
                builder.append(CAPITULO);
                builder.append(" FROM ");
                builder.append(VERSICULOS);
                builder.append(" WHERE ");
                ev.H(builder, LIBRO, " = ", book, " AND ");
                // Mirror of the next path, using a less-than test and descending order; for
                // example, chapter 5 gives 4, while chapter 1 falls through to the previous book.
                ev.H(builder, CAPITULO, " < ", current, " ORDER BY ");
                Cursor cursor = db.rawQuery(builder.append(CAPITULO).append(" DESC LIMIT 1").toString(),
                        new String[0]);
                if (cursor == null || cursor.getCount() == 0) {
                    // no earlier chapter in this book: take the previous book, wrapping around to the last one
                    Cursor bookCursor = Constants.database.rawQuery("SELECT " + _ID + " FROM " + LIBROS + " WHERE "
                            + _ID + " < " + book + " ORDER BY " + _ID + " DESC LIMIT 1", null);
                    // With no lower book id, the query wraps to the highest id, so stepping back
                    // from the first book reaches the last one.
                    if (bookCursor == null || bookCursor.getCount() == 0) {
                        if (bookCursor != null) bookCursor.close();
                        bookCursor = Constants.database.rawQuery("SELECT " + _ID + " FROM " + LIBROS + " ORDER BY "
                                + _ID + " DESC LIMIT 1", null);
                    }
                    bookCursor.moveToFirst();
                    book = bookCursor.getInt(0);
                    bookCursor.close();
                    StringBuilder chapterBuilder = new StringBuilder();
                    chapterBuilder.append("SELECT ");
                    chapterBuilder.append(CAPITULO);
                    chapterBuilder.append(" FROM ");
                    chapterBuilder.append(VERSICULOS);
                    chapterBuilder.append(" WHERE ");
                    ev.H(chapterBuilder, LIBRO, " = ", book, " ORDER BY ");
                    if (cursor != null) cursor.close();
                    // Descending order with LIMIT 1 picks the last chapter of the chosen book.
                    cursor = Constants.database.rawQuery(chapterBuilder.append(CAPITULO).append(" DESC LIMIT 1").toString(),
                            new String[0]);
                }
                cursor.moveToFirst();
                int previousChapter = cursor.getInt(0);
                cursor.close();
                int[] bookPrevious = {book, previousChapter};
                startActivity(new Intent(this, BookActivity.class).putExtra(i.name(), bookPrevious[0]).putExtra(body.name(), bookPrevious[1]));
                break;
            }
            case R.id.bt_read: {
                // Sets the read flag on every verse of the displayed chapter.
                Constants.database.execSQL("UPDATE " + VERSICULOS + " SET " + Constants.Versiculos.read + " = 1 WHERE "
                        + LIBRO + " = " + bookId + " AND " + CAPITULO + " = " + chapter);
                SQLiteDatabase db = Constants.database;
                String librosTable = String.valueOf(LIBROS);
                Constants.Libros read = Constants.Libros.read;
                // Adds one to the book's read counter on every press, so marking the same chapter
                // twice counts it twice.
                db.execSQL("UPDATE " + librosTable + " SET " + read + " = " + read + "+1 WHERE " + _ID + " = " + bookId);
                // Request code 100 must match the check in onActivityResult, or finishing the
                // reading will not advance to the next chapter.
                startActivityForResult(new Intent(this, ReadBookActivity.class).putExtra(Extras.TITLE.name(), getTitle()), 100);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle bd) {

        super.onCreate(bd);
        setContentView(R.layout.activity_book);

        new InterstitialAdLoader(this, R.string.ads_admob_interstitial1);

        Toolbar toolbar = findViewById(R.id.toolbar);
        w(toolbar);
        s().n(true);


        bookModel = new BookModel();
        adapter = new VersesAdapter(this);
        recyclerView = findViewById(R.id.recyclerView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this,
                RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(lp);
        recyclerView.setNestedScrollingEnabled(true);

        recyclerView.setAdapter(adapter);
        // The adapter's callback reloads the verses for the current bookId and chapter through the
        // same path as loadBook.
        adapter.a = new VersesAdapter.a() {
            @Override
            public void a() {
                load(BookActivity.this);
            }
        };

        // The engine is created here and shut down in onDestroy; onOptionsItemSelected only checks
        // it for null before speaking.
        tts = new TextToSpeech(this, new SpeechInitListener(this));


        // loadBook uses recyclerView and bookModel, which are assigned above, so this call must
        // stay after them.
        loadBook();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_book, menu);
        voiceMenuItem = menu.findItem(R.id.action_voice);
        voiceMenuItem.setVisible(true);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * bookModel and the speech engine are released before the superclass tears the activity down.
     */
    @Override public void onDestroy() {
        bookModel.a();
        tts.shutdown();
        super.onDestroy();
    }


    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first, or loadBook would reread the extras of the intent that
        // created the activity.
        setIntent(intent);
        loadBook();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_size:
                TextSizeDialog sizeDialog = new TextSizeDialog(this);
                // The dialog gets a VerseSizeListener tied to this activity, plus a value taken
                // from the adapter, before it is shown.
                sizeDialog.a = new VerseSizeListener(this);
                sizeDialog.b = adapter.b_3;
                sizeDialog.h();
                break;
            case R.id.action_voice:
                // Speaking needs both the engine and the adapter's text; if either is null, a
                // snackbar is shown and the icon stays as it is.
                if (tts == null || adapter.b == null) {
                    Snackbar.make(recyclerView, getString(R.string.string_avaliable), Snackbar.LENGTH_SHORT).show();
                    break;
                } else if (tts.isSpeaking()) {
                    tts.stop();
                    item.setIcon(R.drawable.ic_action_voice);
                } else {
                    // The title, for example a book name followed by "3", is spoken first, then
                    // the text; QUEUE_FLUSH drops anything still queued.
                    String speak = getTitle() + ".\n " + adapter.b;
                    tts.speak(speak, TextToSpeech.QUEUE_FLUSH, null);
                    item.setIcon(R.drawable.ic_action_voice_mute);
                }
                break;
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                break;
        }
        // Every branch, including the snackbar case, ends here, so the superclass result is always
        // the one returned.
        return super.onOptionsItemSelected(item);
    }


    public final void loadBook() {
        // A missing extra becomes defaultId, which is 0.
        bookId = getIntent().getIntExtra(Extras.ID.name(), defaultId);
        chapter = getIntent().getIntExtra(Extras.BODY.name(), defaultId);
        setTitle(bookModel.b(bookId) + " " + chapter);
        recyclerView.m0(0);
        load(this);
    }

    /**
     * Each call builds and starts a new VersesLoader, passing the activity so the
     * VersesLoadedListener can reach it.
     */
    private void load(BookActivity activity) {
        VersesLoader loader = new VersesLoader(activity);
        loader.a = new VersesLoadedListener(activity);
        loader.start();
    }

}
