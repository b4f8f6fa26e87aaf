/*
 * Stand-in for AndroidX AppCompatActivity (obfuscated name b0), built on the framework Activity:
 * w(Toolbar) sets the action bar, s() gives the action bar, a_6.a() goes back, a(int) checks a
 * permission request code, and the default night mode of d0 is applied to every screen.
 */
package androidx;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.widget.Toolbar;

public class b0 extends Activity {

    /** The back dispatcher: with no callback of its own, going back finishes the screen. */
    public final a a_6 = new a();

    public class a {
        public void a() {
            finish();
        }
    }

    /** The action bar as the screens use it. */
    public static class c {
        public final ActionBar a;

        public c(ActionBar bar) {
            a = bar;
        }

        public void n(boolean homeAsUp) {
            if (a != null) a.setDisplayHomeAsUpEnabled(homeAsUp);
        }

        public void o(boolean showTitle) {
            if (a != null) a.setDisplayShowTitleEnabled(showTitle);
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        int mode = d0.a == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO;
        Configuration config = new Configuration(base.getResources().getConfiguration());
        config.uiMode = mode | (config.uiMode & ~Configuration.UI_MODE_NIGHT_MASK);
        super.attachBaseContext(base.createConfigurationContext(config));
    }

    public void w(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public c s() {
        return new c(getActionBar());
    }

    public void a(int requestCode) {
        if ((requestCode & 0xffff0000) != 0)
            throw new IllegalArgumentException("Can only use lower 16 bits for requestCode");
    }
}
