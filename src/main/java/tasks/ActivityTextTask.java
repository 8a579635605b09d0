/*
 * Runnable that shows its stored text as a long Toast over the stored activity. A Toast needs a
 * Looper thread, which is why it is posted to the UI thread.
 */
package tasks;

import android.app.Activity;
import android.widget.Toast;

/** Shows a text as a toast; ServerListAdapter.postToUi runs it on the UI thread (kind 16, the only one built). */
public final class ActivityTextTask implements Runnable {
    public final Activity activity;
    public final String text;

    public ActivityTextTask(Activity activity, int kind, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        Toast.makeText(activity, text, Toast.LENGTH_LONG).show();
    }
}
