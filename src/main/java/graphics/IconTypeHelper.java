/*
 * Casts the argument to android.graphics.drawable.Icon and returns its type; any other object
 * throws ClassCastException.
 */
package graphics;

import android.graphics.drawable.Icon;

/**
 * API 28+: the type of a platform icon.
 */
public final class IconTypeHelper {
    public static int getType(Object icon) {
        return ((Icon) icon).getType();
    }
}
