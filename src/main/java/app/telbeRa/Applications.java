/*
 * Sets up the application process: before onCreate it patches in secondary dex files when qf.a_5
 * is false and loads the SQLCipher native libraries, then in onCreate applies the stored theme
 * flag and starts OneSignal with a PushOpenedHandler built from this object. Two static fields are
 * shared with the screens: mainActivityOpen, which MainActivity sets and clears, and
 * playerService, which MainActivity's service connection fills. An opened push goes through
 * SplashActivity or straight to NotificationActivity, depending on mainActivityOpen. The memory
 * callbacks pass the trim level to gv and release SQLCipher memory.
 */
package app.telbeRa;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import androidx.bp0;
import androidx.cd6;
import androidx.d0;
import androidx.dd6;
import androidx.gv;
import androidx.jw6;
import androidx.og6;
import androidx.qf;
import androidx.PushOpenedHandler;
import androidx.ye6;

import app.telbeRa.activitys.SplashActivity;
import app.telbeRa.activitys.notification.NotificationActivity;
import app.telbeRa.objects.NotificationObject;
import app.telbeRa.services.MediaPlayerService;
import app.telbeRa.utils.enums.Type;

import com.onesignal.OSNotificationAction;
import com.onesignal.OneSignal;

import java.io.File;

import net.sqlcipher.database.SQLiteDatabase;

public class Applications extends dd6 {

    /**
     * True from MainActivity.onCreate until its onDestroy; openNotification reads it to choose the
     * target screen.
     */
    public static boolean mainActivityOpen = false;
    /**
     * Filled when MainActivity's service connection receives the binder, and null until that first
     * bind completes.
     */
    public static MediaPlayerService playerService;


    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        cd6.a(base, false);
        /**
         * instala o MultiDex quando a VM não tem suporte nativo
         */
        Log.i("MultiDex", "Installing application");
        if (qf.a_5) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.");
        } else {
            try {
                ApplicationInfo applicationInfo;
                try {
                    // A failure here is not fatal: applicationInfo becomes null and patching is
                    // skipped.
                    applicationInfo = base.getApplicationInfo();
                } catch (RuntimeException e) {
                    Log.w("MultiDex",
                            "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                            e);
                    applicationInfo = null;
                }
                if (applicationInfo == null) {
                    Log.i("MultiDex",
                            "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled.");
                } else {
                    // Any exception from this call reaches the outer catch and is rethrown as a
                    // RuntimeException, so attachBaseContext does not return normally.
                    qf.c(base, new File(applicationInfo.sourceDir), new File(applicationInfo.dataDir),
                            "secondary-dexes", "", true);
                    Log.i("MultiDex", "install done");
                }
            } catch (Exception e) {
                Log.e("MultiDex", "MultiDex installation failure", e);
                throw new RuntimeException("MultiDex installation failed (" + e.getMessage() + ").");
            }
        }
        // The native libraries must be loaded before any SQLCipher database is opened.
        SQLiteDatabase.loadLibs(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ye6.e(this);
        og6.a().b(true);

        /**
         * seta o tema na aplicação
         * */
        SharedPreferences prefs = getSharedPreferences("theme", MODE_PRIVATE);
        // A stored flag takes priority, and d0.g() is used only when nothing is stored. Only 2
        // maps to d0.A(2); any other value, for example 0 or 1, maps to d0.A(1).
        int mode = prefs.getInt("flag", d0.g());

        if (mode == 2) {
            d0.A(2);
        } else {
            d0.A(1);
        }
        bp0.z(this);
        bp0.I(false);

        /**
         * inicia o gerenciador do OneSignal com notificação
         */
        OneSignal.g builder = OneSignal.H(this);
        builder.c(new PushOpenedHandler(this));
        // A push that arrives while the app is in the foreground is still shown as a system
        // notification.
        builder.a(OneSignal.OSInFocusDisplayOption.Notification);
        builder.d(true);
        builder.b();
        OneSignal.E(true);

    }

    /**
     * libera a memoria
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        gv.b(this).onLowMemory();
        SQLiteDatabase.releaseMemory();
    }

    @Override
    public void onTerminate() {
        ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).cancel(101);
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        gv.b(this).e(level);
        SQLiteDatabase.releaseMemory();
    }


    public void onNotificationOpened(jw6 result) {
        openNotification(result);
    }

    private void openNotification(jw6 result) {
        // Only the Opened action is handled, and any other action type does nothing.
        if (result.a_5.a == OSNotificationAction.ActionType.Opened) {
            if (!mainActivityOpen) {
                Type extra = Type.NOTIFICATION;
                // With no main screen open, the splash starts with the notification stored under
                // the name of Type.NOTIFICATION, and SplashActivity.y passes it on to
                // NotificationActivity after it starts MainActivity. FLAG_ACTIVITY_NEW_TASK is
                // needed because the start comes from the application context.
                startActivity(new Intent(Applications.this, SplashActivity.class)
                        .putExtra(extra.name(), new NotificationObject(result.a.a))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                );
            } else {
                Type extra = Type.NOTIFICATION;
                // With the main screen already open, NotificationActivity opens directly and is
                // brought forward if it is already in the task.
                startActivity(new Intent(Applications.this, NotificationActivity.class)
                        .putExtra(extra.name(), new NotificationObject(result.a.a))
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                );
            }
        }

    }
}
