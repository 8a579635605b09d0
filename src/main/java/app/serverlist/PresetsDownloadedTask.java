/*
 * When run, starts an ActivityActionRunnable of kind 1 on the adapter's activity, on the calling
 * thread.
 */
package app.serverlist;

import app.navigation.ActivityActionRunnable;

import java.io.File;

/** Runs once the presets file is downloaded: starts the game launch. */
public final class PresetsDownloadedTask implements Runnable {
    public final ServerListAdapter adapter;

    public PresetsDownloadedTask(ServerListAdapter adapter, File presetsPath) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        new ActivityActionRunnable(adapter.activity, 1).run();
    }
}
