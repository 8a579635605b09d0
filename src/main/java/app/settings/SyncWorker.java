/*
 * A Thread whose constructor only reorders its arguments into Thread(Runnable, String).
 */
package app.settings;

/** The splash screen's background worker thread. */
public final class SyncWorker extends Thread {
    public SyncWorker(String name, Runnable task) {
        super(task, name);
    }
}
