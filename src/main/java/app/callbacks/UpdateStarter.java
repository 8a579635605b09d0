package app.callbacks;

import android.content.Context;

import ro.calvario.launcher.UpdateService;

/**
 * Runs UpdateService.downloadFromJson later with the path, label and completion task. Field f of
 * the holder must be an UpdateService or the cast throws.
 */
public final class UpdateStarter implements Runnable {
    public final Runnable onDone;
    public final h.h_2 holder;
    public final String label;
    public final String path;

    public UpdateStarter(h.h_2 holder, Context context, String path, String label, Runnable onDone) {
        this.holder = holder;
        this.path = path;
        this.label = label;
        this.onDone = onDone;
    }

    @Override // java.lang.Runnable
    public final void run() {
        UpdateService.downloadFromJson((UpdateService) this.holder.f, this.path, this.label, this.onDone);
    }
}
