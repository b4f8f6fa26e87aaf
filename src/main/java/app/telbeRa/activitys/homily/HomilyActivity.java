/*
 * Shows the homily page, titled nav_homily and loaded from url_homily, through PageActivity.
 */
package app.telbeRa.activitys.homily;

import app.telbeRa.R;
import app.telbeRa.activitys.PageActivity;

public class HomilyActivity extends PageActivity {
    public HomilyActivity() {
        super(R.string.nav_homily, R.string.url_homily);
    }
}
