// Stand-in for androidx.navigation.Navigation.findNavController(View) (AndroidX Navigation).
package androidx.navigation;

import android.view.View;

public final class Navigation {
    private Navigation() {
    }

    /** The controller kept on the view or on its nearest parent. */
    public static NavController findNavController(View view) {
        for (Object v = view; v != null; v = NavPredicates.NEXT_VIEW.invoke(v)) {
            Object controller = NavPredicates.TO_CONTROLLER.invoke(v);
            if (controller != null) {
                return (NavController) controller;
            }
        }
        throw new IllegalStateException("View " + view + " does not have a NavController set");
    }
}
