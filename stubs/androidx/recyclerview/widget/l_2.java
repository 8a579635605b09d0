// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (AndroidX RecyclerView, shrunk name l_2);
// d is its ATTRS array. The stand-in RecyclerView draws no decorations.
package androidx.recyclerview.widget;

import android.content.Context;

public class l_2 extends RecyclerView.ItemDecoration {
    public static final int[] d = {android.R.attr.listDivider};

    public l_2(Context context, int orientation) {
    }
}
