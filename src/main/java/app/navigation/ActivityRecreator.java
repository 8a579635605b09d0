/*
 * Resolves hidden framework members by reflection in static initializers that run in declaration
 * order. Every lookup catches any Throwable and yields null, so callers must check each member for
 * null before using it.
 */
package app.navigation;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * The framework members ActivityActionRunnable's relaunch uses below API 28, looked up once; a
 * member this platform lacks is null.
 */
public final class ActivityRecreator {
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * This must stay above the method fields, because threadMethod reads it; if it were still
     * null, every method lookup would return null.
     */
    public static final Class activityThreadClass = activityThread();
    public static final Field mainThreadField = activityField("mMainThread");
    public static final Field tokenField = activityField("mToken");
    /**
     * Both overloads are resolved; on a given platform either, both or neither may exist, and a
     * missing one is null.
     */
    public static final Method performStopActivity3ParamsMethod =
            threadMethod("performStopActivity", IBinder.class, boolean.class, String.class);
    public static final Method performStopActivity2ParamsMethod =
            threadMethod("performStopActivity", IBinder.class, boolean.class);
    // Only 26 and 27 relaunch through it.
    public static final Method requestRelaunchActivityMethod = Build.VERSION.SDK_INT == 26 || Build.VERSION.SDK_INT == 27
            ? threadMethod("requestRelaunchActivity", IBinder.class, List.class, List.class, int.class, boolean.class,
                    Configuration.class, Configuration.class, boolean.class, boolean.class)
            : null;

    private static Class activityThread() {
        try {
            return Class.forName("android.app.ActivityThread");
        } catch (Throwable e) {
            return null;
        }
    }

    private static Field activityField(String name) {
        try {
            Field field = Activity.class.getDeclaredField(name);
            // setAccessible allows private fields such as mToken to be read; if it throws, the
            // catch returns null.
            field.setAccessible(true);
            return field;
        } catch (Throwable e) {
            return null;
        }
    }

    private static Method threadMethod(String name, Class... parameterTypes) {
        if (activityThreadClass == null) {
            return null;
        }
        try {
            Method method = activityThreadClass.getDeclaredMethod(name, parameterTypes);
            method.setAccessible(true);
            return method;
        } catch (Throwable e) {
            return null;
        }
    }
}
