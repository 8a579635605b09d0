/*
 * Builds a single message 4 for the UpdateService handler, fills its bundle with the state name, a
 * true flag, the path and the fixed fields, and sends it through the service messenger. The
 * service's replyMessenger is set as the reply target.
 */
package app.callbacks;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import app.strings.StringDecoder;
import ro.calvario.launcher.UpdateService;

/**
 * Sends one report with UpdateState.CHECKING and the given path. The only constructor fixes flag to false
 * and position and total to 0, so those bundle fields never vary.
 */
public final class StateReporter implements Runnable {
    public final boolean flag;
    public final String path;
    public final long position;
    public final UpdateService service;
    public final long total;

    public StateReporter(UpdateService updateService, String path) {
        this.service = updateService;
        this.path = path;
        this.flag = false;
        this.position = 0L;
        this.total = 0L;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UpdateService updateService = this.service;
        Message update = Message.obtain(updateService.handler, 4);
        update.getData().putString(StringDecoder.decode(-232397235794950L), UpdateState.CHECKING.name());
        // UpdateHandler's branch for ordinals 1 and 2 reads this same key before drawing progress,
        // and it reads position and total from the keys set below. With both at 0, it gets a bar
        // max of 0, progress 0 and 0 * 100 / (0 + 1) = 0 percent.
        update.getData().putBoolean(StringDecoder.decode(-232045048476678L), true);
        update.getData().putString(StringDecoder.decode(-216222388958214L), this.path);
        update.getData().putBoolean(StringDecoder.decode(-216226683925510L), this.flag);
        update.getData().putLong(StringDecoder.decode(-232985646314502L), this.position);
        update.getData().putLong(StringDecoder.decode(-232100883051526L), this.total);
        update.replyTo = updateService.replyMessenger;
        Messenger messenger = updateService.serviceMessenger;
        // If the service has no messenger yet, the report is dropped. A RemoteException is printed
        // and not retried.
        if (messenger != null) {
            try {
                messenger.send(update);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
