/*
 * Base screen for sections that show one web page. A subclass passes title and URL string
 * resources, and onCreate sets the title, turns on JavaScript, hooks progress and load clients to
 * the progress bar, then loads the URL.
 */
package app.telbeRa.activitys;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.b0;
import androidx.PageProgressClient;
import androidx.PageLoadedClient;

import app.telbeRa.R;

/**
 * A section screen: its section's page (URL a string resource) in a WebView, titled by section.
 */
public abstract class PageActivity extends b0 {
    /**
     * String resource ids, resolved only in onCreate.
     */
    private final int title, url;

    protected PageActivity(int title, int url) {
        this.title = title;
        this.url = url;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        s().n(true);
        setTitle(title);
        ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView view = findViewById(R.id.webView);
        view.getSettings().setJavaScriptEnabled(true);
        view.setWebChromeClient(new PageProgressClient(this, progressBar));
        view.setWebViewClient(new PageLoadedClient(this, progressBar));
        view.loadUrl(getString(url));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow runs a_6.a(), and the item still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) a_6.a();
        return super.onOptionsItemSelected(item);
    }
}
