/*
 * Checks a permission for this process by passing its own pid and uid to Context.checkPermission.
 */
package app.navigation;

import android.content.Context;
import android.os.Process;

/** Whether this app holds a permission (PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED). */
public final class GrantChecker {
    private GrantChecker() {
    }

    public static int check(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
