/*
 * Handles check changes on the settings page's switches and on chips. Actions 0 to 11 cast target
 * to SettingsPageFragment, and most of them save isChecked under a boolean key of their own and
 * then call SettingsStore.exportPreferences. Action 3 saves without exporting, action 1 also
 * restores two config files when turned on, and action 4 asks for a password instead of storing
 * true itself. Any other action treats target as a Chip and passes the event on.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.google.android.material.chip.Chip;

import app.settings.SettingsStore;
import app.strings.StringDecoder;

import android.app.AlertDialog;

import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class SettingsCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int action;
    /**
     * Held as Object because its type depends on action: a SettingsPageFragment for 0 to 11 and a
     * Chip for the rest. A mismatch throws ClassCastException on the first change.
     */
    public final Object target;

    public SettingsCheckedListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // A value such as 12 or -1 reaches default and is handled as a chip.
        switch (this.action) {
            case 11: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                // Each fragment case writes only its own key. The key is the one thing that
                // differs between cases 0, 2 and 5 to 11.
                editor.putBoolean(StringDecoder.decode(-233634186376198L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            case 10: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-233376488338438L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            case 9: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-233458092717062L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            case 8: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-233552581997574L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            case 7: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-233509632324614L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            case 6: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-259004558193670L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            case 5: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-258944428651526L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            case 4: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                // Turning the switch off clears the flag and exports right away. Turning it on
                // stores nothing here, and this code leaves the switch checked while the dialog is
                // open.
                if (!isChecked) {
                    SharedPreferences.Editor editor = fragment.preferences.edit();
                    editor.putBoolean(StringDecoder.decode(-233140265137158L), false);
                    editor.apply();

                    SettingsStore.exportPreferences(fragment.getContext());
                } else {

                    // The dialog holds a single text field whose characters are masked by the
                    // password input type. PasswordConfirmListener receives that field for the
                    // positive button.
                    AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.getContext());
                    dialog.setTitle(StringDecoder.decode(-228699268953094L));
                    EditText passwordInput = new EditText(fragment.getContext());
                    passwordInput.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    dialog.setView(passwordInput);
                    dialog.setPositiveButton(StringDecoder.decode(-229687111431174L), new PasswordConfirmListener(fragment, passwordInput));
                    // What cancelling does is decided by SettingsDialogClickListener with action
                    // 6, not here.
                    dialog.setNegativeButton(StringDecoder.decode(-229665636594694L), new SettingsDialogClickListener(fragment, 6));
                    dialog.show();
                }
                return;
            }
            case 3: {
                // This case only applies the new value and does not call exportPreferences.
                SharedPreferences.Editor editor = ((SettingsPageFragment) this.target).preferences.edit();
                editor.putBoolean(StringDecoder.decode(-233097315464198L), isChecked);
                editor.apply();
                return;
            }
            case 2: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-233312063828998L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            case 1: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-233294883959814L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                // The flag and the export come first. Then, on checking only, restoreConfigFile
                // and restoreSkyboxConfigFile run in that order with a null argument, while
                // unchecking just stores false.
                if (isChecked) {
                    fragment.restoreConfigFile(null);
                    fragment.restoreSkyboxConfigFile(null);
                }
                return;
            }
            case 0: {
                SettingsPageFragment fragment = (SettingsPageFragment) this.target;

                SharedPreferences.Editor editor = fragment.preferences.edit();
                editor.putBoolean(StringDecoder.decode(-233479567553542L), isChecked);
                editor.apply();

                SettingsStore.exportPreferences(fragment.getContext());
                return;
            }
            default: {
                Chip chip = (Chip) this.target;

                // The event goes on to the chip's k listener with the same button and state. When
                // k is null, the change is dropped.
                CompoundButton.OnCheckedChangeListener listener = chip.k;
                if (listener != null) {
                    listener.onCheckedChanged(compoundButton, isChecked);
                }
            }
        }
    }
}
