/*
 * Deletes the tapped server. It removes the server's host-and-port key from SettingsStore, shows a
 * toast and closes the dialog, then drops the entry from adapter.servers and tells the adapter
 * which row went away.
 */
package app.serverlist;

import android.view.View;
import android.widget.Toast;

import android.app.AlertDialog;

import app.settings.ServerEntry;
import app.settings.SettingsStore;
import app.strings.StringDecoder;

public final class DeleteServerListener implements View.OnClickListener {
    public final ServerListAdapter adapter;
    public final int position;
    public final AlertDialog dialog;

    public DeleteServerListener(ServerListAdapter adapter, int o, AlertDialog dialog) {
        this.adapter = adapter;
        position = o;

        this.dialog = dialog;

    }

    @Override
    public final void onClick(View view) {
        int position2 = this.position;
        AlertDialog dialog2 = this.dialog;

        ServerListAdapter adapter3 = this.adapter;
        // Throws NullPointerException when the adapter is null, before anything is removed.
        adapter3.getClass();
        try {
            // If removeServer throws, nothing after it runs, so the stored list and the on-screen
            // list stay in step.
            SettingsStore.removeServer(((ServerEntry) adapter3.servers.get(position2)).host + StringDecoder.decode(-263041827451910L)
                    + ((ServerEntry) adapter3.servers.get(position2)).port);
            Toast.makeText(adapter3.activity, StringDecoder.decode(-263050417386502L), Toast.LENGTH_LONG).show();
            dialog2.dismiss();
            adapter3.servers.remove(position2);
            // The row is removed after the data, so the adapter sees a list already one item
            // shorter.
            adapter3.notifyItemRemoved(position2);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
