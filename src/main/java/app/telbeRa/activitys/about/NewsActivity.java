/*
 * Shows the news page, titled nav_news and loaded from url_news, through PageActivity.
 */
package app.telbeRa.activitys.about;

import app.telbeRa.R;
import app.telbeRa.activitys.PageActivity;

public class NewsActivity extends PageActivity {
    public NewsActivity() {
        super(R.string.nav_news, R.string.url_news);
    }
}
