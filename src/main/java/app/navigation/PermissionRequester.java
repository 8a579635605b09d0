/*
 * Passes straight to Activity.requestPermissions; the activity's onRequestPermissionsResult
 * receives the result with the same request code.
 */
package app.navigation;

import android.app.Activity;

/**
 * The API 23+ permission request: the system shows its dialog and answers the activity.
 */
public final class PermissionRequester {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
