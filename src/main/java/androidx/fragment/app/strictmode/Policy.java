/*
 * Holds a strict-mode policy that starts with no flags and no allowed violations; the shared
 * instance c is such an empty policy.
 */
package androidx.fragment.app.strictmode;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * Fragment strict-mode policy: its flags (a) and the violations it allows per fragment class (b).
 */
public final class Policy {

    /**
     * One shared instance, created when the class loads.
     */
    public static final Policy c = new Policy();

    public final Set a;
    public final LinkedHashMap b;

    public Policy() {
        // The empty set cannot be changed, so no flag can be added to a later.
        a = Collections.emptySet();
        // LinkedHashMap keeps entries in insertion order.
        b = new LinkedHashMap<>();
    }

}
