/*
 * Robolectric tests that drive the media player service through the main screen, the podcast
 * player screen, notification actions, audio focus, phone call state and the noisy-audio
 * broadcast. Before each test the podcast source is registered with the shadow player, the main
 * screen is launched and the looper is run, so the live stream is already playing when a test
 * starts. `assertPlaying` checks four views of one state together: the service flag, the main play
 * icon, the notification text and the notification's first action. After each test the cast device
 * is cleared, so a connection made by one test does not carry into the next.
 */
package app.telbeRa.services;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fc7;

import app.telbeRa.Applications;
import app.telbeRa.Host;
import app.telbeRa.R;
import app.telbeRa.activitys.MainActivity;
import app.telbeRa.activitys.media.PlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    Application app = RuntimeEnvironment.getApplication();
    MediaPlayerService service;
    ActivityController<MainActivity> main;
    ActivityController<PlayerActivity> player;

    @Before
    public void host() {
        // `MediaInfo` takes a duration and a prepare delay, so the podcast is 600000 ms long and
        // finishes preparing 100 ms after `prepareAsync`. The 200 ms `idle` covers that delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app.getString(R.string.media_podcast)),
                new ShadowMediaPlayer.MediaInfo(600000, 100));
        main = Host.main();
        idle();
        service = Applications.playerService;
    }

    @After
    public void noCast() {
        fc7.device = null;
    }

    void idle() {
        // Advances the main looper clock by 200 ms and runs every task posted to it that falls due
        // in that time.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
    }

    int icon(int id) {
        // Compares icons by the resource id the drawable was created from, not by pixels.
        return shadowOf(((android.widget.ImageView) main.get().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    Notification notification() {
        return shadowOf(service).getLastForegroundNotification();
    }

    String firstAction() {
        // The action's pending intent keeps the intent it would send. Its action string is
        // compared with the service's action constants.
        return shadowOf(notification().actions[0].actionIntent).getSavedIntent().getAction();
    }

    /**
     * The first notification action is a toggle. It is pause while playing and play while paused,
     * matching the button icon.
     */
    void assertPlaying(boolean playing) {
        assertEquals(playing, service.isPlaying());
        assertEquals(playing ? R.drawable.bt_pause : R.drawable.bt_play, icon(R.id.btPlay));
        assertEquals(app.getString(playing ? R.string.playing : R.string.paused),
                notification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(playing ? service.actionPause : service.actionPlay, firstAction());
    }

    @Test
    public void playButtonPlaysAndStopsLive() {
        // No click is needed before this check. Playback was started by the `Host.main()` and
        // `idle()` calls in `host()`.
        assertPlaying(true);
        assertTrue(service.playbackActive);
        assertEquals(101, shadowOf(service).getLastForegroundNotificationId());
        assertEquals("media_playback_channel", notification().getChannelId());
        assertEquals(service.actionStop, shadowOf(notification().actions[1].actionIntent).getSavedIntent().getAction());
        View play = main.get().findViewById(R.id.btPlay);
        play.performClick();
        assertPlaying(false);
        assertFalse(service.playbackActive);
        // The second click shows `a_11` and the pause icon before the stream is prepared. A third
        // click in that window brings up the load toast, and only after `idle` does the stream
        // play with `a_11` hidden again.
        play.performClick();
        assertEquals(View.VISIBLE, main.get().a_11.getVisibility());
        assertEquals(R.drawable.bt_pause, icon(R.id.btPlay));
        play.performClick();
        assertEquals(app.getString(R.string.load), ShadowToast.getTextOfLatestToast());
        idle();
        assertPlaying(true);
        assertEquals(View.GONE, main.get().a_11.getVisibility());
    }

    Intent action(int i) {
        return shadowOf(notification().actions[i].actionIntent).getSavedIntent();
    }

    @Test
    public void failedStreamLeavesStopped() {
        // Stops the running stream first, so the re-registered source for the current URL is the
        // one the next prepare uses.
        service.stopIfPlaying();
        // A negative prepare delay keeps the shadow player from finishing prepare by itself. The
        // error listener below therefore fires on a player that never started.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse(service.mediaUrl)),
                new ShadowMediaPlayer.MediaInfo(3600000, -1));
        service.prepareMedia();
        // Error 1 is `MediaPlayer.MEDIA_ERROR_UNKNOWN`. The test expects it to leave the paused
        // state and hide `a_11`.
        shadowOf(service.player.mediaPlayer).invokeErrorListener(1, 0);
        assertPlaying(false);
        assertEquals(View.GONE, main.get().a_11.getVisibility());
        // Makes `setDataSource` for this URL throw `IOException`. This covers a prepare that fails
        // before any listener can fire.
        ShadowMediaPlayer.addException(DataSource.toDataSource(app, Uri.parse(service.mediaUrl)), new java.io.IOException());
        service.prepareMedia();
        assertEquals(View.GONE, main.get().a_11.getVisibility());
        assertEquals(R.drawable.bt_play, icon(R.id.btPlay));
    }

    @Test
    public void notificationActions() {
        Object playing = service.player;
        // A plain start intent with no action must keep the same player object rather than build a
        // new one.
        service.onStartCommand(new Intent(app, MediaPlayerService.class), 0, 1);
        assertSame(playing, service.player);
        service.onStartCommand(action(0), 0, 2);
        idle();
        assertPlaying(false);
        // Start ids go up with each call (2, 3, …). Action 0 is sent twice to pause and then
        // resume.
        service.onStartCommand(action(0), 0, 3);
        idle();
        assertPlaying(true);
        service.onStartCommand(action(1), 0, 4);
        assertTrue(main.get().isFinishing());
        // Run once while the UI callback is set (the main screen finishes) and once without it
        // (notification 101 is removed).
        service.uiCallback = null;
        service.onStartCommand(action(1), 0, 5);
        assertNull(shadowOf((android.app.NotificationManager) app.getSystemService(Application.NOTIFICATION_SERVICE)).getNotification(101));
    }

    @Test
    public void audioFocusNoisyAndCalls() {
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        // Ducking sets the left volume to 0.1, and a gain restores it to 1.
        assertEquals(0.1f, shadowOf(service.player.mediaPlayer).getLeftVolume(), 0);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertEquals(1f, shadowOf(service.player.mediaPlayer).getLeftVolume(), 0);
        java.util.Timer ticking = service.progressTimer;
        for (int loss : new int[]{AudioManager.AUDIOFOCUS_LOSS, AudioManager.AUDIOFOCUS_LOSS_TRANSIENT}) {
            service.onAudioFocusChange(loss);
            assertPlaying(false);
            service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
            idle();
            assertPlaying(true);
        }
        assertThrows(IllegalStateException.class, () -> ticking.schedule(new java.util.TimerTask() { public void run() { } }, 1));
        android.telephony.TelephonyManager phone = app.getSystemService(android.telephony.TelephonyManager.class);
        shadowOf(phone).setCallState(android.telephony.TelephonyManager.CALL_STATE_RINGING);
        assertPlaying(false);
        shadowOf(phone).setCallState(android.telephony.TelephonyManager.CALL_STATE_IDLE);
        idle();
        assertPlaying(true);
        // A noisy pause differs from a focus or call pause: the following focus gain must not
        // resume playback.
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        idle();
        assertPlaying(false);
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        idle();
        assertPlaying(false);
    }

    PlayerActivity podcasts() throws Exception {
        // The click starts the player screen. The main screen is paused and stopped as it would be
        // when covered, and the player screen is then built from the intent it was sent.
        main.get().findViewById(R.id.btMasses).performClick();
        main.pause().stop();
        player = Robolectric.buildActivity(PlayerActivity.class, Host.nextIntent(main.get())).setup();
        idle();
        return player.get();
    }

    @Test
    public void playerPlaysItsStream() throws Exception {
        PlayerActivity p = podcasts();
        assertEquals(app.getString(R.string.media_podcast), service.mediaUrl);
        assertTrue(service.isPlaying());
        assertEquals("Podcasts", notification().extras.getString(Notification.EXTRA_TITLE));
        // Polls up to 60 rounds of 50 ms sleep plus `idle` (3000 ms of real sleep) until the title
        // reads "Podcasts" and the photo has a drawable. The sleep gives real time to work the
        // looper clock does not drive. If the loop runs out, the asserts below fail.
        for (int i = 0; i < 60 && (!"Podcasts".contentEquals(p.d.getText()) || ((android.widget.ImageView) p.findViewById(R.id.imgPhoto)).getDrawable() == null); i++) {
            Thread.sleep(50);
            idle();
        }
        assertEquals("Podcasts", p.d.getText().toString());
        assertNotNull(((android.widget.ImageView) p.findViewById(R.id.imgPhoto)).getDrawable());
        p.a_14.performClick();
        assertFalse(service.isPlaying());
        assertEquals(R.drawable.ic_action_play, shadowOf(p.a_14.getDrawable()).getCreatedFromResId());
        p.a_14.performClick();
        idle();
        assertTrue(service.isPlaying());
        assertEquals(R.drawable.ic_action_pause, shadowOf(p.a_14.getDrawable()).getCreatedFromResId());
        p.findViewById(R.id.btShare).performClick();
        // The share click starts a chooser, and `Intent.createChooser` stores the actual share
        // intent in `EXTRA_INTENT`.
        Intent share = shadowOf(p).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(app.getString(R.string.playstore) + "app.telbeRa"));
        // The seek bar and the music stream volume move together. Setting 3 gives a volume of 3,
        // and one volume-up key moves both to 4.
        p.volumeSeekBar.setProgress(3);
        assertEquals(3, p.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
        p.onKeyDown(android.view.KeyEvent.KEYCODE_VOLUME_UP, null);
        assertEquals(4, p.volumeSeekBar.getProgress());
        assertEquals(4, p.audioManager.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    @Test
    public void playerClosesAndMainTakesLiveBack() throws Exception {
        PlayerActivity p = podcasts();
        // With the player screen open, the stop action asks for confirmation first. Only the
        // positive button stops playback and finishes the screen.
        service.onStartCommand(action(1), 0, 2);
        android.app.AlertDialog dialog = (android.app.AlertDialog) org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(service.isPlaying());
        assertTrue(p.isFinishing());
        // The player screen is paused before the main screen resumes, as on a back step. The main
        // screen must switch the service back to the live URL and show the play icon.
        player.pause();
        main.restart().resume();
        assertEquals(app.getString(R.string.media_live), service.mediaUrl);
        assertEquals(R.drawable.bt_play, icon(R.id.btPlay));
        player.stop().destroy();
        View play = main.get().findViewById(R.id.btPlay);
        play.performClick();
        idle();
        assertPlaying(true);
        play.performClick();
        assertPlaying(false);
    }

    @Test
    public void castLoadsTheStreams() throws Exception {
        fc7.connect("TV");
        main.get().findViewById(R.id.btPlay).performClick();
        // With a cast device connected, the play click adds a load to `a_13.loads` instead of
        // needing local prepare. The live load carries the playing subtitle and the image string.
        androidx.cc7 live = main.get().a_13.loads.get(0);
        assertEquals(app.getString(R.string.media_live), live.url);
        assertEquals(app.getString(R.string.playing), live.subtitle);
        assertEquals(app.getString(R.string.image), live.image);
        PlayerActivity p = podcasts();
        p.a_14.performClick();
        // A size of 2 shows the podcast load lands in the same list as the earlier live load.
        assertEquals(2, p.a_13.loads.size());
        assertEquals("Podcasts", p.a_13.loads.get(1).title);
        assertEquals(app.getString(R.string.media_podcast), p.a_13.loads.get(1).url);
    }
}
