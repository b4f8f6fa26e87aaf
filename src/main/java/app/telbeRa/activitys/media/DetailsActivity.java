/*
 * Renders one detail page in a WebView from an HTML string built in onCreate. The int extra under
 * Extras.VERSION picks the content: 1 is a prayer, 2 is mass information from a string resource, 3
 * is a notification, and any other value (a missing extra reads as 0) is a book. Except for case
 * 2, the matching object comes from the Serializable extra under Extras.ID. The content is placed
 * between html1 and html2 and loaded as a data string, and a second switch on the same extra sets
 * the title and, for case 2, shows the live button. Back presses go to a_6.a() instead of the
 * default handling.
 */
package app.telbeRa.activitys.media;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.b0;
import androidx.InterstitialAdLoader;
import androidx.LivePageListener;
import androidx.PageProgressClient;
import androidx.PageLoadedClient;

import app.telbeRa.R;
import app.telbeRa.objects.BooksObjects;
import app.telbeRa.objects.NotificationObject;
import app.telbeRa.objects.PrayersObjects;
import app.telbeRa.utils.enums.Extras;

import com.google.firebase.analytics.FirebaseAnalytics;

public class DetailsActivity extends b0 {
    //HTML for webview[]--------------------------------------------------------------------------------------------
    public String html1 = "<!DOCTYPE html><html lang='pt-br' " +
            "xmlns='http://www.w3.org/1999/xhtml' ><head><meta http-equiv='content-type' " +
            "content='text/html;charset=utf-8'><link rel='stylesheet' " +
            "href='https://fonts.googleapis.com/icon?family=Material+Icons'>" +
            "<meta http-equiv='X-UA-Compatible' " +
            "content='IE=6,IE=7,IE=8,IE=9,IE=10,IE=edge,chrome=1'>" +
            "<meta name='viewport' content='width=device-width, initial-scale=1, minimum-scale=1.0'>" +
            "<meta name='description' content=''><meta name='author' content=''>" +
            "<link href='file:///android_asset/styles/bootstrap.min.css' rel='stylesheet'>" +
            "</head><body><div class='container'><div class='row'>";

    /**
     * Closes the container and row divs opened by html1 and ends the document.
     */
    public String html2 = "<br/><br/></div></div></body></html>";
    //End HMTL[]----------------------------------------------------------------------------------------------------

    @Override public void onBackPressed() { a_6.a(); }

    //---------------------------------------------------------------------------------------------------------------
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Analytics logging below matches the other screens: event "app_open" with class name and
        // package name.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        s().n(true);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        String packageName = getPackageName();
        String className = getClass().getName();
        Bundle params = new Bundle();
        params.putString("index", className);
        params.putString("item_name", className);
        params.putString("origin", packageName);
        analytics.a_5.e(null, "app_open", params, false, true, null);

        //ProgressBar e WEBVIEW
        final ProgressBar progressBar = findViewById(R.id.progressBar);
        WebView view = findViewById(R.id.webView);
        // PageProgressClient receives the progress bar so page-load progress can drive it.
        view.setWebChromeClient(new PageProgressClient(this, progressBar));
        // Overview mode together with a wide viewport scales the page to fit the screen width.
        view.getSettings().setLoadWithOverviewMode(true);
        view.getSettings().setUseWideViewPort(true);
        // A plain client is set only for the load call below; it is replaced by PageLoadedClient
        // after loading starts.
        view.setWebViewClient(new WebViewClient());

        view.getSettings().setJavaScriptEnabled(true);
        // File access lets the page reach the stylesheet and photos under the app's assets.
        view.getSettings().setAllowFileAccess(true);

        //Ativa o Zoom support na webview
        view.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        view.getSettings().setDisplayZoomControls(false);

        //webview cache mode
        view.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //Evita o cache!

        //habilita WebView Plugins
        view.getSettings().setPluginState(WebSettings.PluginState.ON);

        //Inicio do HTML é aqui -------------------------------------------------------------
        String fullStrings = html1;
        // A missing extra reads as 0, which falls to the default books branch.
        final int readersIndicator = getIntent().getIntExtra(Extras.VERSION.b(), 0);
        switch (readersIndicator){
            case 1: //prayers
                PrayersObjects prayersObjects = (PrayersObjects)
                        getIntent().getSerializableExtra(Extras.ID.b());

                // Newlines become br tags because HTML collapses plain line breaks, e.g. "A\nB"
                // renders as "A<br/>B".
                fullStrings += "<div class='col-lg-8'><br/><h3>" + prayersObjects.getTitle()+ "</h3><hr/>" +
                            "<div class='lead'>" + prayersObjects.getDescription().replace("\n","<br/>") + "</div>" +
                            "<br/><hr/><br/><h3>" + prayersObjects.getTitle2()+ "</h3><hr/>" +
                            "<div class='lead'>" + prayersObjects.getDescription2().replace("\n","<br/>") + "</div>";
                break;
            case 2: //info missas
                // This case reads no object from the intent; the whole body is a string resource.
                fullStrings += "<div class='col-lg-8'><br/><div class='lead'>" + getString(R.string.missas) + "</div>";
                break;
            case 3: //notifications
                NotificationObject notificationObject = (NotificationObject)
                        getIntent().getSerializableExtra(Extras.ID.b());

                // Title and body are HTML-encoded before newlines are replaced, so the br tags
                // added afterwards stay markup; swapping the order would escape them into visible
                // text.
                fullStrings += "<div class='col-lg-8'><br/><h3>" + TextUtils.htmlEncode(String.valueOf(notificationObject.title)) + "</h3><hr/>" +
                            "<div align='center' >" + "<div class='lead'>" +
                            TextUtils.htmlEncode(notificationObject.body).replace("\n","<br/>") + "</div>";

                //Verifica se possui link//
                fullStrings += (notificationObject.link != null )? "<hr/><p>" + TextUtils.htmlEncode(String.valueOf(notificationObject.link)) +"</p><br/>" : "";

                break;
            default: //books
                BooksObjects booksObjects =
                        (BooksObjects) getIntent().getSerializableExtra(Extras.ID.b());

                // Pictures are read from the photos folder of the app assets.
                String imageUrl = "file:///android_asset/photos/";
                //verifica se nao esta vazio, senão usa a imagem default
                imageUrl += (booksObjects.getImage() != null && !booksObjects.getImage().isEmpty())? booksObjects.getImage() : "default.png";

                fullStrings += "<div class='col-lg-8'><br/><h3>" + booksObjects.getTitle() + "</h3><hr/>" +
                            "<div align='center' ><img class='img-responsive' src='" + imageUrl + "' alt=''></div>" +
                            "<hr/><div class='lead'>" + booksObjects.getDescription().replace("\n","<br/>");
                break;

        }
        //[HMTL 2 here]
        fullStrings += html2;

        // With a null base URL the page carries only absolute references, which is why the asset
        // paths above are full file URLs.
        view.loadDataWithBaseURL(null, fullStrings, "text/html", "utf-8", null);
        // Clears the WebView cache after loading, matching the no-cache mode set above.
        view.clearCache(true);

        //FIM ---------------------------------------------------------------------------------------------------------------------------------
        view.setWebViewClient(new PageLoadedClient(this, progressBar));

        //UI - Muda somente o título de acordo com a informação.
        switch (getIntent().getIntExtra(Extras.VERSION.b(), 0)){
            case 1: //Prayers
                setTitle(R.string.nav_prayers);
                break;
            case 2: //Hours
                setTitle(R.string.nav_hours);

                // The live button stays hidden for every case except 2.
                AppCompatButton btLive = findViewById(R.id.btLive);
                btLive.setVisibility(View.VISIBLE);
                btLive.setOnClickListener(new LivePageListener(this));
                break;
            case 3: //Notifications
                setTitle(R.string.nav_notifications);
                break;
            default: //Books
                setTitle(R.string.nav_books);
                break;
        }


        //Interstisial------------------------------------------------------------
        new InterstitialAdLoader(this, R.string.ads_admob_interstitial5);
    }//Fim on Create*

    @Override public void onDestroy() {
        super.onDestroy();
    }

    //compatibilidade com ToolBar---------------------------------------------------------------------------------
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home item is handled, and it routes through the custom back behaviour.
        switch (item.getItemId()){
            case android.R.id.home:
                onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
