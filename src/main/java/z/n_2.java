package z;

import app.navigation.ActivityActionRunnable;
import app.serverlist.ServerListAdapter;

import java.io.File;

/** Runs once the presets file is downloaded (kind 15, the only one built): starts the game launch. */
public final class n_2 implements Runnable {
    public final ServerListAdapter adapter;

    public n_2(ServerListAdapter adapter, int kind, File presetsPath) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        new ActivityActionRunnable(adapter.activity, 1).run();
    }
}
