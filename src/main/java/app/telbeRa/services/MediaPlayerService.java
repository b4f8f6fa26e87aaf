/*
 * Plays one audio stream, whose URL is read from a string resource in onCreate, as a started and
 * bound Android service, and keeps a foreground media notification and an optional player screen
 * in step with playback. onStartCommand requests audio focus each time it runs. On the first start
 * without an action it does one-time setup: a notification channel and media session on Lollipop
 * and later, or a legacy notification object on older versions. It then calls prepareMedia, and
 * the prepared callback starts playback and a repeating progress timer. Notification buttons come
 * back as start intents that are handed to the session's transport controls. Headphone unplugging
 * and audio-focus changes reach the same pause and stop paths, which share playbackActive,
 * progressTimer and uiCallback.
 */
package app.telbeRa.services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;

import androidx.c7;
import androidx.PlayerScreenActivity;
import androidx.PlayerUi;
import androidx.gd;
import androidx.LegacyPlayerNotification;
import androidx.CallStateListener;
import androidx.ProgressTick;
import androidx.StreamPlayer;
import androidx.StreamPreparedListener;
import androidx.StreamErrorListener;
import androidx.StreamCompletionListener;

import app.telbeRa.R;
import app.telbeRa.utils.enums.Playback;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.Timer;

public class MediaPlayerService extends Service implements
        StreamPreparedListener,
        StreamCompletionListener,
        AudioManager.OnAudioFocusChangeListener, StreamErrorListener {

    /**
     * Assigned in onStartCommand when focus is requested; onDestroy and unbindService check it for
     * null because the service can be created by binding alone, without any start command.
     */
    public AudioManager audioManager;
    public Handler handler;
    public String mediaUrl;
    /**
     * These action strings serve both as intent actions in createPendingIntent and as the values
     * onStartCommand compares, ignoring case, on Lollipop and later.
     */
    public String actionPlay = "ACTION_PLAY";
    public String actionPause = "ACTION_PAUSE";
    public String actionPrevious = "ACTION_PREVIOUS";
    public String actionNext = "ACTION_NEXT";
    public String actionStop = "ACTION_STOP";
    /**
     * Replaced by a new builder on every showNotification call rather than updated in place.
     */
    public c7.d notificationBuilder = null;
    /**
     * cancelNotification cancels this id as well as NOTIFICATION_ID.
     */
    public static final int ZERO = 0;
    /**
     * The same id is passed to startForeground on every state change, so each call replaces the
     * one visible notification instead of adding another.
     */
    private static final int NOTIFICATION_ID = 101;
    public String channelId = "media_playback_channel";
    /**
     * Only created below Lollipop. Being non-null also blocks the one-time setup in onStartCommand
     * from running again.
     */
    public LegacyPlayerNotification compatNotification = null;
    public String appName;

    /**
     * System media session manager.
     */
    public MediaSessionManager sessionManager;

    /**
     * @see android.media.session.MediaSession
     */
    public MediaSessionCompat mediaSession;

    /**
     * Controls for media session state.
     */
    public MediaControllerCompat.e transportControls;

    // Binder returned from onBind().
    public final IBinder binder = new LocalBinder();
    /**
     * Null until the first setup. Each prepareMedia call replaces it with a new instance, and most
     * playback methods return early or catch the exception while it is null.
     */
    public StreamPlayer player;

    public boolean isReady = false;
    /**
     * Records whether playback is meant to be running. Play and the prepared callback set it;
     * pause and the stop paths clear it. Focus loss leaves it unchanged, so a later focus gain can
     * resume playback.
     */
    public boolean playbackActive = false;
    /**
     * Each start cancels and replaces this timer. stopTimer cancels it but does not clear the
     * field, so a cancelled Timer can remain here until the next start.
     */
    public Timer progressTimer;
    /**
     * Every use casts this to PlayerScreenActivity, so a bound client that sets it must be that
     * activity.
     */
    public PlayerUi uiCallback;  //Interface back to the UI
    /**
     * Registered for call-state events in onCreate and unregistered in both onDestroy and
     * unbindService.
     */
    public TelephonyManager telephonyManager;
    public PhoneStateListener phoneStateListener;

    /**
     * Returns the service instance itself, so a client bound in the same process calls its methods
     * and sets uiCallback directly.
     */
    public class LocalBinder extends Binder {
        public MediaPlayerService getService() {
            return MediaPlayerService.this;
        }
    }

    /**
     * Registered in onCreate for ACTION_AUDIO_BECOMING_NOISY, for example when headphones are
     * unplugged, so playback pauses instead of switching to the speaker.
     */
    public BroadcastReceiver noisyReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pause();

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                showNotification(Playback.PAUSED);
            else
                compatNotification.c();
        }
    };

    /**
     * Builds an Android Notification appropriate for the current state of playback.
     */
    public final void showNotification(Playback state) {
        // The icon defaults to pause. For a state that is neither PLAYING nor PAUSED, the
        // description stays empty and the first action gets a null intent.
        int icon = android.R.drawable.ic_media_pause;
        String description = "";
        PendingIntent playOrPause = null;

        if (state == Playback.PLAYING) {
            description = getString(R.string.playing);
            // The PLAYING state offers a pause action (request code 1), and PAUSED offers play
            // (code 0), so the button always toggles the current state.
            playOrPause = createPendingIntent(1);
        } else if (state == Playback.PAUSED) {
            description = getString(R.string.paused);
            icon = android.R.drawable.ic_media_play;
            playOrPause = createPendingIntent(0);
        }

        // Code 4 maps to ACTION_STOP, which onStartCommand handles by closing the UI or removing
        // the notification.
        PendingIntent cancelIntent = createPendingIntent(4);

        Bitmap largeIconBmp = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);

        // Create a new Notification
        c7.d builder = new c7.d(this, channelId);
        builder.a_12 = false;
        builder.b_3 = "service";
        builder.b_7 = -1;
        builder.k(null);

        // Media style bound to our MediaSession token, first two actions in the compact view
        gd style = new gd();
        style.a = mediaSession.c();
        // Indices 0 and 1 refer to the first two actions added below: play/pause, then close.
        style.a_7 = new int[]{0, 1};
        if (builder.a_8 != style) {
            builder.a_8 = style;
            style.g(builder);
        }

        // Set the Notification color
        builder.c_2 = getResources().getColor(R.color.colorPrimaryDark);
        // Set the large and small icons
        builder.i(largeIconBmp);
        builder.a_13.icon = R.drawable.ic_stat_onesignal_default;
        // Set Notification content information
        builder.e(description);
        builder.f(appName);
        // Add playback actions
        builder.a(icon, getString(R.string.play), playOrPause);
        // This action is added second and so is index 1 in the compact view. The action before it
        // always takes the "play" string as its title, whatever its icon.
        builder.a(android.R.drawable.ic_delete, getString(R.string.close), cancelIntent);
        notificationBuilder = builder;

        Notification notification = notificationBuilder.b();
        // startForeground runs even in the paused state, so the service stays in the foreground,
        // with its notification shown, until it is stopped or the notification is cancelled.
        startForeground(NOTIFICATION_ID, notification);
    }

    /**
     * Below Android O this returns channelId without creating anything, because channels do not
     * exist there. If the manager is null it stops the service but still returns the id.
     */
    public final synchronized String createNotificationChannel() {
        // Create a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            CharSequence channelName = getString(R.string.app_name);
            // Low importance, together with the null sound below, lets the notification be
            // re-posted on every play and pause change without an alert sound.
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, importance);
            notificationChannel.setSound(null, null);
            notificationChannel.enableLights(true);
            // Adds NotificationChannel to system. Attempting to create an existing notification
            // channel with its original values performs no operation.

            if (notificationManager != null) {
                notificationManager.createNotificationChannel(notificationChannel);
            } else {
                stopSelf();
            }
        }
        return channelId;
    }

    /**
     * Builds a new player on every call and passes this service into three of its fields, matching
     * the three listener interfaces the class implements; playback itself begins in the prepared
     * callback, not here.
     */
    public void prepareMedia() {
        player = new StreamPlayer(this.getApplicationContext());
        player.a_6.a_7 = this;
        player.a_6.a_8 = this;
        player.a_6.a_9 = this;
        player.a_5.e();
        player.a_5.f(null, null);
        player.a = -1L;
        player.a_5.c();

        try {
            if (uiCallback != null) {
                // Show the pause state in the UI
                PlayerScreenActivity ui = (PlayerScreenActivity) uiCallback;
                ImageView playButton = ui.a_9;
                if (playButton != null)
                    playButton.setImageResource(R.drawable.bt_pause);
                FloatingActionButton playFab = ui.a_14;
                if (playFab != null)
                    playFab.setImageResource(R.drawable.ic_action_pause);
                ui.a_11.setVisibility(View.VISIBLE);
            }
            // Uses the music stream, the same stream audio focus is requested for in
            // onStartCommand.
            player.a_5.k(AudioManager.STREAM_MUSIC);

            Uri contentUri = Uri.parse(mediaUrl);

            player.a_5.h(contentUri);
            player.a = -1L;

            player.a_5.i();
        } catch (Exception e) {
            e.printStackTrace();
            if (uiCallback != null)
                ((PlayerScreenActivity) uiCallback).z();
        }
    }

    /**
     * Runs only once, because sessionManager is assigned here and checked first. onStartCommand
     * calls it only on Lollipop and later.
     */
    public final void initMediaSession() throws Exception {
        if (sessionManager != null) return;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            sessionManager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
        }
        // create the media session
        mediaSession = new MediaSessionCompat(getApplicationContext(), "AudioPlayer", null, null);
        // get the transport controls
        transportControls = mediaSession.a_7.b();
        mediaSession.e(true);
        // This flag asks the session to deliver transport-control commands to the callback
        // registered below.
        mediaSession.a_6.q(MediaSession.FLAG_HANDLES_TRANSPORT_CONTROLS);
        mediaSession.f(new MediaSessionCompat.a() {
            @Override
            public void c() {
                pause();
            }

            @Override
            public void d() {
                play();
            }

            @Override
            public void f() {
                cancelNotification();
                // The callback's stop path cancels the notification before stopSelf so that no
                // stale controls remain.
                stopSelf();
            }

            // The callback taking a long argument does nothing.
            @Override
            public void e(long l) {

            }
        }, null);
    }

    /**
     * Returns false when player is null, since the resulting exception is caught, as well as on
     * any other failure.
     */
    public boolean isPlaying() {
        try {
            return (player.a());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Re-posts the paused notification whenever a player exists, even if nothing was playing. For
     * local file URLs the progress timer keeps running while paused.
     */
    public void pause() {
        if (player != null) {
            if (player.a()) {
                player.a_5.a();
                playbackActive = false;
                if (!mediaUrl.contains("file://"))
                    stopTimer();
                if (uiCallback != null)
                    ((PlayerScreenActivity) uiCallback).z();
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                showNotification(Playback.PAUSED);
            else
                compatNotification.c();
        }
    }

    /**
     * For a stream URL, prepareMedia replaces player, so the start call and the new timer below
     * apply to the new instance; when it becomes prepared, the callback starts it again and
     * replaces this timer with another.
     */
    public void play() {
        if (player == null) return;

        if (!player.a()) {
            player.a_5.b();
            if (!mediaUrl.contains("file://"))
                prepareMedia();
            player.a_5.start();
            if (progressTimer != null)
                progressTimer.cancel();
            progressTimer = new Timer();
            // A new Timer replaces the old one on every resume. The first tick fires after 1 s and
            // later ticks repeat every 15 s, until stopTimer() cancels the timer.
            progressTimer.schedule(new ProgressTick(this), 1000L, 15000L);
            playbackActive = true;
            if (uiCallback != null)
                ((PlayerScreenActivity) uiCallback).A();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            showNotification(Playback.PLAYING);
        else
            compatNotification.c();
    }

    // The stream is prepared: play it.
    @Override
    public void a(StreamPlayer prepared) {
        // Uses the player field rather than the prepared argument; both refer to the same object
        // when only one prepare is in flight.
        player.a_5.start();
        if (progressTimer != null)
            progressTimer.cancel();
        progressTimer = new Timer();
        progressTimer.schedule(new ProgressTick(this), 1000L, 15000L);
        playbackActive = true;
        if (uiCallback != null)
            ((PlayerScreenActivity) uiCallback).A();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            showNotification(Playback.PLAYING);
        else
            compatNotification.c();
    }

    /**
     * Any playback error goes through stopPlayback, which stops the timer, updates the UI and
     * shows the paused notification.
     */
    @Override
    public boolean b(StreamPlayer failed, int what, int extra) {
        stopPlayback();
        return true;
    }

    /**
     * When the stream completes, only the UI is updated; playbackActive and the timer stay
     * unchanged.
     */
    @Override
    public void c(StreamPlayer completed) {
        if (uiCallback != null)
            ((PlayerScreenActivity) uiCallback).z();
    }

    // 0 play, 1 pause, 2 next, 3 previous, 4 stop
    public final PendingIntent createPendingIntent(int action) {
        // The request code is the action number, so each of the five PendingIntents is distinct
        // and none overwrites another's intent. Any number outside 0–4 returns null.
        PendingIntent result = null;

        Intent intent = new Intent(this, MediaPlayerService.class);
        switch (action) {
            case 0:
                intent.setAction(actionPlay);
                result = PendingIntent.getService(this, action, intent, 0);
                break;
            case 1:
                intent.setAction(actionPause);
                result = PendingIntent.getService(this, action, intent, 0);
                break;
            case 2:
                intent.setAction(actionNext);
                result = PendingIntent.getService(this, action, intent, 0);
                break;
            case 3:
                intent.setAction(actionPrevious);
                result = PendingIntent.getService(this, action, intent, 0);
                break;
            case 4:
                intent.setAction(actionStop);
                result = PendingIntent.getService(this, action, intent, 0);
                break;
            default:
                break;
        }

        return result;
    }

    /**
     * Removes the notification with {@link MediaPlayerService#NOTIFICATION_ID}.
     */
    public final void cancelNotification() {
        // The legacy notification is cleared through its own object first. Ids 101 and 0 are then
        // both cancelled through the system manager.
        if (compatNotification != null)
            compatNotification.a_6.b(NOTIFICATION_ID);

        NotificationManager notificationManager;
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancel(NOTIFICATION_ID);
        notificationManager.cancel(ZERO);
    }

    /**
     * Unlike stopIfPlaying, this stops the timer whether or not the player reports playing and
     * whether or not the URL is a local file.
     */
    public void stopPlayback() {
        if (player == null) return;

        player.a_5.e();

        stopTimer();
        playbackActive = false;
        if (uiCallback != null)
            ((PlayerScreenActivity) uiCallback).z();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            showNotification(Playback.PAUSED);
        else
            compatNotification.c();
    }

    /**
     * Used by teardown. The paused notification is still posted even when nothing was playing, so
     * that the notification matches the stopped state.
     */
    public void stopIfPlaying() {
        if (player == null) return;

        if (player.a()) {
            player.a_5.e();

            if (!mediaUrl.contains("file://"))
                stopTimer();
            playbackActive = false;
            if (uiCallback != null)
                ((PlayerScreenActivity) uiCallback).z();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            showNotification(Playback.PAUSED);
        else
            compatNotification.c();

    }

    /**
     * A cancelled Timer cannot take new tasks, so play and the prepared callback always create a
     * fresh one. The UI text is reset to the paused label with the app name.
     */
    public void stopTimer() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer.purge();
        }
        if (uiCallback != null)
            ((PlayerScreenActivity) uiCallback).C(getString(R.string.paused), getString(R.string.app_name));
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Permanent and transient focus loss are handled the same way: pause without clearing
        // playbackActive and without stopping the timer. A null player throws here and is caught
        // and logged.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_GAIN:
                try {
                    if (player != null) {
                        // Playback resumes only if it had been active before focus was lost, not
                        // after the user paused it. The volume is then raised back to full, undoing
                        // the 0.1 duck.
                        if (playbackActive && !player.a()) {
                            play();
                        }
                        player.a_5.j(1.0f, 1.0f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS:
                try {
                    if (player.a()) {
                        player.a_5.a();
                        if (uiCallback != null)
                            ((PlayerScreenActivity) uiCallback).z();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            showNotification(Playback.PAUSED);
                        else
                            compatNotification.c();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                try {
                    if (player.a()) {
                        player.a_5.a();
                        if (uiCallback != null)
                            ((PlayerScreenActivity) uiCallback).z();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            showNotification(Playback.PAUSED);
                        else
                            compatNotification.c();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Ducking drops both channels to 0.1 while playing. Focus gain restores them to 1.0.
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                try {
                    if (player.a()) {
                        player.a_5.j(0.1f, 0.1f);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
        }
    }

    /**
     * Binding returns the same LocalBinder each time and does not start playback; that happens
     * only through onStartCommand.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    /**
     * The call listener and noisy receiver registered here are removed in both onDestroy and
     * unbindService.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        appName = getString(R.string.app_name);
        // The URL comes from a resource, so this service only ever plays that one configured
        // source.
        mediaUrl = getString(R.string.media_live);

        handler = new Handler(getMainLooper());
        // Listen for phone call state changes.
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        phoneStateListener = new CallStateListener(this);
        telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);

        // Handle headphone status
        IntentFilter filter = new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY);
        registerReceiver(noisyReceiver, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            stopIfPlaying();
            // Stops any playback and updates the notification before the final player call, then
            // gives up focus and unregisters the listeners.
            player.a_5.b();
        }
        if (audioManager != null)
            audioManager.abandonAudioFocus(this);
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        cancelNotification();
        unregisterReceiver(noisyReceiver);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Focus is requested on every start command, including notification taps. A denied request
        // calls stopSelf, but the rest of the method still runs for this intent.
        boolean result = false;
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        result = (audioManager.requestAudioFocus(this, // Request audio focus for playback
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED);
        if (!result) stopSelf();  //Could not gain focus

        // Setup runs only for a start with no action, and only while the session manager and the
        // compat notification are both still null, so a later start keeps the player it has.
        // Notification taps carry an action and therefore never rebuild the player.
        if (intent != null && intent.getAction() == null && (sessionManager == null && compatNotification == null)) {
            // Lollipop and later get a channel and media session; older versions get the legacy
            // notification object. Any setup failure stops the service.
            try {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    channelId = createNotificationChannel();
                    initMediaSession();
                } else
                    compatNotification = new LegacyPlayerNotification(this);
                prepareMedia();
            } catch (Exception e) {
                e.printStackTrace();
                stopSelf();
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //Handle Intent action from the notification through the transport controls
            if (intent != null && intent.getAction() != null) {
                // Actions are handed to the session's transport controls rather than to pause and
                // play directly, so that notification taps and other session clients take the same
                // path.
                String action = intent.getAction();
                if (action.equalsIgnoreCase(actionPlay)) {
                    transportControls.b();
                } else if (action.equalsIgnoreCase(actionPause)) {
                    transportControls.a();
                } else if (action.equalsIgnoreCase(actionNext)) {
                    transportControls.c();
                } else if (action.equalsIgnoreCase(actionPrevious)) {
                    transportControls.d();
                } else if (action.equalsIgnoreCase(actionStop)) {
                    // Stop clears playbackActive. With a screen attached, the screen is asked to
                    // close; otherwise the service leaves the foreground and removes the
                    // notification, while the service itself keeps running.
                    playbackActive = false;
                    if (uiCallback != null)
                        uiCallback.close();
                    else {
                        stopForeground(false);
                        cancelNotification();
                    }
                }
            }
        } else {
            if (intent != null && intent.getAction() != null) {
                String action = intent.getAction();
                switch (action) {
                    // Below Lollipop, "play" toggles: it stops the player if it is playing, and
                    // otherwise rebuilds it through prepareMedia. The legacy notification is then
                    // refreshed.
                    case "play":
                        if (isPlaying()) {
                            stopIfPlaying();
                        } else {
                            prepareMedia();
                        }
                        compatNotification.c();

                        break;
                    // "close" stops playback, removes the notification and ends the service.
                    case "close":
                        stopIfPlaying();
                        cancelNotification();
                        stopSelf();
                        break;
                }
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Overrides the Context method so that unbinding runs the same teardown as onDestroy,
     * including unregistering the receiver, before delegating.
     */
    @Override
    public void unbindService(ServiceConnection conn) {
        if (player != null) {
            stopIfPlaying();
            player.a_5.b();
        }
        if (audioManager != null)
            audioManager.abandonAudioFocus(this);
        if (phoneStateListener != null) {
            telephonyManager.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
        }
        cancelNotification();
        unregisterReceiver(noisyReceiver);
        super.unbindService(conn);
    }

}
