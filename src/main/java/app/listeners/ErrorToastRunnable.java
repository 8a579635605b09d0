/*
 * Shows a long toast on the settings page made of a decoded prefix, chosen by action, followed by
 * the exception's message.
 */
package app.listeners;

import android.widget.Toast;

import app.strings.StringDecoder;

import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class ErrorToastRunnable implements Runnable {
    public final int action;
    public final SettingsPageFragment fragment;
    public final Exception error;

    public ErrorToastRunnable(SettingsPageFragment fragment, Exception error, int action) {
        this.action = action;
        this.fragment = fragment;
        this.error = error;
    }

    @Override
    public void run() {
        // Action 0 takes one prefix, and every other value, negative ones included, falls to
        // default and takes the other. requireContext throws IllegalStateException if the fragment
        // is detached when this runs, and a null message is appended as the text null.
        switch (this.action) {
            default:
                Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-234445935195142L) + this.error.getMessage(), Toast.LENGTH_LONG).show();
                return;
            case 0:
                Toast.makeText(this.fragment.requireContext(), StringDecoder.decode(-234609143952390L) + this.error.getMessage(), Toast.LENGTH_LONG).show();
        }
    }
}
