/*
 * Runs the splash screen from UpdateService replies on the main thread. An IDLE state report
 * triggers a mode request whose answer goes to the activity's messenger. The mode answer either
 * launches the main screen or shows a prompt that cannot be cancelled. Each prompt button is a
 * DialogClickListener chosen by kind, with 0 for exit.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;

import app.strings.StringDecoder;
import ro.calvario.launcher.MainActivity;
import ro.calvario.launcher.SplashActivity;

/**
 * The splash screen's side of the messages from UpdateService (kind 0 is the only kind). When the
 * service reports the finished check (state IDLE) it asks for the mode (request 5); the mode answer
 * opens the main screen when everything is up to date, else the prompt for that mode.
 */
public final class SplashMessageHandler extends Handler {
    public final SplashActivity activity;

    public SplashMessageHandler(SplashActivity activity, int kind) {
        // Bound to the main looper so handleMessage runs on the UI thread, where dialogs can be
        // built and activities started.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        SplashActivity activity = this.activity;
        if (message.what == 4) {
            // getString gives null for a missing key, and IDLE.name().equals(null) is false, so a
            // report without a state sends no request.
            if (UpdateState.IDLE.name().equals(message.getData().getString(StringDecoder.decode(-232397235794950L)))) {
                Message request = Message.obtain(null, 5);
                // The service sends its mode answer to this messenger, which brings it back to
                // this handler as message 5.
                request.replyTo = activity.clientMessenger;
                try {
                    message.replyTo.send(request);
                } catch (RemoteException e) {
                    // If the service's process has gone away, the request is dropped and no mode
                    // answer arrives.
                    e.printStackTrace();
                }
            }
        } else if (message.what == 5) {
            // valueOf throws IllegalArgumentException for a name that is not an UpdateMode
            // constant, so both sides must use the same names.
            switch (UpdateMode.valueOf(message.getData().getString(StringDecoder.decode(-244805396313094L)))) {
                case c:
                    prompt(activity, "Update check failed", "The update server could not be reached.", "Retry", 4);
                    return;
                case d:
                    prompt(activity, "Update available", "A new version of the launcher is available.", "Update", 1);
                    return;
                case e:
                    prompt(activity, "Game files", "Some game files are missing or out of date.", "Download", 3);
                    return;
                // Only f, everything up to date, reaches here; finishing the splash screen keeps
                // Back from returning to it.
                default:
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra(StringDecoder.decode(-264085504504838L), StringDecoder.decode(-264141339079686L));
                    activity.startActivity(intent);
                    activity.finish();
            }
        }
    }

    /** Shows a prompt whose positive button is DialogClickListener of that kind and whose other one exits. */
    private void prompt(SplashActivity activity, String title, String text, String action, int kind) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(title);
        builder.setMessage(text);
        builder.setPositiveButton(action, new DialogClickListener(this, kind));
        builder.setNegativeButton("Exit", new DialogClickListener(this, 0));
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        // The retry prompt gets no Info button, only Retry and Exit.
        if (kind == 4) {
            dialog.show();
            return;
        }
        // The update prompts also offer the update info; it opens over the prompt, which stays.
        DialogClickListener info = new DialogClickListener(this, 2);
        dialog.setButton(DialogInterface.BUTTON_NEUTRAL, "Info", info);
        dialog.show();
        // AlertDialog closes itself after a button's listener runs, so replacing the view's click
        // listener keeps the prompt open. getButton works only after show(), which is why this
        // comes last.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                info.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
            }
        });
    }
}
