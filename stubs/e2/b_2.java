// Stand-in for Play services' Wrappers/PackageManagerWrapper: a context whose package manager is asked.
package e2;

import android.content.Context;

public final class b_2 {
    public final Context a;

    public b_2(Context context) {
        this.a = context;
    }

    public static b_2 a(Context context) {
        return new b_2(context);
    }
}
