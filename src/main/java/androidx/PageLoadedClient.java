/*
 * A WebViewClient that hides the given progress bar each time a page finishes loading; the
 * activity argument is not kept.
 */
package androidx;

import android.app.Activity;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.view.View;

/**
 * Hides the screen's progress bar when the page is done.
 */
public class PageLoadedClient extends WebViewClient {
    public final ProgressBar progressBar;

    public PageLoadedClient(Activity activity, ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        progressBar.setVisibility(View.GONE);
    }
}
