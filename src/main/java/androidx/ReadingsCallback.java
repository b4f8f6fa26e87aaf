/*
 * Handles the OkHttp answer to the liturgy request. A successful body is read as JSON into a
 * LiturgyObject.Result, and the presenter's screen shows it. An HTTP error, an I/O error or bad
 * JSON goes through onFailure instead, which hides the progress bar and shows an error toast. Both
 * paths touch views only inside runOnUiThread.
 */
package androidx;

import android.view.View;
import android.widget.Toast;

import java.io.IOException;

import app.telbeRa.R;
import app.telbeRa.activitys.liturgy.LiturgyActivity;
import app.telbeRa.objects.LiturgyObject;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answer of the liturgy request: parses the day's readings and shows them on the UI thread;
 * on failure hides the progress and tells the user.
 */
public class ReadingsCallback implements Callback {
    public final LiturgyPresenter presenter;
    public final LiturgyActivity activity;

    public ReadingsCallback(LiturgyPresenter presenter, LiturgyActivity activity) {
        this.presenter = presenter;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp calls back on a background thread, so views are touched only inside
        // runOnUiThread.
        activity.runOnUiThread(() -> {
            activity.progressBar.setVisibility(View.GONE);
            Toast.makeText(activity, R.string.liturgy_error, Toast.LENGTH_LONG).show();
        });
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Try-with-resources closes the response, and with it its body, on every path.
        try (Response r = response) {
            // A non-2xx status is turned into an IOException so it takes the same failure path as
            // a network error.
            if (!r.isSuccessful()) throw new IOException("HTTP " + r.code());
            JSONObject json = new JSONObject(r.body().string());
            LiturgyObject.Result readings = new LiturgyObject.Result();
            // optString gives an empty string for a missing key, so an absent reading shows as
            // empty text instead of failing the parse.
            readings.leitura1 = json.optString("leitura1");
            readings.leitura2 = json.optString("leitura2");
            readings.salmo = json.optString("salmo");
            readings.evangelho = json.optString("evangelho");
            // readings is effectively final, so the lambda can capture it for the UI-thread post.
            activity.runOnUiThread(() -> presenter.a.showReadings(readings));
        } catch (IOException | JSONException e) {
            // A JSONException is wrapped in an IOException so the one failure handler serves both
            // cases.
            onFailure(call, e instanceof IOException ? (IOException) e : new IOException(e));
        }
    }
}
