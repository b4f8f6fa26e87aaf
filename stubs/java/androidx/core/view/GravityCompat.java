/* Stand-in for AndroidX's GravityCompat: START is the framework's Gravity.START. */
package androidx.core.view;

public class GravityCompat {
    public static final int START = 8388611;
}
