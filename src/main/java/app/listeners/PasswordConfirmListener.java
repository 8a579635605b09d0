/*
 * Handles the confirm button of a dialog that controls the fragment's modify switch. onClick
 * compares the typed text with a fixed decoded string. On a match it sets a boolean preference to
 * true, applies it and exports the preferences; otherwise it shows a short toast. Either way the
 * switch is set to the outcome, so a wrong entry leaves it off.
 */
package app.listeners;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.Toast;

import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class PasswordConfirmListener implements DialogInterface.OnClickListener {
    public final SettingsPageFragment fragment;
    public final EditText input;

    public PasswordConfirmListener(SettingsPageFragment fragment, EditText input) {
        this.fragment = fragment;
        this.input = input;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        boolean checked;
        SettingsPageFragment settingsPageFragment = this.fragment;
        // equals makes this an exact, case-sensitive match with no trimming, so a trailing space
        // counts as wrong.
        if (this.input.getText().toString().equals(StringDecoder.decode(-229785895678982L))) {
            SharedPreferences.Editor preferenceEditor = settingsPageFragment.preferences.edit();
            checked = true;
            // SettingsDialogClickListener resets this same key to false when it restores defaults,
            // so the unlock has to be repeated after a reset.
            preferenceEditor.putBoolean(StringDecoder.decode(-233140265137158L), true);
            preferenceEditor.apply();
            SettingsStore.exportPreferences(settingsPageFragment.getContext());
        } else {
            checked = false;
            Toast.makeText(settingsPageFragment.getContext(), StringDecoder.decode(-229618391954438L), Toast.LENGTH_SHORT).show();
        }
        settingsPageFragment.modifySwitch.setChecked(checked);
    }
}
