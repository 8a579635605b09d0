/*
 * Two static checks compare the running package with BuildConfig values. One matches the name
 * against the build's application id and the real application context. The other asks the package
 * manager for the package and matches its enabled flag, version code and version name.
 */
package m3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import ro.calvario.game.BuildConfig;

/** Integrity checks run before the splash and main screens show anything. */
public final class PackageChecker {
    private PackageChecker() {
    }

    /** True when the running app is this app under its own package name, not a renamed copy. */
    public static boolean verifyPackage(Context context, String packageName) {
        return BuildConfig.APPLICATION_ID.equals(packageName)
                && packageName.equals(context.getApplicationContext().getPackageName());
    }

    /** True when the package is installed, enabled, and is this build (version code and name). */
    public static boolean verifyInstall(Context context, String packageName) {
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name counts as a failed check rather than throwing.
            return false;
        }
        // A null applicationInfo fails the check before its enabled flag is read.
        // getLongVersionCode needs API 28 or higher.
        return info.applicationInfo != null && info.applicationInfo.enabled
                && info.getLongVersionCode() == BuildConfig.VERSION_CODE
                && BuildConfig.VERSION_NAME.equals(info.versionName);
    }
}
