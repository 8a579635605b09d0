// Stand-in for androidx.navigation.NavController (AndroidX Navigation): destination id ->
// fragment class from the graph; navigating shows that fragment in the host view. No back stack is kept.
package androidx.navigation;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;

import java.util.Map;

public final class NavController {
    private final FragmentContainerView host;
    private final Map<Integer, String> destinations;
    private int current;

    public NavController(FragmentContainerView host, Map<Integer, String> destinations) {
        this.host = host;
        this.destinations = destinations;
    }

    /** With singleTop, navigating to the shown destination does nothing. */
    public final void navigate(int destId, Bundle args, NavOptions options) {
        String className = destinations.get(destId);
        if (className == null) {
            throw new IllegalArgumentException("Navigation destination " + destId + " is unknown to this NavController");
        }
        if (options != null && options.singleTop && destId == current) {
            return;
        }
        // args is dropped here; AndroidX gives it to the new fragment as its arguments.
        host.show(className);
        current = destId;
    }
}
