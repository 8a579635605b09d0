/*
 * OkHttp callback that streams a successful response body into destFile through an Okio sink, then
 * compares the written length to expectedSize and logs a warning on mismatch. Transport failures,
 * non-2xx codes and write errors are only logged. Every path ends by running the CountingCallback,
 * so the batch count still drops.
 */
package listeners;

import android.util.Log;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;
import ro.calvario.launcher.UpdateService;
import tasks.CountingCallback;

/**
 * Writes one file of a remote file list over any older copy. The entry's callback runs exactly
 * once, whether the file was written or not.
 */
public final class FileDownloadListener implements Callback {
    public final String filename;
    public final CountingCallback callback;
    public final File destFile;
    public final long expectedSize;

    public FileDownloadListener(UpdateService service, String filename, CountingCallback callback, File destFile, long expectedSize) {
        this.filename = filename;
        this.callback = callback;
        this.destFile = destFile;
        this.expectedSize = expectedSize;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        Log.e("FileDownloadListener", "Download of " + this.filename + " failed: " + exception.getMessage());
        this.callback.run();
    }

    @Override
    public void onResponse(Call call, Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                Log.e("FileDownloadListener", "Download of " + this.filename + " failed: HTTP " + response.code());
                return;
            }
            // Okio.sink opens destFile from the start, so bytes left over from a longer older copy
            // are cut off. A missing parent folder raises an IOException, which is caught below.
            try (BufferedSink sink = Okio.buffer(Okio.sink(this.destFile))) {
                sink.writeAll(body.source());
            }
            // An expectedSize of zero or below skips the check, so entries without a known size
            // are never flagged.
            if (this.expectedSize > 0 && this.destFile.length() != this.expectedSize) {
                Log.w("FileDownloadListener", this.filename + " has " + this.destFile.length() + " bytes, expected " + this.expectedSize);
            }
        } catch (IOException e) {
            Log.e("FileDownloadListener", "Writing " + this.destFile + " failed: " + e.getMessage());
        } finally {
            this.callback.run();
        }
    }
}
