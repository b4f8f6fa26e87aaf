/* Adapter (obfuscated Request name u47, builder u47.a): hands on to OkHttp 3's Request. */
package androidx;

import okhttp3.Request;

public final class u47 {
    public final Request a;

    u47(Request request) {
        a = request;
    }

    public static class a {
        private final Request.Builder b = new Request.Builder();

        public a e(String url) {
            b.url(url);
            return this;
        }

        public u47 a() {
            return new u47(b.build());
        }
    }
}
