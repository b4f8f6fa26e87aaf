/*
 * A WebChromeClient that mirrors page loading progress, from 0 to 100, in the given progress bar;
 * the activity argument is not kept.
 */
package androidx;

import android.app.Activity;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * Shows the page's loading progress in the screen's progress bar.
 */
public class PageProgressClient extends WebChromeClient {
    public final ProgressBar progressBar;

    public PageProgressClient(Activity activity, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        progressBar.setProgress(progress);
        // The bar stays visible for progress 0 to 99 and is hidden at 100, e.g. 57 shows it and
        // 100 removes it from the layout.
        progressBar.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
