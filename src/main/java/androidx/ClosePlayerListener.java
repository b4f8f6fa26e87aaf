package androidx;

import android.content.DialogInterface;

import app.telbeRa.Applications;
import app.telbeRa.activitys.media.PlayerActivity;

/**
 * The player's close confirmed: stops the stream and closes the screen.
 */
public class ClosePlayerListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public ClosePlayerListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Applications.playerService.stopPlayback();
        activity.finish();
    }
}
