// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX RecyclerView); p is its orientation
// (1 = vertical), which RecyclerView.setLayoutManager applies.
package androidx.recyclerview.widget;

public class LinearLayoutManager {
    public int p;

    public LinearLayoutManager(int orientation) {
        p = orientation;
    }
}
