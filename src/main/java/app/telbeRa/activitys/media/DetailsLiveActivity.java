/*
 * Shows the live details page, titled nav_live and loaded from url_live, through PageActivity.
 */
package app.telbeRa.activitys.media;

import app.telbeRa.R;
import app.telbeRa.activitys.PageActivity;

public class DetailsLiveActivity extends PageActivity {
    public DetailsLiveActivity() {
        super(R.string.nav_live, R.string.url_live);
    }
}
