/*
 * Click handler that inflates an address field into an AlertDialog. The Add button splits the
 * trimmed text at its last colon into host and port, passes them to SettingsStore.addServer, and
 * then refreshes the favourites fragment.
 */
package ro.calvario.game.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.settings.SettingsStore;

import com.google.android.material.textfield.TextInputEditText;

import android.app.AlertDialog;

import ro.calvario.game.R;
import ro.calvario.launcher.ui.fragment.FavoriteServersFragment;

/**
 * The favourites' add button (kind 3, the only one built): asks for "host:port", adds it to the
 * favourites file and reloads the list.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final LayoutInflater inflater;

    public ActionClickListener(Fragment fragment, int kind, LayoutInflater inflater) {
        this.fragment = fragment;
        this.inflater = inflater;
    }

    @Override
    public void onClick(View v) {
        View view = inflater.inflate(R.layout.layout_server_add, null);
        TextInputEditText addressInput = view.findViewById(R.id.address_input_text);
        AlertDialog.Builder dialog = new AlertDialog.Builder(fragment.requireActivity());
        dialog.setView(view);
        dialog.setPositiveButton("Add", (button, which) -> {
            String address = addressInput.getText().toString().trim();
            // Splitting at the last colon keeps everything before it as the host: "a:b:7777" gives
            // host "a:b" and port "7777".
            int colon = address.lastIndexOf(':');
            if (colon < 0) {
                // Text without a colon closes the dialog without adding or refreshing anything.
                return;
            }
            try {
                SettingsStore.addServer(address.substring(0, colon), address.substring(colon + 1));
            } catch (Exception e) {
                e.printStackTrace();
            }
            ((FavoriteServersFragment) fragment).refreshServers();
        });
        dialog.setNegativeButton("Cancel", null);
        dialog.show();
    }
}
