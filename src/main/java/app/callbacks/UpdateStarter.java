/*
 * Defers a call to the static UpdateService.downloadFromJson, passing the holder's caller along
 * with the stored path, label and completion Runnable.
 */
package app.callbacks;

import android.content.Context;

import fetch.FileFetchTask;
import ro.calvario.launcher.UpdateService;

/**
 * Runs UpdateService.downloadFromJson later with the path, label and completion task, for the
 * holder's caller.
 */
public final class UpdateStarter implements Runnable {
    public final Runnable onDone;
    public final FileFetchTask holder;
    public final String label;
    public final String path;

    public UpdateStarter(FileFetchTask holder, Context context, String path, String label, Runnable onDone) {
        this.holder = holder;
        this.path = path;
        this.label = label;
        this.onDone = onDone;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The holder's caller is read and cast when run, not at construction. A caller that is not
        // an UpdateService throws ClassCastException here.
        UpdateService.downloadFromJson((UpdateService) this.holder.caller, this.path, this.label, this.onDone);
    }
}
