package app.callbacks;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import java.io.File;
import java.io.IOException;

import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.launcher.SplashActivity;
import ro.calvario.launcher.UpdateActivity;

/**
 * Dialog button handler. Field b of the host is always cast to SplashActivity, so the host passed
 * in must hold that activity or a ClassCastException follows.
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
                ((SplashActivity) host.b).finish();
                return;
            case 1: {
                int hostState = SplashMessageHandler.c;
                // Kinds 1 and 3 do the same thing: they open UpdateActivity with the ControllerConstants.d
                // name as an extra, then finish the splash screen so it is not left on the back
                // stack.
                Intent intent = new Intent((SplashActivity) host.b, UpdateActivity.class);
                intent.putExtra(StringDecoder.decode(-243504021222406L), ControllerConstants.d.name());
                ((SplashActivity) host.b).startActivity(intent);
                ((SplashActivity) host.b).finish();
                return;
            }
            case 2: {
                AlertDialog.Builder builder = new AlertDialog.Builder((SplashActivity) host.b);
                builder.setTitle(StringDecoder.decode(-266095549199366L));
                File baseFile = SettingsStore.storageDir;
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
                int hostState = SplashMessageHandler.c;
                Intent intent = new Intent((SplashActivity) host.b, UpdateActivity.class);
                intent.putExtra(StringDecoder.decode(-243504021222406L), ControllerConstants.d.name());
                ((SplashActivity) host.b).startActivity(intent);
                ((SplashActivity) host.b).finish();
                return;
            }
            default:
                // Retry runs only when SettingsStore reports availability. Otherwise a long toast
                // (duration 1) is shown and the splash screen stays as it is.
                if (!SettingsStore.isNetworkAvailable((SplashActivity) host.b)) {
                    Toast.makeText((SplashActivity) host.b, StringDecoder.decode(-266280232793094L), 1).show();
                } else {
                    ((SplashActivity) host.b).retry();
                }
                return;
        }
    }
}
