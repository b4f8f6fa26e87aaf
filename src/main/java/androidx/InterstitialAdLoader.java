package androidx;

import android.content.Context;

/**
 * Loads the interstitial of the given ad unit and shows it as soon as it has loaded.
 */
public class InterstitialAdLoader {
    public uq0 a;

    public InterstitialAdLoader(Context context, int unitRes) {
        a = new uq0(context);
        a.c(context.getString(unitRes));
        a.b(new lq0() {
            @Override
            public void D() {
                a.e();
            }
        });
        a.a(new nq0.a().b());
    }
}
