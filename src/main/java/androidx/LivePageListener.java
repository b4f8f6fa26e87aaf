package androidx;

import android.view.View;

import app.telbeRa.activitys.media.DetailsActivity;
import app.telbeRa.activitys.media.DetailsLiveActivity;

/**
 * The mass hours' live button: opens the live page.
 */
public class LivePageListener implements View.OnClickListener {
    public final DetailsActivity a;

    public LivePageListener(DetailsActivity activity) {
        a = activity;
    }

    @Override
    public void onClick(View v) {
        ev.B(a, DetailsLiveActivity.class);
    }
}
