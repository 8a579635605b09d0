/*
 * Declares the single hook that receives a request code before permissions are requested.
 */
package app.navigation;

/**
 * An activity that checks request codes before PermissionCompat asks for permissions.
 */
public interface RequestCodeValidator {
    void validateRequestPermissionsRequestCode(int requestCode);
}
