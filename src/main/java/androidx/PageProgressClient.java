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
    public final ProgressBar b;

    public PageProgressClient(Activity activity, ProgressBar progressBar) {
        b = progressBar;
    }

    @Override
    public void onProgressChanged(WebView view, int progress) {
        b.setProgress(progress);
        b.setVisibility(progress < 100 ? View.VISIBLE : View.GONE);
    }
}
