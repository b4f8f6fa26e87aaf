/*
 * Shows the saint page, titled nav_saint and loaded from url_saint, through PageActivity.
 */
package app.telbeRa.activitys.saint;

import app.telbeRa.R;
import app.telbeRa.activitys.PageActivity;

public class SaintActivity extends PageActivity {
    public SaintActivity() {
        super(R.string.nav_saint, R.string.url_saint);
    }
}
