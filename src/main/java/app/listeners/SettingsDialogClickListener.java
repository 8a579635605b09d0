package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Toast;

import dialog.ConfirmDialogBuilder;
import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.launcher.SplashActivity;
import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

/**
 * One listener class serves many dialog buttons. The action code fixed at construction picks the
 * branch that onClick runs.
 */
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
            case 0:
                // Action 0 chains into a second confirmation dialog whose buttons reuse this class
                // with actions 8 and 9. The first dialog is dismissed only after the second one is
                // shown.
                ConfirmDialogBuilder builder = new ConfirmDialogBuilder(this.fragment.H(), 0);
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
                Toast.makeText(this.fragment.i(), StringDecoder.decode(-230533219988486L), 1).show();
                // Action 2 writes a full set of default values in a single editor batch, exports
                // them, and then has the fragment reload its fields.
                Context context = this.fragment.I();
                System.out.println(StringDecoder.decode(-226212482888710L));
                SharedPreferences.Editor defaultsEditor = context.getSharedPreferences(StringDecoder.decode(-226006324458502L), 0).edit();
                defaultsEditor.putString(StringDecoder.decode(-226032094262278L), StringDecoder.decode(-226934037394438L));
                defaultsEditor.putInt(StringDecoder.decode(-226951217263622L), 1);
                defaultsEditor.putBoolean(StringDecoder.decode(-227041411576838L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-226826663212038L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-226895382688774L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-226663454454790L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-226676339356678L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-226766533669894L), true);
                defaultsEditor.putBoolean(StringDecoder.decode(-226504540664838L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-226590440010758L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-226611914847238L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-227522447913990L), true);
                defaultsEditor.putBoolean(StringDecoder.decode(-227582577456134L), false);
                defaultsEditor.putBoolean(StringDecoder.decode(-227350649222150L), false);
                defaultsEditor.putInt(StringDecoder.decode(-227372124058630L), 60);
                defaultsEditor.putInt(StringDecoder.decode(-227449433469958L), 5);
                // This 28.0f must stay in step with the fallback that PreferenceTextWatcher action
                // 0 writes when the font size field holds its placeholder.
                defaultsEditor.putFloat(StringDecoder.decode(-227196030399494L), 28.0f);
                defaultsEditor.putInt(StringDecoder.decode(-227273339810822L), 100);
                defaultsEditor.putInt(StringDecoder.decode(-227316289483782L), 10);
                defaultsEditor.putInt(StringDecoder.decode(-227050001511430L), 400);
                defaultsEditor.putInt(StringDecoder.decode(-227097246151686L), 150);
                // apply() updates the in-memory preferences at once and writes to disk later, so
                // the export and loadSettings below already see these values.
                defaultsEditor.apply();
                SettingsStore.exportPreferences(context);
                this.fragment.loadSettings();
                dialogInterface.dismiss();
                return;
            case 3:
                // Action 3 stores one string, exports it, then starts SplashActivity and finishes
                // the hosting activity, so the app comes back up with the new value.
                SharedPreferences.Editor edit = this.fragment.preferences.edit();
                edit.putString(StringDecoder.decode(-228905427383302L), StringDecoder.decode(-228952672023558L));
                edit.apply();
                SettingsStore.exportPreferences(this.fragment.i());
                dialogInterface.dismiss();
                // The dialog is dismissed before finish() so it does not outlive its activity.
                this.fragment.startActivity(new Intent(this.fragment.i(), SplashActivity.class));
                this.fragment.H().finish();
                return;
            case 4:
                this.fragment.dataFullButton.setChecked(false);
                dialogInterface.dismiss();
                return;
            case 5:
                // Actions 5 and 7 hand off to the fragment and leave this dialog open.
                this.fragment.resetConfig(null);
                return;
            case 6:
                // cancel() also fires any cancel listener set on the dialog, and then it dismisses
                // the dialog.
                dialogInterface.cancel();
                this.fragment.modifySwitch.setChecked(false);
                return;
            case 7:
                this.fragment.updateConfig(null);
                return;
            case 8:
                this.fragment.dataLiteButton.setChecked(false);
                dialogInterface.dismiss();
                return;
            // Action 9, the negative button of the action 0 dialog, lands here, and so does any
            // unknown code. Both just uncheck dataLiteButton, the same as action 8.
            default:
                this.fragment.dataLiteButton.setChecked(false);
                dialogInterface.dismiss();
                return;
        }
    }
}
