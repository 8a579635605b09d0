/*
 * Holds one row's views so binding does not search the layout again; the fields start null and are
 * filled after construction.
 */
package app.serverlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The views of one server row; ServerListAdapter.onCreateViewHolder fills the fields in. */
public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView titleView;
    public TextView subtitleView;
    public ImageView icon;
    public TextView timeView;
    public TextView statusView;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
