/*
 * Shows the liturgical readings for one day as tabbed pages in a ViewPager2. onCreate wires the
 * views, logs an analytics event, starts an interstitial loader and enqueues an OkHttp request for
 * the current day, handing the presenter and this activity to ReadingsCallback. The date menu item
 * opens a DatePickerDialog seeded from calendar, with ReadingsDateListener receiving the choice.
 * showReadings builds a fresh adapter from the non-empty readings and attaches the mediator
 * between tabs and pager, and resetView clears and detaches it first, so attach and detach must
 * strictly alternate.
 */
package app.telbeRa.activitys.liturgy;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;

import androidx.a56;
import androidx.b0;
import androidx.InterstitialAdLoader;
import androidx.ReadingsDateListener;
import androidx.du;
import androidx.ReadingTabTitles;
import androidx.ReadingsAdapter;
import androidx.ReadingsCallback;
import androidx.LiturgyPresenter;
import androidx.ReadingPage;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.telbeRa.R;
import app.telbeRa.objects.LiturgyObject;

import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.Locale;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class LiturgyActivity extends b0 implements LiturgyPresenter.a {
    public ProgressBar progressBar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public Calendar calendar;
    /**
     * Null until the first showReadings call, which is why resetView checks it before clearing.
     */
    public ReadingsAdapter readingsAdapter;
    /**
     * Created once in onCreate and then detached and re-attached on every showReadings call
     * instead of being rebuilt.
     */
    public a56 tabLayoutMediator;
    public LiturgyPresenter liturgyPresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        w(findViewById(R.id.toolbar));
        s().n(true);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        String packageName = getPackageName();
        String className = getClass().getName();
        Bundle params = new Bundle();
        params.putString("index", className);
        params.putString("item_name", className);
        params.putString("origin", packageName);
        // Logs an "app_open" event carrying the class name as both index and item_name and the
        // package name as origin.
        analytics.a_5.e(null, "app_open", params, false, true, null);
        // The loader is not stored, so only the work done by its constructor matters here.
        new InterstitialAdLoader(this, R.string.ads_admob_interstitial2);

        // Must exist before the request below, which reads presenter.a to resolve its strings.
        liturgyPresenter = new LiturgyPresenter(this);

        progressBar = findViewById(R.id.progress_bar);
        tabLayout = findViewById(R.id.tabView);
        viewPager = findViewById(R.id.viewPager);

        //Evita o scroll no ViewPager
        viewPager.setUserInputEnabled(false);
        // Keeps one neighbouring page alive on each side of the visible one.
        viewPager.setOffscreenPageLimit(1);

        // Only created here, not attached, because attaching needs the pager to have an adapter,
        // and that is set only in showReadings.
        tabLayoutMediator = new a56(tabLayout, viewPager, new ReadingTabTitles(this));

        //API do dia atual
        LiturgyPresenter presenter = liturgyPresenter;
        String url = du.b(presenter.a.getString(R.string.liturgy));
        OkHttpClient client = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        // The string from du.b acts as a format template, and the p_liturgia string fills its
        // single format argument.
        requestBuilder.url(String.format(url, presenter.a.getString(R.string.p_liturgia)));
        Call call = client.newCall(requestBuilder.build());
        ReadingsCallback callback = new ReadingsCallback(presenter, this);
        // The request runs asynchronously and its result arrives later through ReadingsCallback,
        // so the views above are already bound when it lands.
        call.enqueue(callback);

        calendar = Calendar.getInstance();
    }

    @Override public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_date, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: onBackPressed(); break;
            case R.id.action_date:  //API da data solicitada.
                // The picker opens on the date held in calendar; Calendar months are zero-based,
                // which is what DatePickerDialog expects.
                new DatePickerDialog(this, new ReadingsDateListener(this),
                        calendar.get(Calendar.YEAR),
                        calendar.get(Calendar.MONTH),
                        calendar.get(Calendar.DAY_OF_MONTH))
                        .show();
                break;
        }
        // super still runs, so the base class also sees every item.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pads to two digits, e.g. 7 gives "07" and 12 gives "12"; Locale.US keeps ASCII digits
     * whatever the device locale.
     */
    public final String formatTwoDigits(int number) {
        return String.format(Locale.US, "%02d", number);
    }

    //Presenter TAG---------------------------------------------------
    public void resetView(){
        if(readingsAdapter != null) {
            // The last index is taken before the lists are cleared, while the adapter still holds
            // all its pages.
            int lastIndex = readingsAdapter.a.size() - 1;
            ((RecyclerView.e) readingsAdapter).a.d(0, lastIndex);
            // List a holds the pages and list b the matching tab titles; showReadings fills both
            // in the same order, so they always have the same length.
            readingsAdapter.a.clear();
            readingsAdapter.b.clear();
            ((RecyclerView.e) readingsAdapter).a.b();
        }

        //Desanexa o mediator das tabs e do ViewPager
        a56 mediator = tabLayoutMediator;
        // Detaching: the observer is unregistered only if an adapter was recorded at attach time,
        // then the tab listener and page callback are removed and all references nulled.
        RecyclerView.e attachedAdapter = mediator.a_5;
        if (attachedAdapter != null) {
            attachedAdapter.a.unregisterObserver(mediator.a_6);
            mediator.a_6 = null;
        }
        mediator.a_9.b_4.remove(mediator.a_7);
        mediator.a_10.a_7.a.remove(mediator.a);
        mediator.a_7 = null;
        mediator.a = null;
        mediator.a_5 = null;
        // Clearing this flag lets the already-attached check in showReadings pass on the next
        // call.
        mediator.a_8 = false;

        // The spinner stays visible and the tabs hidden until the next showReadings call.
        progressBar.setVisibility(View.VISIBLE);
        tabLayout.setVisibility(View.GONE);
    }

    public void showReadings(LiturgyObject.Result readings){
        // Must run first; without it a second call would hit the already-attached exception below.
        resetView();

        //Adiciona apenas as leituras não vazias.
        readingsAdapter = new ReadingsAdapter(this);
        // Pages keep the order first reading, second reading, psalm, gospel, skipping null or
        // empty ones; e.g. with only a psalm and a gospel there are two tabs, the psalm first.
        if(readings.leitura1 != null && !readings.leitura1.isEmpty()) {
            readingsAdapter.a.add(new ReadingPage(readings.leitura1));
            readingsAdapter.b.add(getString(R.string.frag_lec1));
        }
        if(readings.leitura2 != null && !readings.leitura2.isEmpty()) {
            readingsAdapter.a.add(new ReadingPage(readings.leitura2));
            readingsAdapter.b.add(getString(R.string.frag_lec2));
        }
        if(readings.salmo != null && !readings.salmo.isEmpty()) {
            readingsAdapter.a.add(new ReadingPage(readings.salmo));
            readingsAdapter.b.add(getString(R.string.frag_salmo));
        }
        if(readings.evangelho != null && !readings.evangelho.isEmpty()) {
            readingsAdapter.a.add(new ReadingPage(readings.evangelho));
            readingsAdapter.b.add(getString(R.string.frag_evan));
        }
        ((RecyclerView.e) readingsAdapter).a.b();

        // The adapter must be set before attaching, since the attach step reads it back and throws
        // if it is null.
        viewPager.setAdapter(readingsAdapter);

        //Anexa o mediator às tabs e ao ViewPager
        a56 mediator = tabLayoutMediator;
        if (mediator.a_8) {
            throw new IllegalStateException("TabLayoutMediator is already attached");
        }
        // The adapter is stored in a_5 so resetView can later unregister the observer from it.
        if ((mediator.a_5 = mediator.a_10.getAdapter()) == null) {
            throw new IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter");
        }
        mediator.a_8 = true;
        // The callback kept in mediator.a is the same object resetView later removes from the
        // pager.
        a56.c pageChangeCallback = mediator.a = new a56.c(mediator.a_9);
        mediator.a_10.a_7.a.add(pageChangeCallback);
        a56.d tabSelectedListener = new a56.d(mediator.a_10, true);
        mediator.a_7 = tabSelectedListener;
        TabLayout tabs = mediator.a_9;
        // The listener is added only once, even if it is already in the tab listener list.
        if (!tabs.b_4.contains(tabSelectedListener)) {
            tabs.b_4.add(tabSelectedListener);
        }
        // Kept in a_6 so resetView can unregister exactly this observer.
        a56.a dataObserver = (a56.a) (mediator.a_6 = mediator.new a());
        mediator.a_5.a.registerObserver(dataObserver);
        mediator.a();
        // Passes the pager's current item to the tabs so the selected tab matches the visible
        // page.
        mediator.a_9.n(mediator.a_10.getCurrentItem(), 0.0F, true, true);

        progressBar.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
    }
}
