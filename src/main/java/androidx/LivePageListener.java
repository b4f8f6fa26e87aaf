/*
 * Click handler for the details screen that passes the details activity and the
 * DetailsLiveActivity class to ev.B; the clicked view itself is not used.
 */
package androidx;

import android.view.View;

import app.telbeRa.activitys.media.DetailsActivity;
import app.telbeRa.activitys.media.DetailsLiveActivity;

/**
 * The mass hours' live button: opens the live page.
 */
public class LivePageListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public LivePageListener(DetailsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ev.B(activity, DetailsLiveActivity.class);
    }
}
