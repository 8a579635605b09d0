// Stand-in for PRDownloader's Core (com.downloader.core) and its ExecutorSupplier: the executor for
// the downloader's background chores.
package executors;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    private static final ExecutorHolder INSTANCE = new ExecutorHolder();

    public final Supplier executors = new Supplier();

    public static ExecutorHolder getInstance() {
        return INSTANCE;
    }

    public static final class Supplier {
        public final Executor background = Executors.newSingleThreadExecutor(task -> {
            Thread thread = new Thread(task, "downloader-background");
            thread.setDaemon(true);
            return thread;
        });
    }
}
