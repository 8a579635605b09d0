/*
 * OkHttp callback for one list request. On a 2xx response it reads the whole body as a string and
 * hands it to an UpdateStarter, run on the callback's thread, together with a target folder under
 * SettingsStore.storageDir. Non-2xx answers and transport errors are only logged, and onComplete
 * never runs for them.
 */
package fetch;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import app.callbacks.UpdateStarter;
import app.settings.SettingsStore;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import ro.calvario.launcher.UpdateService;

/**
 * Answer to the request for one remote file list: its entries are downloaded into the folder
 * fileName under the storage folder, then onComplete runs. A failed request is only logged.
 */
public final class FileFetchTask implements Callback {
    public UpdateService service;
    public UpdateService caller;
    public Runnable onComplete;
    public String fileName;

    @Override
    public void onFailure(Call call, IOException exception) {
        Log.e("FileFetchTask", "Fetching " + call.request().url() + " failed: " + exception.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the body on every path, including the early return.
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                Log.e("FileFetchTask", "Fetching " + call.request().url() + " failed: HTTP " + response.code());
                return;
            }
            String dir = new File(SettingsStore.storageDir, this.fileName).getPath();
            // body.string() buffers the entire response in memory before the list is processed.
            new UpdateStarter(this, this.caller, body.string(), dir, this.onComplete).run();
        }
    }
}
