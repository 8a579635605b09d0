package app.callbacks;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.util.ArrayList;

import app.settings.FileEntry;
import app.strings.StringDecoder;
import ro.calvario.launcher.UpdateService;

/**
 * Progress callback for one file of a batch. It forwards throttled progress as message 4 with
 * UpdateState.f.
 */
public final class DownloadProgressListener implements p1.c_2 {
    public final FileEntry file;
    public final ArrayList files;
    public final u4.j_2 baseline;
    public final u4.i_2 totals;
    public final u4.j_2 throttle;
    public final UpdateService service;

    public DownloadProgressListener(UpdateService updateService, u4.j_2 throttle, u4.j_2 baseline, FileEntry file, ArrayList files, u4.i_2 totals) {
        this.service = updateService;
        this.throttle = throttle;
        this.baseline = baseline;
        this.file = file;
        this.files = files;
        this.totals = totals;
    }

    @Override // p1.c_2
    public final void a(p1.d_2 progress) {
        UpdateService updateService = this.service;
        // updating is set on every callback, including the ones the throttle below drops.
        updateService.updating = true;
        long currentTimeMillis = System.currentTimeMillis();
        u4.j_2 lastUpdate = this.throttle;
        // Limits updates to one per 100 ms. The last-send time lives in the shared u4.j_2 holder,
        // so listeners given the same holder share one limit.
        if (currentTimeMillis - lastUpdate.c > 100) {
            lastUpdate.c = System.currentTimeMillis();
            Message update = Message.obtain(updateService.handler, 4);
            update.getData().putString(StringDecoder.decode(-216054885233670L), UpdateState.f.name());
            update.getData().putBoolean(StringDecoder.decode(-216119309743110L), true);
            // The position sent is the baseline plus this file's progress, so the bar keeps
            // growing across files instead of restarting at zero.
            update.getData().putLong(StringDecoder.decode(-216175144317958L), this.baseline.c + progress.c);
            update.getData().putLong(StringDecoder.decode(-217034137777158L), updateService.totalBytes);
            update.getData().putString(StringDecoder.decode(-217025547842566L), this.file.name);
            // Both counts subtract pendingCount. For example, 10 files with 3 pending reports 7.
            update.getData().putLong(StringDecoder.decode(-217064202548230L), this.files.size() - updateService.pendingCount);
            update.getData().putLong(StringDecoder.decode(-217145806926854L), this.totals.c - updateService.pendingCount);
            update.replyTo = updateService.replyMessenger;
            Messenger messenger = updateService.serviceMessenger;
            // Without a serviceMessenger the update is dropped; a RemoteException is only printed.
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
