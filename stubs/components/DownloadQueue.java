// Stand-in for PRDownloader's DownloadRequestQueue (com.downloader.internal): runs the started
// downloads one after another on a background thread.
package components;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import requests.DownloadRequest;

public final class DownloadQueue {
    private static ExecutorService executor;

    private DownloadQueue() {
    }

    public static synchronized void initialize() {
        if (executor == null) {
            // Downloads run one at a time, while PRDownloader runs several at once.
            executor = Executors.newSingleThreadExecutor(task -> {
                Thread thread = new Thread(task, "downloads");
                thread.setDaemon(true);
                return thread;
            });
        }
    }

    public static synchronized void add(DownloadRequest request, DownloadRequest.OnDownloadListener listener) {
        executor.execute(() -> request.run(listener));
    }
}
