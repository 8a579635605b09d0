/*
 * Runnable that finishes a connection. It dismisses the dialog, stores the nickname plus the
 * server's host, port and a remember-dependent value in two SharedPreferences files, and has
 * SettingsStore export them. It then shows a toast and starts a download through
 * ServerListAdapter.downloadFile. The download's completion task is a PresetsDownloadedTask given
 * a second folder under external storage. Host and port are read from adapter.servers when run()
 * executes, not when the task is built.
 */
package app.serverlist;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import android.app.AlertDialog;

import java.io.File;

import app.settings.ServerEntry;
import app.settings.SettingsStore;
import app.strings.StringDecoder;

public final class SaveConnectionTask implements Runnable {
    public final ServerListAdapter adapter;
    public final AlertDialog dialog;
    public final TextInputEditText nicknameInput;
    public final int position;
    public final boolean remember;

    public SaveConnectionTask(ServerListAdapter adapter, AlertDialog dialog, TextInputEditText nicknameInput, int position, boolean remember) {
        super();
        this.adapter = adapter;
        this.dialog = dialog;
        this.nicknameInput = nicknameInput;
        this.position = position;
        this.remember = remember;
    }

    @Override
    public final void run() {
        ServerListAdapter adapter1 = this.adapter;
        // Throws NullPointerException for a null adapter before the dialog is touched.
        adapter1.getClass();
        AlertDialog dialog = this.dialog;
        dialog.dismiss();

        Context activity = adapter1.activity;
        // This file and key are the ones ServerInfoClickListener reads to prefill the nickname, so
        // the next dialog shows the text as typed, untrimmed.
        SharedPreferences sharedPreferences = activity.getSharedPreferences(StringDecoder.decode(-261396854977542L), Context.MODE_PRIVATE);
        sharedPreferences.edit().putString(StringDecoder.decode(-261147746874374L), this.nicknameInput.getText().toString()).apply();

        SharedPreferences sharedPreferences2 = activity.getSharedPreferences(StringDecoder.decode(-261225056285702L), Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = sharedPreferences2.edit();

        edit.putString(StringDecoder.decode(-261242236154886L), ((ServerEntry) adapter1.servers.get(this.position)).host);
        edit.putString(StringDecoder.decode(-262122704450566L), ((ServerEntry) adapter1.servers.get(this.position)).port);

        // remember chooses between two decoded values; ConnectClickListener fills it from
        // needsPassword.
        edit.putString(StringDecoder.decode(-262109819548678L), this.remember ? StringDecoder.decode(-262182833992710L) :
                StringDecoder.decode(-262174244058118L));
        // apply updates the in-memory preferences at once and writes them to disk in the
        // background.
        edit.apply();

        SettingsStore.exportPreferences(activity);

        Toast.makeText(activity, StringDecoder.decode(-262178539025414L), Toast.LENGTH_LONG).show();

        // Both folders sit under the external storage root: downloadPath receives the file and
        // presetsPath goes to the completion task.
        File downloadPath = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-262053984973830L));

        File presetsPath = new File(Environment.getExternalStorageDirectory(), StringDecoder.decode(-261706092622854L));

        String url = StringDecoder.decode(-262719704904710L);

        String fileName = StringDecoder.decode(-262242963534854L);

        ServerListAdapter.downloadFile(url, fileName, downloadPath, new PresetsDownloadedTask(adapter1, presetsPath));


    }

}
