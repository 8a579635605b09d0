/*
 * Dialog button listener whose only action is to dismiss the dialog it belongs to. The kind given
 * at construction picks a branch, but every branch, including the default for any other value,
 * calls dismiss and returns.
 */
package app.callbacks;

import android.content.DialogInterface;

import ro.calvario.launcher.UpdateActivity;
import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        // Kinds 0 through 4 and any other value behave the same, so callers may pass any kind
        // without changing the result.
        switch (kind) {
            case 0: {
                dialogInterface.dismiss();
                return;
            }
            case 1: {
                dialogInterface.dismiss();
                return;
            }
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4: {
                dialogInterface.dismiss();
                return;
            }
            default: {
                dialogInterface.dismiss();
                return;
            }
        }
    }
}
