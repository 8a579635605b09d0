// Stand-in for the two lambdas of androidx.navigation.Navigation.findViewNavController (AndroidX Navigation):
// NEXT_VIEW maps a view to its parent view (or null), TO_CONTROLLER to the controller kept as its tag (or null).
package androidx.navigation;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class NavPredicates implements Function1<Object, Object> {
    public static final NavPredicates NEXT_VIEW = new NavPredicates(0);
    public static final NavPredicates TO_CONTROLLER = new NavPredicates(1);

    private final int kind;

    private NavPredicates(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        View view = (View) value;
        if (kind == 0) {
            return view.getParent() instanceof View ? view.getParent() : null;
        }
        // Reads the plain tag; AndroidX reads its nav_controller_view_tag id tag.
        return view.getTag() instanceof NavController ? view.getTag() : null;
    }
}
