/*
 * Two static helpers: an API-level test for Android 13 (SDK 33), and a lookup of the parent
 * activity declared in the manifest.
 */
package compat;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Platform version and activity-parent helpers.
 */
public final class CompatUtils {
    public static boolean isAtLeastTiramisu() {
        return Build.VERSION.SDK_INT >= 33;
    }

    /**
     * The intent for the parent the manifest names for this activity, or null when it names none.
     */
    public static Intent getParentActivityIntent(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        // getActivityInfo throws NameNotFoundException when the component is unknown to the
        // package manager, and it propagates to the caller.
        String parent = context.getPackageManager().getActivityInfo(componentName, 0).parentActivityName;
        if (parent == null) {
            return null;
        }
        // The parent component is built in the child's package, with parentActivityName as its
        // class name.
        return new Intent().setComponent(new ComponentName(componentName.getPackageName(), parent));
    }
}
