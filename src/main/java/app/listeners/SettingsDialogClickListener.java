/*
 * Handles the buttons of several settings dialogs, with action choosing what a click does. Some
 * actions only clear a toggle in the fragment and dismiss the dialog. Case 0 opens a follow-up
 * dialog whose buttons are new listeners with actions 8 and 9. Case 2 writes a full set of default
 * preferences and reloads the page, and case 3 stores one string setting and restarts at
 * SplashActivity. Cases 5 and 7 call the fragment's restore methods with null.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import android.app.AlertDialog;
import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.launcher.SplashActivity;
import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SettingsPageFragment fragment;

    public SettingsDialogClickListener(SettingsPageFragment settingsPageFragment, int action) {
        this.action = action;
        this.fragment = settingsPageFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            // Both buttons of the follow-up dialog, action 8 and action 9 (which falls to the
            // default case), end by unchecking dataLiteButton, so either choice leaves that toggle
            // off. Dismissing after show closes only the first dialog.
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(this.fragment.requireActivity());
                builder.setTitle(StringDecoder.decode(-237302088446982L));
                builder.setMessage(StringDecoder.decode(-237100224984070L));
                builder.setPositiveButton(StringDecoder.decode(-236997145768966L), new SettingsDialogClickListener(this.fragment, 8));
                builder.setNegativeButton(StringDecoder.decode(-237010030670854L), new SettingsDialogClickListener(this.fragment, 9));
                builder.show();
                dialogInterface.dismiss();
                return;
            case 1:
                this.fragment.dataLiteButton.setChecked(false);
                dialogInterface.dismiss();
                return;
            case 2:
                // Restore the default preferences and reload the page
                Toast.makeText(this.fragment.getContext(), StringDecoder.decode(-230533219988486L), Toast.LENGTH_LONG).show();
                Context context = this.fragment.requireContext();
                System.out.println(StringDecoder.decode(-226212482888710L));
                // Mode 0 is Context.MODE_PRIVATE. This preferences file is opened by name from the
                // context rather than through fragment.preferences.
                SharedPreferences.Editor defaultsEditor = context.getSharedPreferences(StringDecoder.decode(-255100432921606L), 0).edit();
                defaultsEditor.putString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-226934037394438L));
                defaultsEditor.putInt(StringDecoder.decode(-256152699909126L), 1);
                defaultsEditor.putBoolean(StringDecoder.decode(-258944428651526L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-259004558193670L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-233509632324614L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-233552581997574L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-233634186376198L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-233376488338438L), true);
                defaultsEditor.putBoolean(StringDecoder.decode(-233458092717062L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-233479567553542L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-233294883959814L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-233312063828998L), true);
                defaultsEditor.putBoolean(StringDecoder.decode(-233097315464198L), false);
                // The same key PasswordConfirmListener sets to true, so a reset turns the unlock
                // off again.
                defaultsEditor.putBoolean(StringDecoder.decode(-233140265137158L), false);
                defaultsEditor.putInt(StringDecoder.decode(-233926244152326L), 60);
                defaultsEditor.putInt(StringDecoder.decode(-233814575002630L), 5);
                // The font size and the four chat values written below match the keys
                // PreferenceTextWatcher writes. The 28.0f is the same default it stores for the
                // placeholder text.
                defaultsEditor.putFloat(StringDecoder.decode(-233870409577478L), 28.0f);
                defaultsEditor.putInt(StringDecoder.decode(-233913359250438L), 100);
                defaultsEditor.putInt(StringDecoder.decode(-233647071278086L), 10);
                defaultsEditor.putInt(StringDecoder.decode(-233690020951046L), 400);
                defaultsEditor.putInt(StringDecoder.decode(-233771625329670L), 150);
                defaultsEditor.apply();
                SettingsStore.exportPreferences(context);
                // apply updates the in-memory preferences at once, so reads of these keys through
                // SharedPreferences here already see the defaults, even before the write to disk
                // finishes.
                this.fragment.loadSettings();
                dialogInterface.dismiss();
                return;
            case 3:
                SharedPreferences.Editor edit = this.fragment.preferences.edit();
                // Writes a different string to the same key that case 2 resets.
                edit.putString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-234123812647942L));
                edit.apply();
                SettingsStore.exportPreferences(this.fragment.getContext());
                dialogInterface.dismiss();
                // Finishing the current activity after starting SplashActivity removes the
                // settings screen from the back stack, so Back does not return to it.
                this.fragment.startActivity(new Intent(this.fragment.getContext(), SplashActivity.class));
                this.fragment.requireActivity().finish();
                return;
            case 4:
                this.fragment.dataFullButton.setChecked(false);
                dialogInterface.dismiss();
                return;
            case 5:
                this.fragment.restoreConfigFile(null);
                return;
            // cancel, unlike dismiss, also fires any OnCancelListener set on the dialog, and then
            // the modify switch is turned off.
            case 6:
                dialogInterface.cancel();
                this.fragment.modifySwitch.setChecked(false);
                return;
            case 7:
                this.fragment.restoreSkyboxConfigFile(null);
                return;
            case 8:
                this.fragment.dataLiteButton.setChecked(false);
                dialogInterface.dismiss();
                return;
            // Reached by action 9 and any other action above 8.
            default:
                this.fragment.dataLiteButton.setChecked(false);
                dialogInterface.dismiss();
                return;
        }
    }
}
