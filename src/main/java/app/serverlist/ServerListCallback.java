/*
 * A successful body is written as UTF-8 to the cache file named cacheKey in storageDir.
 * loadServers then runs on the UI thread to read it. Failures are only logged, and the previous
 * cache stays.
 */
package app.serverlist;

import android.app.Activity;
import android.util.Log;

import app.settings.SettingsStore;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Stores a fetched hosted list as the list cache and reloads the adapter from it. */
public final class ServerListCallback implements Callback {
    public final ServerListAdapter adapter;
    public final Activity activity;

    // ServerPoller builds it with kind 1 only.
    public ServerListCallback(ServerListAdapter adapter, Activity activity, int kind) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Log.e("ServerListCallback", "hosted list: " + e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try (response) {
            if (!response.isSuccessful()) {
                Log.e("ServerListCallback", "hosted list: " + response);
                return;
            }
            // Creates the folder before the write; this does nothing if the folder already exists.
            SettingsStore.storageDir.mkdirs();
            Files.write(new File(SettingsStore.storageDir, SettingsStore.cacheKey).toPath(),
                    response.body().string().getBytes(StandardCharsets.UTF_8));
        }
        // Sits outside the try so the response is closed before the reload. It is reached only
        // after a successful write, because the early return and any IOException skip it.
        activity.runOnUiThread(adapter::loadServers);
    }
}
