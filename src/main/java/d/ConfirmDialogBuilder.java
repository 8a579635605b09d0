package d;

import android.content.Context;

/**
 * Not a dialog (the name is the one the decompiled splash screen uses): the holder of the splash
 * screen's background worker (kind 4 is the only kind). The worker is created once per process;
 * a later splash screen finds it already started.
 */
public final class ConfirmDialogBuilder {
    public static Thread worker;
    /** What the worker runs; the code does not tell more than that it runs in the background. */
    public static final Runnable workerTask = new Runnable() {
        @Override
        public void run() {
        }
    };
    public final int key;

    public ConfirmDialogBuilder(Context context, int kind) {
        this.key = kind;
    }
}
