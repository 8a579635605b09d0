/*
 * When run, asks PackageManager about each requested permission and passes the results to the
 * activity through PermissionResultCallback. The request code and the permission order are kept.
 */
package app.navigation;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Below API 23 permissions are granted at install: answers the request with each permission's
 * current grant state.
 */
public final class PermissionStateReporter implements Runnable {
    public final Activity activity;
    public final String[] permissions;
    public final int requestCode;

    public PermissionStateReporter(Activity activity, String[] permissions, int requestCode) {
        this.activity = activity;
        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    @Override
    public final void run() {
        // grantResults matches permissions index by index; an empty request gives an empty array
        // that is still delivered.
        int[] grantResults = new int[this.permissions.length];
        PackageManager packageManager = this.activity.getPackageManager();
        String packageName = this.activity.getPackageName();
        for (int i = 0; i < this.permissions.length; i++) {
            grantResults[i] = packageManager.checkPermission(this.permissions[i], packageName);
        }
        ((PermissionResultCallback) this.activity).onRequestPermissionsResult(this.requestCode, this.permissions, grantResults);
    }
}
