// Stand-in for PRDownloader's DownloadRequest (com.downloader.request): fetches url into
// dirPath/fileName on the download queue, tells listener the progress, then tells the listener
// given to start() that the file is complete or that the download failed.
package requests;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import components.DownloadQueue;
import components.DownloadSettings;
import okhttp3.Response;
import okhttp3.ResponseBody;
import status.StatusCallback;
import status.StatusEvent;

public final class DownloadRequest {
    private static final AtomicInteger LAST_ID = new AtomicInteger();

    public String url;
    public String dirPath;
    public String fileName;
    public int readTimeout;
    public int id;
    public Object tag;
    public StatusCallback listener;

    public static int createId() {
        return LAST_ID.incrementAndGet();
    }

    public void start(OnDownloadListener onDownload) {
        DownloadQueue.add(this, onDownload);
    }

    public void run(OnDownloadListener onDownload) {
        try {
            download();
        } catch (Exception e) {
            // Listeners are called on the queue thread, while PRDownloader posts them to the main
            // thread.
            onDownload.onError(e);
            return;
        }
        onDownload.onDownloadComplete();
    }

    private void download() throws IOException {
        try (Response response = DownloadSettings.INSTANCE.connectionFactory.open(url, readTimeout)) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            ResponseBody body = response.body();
            long total = body.contentLength();
            File dir = new File(dirPath);
            dir.mkdirs();
            // Writes into fileName directly, while PRDownloader downloads to a temp file and
            // renames it when done.
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(new File(dir, fileName))) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (listener != null) {
                        listener.onMessage(new StatusEvent(done, total));
                    }
                }
            }
        }
    }

    /** PRDownloader's OnDownloadListener. */
    public interface OnDownloadListener {
        void onDownloadComplete();

        /**
         * Gets the exception itself, while PRDownloader passes its own Error object.
         */
        void onError(Exception error);
    }
}
