/*
 * Static-only helper with a private constructor; it delegates to Activity.requireViewById, which
 * exists from API 28.
 */
package app.navigation;

import android.app.Activity;
import android.view.View;

/** ActivityCompat.requireViewById: the view with the id, or IllegalArgumentException. */
public final class ViewLookup {
    private ViewLookup() {
    }

    public static View requireViewById(Activity activity, int id) {
        return activity.requireViewById(id);
    }
}
