/* Stand-in for the ads SDK's AdRequest (obfuscated name nq0) and its builder nq0.a. */
package androidx;

import java.util.ArrayList;

public class nq0 {

    public static class b {
        public final ArrayList<String> b = new ArrayList<>();
    }

    public static class a {
        public final b a = new b();

        public nq0 b() {
            return new nq0();
        }
    }
}
