/*
 * Runs on a check change in the FPS toggle group and maps the checked button's id to 60, 90 or
 * 120. It saves that int through the fragment's SharedPreferences and then calls
 * SettingsStore.exportPreferences with the fragment's context.
 */
package app.listeners;

import android.content.SharedPreferences;

import com.google.android.material.button.MaterialButtonToggleGroup;

import app.settings.SettingsStore;
import app.strings.StringDecoder;

import ro.calvario.game.R;
import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

/**
 * Stores the FPS limit when one of the three limit buttons becomes checked. All three write the
 * value under the one key the page reads.
 */
public final class FpsLimitCheckedListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final SettingsPageFragment fragment;

    public FpsLimitCheckedListener(SettingsPageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        String key;
        // The editor is taken before the id is checked. On the early return it is dropped without
        // apply, so nothing is written.
        SharedPreferences.Editor editor = this.fragment.preferences.edit();

        int value;
        if (checkedId == R.id.fpslimit_60 && isChecked) {
            key = StringDecoder.decode(-233926244152326L);
            value = 60;
        } else if (checkedId == R.id.fpslimit_90 && isChecked) {
            key = StringDecoder.decode(-233926244152326L);
            value = 90;
        } else {
            // An uncheck event, or an id other than the three limit buttons, returns here. For
            // example, unchecking the 90 button leaves the stored value as it was.
            if (checkedId != R.id.fpslimit_120 || !isChecked) {
                return;
            }

            key = StringDecoder.decode(-233926244152326L);
            value = 120;
        }

        editor.putInt(key, value);
        editor.apply();

        // apply writes to disk in the background but updates the in-memory values at once, before
        // export is called.
        SettingsStore.exportPreferences(this.fragment.getContext());
    }
}
