package androidx;

import android.speech.tts.TextToSpeech;

import java.util.Locale;

import app.telbeRa.book.ui.book.BookActivity;

/**
 * The speech engine's init listener: sets the language, or leaves the screen without speech.
 */
public class SpeechInitListener implements TextToSpeech.OnInitListener {
    public final BookActivity a_5;

    public SpeechInitListener(BookActivity activity) {
        a_5 = activity;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) a_5.tts.setLanguage(new Locale("pt", "BR"));
        else a_5.tts = null;
    }
}
