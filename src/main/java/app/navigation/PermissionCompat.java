/*
 * Requests runtime permissions for an activity. Null or empty names are rejected, and
 * POST_NOTIFICATIONS is dropped on platforms before Tiramisu. On API 23 and up the request goes to
 * PermissionRequester, after a request-code check for activities that implement
 * RequestCodeValidator. Below 23, a PermissionStateReporter is posted to the main looper for
 * activities that implement PermissionResultCallback.
 */
package app.navigation;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import compat.CompatUtils;
import content.ContextHelper;

import java.util.Arrays;
import java.util.HashSet;

public abstract class PermissionCompat extends ContextHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Collects the indices of POST_NOTIFICATIONS entries to drop, because that permission
        // doesn't exist before Tiramisu.
        HashSet hashSet = new HashSet();
        int index = 0;
        for (int i = 0; i < permissions.length; i++) {
            if (TextUtils.isEmpty(permissions[i])) {
                throw new IllegalArgumentException("Permission request for permissions "
                        + Arrays.toString(permissions) + " must not contain null or empty values");
            }
            if (!CompatUtils.isAtLeastTiramisu() && TextUtils.equals(permissions[i], "android.permission.POST_NOTIFICATIONS")) {
                hashSet.add(i);
            }
        }
        int size = hashSet.size();
        // The filtered array is sized to the names that remain, in their original order: three
        // names with one dropped give two slots.
        String[] filtered = new String[(size > 0 ? permissions.length - size : permissions.length)];
        if (size > 0) {
            // If every name was dropped, nothing is requested and no callback is posted.
            if (size == permissions.length) {
                return;
            }
            int target = 0;
            while (index < permissions.length) {
                if (!hashSet.contains(index)) {
                    filtered[target] = permissions[index];
                    target++;
                }
                index++;
            }
        } else {
            filtered = permissions;
        }
        if (Build.VERSION.SDK_INT >= 23) {
            if (activity instanceof RequestCodeValidator) {
                ((RequestCodeValidator) activity).validateRequestPermissionsRequestCode(requestCode);
            }
            PermissionRequester.requestPermissions(activity, permissions, requestCode);
        } else if (activity instanceof PermissionResultCallback) {
            new Handler(Looper.getMainLooper()).post(new PermissionStateReporter(activity, filtered, requestCode));
        }
    }
}
