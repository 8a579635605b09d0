/*
 * Builds an ordered list of intents that forms a synthetic back stack, then starts them all at
 * once. addParentActivities walks upward from a component through
 * CompatUtils.getParentActivityIntent until no parent remains. startActivities launches the list
 * with its first intent as the root of a new task.
 */
package app.navigation;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import compat.CompatUtils;
import content.ActivityStarter;

import java.util.ArrayList;
import java.util.Iterator;

public final class ActivityStackBuilder implements Iterable {
    public final ArrayList intents = new ArrayList();
    public final Context context;

    public ActivityStackBuilder(Context context) {
        this.context = context;
    }

    public final Iterator iterator() {
        return this.intents.iterator();
    }

    /**
     * Each parent is inserted at the size taken on entry, so ancestors found later go before
     * earlier ones. For A with parent B, and B with parent C, the list gains C and then B. A
     * component that can't be resolved aborts the walk with IllegalArgumentException.
     */
    public final void addParentActivities(ComponentName componentName) {
        Context context = this.context;
        ArrayList arrayList = this.intents;
        int size = arrayList.size();
        while (true) {
            try {
                Intent parent = CompatUtils.getParentActivityIntent(context, componentName);
                if (parent == null) {
                    return;
                }
                arrayList.add(size, parent);
                componentName = parent.getComponent();
            } catch (PackageManager.NameNotFoundException e) {
                Log.e("TaskStackBuilder", "Bad ComponentName while traversing activity parent metadata");
                throw new IllegalArgumentException(e);
            }
        }
    }

    public final void startActivities() {
        ArrayList arrayList = this.intents;
        // An empty list throws before any activity is started.
        if (arrayList.isEmpty()) {
            throw new IllegalStateException("No intents added to TaskStackBuilder; cannot startActivities");
        }
        Intent[] intentArr = (Intent[]) arrayList.toArray(new Intent[0]);
        // Only the root is flagged, on a copy.
        intentArr[0] = new Intent(intentArr[0]).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        // The whole array goes to ActivityStarter with no options bundle.
        ActivityStarter.startActivities(this.context, intentArr, null);
    }
}
