/*
 * Lists rows from the shared Bible database and opens BookActivity on the tapped one. onCreate
 * reads all of x() into two parallel lists, one of labels and one of book-and-chapter pairs,
 * closes the cursor, then shows the labels through an inline RecyclerView adapter. Subclasses
 * override x() to list other rows, as SalmosListActivity does, and must keep the label, book id
 * and chapter columns in that order. The database must already be open.
 */
package app.telbeRa.book.ui.main;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.b0;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import app.telbeRa.R;
import app.telbeRa.book.ui.book.BookActivity;
import app.telbeRa.book.utils.Constants;
import app.telbeRa.book.utils.enums.Extras;

/**
 * The books of the Bible database; picking one opens the reader at its first chapter.
 */
public class MainActivity extends b0 {

    @Override
    public void onCreate(Bundle bd) {
        super.onCreate(bd);
        setContentView(R.layout.activity_book_list);
        s().n(true);
        ArrayList<String> names = new ArrayList<>();
        ArrayList<int[]> places = new ArrayList<>();
        // The query runs on the UI thread, and no rows give an empty list.
        Cursor cursor = x();
        while (cursor.moveToNext()) {
            names.add(cursor.getString(0));
            places.add(new int[]{cursor.getInt(1), cursor.getInt(2)});
        }
        cursor.close();
        RecyclerView list = findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        list.setAdapter(new RecyclerView.e<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                TextView text = new TextView(MainActivity.this);
                // 16 dp in pixels on all sides, e.g. 32 px at density 2.0.
                int pad = (int) (16 * getResources().getDisplayMetrics().density);
                text.setPadding(pad, pad, pad, pad);
                text.setTextSize(18);
                return new RecyclerView.ViewHolder(text);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(names.get(position));
                int[] place = places.get(position);
                // ID carries the book id and BODY the chapter. The click listener is set again on
                // each bind, so a recycled row opens its current entry.
                holder.itemView.setOnClickListener(v -> startActivity(new Intent(MainActivity.this, BookActivity.class)
                        .putExtra(Extras.ID.name(), place[0]).putExtra(Extras.BODY.name(), place[1])));
            }

            @Override
            public int getItemCount() {
                return names.size();
            }
        });
    }

    /** The rows to list: the label, the book's id and the chapter to open. */
    public Cursor x() {
        // One row per book with verses, in id order, with its lowest chapter. Books without verses
        // drop out of the join.
        return Constants.database.rawQuery("SELECT nombre, _id, MIN(capitulo) FROM libros JOIN versiculos ON libro = _id"
                + " GROUP BY _id ORDER BY _id", null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) a_6.a();
        return super.onOptionsItemSelected(item);
    }
}
