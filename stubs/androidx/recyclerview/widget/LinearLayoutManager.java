// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView): its orientation
// (1 = vertical), which RecyclerView.setLayoutManager applies.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    private final int orientation;

    public LinearLayoutManager(int orientation) {
        this.orientation = orientation;
    }

    public int getOrientation() {
        return orientation;
    }
}
