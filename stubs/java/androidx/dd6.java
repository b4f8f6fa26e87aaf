/* Stand-in for the split-install library's Application base (obfuscated name dd6): the framework Application. */
package androidx;

import android.app.Application;

public class dd6 extends Application {
}
