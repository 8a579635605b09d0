/*
 * Reacts on the update screen to messages from UpdateService by their what code. Code 1 records
 * the downloaded file path and sends a code 2 request back. Code 2 marks progress complete and
 * then either offers an install prompt or returns to SplashActivity. Code 4 registers with the
 * service once or draws checking or download progress from the bundle. Code 9 shows an error
 * dialog. When the success flag of code 1 or 2 is false, one shared error log line is written
 * instead.
 */
package app.callbacks;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textview.MaterialTextView;

import java.io.File;

import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.game.R;
import ro.calvario.launcher.SplashActivity;
import ro.calvario.launcher.UpdateActivity;

public final class UpdateHandler extends Handler {
    public static final int MSG_NONE;
    public final UpdateActivity activity;

    static {
        MSG_NONE = 0;
    }

    public UpdateHandler(UpdateActivity updateActivity) {
        this.activity = updateActivity;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        // Nested ifs act as a switch. Codes other than 1, 2, 4 and 9 reach the return below with
        // no effect.
        int what = message.what;
        UpdateActivity updateActivity = this.activity;
        String tag;
        long messageKey;
        if (what != 1) {
            if (what != 2) {
                if (what != 4) {
                    if (what == 9) {
                        Log.e(StringDecoder.decode(-242078092080134L), StringDecoder.decode(-242142516589574L));
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(updateActivity);
                            builder.setTitle(StringDecoder.decode(-242949970441222L));
                            builder.setMessage(StringDecoder.decode(-242984330179590L));
                            // The button goes to UpdateDialogClickListener kind 2 with this
                            // handler. Any exception while building or showing the dialog is only
                            // printed.
                            builder.setPositiveButton(StringDecoder.decode(-242842596258822L), new UpdateDialogClickListener(this, 2));
                            builder.setCancelable(false);
                            builder.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Log.i(StringDecoder.decode(-232453070369798L), StringDecoder.decode(-232517494879238L));
                    String string = message.getData().getString(StringDecoder.decode(-232397235794950L), StringDecoder.decode(-232152422659078L));
                    Log.i(StringDecoder.decode(-232156717626374L), StringDecoder.decode(-232221142135814L) + string);
                    // A state string shorter than two characters skips all handling. A longer one
                    // must be an exact UpdateState name, or valueOf throws
                    // IllegalArgumentException out of handleMessage.
                    if (string.length() >= 2) {
                        int ordinal = UpdateState.valueOf(string).ordinal();
                        if (ordinal != 0) {
                            // Ordinals 1 and 2 draw from the position and total keys that
                            // StateReporter writes. Ordinal 3 reads the flag, total, current and
                            // file name keys that DownloadProgressListener writes. Any higher
                            // ordinal is ignored.
                            if (ordinal != 1 && ordinal != 2) {
                                if (ordinal == 3) {
                                    ((MaterialTextView) updateActivity.findViewById(R.id.update_state)).setText(StringDecoder.decode(-233002826183686L));
                                    if (message.getData().getBoolean(StringDecoder.decode(-232684998603782L), false)) {
                                        long total = message.getData().getLong(StringDecoder.decode(-232775192916998L), 0L);
                                        long current = message.getData().getLong(StringDecoder.decode(-232766602982406L), 0L);
                                        // One fixed substring in the file name is replaced before
                                        // display. A missing name falls back to a default string.
                                        String fileName = message.getData().getString(StringDecoder.decode(-232800962720774L), StringDecoder.decode(-232599099257862L)).replace(StringDecoder.decode(-232603394225158L), StringDecoder.decode(-242335790117894L));
                                        message.getData().getLong(StringDecoder.decode(-242305725346822L), 0L);
                                        message.getData().getLong(StringDecoder.decode(-242352969987078L), 0L);
                                        ProgressBar progressBar = (ProgressBar) updateActivity.findViewById(R.id.progressBar);
                                        progressBar.setIndeterminate(false);
                                        // Bytes are scaled to thousands to keep the int range of
                                        // the ProgressBar. For example, 250,000,000 total bytes
                                        // gives a max of 250,000, while totals under 1,000 give a
                                        // max of 0.
                                        progressBar.setMax((int) (total / 1000));
                                        progressBar.setProgress((int) (current / 1000));
                                        TextView progressView = (MaterialTextView) updateActivity.findViewById(R.id.progress);
                                        // The +1 keeps a total of 0 from dividing by zero. For
                                        // example, 50,000 of 200,000 gives 5,000,000 / 200,001 =
                                        // 24 percent, and a file with current equal to a total of
                                        // at least 99 shows 99, not 100.
                                        long percent = (current * 100) / (1 + total);
                                        progressView.setText(percent + StringDecoder.decode(-242438869332998L));
                                        ((MaterialTextView) updateActivity.findViewById(R.id.filename)).setText(fileName);
                                        ((MaterialTextView) updateActivity.findViewById(R.id.size)).setText(SettingsStore.formatCount(current) + StringDecoder.decode(-242413099529222L) + SettingsStore.formatCount(total));
                                        Log.i(StringDecoder.decode(-242189761229830L),
                                                "[" + fileName + StringDecoder.decode(-242254185739270L) + total
                                                + StringDecoder.decode(-242301430379526L) + current + StringDecoder.decode(-242086682014726L) + percent
                                                + StringDecoder.decode(-242069502145542L));
                                    }
                                }
                            } else {
                                ((MaterialTextView) updateActivity.findViewById(R.id.update_state)).setText(StringDecoder.decode(-232246911939590L));
                                // Progress is drawn only when the flag key is true. Otherwise only
                                // the state text changes.
                                if (message.getData().getBoolean(StringDecoder.decode(-232045048476678L), false)) {
                                    long total = message.getData().getLong(StringDecoder.decode(-232100883051526L), 0L);
                                    long current = message.getData().getLong(StringDecoder.decode(-232985646314502L), 0L);
                                    ProgressBar progressBar = (ProgressBar) updateActivity.findViewById(R.id.progressBar);
                                    progressBar.setIndeterminate(false);
                                    progressBar.setMax((int) (total / 1000));
                                    progressBar.setProgress((int) (current / 1000));
                                    ((MaterialTextView) updateActivity.findViewById(R.id.progress)).setText(((current * 100) / (total + 1)) + StringDecoder.decode(-233020006052870L));
                                    ((MaterialTextView) updateActivity.findViewById(R.id.filename)).setText(StringDecoder.decode(-232994236249094L));
                                    ((MaterialTextView) updateActivity.findViewById(R.id.size)).setText(StringDecoder.decode(-232998531216390L));
                                }
                            }
                        } else if (!updateActivity.bound) {
                            // The request is sent with what 1 and this activity's reply messenger.
                            // bound is set even when send throws, so registration is attempted
                            // only once.
                            Message request = Message.obtain(null, 1);
                            request.replyTo = updateActivity.replyMessenger;
                            try {
                                updateActivity.serviceMessenger.send(request);
                            } catch (RemoteException e) {
                                e.printStackTrace();
                            }
                            updateActivity.bound = true;
                        }
                    }
                }
                return;
            }
            Log.i(StringDecoder.decode(-231976328999942L), StringDecoder.decode(-231765875602438L));
            UpdateActivity target = this.activity;
            // Progress is forced to 100 of 100 before the flag is checked, so the bar shows
            // complete even when the flag is false and only an error is logged.
            target.updateProgress(100L, 100L, true);
            ((MaterialTextView) updateActivity.findViewById(R.id.update_state)).setText(StringDecoder.decode(-231632731616262L));
            if (message.getData().getBoolean(StringDecoder.decode(-231692861158406L), false)) {
                // An empty path keeps any downloadFile set earlier, such as by a code 1 message.
                String path = message.getData().getString(StringDecoder.decode(-231448048022534L), StringDecoder.decode(-231482407760902L));
                if (path.length() > 0) {
                    updateActivity.downloadFile = new File(path);
                }
                File file = updateActivity.downloadFile;
                Intent intent;
                // The install prompt appears only when a file is known, exists and pendingUpload
                // is false. A null or missing file, or a pending upload, starts SplashActivity and
                // finishes this screen.
                if (file != null && !SettingsStore.pendingUpload) {
                    if (file.exists() && !SettingsStore.pendingUpload) {
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(updateActivity);
                            builder.setTitle(StringDecoder.decode(-243538380960774L));
                            builder.setMessage(StringDecoder.decode(-243319337628678L));
                            // The positive button hands the activity, not this handler, to
                            // UpdateDialogClickListener kind 1. The negative one only dismisses.
                            // Returning here keeps the activity open behind the dialog.
                            builder.setPositiveButton(StringDecoder.decode(-243169013773318L), new UpdateDialogClickListener(updateActivity, 1));
                            builder.setNegativeButton(StringDecoder.decode(-243254913119238L), new DismissDialogListener(1));
                            builder.setCancelable(false);
                            builder.show();
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    }
                    intent = new Intent(updateActivity, SplashActivity.class);
                } else {
                    intent = new Intent(updateActivity, SplashActivity.class);
                }
                updateActivity.startActivity(intent);
                updateActivity.finish();
                return;
            }
            // The tag and message key are chosen per code, so the single Log.e at the end serves
            // the failure path of both code 1 and code 2.
            tag = StringDecoder.decode(-231486702728198L);
            messageKey = -231551127237638L;
        } else {
            Log.i(StringDecoder.decode(-231040026129414L), StringDecoder.decode(-231104450638854L));
            String path = message.getData().getString(StringDecoder.decode(-230941241881606L), StringDecoder.decode(-230975601619974L));
            // On success a non-empty path becomes downloadFile, and a request with what 2 goes to
            // the service with the reply messenger. A send failure is only printed.
            if (message.getData().getBoolean(StringDecoder.decode(-230979896587270L), false)) {
                if (path.length() > 0) {
                    updateActivity.downloadFile = new File(path);
                }
                Message request = Message.obtain(null, 2);
                request.replyTo = updateActivity.replyMessenger;
                try {
                    updateActivity.serviceMessenger.send(request);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
                return;
            }
            tag = StringDecoder.decode(-231009961358342L);
            messageKey = -231899019588614L;
        }
        Log.e(tag, StringDecoder.decode(messageKey));
    }
}
