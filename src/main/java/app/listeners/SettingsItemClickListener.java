/*
 * Saves the zero-based position of a clicked list item as an int in the settings page's
 * SharedPreferences, then exports the preferences. The first item stores 0 and the third stores 2.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;

import app.settings.SettingsStore;
import app.strings.StringDecoder;

import ro.calvario.launcher.ui.fragment.SettingsPageFragment;

public final class SettingsItemClickListener implements AdapterView.OnItemClickListener {
    public final SettingsPageFragment fragment;

    public SettingsItemClickListener(SettingsPageFragment settingsPageFragment) {
        this.fragment = settingsPageFragment;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long j) {
        SharedPreferences.Editor editor = this.fragment.preferences.edit();
        editor.putInt(StringDecoder.decode(-256152699909126L), position);
        editor.apply();

        // Each click rewrites the key and exports, even when the same item is clicked again.
        SettingsStore.exportPreferences(this.fragment.getContext());
    }
}
