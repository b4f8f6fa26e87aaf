/* Stand-in for AndroidX's AlertDialog and builder (a0.a: parameters a, d(text, listener) cancel button, a() create). */
package androidx;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public class a0 extends AlertDialog {
    public a0(Context context) {
        super(context);
    }

    public static class a {
        public final AlertController.b a = new AlertController.b();
        private final Context context;

        public a(Context context) {
            this.context = context;
        }

        public a d(CharSequence text, DialogInterface.OnClickListener listener) {
            a.c = text;
            a.d = listener;
            return this;
        }

        public a0 a() {
            final a0 dialog = new a0(context);
            dialog.setTitle(a.a_9);
            if (a.b_4 != null) dialog.setMessage(a.b_4);
            if (a.b_3 != null) dialog.setView(a.b_3);
            // The AndroidX builder's create also sets a cancelable dialog to cancel on an outside
            // touch. This stub sets only the cancelable flag.
            dialog.setCancelable(a.a_12);
            if (a.c_2 != null) dialog.setButton(BUTTON_POSITIVE, a.c_2, a.a);
            if (a.d_4 != null) dialog.setButton(BUTTON_NEUTRAL, a.d_4, a.b);
            if (a.c != null) dialog.setButton(BUTTON_NEGATIVE, a.c, a.d);
            return dialog;
        }
    }
}
