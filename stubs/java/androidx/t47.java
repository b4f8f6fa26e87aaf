/* Adapter (obfuscated OkHttpClient name t47): hands on to OkHttp 3's OkHttpClient. */
package androidx;

import okhttp3.OkHttpClient;

public class t47 {
    public final OkHttpClient b = new OkHttpClient();

    /** A new call for the request. */
    public y37 a(u47 request) {
        return new r57(b.newCall(request.a));
    }
}
