/* Stand-in for the drawer toggle's icon (obfuscated name u0): a plain white bar; e(float) its drawer position, 0 closed to 1 open. */
package androidx;

import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;

public class u0 extends GradientDrawable {
    public u0() {
        int dp = (int) Resources.getSystem().getDisplayMetrics().density;
        setColor(0xFFFFFFFF);
        setSize(20 * dp, 14 * dp);
    }

    public void e(float position) {
        setAlpha(position > 0 ? 160 : 255);
    }
}
