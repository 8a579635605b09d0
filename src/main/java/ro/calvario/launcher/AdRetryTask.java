/*
 * Runnable that keeps a MainActivity reference and does nothing when run.
 */
package ro.calvario.launcher;

/**
 * MainActivity's ad retry: it would reload the ad, but MainActivity holds no ad object (the ad SDK
 * is a stand-in that serves none), so it does nothing.
 */
public final class AdRetryTask implements Runnable {
    public final MainActivity activity;

    public AdRetryTask(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * run has no effect, so posting this task changes nothing on the activity.
     */
    @Override
    public void run() {
    }
}
