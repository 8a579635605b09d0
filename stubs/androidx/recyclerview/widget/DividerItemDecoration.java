// Stand-in for androidx.recyclerview.widget.DividerItemDecoration (AndroidX RecyclerView). The stand-in
// RecyclerView draws no decorations.
package androidx.recyclerview.widget;

import android.content.Context;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Both arguments are ignored; AndroidX rejects an orientation other than HORIZONTAL or
     * VERTICAL.
     */
    public DividerItemDecoration(Context context, int orientation) {
    }
}
