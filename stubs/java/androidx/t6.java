/* Stand-in for AndroidX's ActivityCompat: a, the API level from which permissions are asked at run time. */
package androidx;

public class t6 {
    public static final int a = 23;
}
