/*
 * PermissionStateReporter casts the activity to this type, so an activity that does not implement
 * it fails with ClassCastException.
 */
package app.navigation;

/**
 * An activity that takes permission results; below API 23 PermissionCompat delivers them itself.
 */
public interface PermissionResultCallback {
    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
}
