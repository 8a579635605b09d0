// Stand-in for PRDownloader's OnProgressListener (com.downloader): told the progress of a download.
package status;

public interface StatusCallback {
    void onMessage(StatusEvent event);
}
