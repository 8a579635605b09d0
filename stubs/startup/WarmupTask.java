// Stand-in for PRDownloader's start-up cleanup task (com.downloader): the library removed stale
// partial downloads from its database. This stand-in keeps no such database, so there is nothing
// to remove.
package startup;

public final class WarmupTask implements Runnable {
    @Override
    public void run() {
    }
}
