// Stand-in for androidx.navigation.NavController (AndroidX Navigation, shrunk name y0.z_2): destination id ->
// fragment class from the graph; navigating shows that fragment in the host view. No back stack is kept.
package y0;

import android.os.Bundle;

import androidx.fragment.app.FragmentContainerView;

import java.util.Map;

public final class z_2 {
    private final FragmentContainerView host;
    private final Map<Integer, String> destinations;
    private int current;

    public z_2(FragmentContainerView host, Map<Integer, String> destinations) {
        this.host = host;
        this.destinations = destinations;
    }

    /** navigate(destId, args, options); with singleTop, navigating to the shown destination does nothing. */
    public final void g(int destId, Bundle args, b0_2 options) {
        String className = destinations.get(destId);
        if (className == null) {
            throw new IllegalArgumentException("Navigation destination " + destId + " is unknown to this NavController");
        }
        if (options != null && options.singleTop && destId == current) {
            return;
        }
        host.show(className);
        current = destId;
    }
}
