package androidx;

import android.app.AlertDialog;
import android.widget.SeekBar;

import app.telbeRa.R;
import app.telbeRa.book.ui.book.BookActivity;

/**
 * The text-size dialog: a seek bar that starts at the current size b and hands the chosen one to a.
 */
public class TextSizeDialog {
    public static final int MIN = 12;
    public a a;
    public int b;
    public final BookActivity activity;

    public interface a {
        void a(int size);
    }

    public TextSizeDialog(BookActivity activity) {
        this.activity = activity;
    }

    public void h() {
        SeekBar bar = new SeekBar(activity);
        bar.setMax(40 - MIN);
        bar.setProgress(b - MIN);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.book_size)
                .setView(bar)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> a.a(bar.getProgress() + MIN))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
