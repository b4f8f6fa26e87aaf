package app.telbeRa.activitys.notification;

import android.content.Intent;
import android.os.Bundle;

import app.telbeRa.activitys.media.DetailsActivity;
import app.telbeRa.utils.enums.Extras;
import app.telbeRa.utils.enums.Type;

import java.io.Serializable;

/**
 * Shows the opened push notification it is given in the details page's notification view. A newer
 * one recreates the screen, which keeps its launch intent: the one to show is kept in its state.
 */
public class NotificationActivity extends DetailsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle extras = savedInstanceState != null ? savedInstanceState : getIntent().getExtras();
        Serializable notification = extras.getSerializable(Type.NOTIFICATION.name());
        getIntent().putExtra(Type.NOTIFICATION.name(), notification)
                .putExtra(Extras.VERSION.b(), 3)
                .putExtra(Extras.ID.b(), notification);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(Type.NOTIFICATION.name(), getIntent().getSerializableExtra(Type.NOTIFICATION.name()));
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        recreate();
    }
}
