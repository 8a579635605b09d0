/*
 * Shows a success toast for a finished download on the UI thread, then runs an optional follow-up.
 * DownloadRunnable posts action 0 from its default branch and action 1 from its first branch. The
 * action only chooses the toast text; onDone runs after the toast is queued, when it is not null.
 */
package app.listeners;

import android.widget.Toast;

import app.strings.StringDecoder;
import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class ToastCallbackRunnable implements Runnable {
    public final int action;
    public final SettingsPageFragment fragment;
    public final Runnable onDone;

    public ToastCallbackRunnable(SettingsPageFragment settingsPageFragment, Runnable runnable, int action) {
        this.action = action;
        this.fragment = settingsPageFragment;
        this.onDone = runnable;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-234549014410246L), Toast.LENGTH_SHORT).show();
                // A null callback is allowed and simply skipped after the toast.
                if (this.onDone != null) {
                    this.onDone.run();
                    return;
                }
                return;
            default:
                Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-235244799112198L), Toast.LENGTH_SHORT).show();
                if (this.onDone != null) {
                    this.onDone.run();
                    return;
                }
                return;
        }
    }
}
