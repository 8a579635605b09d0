/*
 * Runs on the given Looper and turns incoming message codes into UpdateService calls, replying to
 * the client through send. downloadFiles starts one DownloadRequest per entry of
 * service.downloadList into a folder under SettingsStore.storageDir. service.pendingCount and a
 * shared failure flag then let the whole batch report exactly one outcome, either success or
 * failure. The service's updating flag is cleared on either outcome.
 */
package core;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import java.io.File;
import java.util.ArrayList;

import app.callbacks.DownloadProgressListener;
import app.settings.SettingsEntry;
import app.settings.SettingsStore;
import app.strings.StringDecoder;
import components.DownloadSettings;
import kotlin.jvm.internal.Ref;
import requests.DownloadRequest;
import ro.calvario.launcher.UpdateService;
import util.ProgressThrottle;

/**
 * UpdateService's side of the messages. Whoever sends a request with replyTo becomes the client
 * the service reports to. 0 runs the update check, 5 answers the mode of the last check, 7 answers
 * the current state, 1 downloads the files the check queued and 2 checks the installed app.
 */
public final class UpdateHandler extends Handler {
    public final UpdateService service;

    public UpdateHandler(UpdateService service, Looper looper) {
        super(looper);
        this.service = service;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        UpdateService service = this.service;
        if (message.replyTo != null) {
            // The client is replaced before dispatch, so the reply to this very message goes to
            // its sender, and so do all later reports.
            service.serviceMessenger = message.replyTo;
        }
        switch (message.what) {
            case 0:
                service.checkForUpdates();
                return;
            case 1:
                downloadFiles();
                return;
            case 2:
                service.checkInstalledVersion();
                return;
            case 5: {
                Bundle data = new Bundle();
                data.putString(StringDecoder.decode(-244805396313094L), service.updateMode.name());
                send(5, data);
                return;
            }
            case 7: {
                Bundle data = new Bundle();
                data.putString(StringDecoder.decode(-232397235794950L), service.state.name());
                // Request 7 is answered with code 4, not 7, so clients must listen for 4 to
                // receive the state.
                send(4, data);
                return;
            }
            default:
        }
    }

    /**
     * Downloads every queued file into the game folder, reporting each file's progress. Message 1
     * follows when all are done, message 9 at the first failure.
     */
    private void downloadFiles() {
        UpdateService service = this.service;
        ArrayList files = service.downloadList;
        // pendingCount is set to the full batch size before any request starts, so the completion
        // callbacks count down from it.
        service.pendingCount = files.size();
        if (files.isEmpty()) {
            // An empty list still reports success, so the client is not left waiting.
            filesDone();
            return;
        }
        ProgressThrottle throttle = new ProgressThrottle();
        // baseline is raised by each finished entry's size below, and it is shared with every
        // progress listener of the batch.
        Ref.LongRef baseline = new Ref.LongRef();
        Ref.IntRef totals = new Ref.IntRef();
        totals.element = files.size();
        // A one-element array lets the anonymous callbacks flip one flag shared by all requests of
        // the batch.
        boolean[] failed = new boolean[1];
        File gameDir = new File(SettingsStore.storageDir, StringDecoder.decode(-239350787847174L));
        for (Object file : files) {
            SettingsEntry entry = (SettingsEntry) file;
            File target = new File(gameDir, entry.path);
            DownloadRequest request = new DownloadRequest();
            request.url = entry.url;
            request.dirPath = target.getParent();
            request.fileName = target.getName();
            request.readTimeout = DownloadSettings.INSTANCE.readTimeout;
            request.id = DownloadRequest.createId();
            request.listener = new DownloadProgressListener(service, throttle, baseline, entry, files, totals);
            // End of one file of the batch; the downloads run one after another.
            request.start(new DownloadRequest.OnDownloadListener() {
                @Override
                public void onDownloadComplete() {
                    baseline.element += entry.size;
                    service.pendingCount--;
                    // Success is reported only when the last file finishes and no earlier file
                    // failed. After a failure, the remaining completions stay silent.
                    if (service.pendingCount == 0 && !failed[0]) {
                        filesDone();
                    }
                }

                @Override
                public void onError(Exception error) {
                    error.printStackTrace();
                    service.pendingCount--;
                    // Only the first failure sends code 9; later errors just count down.
                    if (!failed[0]) {
                        failed[0] = true;
                        service.updating = false;
                        send(9, null);
                    }
                }
            });
        }
    }

    private void filesDone() {
        this.service.updating = false;
        Bundle data = new Bundle();
        data.putBoolean(StringDecoder.decode(-230979896587270L), true);
        data.putString(StringDecoder.decode(-230941241881606L), "");
        // Code 1 reports that the batch succeeded, with a true flag and an empty string under
        // decoded keys.
        send(1, data);
    }

    /** Sends a report to the current client, with the service's messenger to answer into. */
    public void send(int what, Bundle data) {
        Message message = Message.obtain(this, what);
        if (data != null) {
            message.setData(data);
        }
        message.replyTo = this.service.replyMessenger;
        Messenger messenger = this.service.serviceMessenger;
        // With no client registered yet, the report is dropped silently. A RemoteException from a
        // dead client is only printed.
        if (messenger != null) {
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }
}
