/*
 * Screen for playing an audio stream through the shared player service in
 * Applications.playerService. onCreate reads the title, image name and stream URL from the intent,
 * binds views, loads the picture, links the volume seek bar to the music stream and, when the
 * service holds a different URL, retargets it and restarts playback. The play button either passes
 * the stream to a_13.b when a_13.a() is true or toggles the service between preparing and
 * stopping. The service keeps a uiCallback pointing at this screen, set in onCreate and onStart
 * and cleared in onDestroy only if it still points here. Leaving goes through a confirmation
 * dialog, and destroying the screen stops playback and the service notification.
 */
package app.telbeRa.activitys.media;

import android.app.AlertDialog;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cc7;
import androidx.InterstitialAdLoader;
import androidx.du;
import androidx.PlayerScreenActivity;
import androidx.gv;
import androidx.ji;
import androidx.k40;
import androidx.kv;
import androidx.ClosePlayerListener;
import androidx.PictureLoadedListener;
import androidx.VolumeBarListener;

import app.telbeRa.Applications;
import app.telbeRa.R;
import app.telbeRa.utils.enums.Columns;

import com.google.firebase.analytics.FirebaseAnalytics;

public class PlayerActivity extends PlayerScreenActivity implements View.OnClickListener {
    /**
     * Value passed to a_15.a when the service is retargeted while a_13.a() is true.
     */
    public static final int defaultValue = 0;

    /**
     * Title, image name and stream URL all come from intent extras in onCreate.
     */
    public String title;
    public String imageName;
    public String streamingUrl;
    public AppCompatSeekBar volumeSeekBar;
    /**
     * Assigned in onCreate; onStart and onKeyDown rely on it being set by then.
     */
    public AudioManager audioManager = null;

    @Override public void onBackPressed() {
        // Back asks for confirmation: OK hands off to ClosePlayerListener, and Cancel just
        // dismisses the dialog.
        new AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(R.string.alert_media_close)
                .setPositiveButton(android.R.string.ok, new ClosePlayerListener(this))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {}).show();
    }

    @Override
    public void close() {
        // close goes through the same confirmation dialog as the back button.
        onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // The close, play and share buttons are all dispatched here by view id.
        switch (view.getId()) {
            case R.id.btClose:
                onBackPressed();
                break;
            case R.id.btPlay2:
                try {
                    //CAST
                    if(a_13.a())
                        a_13.b(new cc7(du.b(getString(R.string.image)),
                                title,getString(R.string.playing), streamingUrl, 3, "audio/*"));
                    else {
                        //Stream
                        if(a_11.getVisibility() == View.VISIBLE){
                            // While the progress bar is visible a tap only shows the loading toast
                            // and starts nothing.
                            Toast.makeText(view.getContext(), getString(R.string.load), Toast.LENGTH_LONG).show();
                            return;
                        }

                        // Toggles playback: when the service is not playing it prepares the media,
                        // otherwise it stops.
                        if(!Applications.playerService.isPlaying())
                        Applications.playerService.prepareMedia();
                        else
                     Applications.playerService.stopIfPlaying();
                    }
                } catch (Exception e) {
                    // Any failure on either path shows the same loading toast instead of crashing
                    // the screen.
                    e.printStackTrace();
                    Toast.makeText(view.getContext(), getString(R.string.load), Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.btShare:
                // The shared text is "Google Play: " followed by the playstore string and the
                // package name.
                ji.m(view.getContext(), getString(R.string.app_name),
                        "Google Play: " + getString(R.string.playstore) +
                                getPackageName());
                break;
        }
    }

    //---------------------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);

        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this);
        String packageName = getPackageName();
        String className = getClass().getName();
        Bundle params = new Bundle();
        params.putString("index", className);
        params.putString("item_name", className);
        params.putString("origin", packageName);
        analytics.a_5.e(null, "app_open", params, false, true, null);

        // Extra keys come from the Columns enum, so the sender must use the same keys.
        title = getIntent().getStringExtra(Columns.TITLE.b());
        imageName = getIntent().getStringExtra(Columns.IMAGE.b());
        streamingUrl = getIntent().getStringExtra(Columns.STREAMING.b());


        //Cast-----------------------------------------------------------------------------------
        a_13.c(findViewById(R.id.media_route_button));

        //Views-----------------------------------------
        c = findViewById(R.id.txtMusic);
        d = findViewById(R.id.txtArtist);
        a_11 = findViewById(R.id.progressBar);
        a_14 = findViewById(R.id.btPlay2);

        //Glide(photo)
        kv g = (kv) gv.c(this)
                .g(this)
                .d()
                .B(getString(R.string.dir, "photos") + imageName)
                .e(R.mipmap.ic_launcher);

        // PictureLoadedListener receives the result of the image load built above.
        g.y(new PictureLoadedListener(this), null,
                g,
                k40.a);

        //Volume
        volumeSeekBar = findViewById(R.id.volume);
        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        // The seek bar range equals the music stream's volume steps, e.g. a maximum of 15 gives a
        // range of 0 to 15, so progress maps one to one to volume.
        volumeSeekBar.setMax(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeSeekBar.setOnSeekBarChangeListener(new VolumeBarListener(this));

        //Ads//
        new InterstitialAdLoader(this, R.string.ads_admob_interstitial4);

        //----------------------------------Carrega o serviço com o novo streaming
        if(!Applications.playerService.mediaUrl.equalsIgnoreCase(streamingUrl)) {
            Applications.playerService.mediaUrl = streamingUrl;
            Applications.playerService.appName = title;
            // Set together with the URL and name so service events reach this screen.
            Applications.playerService.uiCallback = this;

            if(!a_13.a()) {
                // Stops the old stream before preparing the new one.
                Applications.playerService.stopPlayback();
                Applications.playerService.prepareMedia();
                // Returning here skips the a_15.a call, which runs only when a_13.a() is true.
                return;
            }
           a_15.a(defaultValue);
        }
    }

    @Override public void onDestroy() {
        //Destroy musica when exit--
        Applications.playerService.stopPlayback();
        // Cleared only when it still points here, since another screen may have registered itself
        // in the meantime.
        if (Applications.playerService.uiCallback == this) Applications.playerService.uiCallback = null;
        Applications.playerService.playbackActive = false;
        // Passing false leaves the notification in place, and it is cancelled on the next line.
        Applications.playerService.stopForeground(false);
        Applications.playerService.cancelNotification();
        super.onDestroy();
    }

    @Override
    public void onStart(){
        super.onStart();

        // Registered again on every start so callbacks reach the visible screen.
        Applications.playerService.uiCallback = this;

        //update seek_bar
        volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            switch (keyCode)
            {
                case KeyEvent.KEYCODE_VOLUME_DOWN :
                    // Moves the music stream one step down; flag 0 shows no system volume UI, and
                    // returning true consumes the key.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) - 1,
                            0);
                    volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                return true;
                case KeyEvent.KEYCODE_VOLUME_UP :
                    // Same as the down key but one step up, with the bar updated afterwards.
                    audioManager.setStreamVolume(AudioManager.STREAM_MUSIC,
                            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) + 1,
                    0);
                    volumeSeekBar.setProgress(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
                return true;
            }
        } catch (Exception e) { 
            e.printStackTrace();
        }
        // Any other key, or one that threw above, goes to the default handling.
        return super.onKeyDown(keyCode, event);
    }
}
