/*
 * Runs the home screen: it binds the player service, builds the navigation drawer, starts an
 * in-app update check and sends each section button, or the drawer item with the same id, to its
 * screen. MediaPlayerService is started and bound in onCreate. Once connected, the service is
 * stored in Applications.playerService with this activity as its uiCallback, and onDestroy undoes
 * this and closes Constants.database. The time tick receiver and the ad animation run only between
 * onStart and onStop. The network receiver and Applications.mainActivityOpen span onCreate to
 * onDestroy.
 */
package app.telbeRa.activitys;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.AdAnimationStart;
import androidx.appcompat.widget.Toolbar;
import androidx.cc7;
import androidx.core.view.GravityCompat;
import androidx.InterstitialAdLoader;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.du;
import androidx.PlayerScreenActivity;
import androidx.ev;
import androidx.f66;
import androidx.ProgrammeTickReceiver;
import androidx.UpdateCheckListener;
import androidx.je6;
import androidx.InAppUpdate;
import androidx.oz5;
import androidx.te6;
import androidx.u;
import androidx.u0;
import androidx.AdAnimationStop;

import app.telbeRa.Applications;
import app.telbeRa.R;
import app.telbeRa.activitys.about.NewsActivity;
import app.telbeRa.activitys.about.YoutubePostsActivity;
import app.telbeRa.activitys.bible.SalmosListActivity;
import app.telbeRa.activitys.homily.HomilyActivity;
import app.telbeRa.activitys.liturgy.LiturgyActivity;
import app.telbeRa.activitys.media.DetailsActivity;
import app.telbeRa.activitys.media.DetailsLiveActivity;
import app.telbeRa.activitys.media.PlayerActivity;
import app.telbeRa.activitys.saint.SaintActivity;
import app.telbeRa.book.utils.Constants;
import app.telbeRa.services.MediaPlayerService;
import app.telbeRa.utils.enums.Columns;
import app.telbeRa.utils.enums.Extras;
import app.telbeRa.utils.receivers.NetworkReceiver;

import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

public class MainActivity extends PlayerScreenActivity
        implements View.OnClickListener, NavigationView.a {

    /**
     * Holds the animated ad, and tapping it (id imgAds) loads an interstitial.
     */
    public ImageView adImage;
    public AnimationDrawable imageAnimation;
    public DrawerLayout drawerLayout;
    /**
     * Registered for connectivity changes from onCreate until onDestroy.
     */
    public NetworkReceiver networkReceiver = new NetworkReceiver();
    /**
     * receptor chamado a cada minuto (TIME_TICK)
     */
    public ProgrammeTickReceiver timeTickReceiver = new ProgrammeTickReceiver(this);
    /**
     * instância para a conexão durante o bindService
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder must be a MediaPlayerService.LocalBinder, or the cast throws. From here
            // on the static field is shared with Applications, onStart and onBackPressed.
            Applications.playerService = ((MediaPlayerService.LocalBinder) iBinder).getService();
            Applications.playerService.uiCallback = MainActivity.this;
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applications.openNotification reads this to open NotificationActivity directly instead
        // of going through the splash.
        Applications.mainActivityOpen = true;
        setContentView(R.layout.activity_main);
        registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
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
        // Logs an app_open event with this class name as index and item_name and the package as
        // origin, the same parameters SplashActivity sends.
        analytics.a_5.e(null, "app_open", params, false, true, null);

        Toolbar toolbar = findViewById(R.id.toolbar);
        w(toolbar);
        s().o(false);

        drawerLayout = findViewById(R.id.drawer_layout);
        u toggle = new u(
                this, drawerLayout, toolbar, R.string.open, R.string.close);
        // a_9 may still be null on a new drawer, so it is created before the toggle is added.
        if (drawerLayout.a_9 == null) {
            drawerLayout.a_9 = new ArrayList<>();
        }
        drawerLayout.a_9.add(toggle);


        // Brings the toggle in line with the drawer's current state: e(1) when the start drawer is
        // open, e(0) when it is closed.
        boolean drawerOpened = drawerLayout.n(GravityCompat.START);
        if (drawerOpened) {
            toggle.e(1);
        } else {
            toggle.e(0);
        }
        u0 drawerArrow = toggle.a_8;
        // The description id is toggle.b while the start drawer is open and toggle.a_7 while it is
        // closed. The state is read again here rather than reusing drawerOpened.
        int contentDescRes = drawerLayout.n(GravityCompat.START) ?
                toggle.b
                :
                toggle.a_7;
        // The warning is logged only when toggle.a and toggle.a_5.a() are both false, after which
        // toggle.a is set. The arrow and description are applied in either case.
        if (!toggle.a && !toggle.a_5.a()) {
            Log.w("ActionBarDrawerToggle", "DrawerToggle may not show up because NavigationIcon is" +
                    " not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.a = true;
        }
        toggle.a_5.c(drawerArrow, contentDescRes);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        // These inherited PlayerScreenActivity fields are filled from this layout, so
        // activity_main must contain every one of these ids. onClick later reads the visibility of
        // a_11.
        a_11 = findViewById(R.id.progressBar);
        a_9 = findViewById(R.id.btPlay);

        a_12 = findViewById(R.id.txtLive);
        super.b = findViewById(R.id.txtProg);
        super.a = findViewById(R.id.btLive);
        a_10 = findViewById(R.id.lnLive);

        // The media route button goes to a_13, and a_13.a() later decides which branch runs in
        // onClick, onStart and onDestroy.
        a_13.c(findViewById(R.id.media_route_button));

        adImage = findViewById(R.id.imgAds);
        // The drawable of imgAds must be an AnimationDrawable, or this cast throws.
        // AdAnimationStart and AdAnimationStop are posted to adImage in onStart and onStop.
        imageAnimation = (AnimationDrawable) adImage.getDrawable();
        InAppUpdate updateHelper = new InAppUpdate();
        (updateHelper.a = oz5.k(this)).a(updateHelper.a_5);
        te6<f66> updateInfoTask = updateHelper.a.e();
        UpdateCheckListener updateListener = new UpdateCheckListener(updateHelper, this, 101);
        updateInfoTask.b(je6.a, updateListener);

        try {
            // The service is both started and bound, and onDestroy undoes both. A failure is only
            // printed and leaves Applications.playerService null; a later btPlay tap then throws
            // inside its own try and shows the load toast.
            Intent serviceIntent = new Intent(getApplicationContext(), MediaPlayerService.class);
            startService(serviceIntent);
            bindService(serviceIntent, serviceConnection, Context.BIND_AUTO_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        if (a_13.a()) a_13.a_11.c().b(true);
        try {
            if (Applications.playerService != null) {
                // uiCallback is cleared so the stopped service no longer refers to this activity,
                // which is being destroyed.
                Applications.playerService.stopSelf();
                Applications.playerService.uiCallback = null;
            }
            // If the bind never happened, unbindService throws, and the catch then skips
            // stopService as well.
            unbindService(serviceConnection);
            stopService(new Intent(getApplicationContext(), MediaPlayerService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Paired with the registration in onCreate.
        unregisterReceiver(networkReceiver);
        Applications.mainActivityOpen = false;
        try {
            // Constants.database is set by SplashActivity. Closing a null or already closed value throws,
            // and that is only logged.
            Constants.database.close();
            Constants.database = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registered here and unregistered in onStop, so ticks reach the receiver only while the
        // screen is started.
        registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
        adImage.post(new AdAnimationStart(this));
        // Called once by hand with a null intent so the display updates at once instead of at the
        // next minute tick. The receiver must therefore accept a null intent.
        timeTickReceiver.onReceive(this, null);
        // Runs only when the service exists and its mediaUrl differs, ignoring case, from the live
        // URL. It then points the service back at the live URL, the app name and this callback,
        // calls A() if the service is playing or z() if not, and calls a_15.a(0) when a_13.a()
        // holds. mediaUrl must be non-null here, or equalsIgnoreCase throws.
        if (Applications.playerService != null
                &&
                !Applications.playerService.mediaUrl.equalsIgnoreCase(getString(R.string.media_live))) {
            Applications.playerService.uiCallback = this;
            Applications.playerService.mediaUrl = getString(R.string.media_live);
            Applications.playerService.appName = getString(R.string.app_name);
            if (Applications.playerService.isPlaying()) {
                A();
            } else {
                z();
            }
            if (a_13.a())
                a_15.a(0);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterReceiver(timeTickReceiver);
        adImage.post(new AdAnimationStop(this));
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first and is only closed.
        if (drawerLayout.n(GravityCompat.START)) {
            drawerLayout.b(GravityCompat.START);
        } else {
            // When nothing is playing, or the service isn't bound yet, back goes to a_6.a(). While
            // playing, the task moves to the background instead of finishing.
            if (Applications.playerService == null || !Applications.playerService.isPlaying()) {
                a_6.a();
            } else {
                moveTaskToBack(true);
            }
        }
    }

    @Override
    public void close() {
        // Ends the screen, after which onDestroy stops the service and closes the database.
        finish();
    }

    /**
     * A drawer item does what the section button with its id does.
     */
    @Override
    public boolean a(MenuItem item) {
        // The drawer closes first. Each item id must match a view in this layout, because onClick
        // reads getId() from the view that is found.
        drawerLayout.b(GravityCompat.START);
        onClick(findViewById(item.getItemId()));
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btVideo:
                startActivity(new Intent(
                        v.getContext(),
                        YoutubePostsActivity.class));
                break;
            case R.id.btSaint:
                startActivity(new Intent(
                        v.getContext(),
                        SaintActivity.class));
                break;
            case R.id.btHours:
                startActivity(new Intent(
                        v.getContext(),
                        DetailsActivity.class).putExtra(Extras.VERSION.b(), 2));
                break;
            case R.id.btMasses:
                // Podcasts reuse PlayerActivity with a fixed title, the image name default.png and
                // the podcast stream URL from resources.
                startActivity(new Intent(
                        v.getContext(),
                        PlayerActivity.class)
                        .putExtra(Columns.TITLE.b(), "Podcasts")
                        .putExtra(Columns.IMAGE.b(), "default.png")
                        .putExtra(Columns.STREAMING.b(), getString(R.string.media_podcast)));
                break;
            case R.id.btSalmos:
                startActivity(new Intent(
                        v.getContext(),
                        SalmosListActivity.class));
                break;
            case R.id.btLiturgy:
                startActivity(new Intent(
                        v.getContext(),
                        LiturgyActivity.class));
                break;
            case R.id.btPlay:
                try {
                    if (a_13.a()) {
                        cc7 mi = new cc7(
                                du.b(getString(R.string.image)),
                                getString(R.string.app_name),
                                getString(R.string.playing),
                                getString(R.string.media_live),
                                3,
                                "audio/*"
                        );
                        a_13.b(mi);
                    } else {
                        if (a_11.getVisibility() == View.VISIBLE) {
                            Toast.makeText(
                                    v.getContext(),
                                    getString(R.string.load),
                                    Toast.LENGTH_LONG
                            ).show();
                            break;
                        }
                        if (Applications.playerService.isPlaying()) {
                            Applications.playerService.stopIfPlaying();
                            new du(v.getContext(), 0);
                            break;
                        }
                        new du(v.getContext(), v.getId());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(
                            v.getContext(),
                            getString(R.string.load),
                            Toast.LENGTH_LONG
                    ).show();
                }
                break;
            case R.id.btNews:
                startActivity(new Intent(
                        v.getContext(),
                        NewsActivity.class
                ));
                break;
            case R.id.imgAds:
                new InterstitialAdLoader(v.getContext(), R.string.ads_admob_interstitial7);
                break;
            case R.id.btLive:
                // These three sections open through ev.B with the target class instead of
                // startActivity.
                ev.B(this, DetailsLiveActivity.class);
                break;
            case R.id.btHomily:
                ev.B(this, HomilyActivity.class);
                break;
            case R.id.btWhatsapp:
                // This is the book module's MainActivity, which has the same simple name as this
                // class, so it is written fully qualified.
                ev.B(this, app.telbeRa.book.ui.main.MainActivity.class);
                break;
        }
    }

}
