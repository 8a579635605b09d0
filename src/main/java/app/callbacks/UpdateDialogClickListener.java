/*
 * Routes a dialog button click by kind. Kind 1 reads the download file from the UpdateActivity
 * target and starts an install view. Every other kind reaches the activity through its
 * UpdateHandler, restarts the splash screen and finishes.
 */
package app.callbacks;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import ro.calvario.launcher.SplashActivity;
import ro.calvario.launcher.UpdateActivity;

/**
 * Buttons of the update screen's dialogs. Kind 1 (target UpdateActivity) hands the downloaded app
 * package to the system installer; kind 2 (target UpdateHandler) leaves the update screen after a
 * failed download and goes back to the splash screen, which checks again.
 */
public final class UpdateDialogClickListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;

    public UpdateDialogClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.kind == 1) {
            UpdateActivity activity = (UpdateActivity) this.target;
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(Uri.fromFile(activity.downloadFile), "application/vnd.android.package-archive");
            // The installer is started in its own task rather than on top of the update screen.
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(install);
            return;
        }
        // Every kind other than 1 takes this path, so the target must be an UpdateHandler or the
        // cast throws ClassCastException.
        UpdateActivity activity = ((UpdateHandler) this.target).activity;
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
    }
}
