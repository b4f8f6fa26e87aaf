/*
 * Sets the music stream volume to the seek bar's position on every change, whether the user made
 * it or not. Touch start and stop do nothing.
 */
package androidx;

import android.media.AudioManager;
import android.widget.SeekBar;

import app.telbeRa.activitys.media.PlayerActivity;

/**
 * The player's volume bar: sets the music volume.
 */
public class VolumeBarListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayerActivity activity;

    public VolumeBarListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The progress is used as the volume index itself, and flag 0 shows no system volume
        // panel.
        activity.audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
