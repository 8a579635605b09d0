/*
 * Relays byte progress for one file of a download batch to the UpdateService's messenger as
 * message 4 with UpdateState.DOWNLOADING_FILES. It sends at most one message every 100 ms. The
 * baseline and totals refs and the throttle are shared holders, so several listeners made for one
 * batch read values kept up to date elsewhere and share one rate limit. Each event also marks the
 * service as updating.
 */
package app.callbacks;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;

import app.settings.SettingsEntry;
import app.strings.StringDecoder;
import kotlin.jvm.internal.Ref;
import ro.calvario.launcher.UpdateService;
import status.StatusCallback;
import status.StatusEvent;
import util.ProgressThrottle;

/**
 * Progress callback for one file of a batch. It forwards throttled progress as message 4 with
 * UpdateState.DOWNLOADING_FILES.
 */
public final class DownloadProgressListener implements StatusCallback {
    public final SettingsEntry file;
    public final ArrayList files;
    public final Ref.LongRef baseline;
    public final Ref.IntRef totals;
    public final ProgressThrottle throttle;
    public final UpdateService service;

    public DownloadProgressListener(UpdateService updateService, ProgressThrottle throttle, Ref.LongRef baseline, SettingsEntry file, ArrayList files, Ref.IntRef totals) {
        this.service = updateService;
        this.throttle = throttle;
        this.baseline = baseline;
        this.file = file;
        this.files = files;
        this.totals = totals;
    }

    @Override // status.StatusCallback
    public final void onMessage(StatusEvent progress) {
        UpdateService updateService = this.service;
        // Set on every event, even those the throttle drops.
        updateService.updating = true;
        long currentTimeMillis = System.currentTimeMillis();
        ProgressThrottle lastUpdate = this.throttle;
        // Limits updates to one per 100 ms. The last-send time lives in the shared ProgressThrottle,
        // so listeners given the same holder share one limit.
        if (currentTimeMillis - lastUpdate.lastReportTime > 100) {
            lastUpdate.lastReportTime = System.currentTimeMillis();
            Message update = Message.obtain(updateService.handler, 4);
            update.getData().putString(StringDecoder.decode(-232397235794950L), UpdateState.DOWNLOADING_FILES.name());
            update.getData().putBoolean(StringDecoder.decode(-232684998603782L), true);
            // Overall position is the bytes already counted in the shared baseline plus this
            // file's bytesDone. For example, a baseline of 5,000,000 with 200,000 done reports
            // 5,200,000 against updateService.totalBytes.
            update.getData().putLong(StringDecoder.decode(-232766602982406L), this.baseline.element + progress.bytesDone);
            update.getData().putLong(StringDecoder.decode(-232775192916998L), updateService.totalBytes);
            update.getData().putString(StringDecoder.decode(-232800962720774L), this.file.name);
            // Both counts subtract the service's pendingCount. For example, 10 listed files, a
            // totals value of 12 and 3 pending send 7 and 9.
            update.getData().putLong(StringDecoder.decode(-217064202548230L), this.files.size() - updateService.pendingCount);
            update.getData().putLong(StringDecoder.decode(-217145806926854L), this.totals.element - updateService.pendingCount);
            update.replyTo = updateService.replyMessenger;
            Messenger messenger = updateService.serviceMessenger;
            // With no service messenger the message is built but not sent. A RemoteException is
            // only printed, so progress keeps flowing on later events.
            if (messenger != null) {
                try {
                    messenger.send(update);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
