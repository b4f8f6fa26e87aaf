/*
 * Stand-in for AndroidX MediaRouter's MediaRouteButton (the cast button), built on the framework
 * Button (the word "Cast" unless the layout gives one); the cast context (fc7) marks it selected
 * while a device is connected.
 */
package androidx.mediarouter.app;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class MediaRouteButton extends Button {
    public MediaRouteButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getText().length() == 0) setText("Cast");
    }
}
