package s0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Set;

public final class b_2 {

    /**
     * One shared instance, created when the class loads.
     */
    public static final b_2 c = new b_2();

    public final Set a;
    public final LinkedHashMap b;

    public b_2() {
        a = Collections.emptySet();
        // LinkedHashMap keeps entries in insertion order.
        b = new LinkedHashMap<>();
    }

}
