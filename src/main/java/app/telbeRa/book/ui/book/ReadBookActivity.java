package app.telbeRa.book.ui.book;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.b0;

import app.telbeRa.R;
import app.telbeRa.book.utils.enums.Extras;

/**
 * Shows the chapter it was given as read and answers RESULT_OK, so the reader moves on when the user goes back.
 */
public class ReadBookActivity extends b0 {

    @Override
    public void onCreate(Bundle bd) {
        super.onCreate(bd);
        s().n(true);
        TextView text = new TextView(this);
        int pad = (int) (24 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextSize(20);
        text.setText(getString(R.string.book_read_done, getIntent().getCharSequenceExtra(Extras.TITLE.name())));
        setContentView(text);
        setResult(RESULT_OK);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) a_6.a();
        return super.onOptionsItemSelected(item);
    }
}
