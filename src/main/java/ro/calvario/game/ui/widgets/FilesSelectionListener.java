/*
 * Click handler that writes one decoded string value under a decoded key into a private
 * SharedPreferences file. It then dismisses the dialog and runs a SplashTask of kind 0 on the
 * click thread.
 */
package ro.calvario.game.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import app.callbacks.SplashTask;
import app.strings.StringDecoder;
import ro.calvario.launcher.SplashActivity;

/**
 * Button of the files-selection dialog on the first start. Kind 2, the full game files, saves
 * that choice where the settings page keeps it, closes the dialog and goes on to the update check.
 */
public final class FilesSelectionListener implements View.OnClickListener {
    public final SplashActivity activity;
    public final Dialog dialog;

    public FilesSelectionListener(SplashActivity activity, int kind, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SharedPreferences.Editor editor = this.activity.getSharedPreferences(StringDecoder.decode(-255100432921606L), Context.MODE_PRIVATE).edit();
        editor.putString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-234123812647942L));
        // apply commits to memory at once and writes to disk in the background. The SplashTask
        // below therefore already sees the new value, though the file may not be written yet.
        editor.apply();
        this.dialog.dismiss();
        new SplashTask(this.activity, 0).run();
    }
}
