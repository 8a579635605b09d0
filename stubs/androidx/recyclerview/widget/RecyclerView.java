// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX RecyclerView): lays out one child view per
// adapter item, created with view type 0 and bound at its position; every adapter notification rebinds them.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;

public class RecyclerView extends LinearLayout {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Without a layout manager, items still show stacked vertically; AndroidX's RecyclerView
        // lays out nothing then.
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        setOrientation(layoutManager.getOrientation());
    }

    /**
     * A null adapter throws here and a previous adapter's views stay, unlike AndroidX, which
     * accepts null and detaches the old adapter.
     */
    public void setAdapter(Adapter<?> adapter) {
        adapter.recyclerView = this;
        adapter.bindAll();
    }

    /** Decorations are not drawn. */
    public void addItemDecoration(ItemDecoration decoration) {
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        private RecyclerView recyclerView;
        private final ArrayList<VH> holders = new ArrayList<>();

        public abstract int getItemCount();

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public final void notifyDataSetChanged() {
            bindAll();
        }

        public final void notifyItemRemoved(int position) {
            bindAll();
        }

        public final void notifyItemChanged(int position) {
            bindAll();
        }

        // One child per item, each bound at its own position.
        private void bindAll() {
            if (recyclerView == null) {
                return;
            }
            int count = getItemCount();
            while (holders.size() > count) {
                recyclerView.removeView(holders.remove(holders.size() - 1).itemView);
            }
            while (holders.size() < count) {
                VH holder = onCreateViewHolder(recyclerView, 0);
                holders.add(holder);
                recyclerView.addView(holder.itemView);
            }
            for (int i = 0; i < count; i++) {
                onBindViewHolder(holders.get(i), i);
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class ItemDecoration {
    }
}
