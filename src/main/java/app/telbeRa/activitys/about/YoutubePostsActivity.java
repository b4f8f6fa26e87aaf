/*
 * Shows the videos page, titled nav_videos and loaded from url_videos, through PageActivity.
 */
package app.telbeRa.activitys.about;

import app.telbeRa.R;
import app.telbeRa.activitys.PageActivity;

public class YoutubePostsActivity extends PageActivity {
    public YoutubePostsActivity() {
        super(R.string.nav_videos, R.string.url_videos);
    }
}
