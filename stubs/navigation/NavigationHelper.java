// Stand-in for androidx.navigation.Navigation.findNavController(View) (AndroidX Navigation).
package navigation;

import android.view.View;

import y0.NavPredicates;
import y0.z_2;

public final class NavigationHelper {
    private NavigationHelper() {
    }

    /** The controller kept on the view or on its nearest parent. */
    public static z_2 findNavController(View view) {
        for (Object v = view; v != null; v = NavPredicates.NEXT_VIEW.invoke(v)) {
            Object controller = NavPredicates.TO_CONTROLLER.invoke(v);
            if (controller != null) {
                return (z_2) controller;
            }
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
