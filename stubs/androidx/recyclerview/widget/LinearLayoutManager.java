// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): its orientation,
// which RecyclerView.setLayoutManager applies.
package androidx.recyclerview.widget;

/**
 * Extends no RecyclerView.LayoutManager, unlike AndroidX.
 */
public class LinearLayoutManager {
    public static final int VERTICAL = 1;

    private final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
