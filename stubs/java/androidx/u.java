/*
 * Stand-in for AndroidX's ActionBarDrawerToggle (obfuscated name u): a DrawerLayout listener that
 * moves its icon u0 (a_8) with the drawer; the toolbar's navigation icon opens and closes the drawer.
 * a_5 shows the icon, a_7/b the open/close descriptions, a the warning already given.
 */
package androidx;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

public class u implements DrawerLayout.c {
    public boolean a;
    public final a a_5;
    public final int a_7;
    public final int b;
    public final u0 a_8 = new u0();

    public class a {
        private final Toolbar toolbar;

        a(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        public boolean a() {
            return toolbar != null;
        }

        public void c(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }

    public u(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar, int open, int close) {
        a_5 = new a(toolbar);
        a_7 = open;
        b = close;
        toolbar.setNavigationOnClickListener(v -> {
            if (drawerLayout.n(Gravity.START)) drawerLayout.b(Gravity.START);
            else drawerLayout.open(Gravity.START);
        });
    }

    public void e(float position) {
        a_8.e(position);
    }

    @Override
    public void a(View drawer) {
        e(1);
    }

    @Override
    public void b(View drawer) {
        e(0);
    }
}
