package app.telbeRa.activitys.notification;

import android.content.Intent;
import android.os.Bundle;

import app.telbeRa.activitys.media.DetailsActivity;
import app.telbeRa.utils.enums.Extras;
import app.telbeRa.utils.enums.Type;

/**
 * Shows the opened push notification it is given in the details page's notification view.
 */
public class NotificationActivity extends DetailsActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra(Extras.VERSION.b(), 3)
                .putExtra(Extras.ID.b(), getIntent().getSerializableExtra(Type.NOTIFICATION.name()));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        recreate();
    }
}
