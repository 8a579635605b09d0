/*
 * OkHttp callback that writes a successful response body to a file named by url inside targetDir.
 * After the body is copied, it posts onComplete to the main thread. Transport failures,
 * non-success responses and write errors are only logged, and onComplete is not posted for them.
 */
package app.serverlist;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

import app.strings.StringDecoder;

public final class FileDownloadCallback implements Callback {
    public final String url;
    public final File targetDir;
    public final Runnable onComplete;

    public FileDownloadCallback(String url, File targetDir, Runnable onComplete) {
        this.url = url;
        this.targetDir = targetDir;
        this.onComplete = onComplete;
    }

    @Override
    public void onFailure(Call call, IOException exception) {
        Log.e(StringDecoder.decode(-278434990240774L),
                StringDecoder.decode(-278181587170310L) +
                        url + StringDecoder.decode(-278301846254598L) +
                        exception.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) {
        if (!response.isSuccessful()) {
            Log.e(
                    StringDecoder.decode(-278280371418118L),
                    StringDecoder.decode(-279195199452166L) +
                            response
            );
            return;
        }

        final File dir = this.targetDir;
        // mkdirs' result is not checked; a folder that can't be created shows up as a failure when
        // the file is opened.
        if (dir != null) {
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }
        // The url string is used as the child name, so whatever it holds becomes the path under
        // dir; with a null dir it is taken as a path on its own.
        final File file = new File(dir, url);

        try {
            // false truncates any existing file rather than appending to it.
            FileOutputStream stream = new FileOutputStream(file, false);
            // The try-with-resources closes both the sink, and with it the file stream, and the
            // response body, whether the copy ends normally or throws.
            try (BufferedSink buff2 = Okio.buffer(Okio.sink(stream)); ResponseBody body_ = response.body()) {
                BufferedSource source = body_.source();
                // copy the body into the file in 8 KiB chunks
                while (source.read(buff2.getBuffer(), 8192L) != -1L) {
                    buff2.emitCompleteSegments();
                }
                Log.i(StringDecoder.decode(-279251034027014L), url + StringDecoder.decode(-279066350433286L) + file.getAbsolutePath());
                // The sink is flushed first, so onComplete finds the whole file.
                buff2.flush();
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(onComplete);
            }

        } catch (final Exception e) {
            Log.e(StringDecoder.decode(-278873076904966L),
                    StringDecoder.decode(-278963271218182L) + url + StringDecoder.decode(-278752817820678L) +
                            e.getMessage());
        }
    }
}
