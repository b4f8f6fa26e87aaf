/*
 * Shows the start screen, prepares the database and hands over to MainActivity once the
 * interstitial ad is done with. When the stored version is 31, database2.db is opened into
 * Constants.database and x() loads the ad at once; any other version runs FirstRunSetup on a new
 * thread instead. The close, leave and failure callbacks of the ad listener lead to
 * continueToMain, whose continued flag lets y() run once. y() starts MainActivity, passes any
 * notification extra on to NotificationActivity and finishes this screen two seconds later.
 */
package app.telbeRa.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import androidx.b0;
import androidx.SplashFallback;
import androidx.FirstRunSetup;
import androidx.lq0;
import androidx.nq0;
import androidx.AppPreferences;
import androidx.uq0;
import androidx.vq0;
import androidx.DatabaseOpener;
import androidx.DatabaseCopier;

import app.telbeRa.R;
import app.telbeRa.activitys.notification.NotificationActivity;
import app.telbeRa.book.utils.Constants;
import app.telbeRa.objects.NotificationObject;
import app.telbeRa.utils.enums.Extras;
import app.telbeRa.utils.enums.Type;

import com.google.firebase.analytics.FirebaseAnalytics;

public class SplashActivity extends b0 {

    public static final int DEFAULT_VALUE = 0;
    /**
     * Closing, leaving and failing to load all end in continueToMain, so the splash always moves
     * on, once: leaving through the ad and then closing it opens the main screen only once. A
     * successful load shows the ad.
     */
    public lq0 adListener = new lq0() {
        @Override
        public void B() {
            continueToMain();
        }

        @Override
        public void D() {
            interstitialAd.e();
        }

        @Override
        public void q() {
            continueToMain();
        }

        @Override
        public void x(vq0 error) {
            continueToMain();
        }
    };
    /**
     * Null until the first onStop, which replaces it with a new Handler; onStart schedules the
     * fallback only after such a stop.
     */
    public Handler handler;
    public uq0 interstitialAd;
    public DatabaseCopier startupHelper;
    public AppPreferences prefs;
    /**
     * Guard for continueToMain, false until the first hand-over.
     */
    public boolean continued;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_splash);
        /**
         * registra a abertura da tela no Firebase Analytics
         */
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        String packageName = getPackageName();
        String name = getClass().getName();
        Bundle params = new Bundle();
        params.putString("index", name);
        params.putString("item_name", name);
        params.putString("origin", packageName);
        analytics.a_5.e(null, "app_open", params, false, true, null);

        prefs = new AppPreferences(this);
        startupHelper = new DatabaseCopier(this);

        // Any stored version other than 31, including the missing default 0, runs setup on a
        // background thread. Otherwise database2.db is opened synchronously into Constants.database.
        boolean firstVersion = prefs.a.getInt(Extras.VERSION.b(), DEFAULT_VALUE) != 31;
        if (firstVersion) {
            Thread thread = new Thread(new FirstRunSetup(this));
            thread.start();
        } else {
            Constants.database = new DatabaseOpener(getApplicationContext(), "database2.db").a();
            x();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        // On the first onStart the handler is still null, so nothing is scheduled. After a stop
        // and restart, SplashFallback runs 3333 ms later unless continueToMain clears the queue
        // first.
        if (handler != null)
            handler.postDelayed(new SplashFallback(this), 3333);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pending callbacks are dropped so the fallback cannot fire while the screen is stopped.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        handler = new Handler();
    }

    public final void x() {
        interstitialAd = new uq0(this);
        interstitialAd.c(getString(R.string.ads_admob_interstitial_splash));
        // The listener is attached before the request is made, so every outcome of the load
        // reaches adListener.
        interstitialAd.b(adListener);
        nq0.a requestBuilder = new nq0.a();
        requestBuilder.a.b.add("YOUR_TEST_DEVICE_ID");
        interstitialAd.a(requestBuilder.b());
    }

    private void continueToMain() {
        // Several ad callbacks can fire, such as leaving through the ad and closing it later; only
        // the first gets past this check.
        if (continued) return;
        continued = true;
        y();
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    public final void y() {
        startActivity(new Intent(this, MainActivity.class));
        // A notification extra put there by Applications.openNotification is passed on to
        // NotificationActivity, which starts after MainActivity.
        if (getIntent().getExtras() != null)
            if (getIntent().getExtras().containsKey(Type.NOTIFICATION.name())) {
                NotificationObject notification = (NotificationObject)
                        getIntent().getSerializableExtra(Type.NOTIFICATION.name());
                startActivity(new Intent(getBaseContext(), NotificationActivity.class)
                        .putExtra(Type.NOTIFICATION.name(), notification)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                );
            }
        // This screen stays for 2000 ms after the start calls and then finishes.
        new Handler().postDelayed(this::finish, 2000);
    }

    /**
     * ignora o botão voltar durante a splash
     */
    @Override
    public void onBackPressed() {
    }
}
