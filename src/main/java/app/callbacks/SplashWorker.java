/*
 * Keeps a process-wide thread slot and its task in static fields, so every instance sees the same
 * worker; each instance stores its kind in key.
 */
package app.callbacks;

import android.content.Context;

/**
 * The holder of the splash screen's background worker (kind 4 is the only kind). The worker is
 * created once per process; a later splash screen finds it already started.
 */
public final class SplashWorker {
    public static Thread worker;
    /** What the worker runs; the code does not tell more than that it runs in the background. */
    public static final Runnable workerTask = new Runnable() {
        @Override
        public void run() {
        }
    };
    public final int key;

    public SplashWorker(Context context, int kind) {
        this.key = kind;
    }
}
