/*
 * Handles a date picked in the dialog: stores the date, clears the screen, formats the date as
 * yyyy-MM-dd, puts it into the liturgy URL template, and sends the request asynchronously, with
 * ReadingsCallback handling the answer.
 */
package androidx;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.telbeRa.R;
import app.telbeRa.activitys.liturgy.LiturgyActivity;

import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * The date picker's listener: asks for the readings of the picked date (yyyy-MM-dd).
 */
public class ReadingsDateListener implements DatePickerDialog.OnDateSetListener {
    public final LiturgyActivity activity;

    public ReadingsDateListener(LiturgyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        activity.calendar.set(year, month, day);
        activity.resetView();
        // DatePicker months count from 0, so one is added, e.g. month 0 gives "01"; the day is
        // padded to two digits the same way.
        String date = year + "-" + activity.formatTwoDigits(month + 1) + "-" + activity.formatTwoDigits(day);
        LiturgyPresenter presenter = activity.liturgyPresenter;
        String url = du.b(presenter.a.getString(R.string.liturgy));
        Request.Builder requestBuilder = new Request.Builder();
        // String.format puts the formatted date into the URL template's placeholder.
        requestBuilder.url(String.format(url, date));
        // A new OkHttpClient is made for each pick, and enqueue returns at once, so the callback
        // runs later off the UI thread.
        new OkHttpClient().newCall(requestBuilder.build()).enqueue(new ReadingsCallback(presenter, activity));
    }
}
