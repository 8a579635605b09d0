// Stand-in for two library helpers under their shrunk name: androidx.viewbinding's
// ViewBindings.findChildViewById (G, arguments swapped) and Play services' Preconditions.checkNotNull (l).
package e2;

import android.view.View;
import android.view.ViewGroup;

public final class a_2 {
    /** The first view with this id below one of rootView's children; the root itself is not searched. */
    public static <T extends View> T G(int id, View rootView) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public static <T> T l(T reference) {
        if (reference == null) {
            throw new NullPointerException("null reference");
        }
        return reference;
    }
}
