/*
 * Thin static wrapper over Context.startActivities that passes the intent array and launch options
 * through unchanged.
 */
package content;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Starts a stack of activities; the last intent is the one on top.
 */
public final class ActivityStarter {
    public static void startActivities(Context context, Intent[] intents, Bundle options) {
        context.startActivities(intents, options);
    }
}
