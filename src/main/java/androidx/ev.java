/*
 * Static helpers: B opens the given activity class, and H appends column, operator, int value and
 * tail, so ("libro", "=", 3, " ") adds "libro=3 ".
 */
package androidx;

import android.app.Activity;
import android.content.Intent;

public class ev {
    public static void B(Activity activity, Class<?> screen) {
        activity.startActivity(new Intent(activity, screen));
    }

    public static void H(StringBuilder builder, Object column, String operator, int value, String tail) {
        builder.append(column);
        builder.append(operator);
        builder.append(value);
        builder.append(tail);
    }
}
