// Stand-in for androidx.core's IconCompat (an AAR): only the resource icon the code builds.
package androidx.core.graphics.drawable;

public class IconCompat {
    /** -1 unknown (read from mObj1, an android.graphics.drawable.Icon), 2 a drawable resource. */
    public int mType = -1;
    public Object mObj1;
    public int mInt1;

    /** createWithResource: a resource icon of this package. */
    public static IconCompat b(int resId) {
        IconCompat icon = new IconCompat();
        icon.mType = 2;
        icon.mObj1 = "";
        icon.mInt1 = resId;
        return icon;
    }

    public int getResId() {
        // Throws for -1 too; AndroidX reads that id from the Icon on API 23+.
        if (mType != 2) {
            throw new IllegalStateException("called getResId() on " + this);
        }
        return mInt1;
    }
}
