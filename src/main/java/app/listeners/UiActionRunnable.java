/*
 * Performs one small UI step on the settings fragment, chosen by action. Case 0 reposts itself as
 * action 3, which opens the config file. Case 1 opens the skybox config file. Case 2 and any other
 * value show a long toast. DownloadRunnable posts action 2 or 4 when a response is not HTTP 200.
 */
package app.listeners;

import android.widget.Toast;

import app.strings.StringDecoder;
import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class UiActionRunnable implements Runnable {
    public final int action;
    public final SettingsPageFragment fragment;

    public UiActionRunnable(SettingsPageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                // Reposting means openConfigFile always runs on the UI thread, even when this runnable
                // was started on another thread.
                this.fragment.requireActivity().runOnUiThread(new UiActionRunnable(this.fragment, 3));
                return;
            case 1:
                this.fragment.openSkyboxConfigFile();
                return;
            case 2:
                // The toast for a non-200 response in DownloadRunnable's default branch.
                Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-234643503690758L), Toast.LENGTH_LONG).show();
                return;
            case 3:
                this.fragment.openConfigFile();
                return;
            // Action 4, from DownloadRunnable's first branch, and any other unlisted value end
            // here.
            default:
                Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-234205417026566L), Toast.LENGTH_LONG).show();
                return;
        }
    }
}
