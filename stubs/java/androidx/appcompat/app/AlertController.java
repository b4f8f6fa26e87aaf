/* Stand-in for AndroidX's AlertController: its parameters b, which a0.a applies. */
package androidx.appcompat.app;

import android.content.DialogInterface;
import android.view.View;

public class AlertController {
    /**
     * Unlike the AndroidX parameters, these hold no icon, list items or cancel listener.
     */
    public static class b {
        public CharSequence a_9;
        public CharSequence b_4;
        public View b_3;
        public boolean a_12 = true;
        public CharSequence c_2;
        public DialogInterface.OnClickListener a;
        public CharSequence d_4;
        public DialogInterface.OnClickListener b;
        public CharSequence c;
        public DialogInterface.OnClickListener d;
    }
}
