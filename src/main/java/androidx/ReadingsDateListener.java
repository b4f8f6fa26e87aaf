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
    public final LiturgyActivity a;

    public ReadingsDateListener(LiturgyActivity activity) {
        a = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int day) {
        a.calendar.set(year, month, day);
        a.resetView();
        String date = year + "-" + a.formatTwoDigits(month + 1) + "-" + a.formatTwoDigits(day);
        LiturgyPresenter presenter = a.liturgyPresenter;
        String url = du.b(presenter.a.getString(R.string.liturgy));
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(String.format(url, date));
        new OkHttpClient().newCall(requestBuilder.build()).enqueue(new ReadingsCallback(presenter, a));
    }
}
