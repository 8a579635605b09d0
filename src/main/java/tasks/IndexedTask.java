/*
 * Runs on whatever thread executes it and calls notifyItemChanged on the stored adapter for the
 * stored position. The position is fixed at construction, so it must still address the same row
 * when this runs.
 */
package tasks;

import app.serverlist.ServerListAdapter;

/** Rebinds one row after its server answered (kind 4, the only one built). */
public final class IndexedTask implements Runnable {
    public final int position;
    public final ServerListAdapter adapter;

    public IndexedTask(int position, int kind, ServerListAdapter adapter) {
        this.position = position;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.notifyItemChanged(position);
    }
}
