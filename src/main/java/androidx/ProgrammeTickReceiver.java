package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.telbeRa.R;
import app.telbeRa.activitys.MainActivity;

import java.util.Calendar;
import java.util.Locale;

/**
 * Each minute (TIME_TICK) shows in txtProg the programme on air now, from the "HH:mm name"
 * entries of the schedule; before the first entry of the day the last one of the day before runs.
 */
public class ProgrammeTickReceiver extends BroadcastReceiver {
    public final MainActivity activity;

    public ProgrammeTickReceiver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String[] schedule = activity.getResources().getStringArray(R.array.schedule);
        Calendar now = Calendar.getInstance();
        String time = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        String onAir = schedule[schedule.length - 1];
        for (String entry : schedule)
            if (entry.substring(0, 5).compareTo(time) <= 0) onAir = entry;
        if (activity.b != null) activity.b.setText(onAir.substring(6));
    }
}
