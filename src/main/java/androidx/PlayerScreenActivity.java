package androidx;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.telbeRa.R;
import app.telbeRa.utils.enums.Columns;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Base of the screens that show the player's state (MainActivity, PlayerActivity). Each screen
 * binds the views it has; the others stay null and are skipped.
 */
public class PlayerScreenActivity extends b0 implements PlayerUi {
    public View a;
    public TextView b;
    public TextView c;
    public TextView d;
    public ImageView a_9;
    public View a_10;
    public View a_11;
    public TextView a_12;
    public fc7 a_13;
    public FloatingActionButton a_14;
    public final a_ a_15 = new a_();

    /** Loads the screen's stream (the intent's, else the live one) on the cast device. */
    public class a_ {
        public void a(int position) {
            String url = getIntent().getStringExtra(Columns.STREAMING.b());
            String title = getIntent().getStringExtra(Columns.TITLE.b());
            a_13.b(new cc7(du.b(getString(R.string.image)),
                    title != null ? title : getString(R.string.app_name), getString(R.string.playing),
                    url != null ? url : getString(R.string.media_live), 3, "audio/*"), position);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a_13 = new fc7(this);
    }

    /** Stopped state. */
    public void z() {
        if (a_9 != null) a_9.setImageResource(R.drawable.bt_play);
        if (a_14 != null) a_14.setImageResource(R.drawable.ic_action_play);
        if (a_11 != null) a_11.setVisibility(View.GONE);
    }

    /** Playing state. */
    public void A() {
        if (a_9 != null) a_9.setImageResource(R.drawable.bt_pause);
        if (a_14 != null) a_14.setImageResource(R.drawable.ic_action_pause);
        if (a_11 != null) a_11.setVisibility(View.GONE);
    }

    public void C(String status, String name) {
        if (c != null) c.setText(status);
        if (d != null) d.setText(name);
    }

    @Override
    public void close() {
        finish();
    }
}
