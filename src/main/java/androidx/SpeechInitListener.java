package androidx;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import app.telbeRa.book.ui.book.BookActivity;

/**
 * The speech engine's init listener: sets the language, or leaves the screen without speech.
 */
public class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final BookActivity activity;

    public SpeechInitListener(BookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) activity.tts.setLanguage(new Locale("pt", "BR"));
        else activity.tts = null;
    }
}
