package androidx;

import app.telbeRa.activitys.liturgy.LiturgyActivity;
import app.telbeRa.objects.LiturgyObject;

/**
 * The liturgy presenter: holds the screen that asks for the readings and shows them.
 */
public class LiturgyPresenter {
    public final LiturgyActivity a;

    public LiturgyPresenter(LiturgyActivity activity) {
        a = activity;
    }

    public interface a {
        void resetView();

        void showReadings(LiturgyObject.Result readings);
    }
}
