/*
 * Callback that puts the loaded bitmap, or on failure the error drawable, into the player screen's
 * imgPhoto view; the view is looked up again on each call.
 */
package androidx;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import app.telbeRa.R;
import app.telbeRa.activitys.media.PlayerActivity;

/**
 * Shows the player's loaded picture (or the error image when it failed).
 */
public class PictureLoadedListener implements kv.a {
    public final PlayerActivity activity;

    public PictureLoadedListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap) {
        ((ImageView) activity.findViewById(R.id.imgPhoto)).setImageBitmap(bitmap);
    }

    @Override
    public void b(Drawable error) {
        ((ImageView) activity.findViewById(R.id.imgPhoto)).setImageDrawable(error);
    }
}
