// Stand-in for PRDownloader's Progress (com.downloader): bytes received so far and the total
// (-1 when the server does not say).
package status;

public final class StatusEvent {
    public final long bytesDone;
    public final long bytesTotal;

    public StatusEvent(long bytesDone, long bytesTotal) {
        this.bytesDone = bytesDone;
        this.bytesTotal = bytesTotal;
    }
}
