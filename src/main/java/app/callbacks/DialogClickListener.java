package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.IOException;

import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.launcher.UpdateActivity;

/**
 * Dialog button handler of the splash screen's prompts; the host handler holds the splash screen.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final SplashMessageHandler host;

    public DialogClickListener(SplashMessageHandler host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        int kind = this.kind;
        SplashMessageHandler host = this.host;
        switch (kind) {
            case 0:
                host.activity.finish();
                return;
            case 1: {
                // Kinds 1 and 3 do the same thing: they open UpdateActivity with the ControllerConstants.d
                // name as an extra, then finish the splash screen so it is not left on the back
                // stack.
                Intent intent = new Intent(host.activity, UpdateActivity.class);
                intent.putExtra(StringDecoder.decode(-243504021222406L), ControllerConstants.d.name());
                host.activity.startActivity(intent);
                host.activity.finish();
                return;
            }
            case 2: {
                AlertDialog.Builder builder = new AlertDialog.Builder(host.activity);
                builder.setTitle(StringDecoder.decode(-266095549199366L));
                System.out.println(StringDecoder.decode(-213044113159174L));
                String text;
                try {
                    // If the read fails the dialog is still built and shown, with null as its
                    // message.
                    text = SettingsStore.fetchBody(SettingsStore.uploadUrl);
                } catch (IOException e) {
                    e.printStackTrace();
                    text = null;
                }
                builder.setMessage(text);
                builder.setPositiveButton(StringDecoder.decode(-266177153577990L), new DismissDialogListener(0));
                builder.setCancelable(false);
                builder.show();
                return;
            }
            case 3: {
                Intent intent = new Intent(host.activity, UpdateActivity.class);
                intent.putExtra(StringDecoder.decode(-243504021222406L), ControllerConstants.d.name());
                host.activity.startActivity(intent);
                host.activity.finish();
                return;
            }
            default:
                // Retry runs only when SettingsStore reports availability. Otherwise a long toast
                // is shown and the splash screen stays as it is.
                if (!SettingsStore.isNetworkAvailable(host.activity)) {
                    Toast.makeText(host.activity, StringDecoder.decode(-266280232793094L), Toast.LENGTH_LONG).show();
                } else {
                    host.activity.retry();
                }
                return;
        }
    }
}
