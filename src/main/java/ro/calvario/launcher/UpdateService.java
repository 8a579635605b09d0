/*
 * Runs a bound Android service that compares an installed package's version with a target version,
 * downloads the file set that is missing or the wrong size, and reports state changes to a client
 * through Messengers. onCreate configures the process-wide DownloadSettings, starts a background
 * HandlerThread and wraps its UpdateHandler in replyMessenger, whose binder onBind returns.
 * checkForUpdates fetches SettingsStore.hostedConfigUrl asynchronously and gives the reply to
 * UpdateCallbacks. checkInstalledVersion either starts the single-file downloader or reports a
 * ready file path. prepareDownloads merges two remote file lists, prunes untracked files and fills
 * downloadList and totalBytes, while downloadFromJson and downloadFile fetch single entries
 * through the shared OkHttpClient.
 */
package ro.calvario.launcher;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import app.settings.SettingsEntry;
import app.settings.SettingsStore;
import app.settings.StoreMode;

import core.ContextDataSource;
import core.UpdateHandler;

import errors.ErrorCallback;

import app.strings.StringDecoder;

import okhttp3.Call;
import okhttp3.OkHttpClient;

import okhttp3.Request;
import text.Appender;

import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicInteger;

import listeners.FileDownloadListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import requests.DownloadRequest;

import tasks.CountingCallback;

import app.callbacks.UpdateCallbacks;
import app.callbacks.UpdateMode;
import app.callbacks.UpdateServiceTask;
import app.callbacks.UpdateState;

import app.service.ServiceCallback;

import components.DownloadQueue;
import components.DownloadSettings;

import connection.ConnectionFactory;

import executors.ExecutorHolder;

import fetch.FileFetchTask;

import startup.WarmupTask;

import util.ProgressThrottle;

public class UpdateService extends Service {
    public static final int NONE = 0;
    /**
     * Wraps handler. Its binder is what onBind gives clients, and it is set as replyTo on each
     * message that setState and checkInstalledVersion send, so the receiver can answer.
     */
    public Messenger replyMessenger;
    public UpdateHandler handler;
    /**
     * Destination for state and result messages. While it is null, setState and
     * checkInstalledVersion drop their messages silently. This class never assigns it.
     */
    public Messenger serviceMessenger;
    public int progress;
    /**
     * Compared with the installed versionName in isUpdateRequired. While it is null, any installed
     * package counts as needing an update, because equals(null) is false.
     */
    public String targetVersion;
    /**
     * Starts IDLE. setState notifies only when this value changes.
     */
    public UpdateState state = UpdateState.IDLE;
    public UpdateMode updateMode = UpdateMode.c;
    /**
     * Set true by startDownloader and not reset anywhere in this class.
     */
    public boolean updating = false;
    /**
     * Receives the SettingsEntry objects that prepareDownloads decides to fetch. It is appended to
     * and never cleared in this class.
     */
    public ArrayList downloadList = new ArrayList<>();
    /**
     * Sum of entry.size for the entries queued by the latest prepareDownloads call, which resets
     * it first; for example, entries of 100 and 250 bytes give 350.
     */
    public long totalBytes = 0L;
    public int pendingCount;
    /**
     * Passed by startDownloader as the DownloadRequest url.
     */
    public String apiKey = StringDecoder.decode(-238367240336390L);
    /**
     * Shared by downloadFile and fetchRemoteFile, so those requests reuse one connection pool;
     * checkForUpdates builds its own client instead.
     */
    public final OkHttpClient client = new OkHttpClient();

    static {
        StringDecoder.decode(-219894585996294L);
        StringDecoder.decode(-219718492337158L);
    }

    /**
     * Stores the new state and, only when it differs from the current one, posts a what=4 message
     * carrying the state's name to serviceMessenger. Repeating the same state sends nothing.
     */
    public final void setState(UpdateState state) {
        if (state.name().isEmpty()) return;

        if (this.state != state) {
            this.state = state;
            Message m = Message.obtain(this.handler, 4);
            // The state travels as its enum name string, so the receiver has to map it back to an
            // UpdateState.
            m.getData().putString(StringDecoder.decode(-232397235794950L), this.state.name());
            m.replyTo = this.replyMessenger;
            if (this.serviceMessenger != null) {
                try {
                    this.serviceMessenger.send(m);
                } catch (RemoteException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * If isUpdateRequired holds, this moves to DOWNLOADING and starts startDownloader. Otherwise
     * it sends a what=2 message with a true flag and the absolute path of a file under
     * SettingsStore.storageDir.
     */
    public final void checkInstalledVersion() {
        if (isUpdateRequired()) {
            this.setState(UpdateState.DOWNLOADING);
            startDownloader();
            return;
        }
        this.setState(UpdateState.IDLE);
        // Only the path is built; the file is not checked for existence.
        File targetFile = new File(SettingsStore.storageDir, StringDecoder.decode(-238715132687366L));
        Message message = Message.obtain(this.handler, 2);
        message.getData().putBoolean(StringDecoder.decode(-231692861158406L), true);
        message.getData().putString(StringDecoder.decode(-231448048022534L), targetFile.getAbsolutePath());
        message.replyTo = this.replyMessenger;
        Messenger messenger = this.serviceMessenger;
        if (messenger != null) {
            try {
                messenger.send(message);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
        // State is already IDLE at this point, so this call sends no message.
        this.setState(UpdateState.IDLE);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        // Every client receives the same Messenger, so all incoming requests are handled one at a
        // time on the single background UpdateHandler.
        Messenger messenger = this.replyMessenger;
        if (messenger != null) {
            return messenger.getBinder();
        }
        return null;
    }

    @Override
    public final boolean onUnbind(Intent intent) {
        // Returning false means onRebind is not called when clients bind again.
        return false;
    }

    @Override
    public final void onRebind(Intent intent) {
    }

    @Override
    public final void onCreate() {
        HandlerThread handlerThread = new HandlerThread(StringDecoder.decode(-238405895042054L), 10);
        handlerThread.start();

        Context applicationContext = getApplicationContext();
        ConnectionFactory connectionFactory = new ConnectionFactory();
        // DownloadSettings is a process-wide singleton, so these values apply to every later
        // DownloadRequest, including the one in startDownloader.
        DownloadSettings configInstance = DownloadSettings.INSTANCE;
        // Both timeouts are set to 30000 ms. Because readTimeout is non-zero from here on, the
        // 20000 fallback in startDownloader applies only if something resets it to 0.
        configInstance.readTimeout = 30000;
        configInstance.connectTimeout = 30000;
        configInstance.userAgent = "PRDownloader";
        configInstance.connectionFactory = connectionFactory;
        configInstance.dataSource = new ContextDataSource(applicationContext);

        ExecutorHolder.getInstance().executors.background.execute(new WarmupTask());
        DownloadQueue.initialize();

        // HandlerThread.getLooper blocks until the thread has prepared its looper, so the handler
        // always gets a live looper.
        this.handler = new UpdateHandler(this, handlerThread.getLooper());
        this.replyMessenger = new Messenger(this.handler);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is ignored; all work arrives through the bound Messenger instead.
        return 1;
    }

    @Override
    public final void onDestroy() {
        // Ends the HandlerThread that onCreate started.
        this.handler.getLooper().quitSafely();
    }

    /**
     * Builds one DownloadRequest that saves apiKey's content into storageDir under a decoded file
     * name. It sends progress to ServiceCallback and errors to ErrorCallback, and returns once the
     * request is started.
     */
    public final void startDownloader() {
        ProgressThrottle timerulet = new ProgressThrottle();
        // Seeds the throttle's lastReportTime with the start time before the listener receives it.
        timerulet.lastReportTime = System.currentTimeMillis();
        this.updating = true;

        String apiKey = this.apiKey;
        String baseDir = SettingsStore.storageDir.toString();
        String fileName = StringDecoder.decode(-239660025492486L);

        DownloadRequest downloadReq = new DownloadRequest();
        downloadReq.url = apiKey;
        downloadReq.dirPath = baseDir;
        downloadReq.fileName = fileName;

        DownloadSettings instance = DownloadSettings.INSTANCE;
        // Double-checked read: the lock is taken only when readTimeout is 0, and then it is
        // re-read and defaulted to 20000 ms so that concurrent callers agree on one value. After
        // onCreate it holds 30000, so the lock is skipped and the request gets 30000.
        int tepetyt = instance.readTimeout;
        if (tepetyt == 0) {
            synchronized (DownloadSettings.class) {
                tepetyt = instance.readTimeout;
                if (tepetyt == 0) {
                    instance.readTimeout = 20000;
                    tepetyt = 20000;
                }
            }
        }

        downloadReq.readTimeout = tepetyt;
        downloadReq.id = DownloadRequest.createId();
        downloadReq.tag = null;

        ServiceCallback signalTranformer = new ServiceCallback(this, 10, timerulet);
        downloadReq.listener = signalTranformer;

        ErrorCallback errorLambda = new ErrorCallback(this, 22);
        downloadReq.start(errorLambda);
    }

    /**
     * Moves to CHECKING and enqueues a GET for hostedConfigUrl. The response is handled by
     * UpdateCallbacks on an OkHttp thread, and this method returns at once.
     */
    public final void checkForUpdates() {
        Log.d(StringDecoder.decode(-238191146677254L), StringDecoder.decode(-238251276219398L));
        this.setState(UpdateState.CHECKING);

        try {
            OkHttpClient httpClient = new OkHttpClient();
            Request.Builder rb = new Request.Builder();
            rb.url(SettingsStore.hostedConfigUrl);

            Request request = rb.build();
            Call call = httpClient.newCall(request);
            call.enqueue(new UpdateCallbacks(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true when the decoded package is not installed, when its versionName is null, or
     * when it differs from targetVersion by exact string comparison. An installed "1.2" against a
     * target of "1.2.0" counts as different.
     */
    public final boolean isUpdateRequired() {
        Log.i(StringDecoder.decode(-238070887592966L), StringDecoder.decode(-238131017135110L));
        String currentVersion = null;
        PackageManager packageManager = getPackageManager();
        if (packageManager != null) {
            PackageInfo packageInfo = null;
            try {
                packageInfo = packageManager.getPackageInfo(StringDecoder.decode(-239037255234566L), PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                // A missing package counts as needing an update, and the method returns before
                // logging.
                return true;
            }
            if (packageInfo != null) {
                currentVersion = packageInfo.versionName;
            }
        }
        StringBuilder builder = new StringBuilder();
        Appender.appendDecoded(-239136039482374L, builder, currentVersion);
        String message = builder.append(StringDecoder.decode(-238749492425734L)).append(this.targetVersion).toString();

        Log.d(StringDecoder.decode(-238831096804358L), message);

        return currentVersion == null || !currentVersion.equals(this.targetVersion);
    }

    /**
     * Parses a JSON object holding an array under a decoded key and calls downloadFile once for
     * each element. Each call gets a CountingCallback built on one shared counter together with
     * onComplete. An empty array or a parse error runs onComplete directly.
     */
    public static void downloadFromJson(UpdateService svc, String jsonRaw, String dirPath, Runnable onComplete) {
        try {
            JSONObject jsonObject = new JSONObject(jsonRaw);
            JSONArray array = jsonObject.getJSONArray(StringDecoder.decode(-241339357705222L));
            if (array.length() == 0) {
                if (onComplete != null) {
                    onComplete.run();
                }
                return;
            }

            // The counter starts at the element count, for example 3 for three entries, and every
            // CountingCallback holds this same instance.
            AtomicInteger counter = new AtomicInteger(array.length());
            for (int i = 0; i < array.length(); i = i + 1) {
                JSONObject entry = array.getJSONObject(i);
                // If an element lacks a required string, getString throws, the catch below runs
                // onComplete, and downloads already started for earlier elements keep running with
                // their own callbacks.
                svc.downloadFile(
                        entry.getString(StringDecoder.decode(-241090249602054L)),
                        entry.getString(StringDecoder.decode(-241073069732870L)),
                        entry.optString(StringDecoder.decode(-241128904307718L), StringDecoder.decode(-241116019405830L)),
                        entry.optLong(StringDecoder.decode(-241154674111494L), -1L),
                        dirPath,
                        new CountingCallback(counter, 14, onComplete)
                );
            }
        } catch (JSONException e) {
            Log.e(StringDecoder.decode(-241141789209606L), StringDecoder.decode(-241184738882566L) + e.getMessage());
            if (onComplete != null) {
                onComplete.run();
            }
        }
    }

    /**
     * Resolves the destination as relativePath under outputDir, or filename when relativePath is
     * empty. It skips the network if the file already has the expected size; otherwise it creates
     * the parent folders and enqueues a GET whose response FileDownloadListener handles. Each
     * early exit calls callback.run().
     */
    public final void downloadFile(String sourceUrl, String filename, String relativePath, long expectedSize, String outputDir, CountingCallback callback) {
        File rootDir = new File(outputDir);
        String entryPath = relativePath.isEmpty() ? filename : relativePath;
        // Splitting on both / and \ means any ".." component rejects the entry before the disk is
        // touched.
        if (hasParentSegment(entryPath)) {
            Log.e(StringDecoder.decode(-241524041298950L), "Invalid path: " + entryPath);
            callback.run();
            return;
        }
        File destFile = new File(rootDir, entryPath);

        if (destFile.exists()) {
            // Only a positive expectedSize can match. With -1, the default from downloadFromJson,
            // an existing file is always downloaded again.
            if (expectedSize > 0 && destFile.length() == expectedSize) {
                Log.i(
                        StringDecoder.decode(-241008645223430L),
                        new StringBuilder(filename)
                                .append(StringDecoder.decode(-240823961629702L))
                                .toString()
                );
                callback.run();
                return;
            }

            // A file of the wrong size is only logged here and then falls through to a fresh
            // download.
            Log.i(
                    StringDecoder.decode(-241876228617222L),
                    new StringBuilder(filename)
                            .append(StringDecoder.decode(-241622825546758L))
                            .toString()
            );
        }

        File parentDir = destFile.getParentFile();
        if (!parentDir.exists()) {
            boolean dirsCreated = parentDir.mkdirs();
            // If mkdirs fails, the entry is given up and its callback still runs.
            if (!dirsCreated) {
                Log.e(StringDecoder.decode(-241524041298950L), StringDecoder.decode(-241614235612166L) + parentDir.getAbsolutePath());
                callback.run();
                return;
            }
        }

        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(sourceUrl);

        Request request = requestBuilder.build();
        FileDownloadListener responseHandler = new FileDownloadListener(this, filename, callback, destFile, expectedSize);

        OkHttpClient self = this.client;
        Call httpCall = self.newCall(request);
        httpCall.enqueue(responseHandler);
    }

    /**
     * Fetches two file lists and merges them, local entries first. It then deletes files in the
     * storage subdirectory whose derived path is in neither list, and starts one extra remote
     * fetch. Finally it queues each entry that is missing or the wrong size and allowed for the
     * current mode. A fetch or parse failure throws before any file is deleted.
     */
    public final void prepareDownloads(String localConfigUrl, String serverConfigUrl) throws IOException, JSONException {
        Log.d(
                StringDecoder.decode(-239509701637126L),
                StringDecoder.decode(-239535471440902L)
        );

        this.totalBytes = 0L;
        File localDir = new File(
                SettingsStore.storageDir,
                StringDecoder.decode(-239350787847174L)
        );

        String fileListLocal = SettingsStore.fetchBody(localConfigUrl);
        JSONObject parsedLocal = new JSONObject(fileListLocal);
        ArrayList<SettingsEntry> localEntries = SettingsEntry.parseEntries(parsedLocal);

        String fileListServer = SettingsStore.fetchBody(serverConfigUrl);
        JSONObject parsedServer = new JSONObject(fileListServer);
        ArrayList<SettingsEntry> serverEntries = SettingsEntry.parseEntries(parsedServer);

        // Duplicates are kept: a path listed in both files is visited twice in the loop below, and
        // because the file still does not exist on the second visit, it is queued twice.
        localEntries.addAll(serverEntries);

        HashSet<String> validPaths = new HashSet<>();
        for (SettingsEntry e : localEntries) {
            validPaths.add(e.path);
        }

        // Delete stale, untracked files from disk
        deleteStaleFiles(localDir, validPaths);

        // Runs asynchronously and is not awaited. UpdateServiceTask is passed as its onComplete,
        // independently of the queueing loop below.
        this.fetchRemoteFile(this, StringDecoder.decode(-239410917389318L), StringDecoder.decode(-239986443006982L), new UpdateServiceTask(this, 0));

        for (SettingsEntry entry : localEntries) {
            // Entries with no path or with a ".." segment are skipped without a log line.
            if (entry.path == null || hasParentSegment(entry.path)) continue;
            File targetFile = new File(localDir, entry.path);

            SharedPreferences prefs = getSharedPreferences(
                    StringDecoder.decode(-255100432921606L),
                    0
            );

            boolean ignoreCache = prefs.getBoolean(
                    StringDecoder.decode(-233140265137158L),
                    false
            );

            long sizeExpected = entry.size;
            boolean skipTransfer;

            // With the flag set, any existing file is kept whatever its size. Without it, the
            // length must equal entry.size exactly; for example, a 900-byte file for a 1000-byte
            // entry is queued again.
            if (ignoreCache) {
                skipTransfer = targetFile.exists();
            } else {
                skipTransfer = targetFile.exists() && (targetFile.length() == sizeExpected);
            }

            if (skipTransfer) continue;

            String dest = StringDecoder.decode(-240673637774342L);
            boolean destMatches = entry.source.equals(dest);
            // Three decoded sources are each tied to one StoreMode. An entry whose source belongs
            // to a mode other than currentMode is skipped unless its source equals the first
            // decoded value; entries with any other source are always queued. For example, a
            // source tied to StoreMode.d is queued only while currentMode is d.
            boolean otherMode = (entry.source.equals(StringDecoder.decode(-240656457905158L)) && SettingsStore.currentMode != StoreMode.d) || (entry.source.equals(StringDecoder.decode(-240707997512710L)) && SettingsStore.currentMode != StoreMode.f) || (entry.source.equals(StringDecoder.decode(-240690817643526L)) && SettingsStore.currentMode != StoreMode.e);
            boolean forceDownload = destMatches || !otherMode;
            if (!forceDownload) continue;

            // Two diagnostic lines go to System.out rather than Log. The second shows the file's
            // current length, or a decoded placeholder when the file is absent.
            PrintStream out = System.out;
            StringBuilder msg = new StringBuilder();
            msg.append(StringDecoder.decode(-240742357251078L))
                    .append(entry.path)
                    .append(StringDecoder.decode(-240574853526534L))
                    .append(sizeExpected)
                    .append(StringDecoder.decode(-240557673657350L));
            out.println(msg.toString());

            PrintStream diagOut = System.out;
            StringBuilder diagMsg = new StringBuilder();
            diagMsg.append(StringDecoder.decode(-240587738428422L))
                    .append(targetFile.getAbsolutePath())
                    .append(StringDecoder.decode(-240652162937862L));

            if (targetFile.exists()) {
                diagMsg.append(targetFile.length());
            } else {
                diagMsg.append(StringDecoder.decode(-240634983068678L));
            }

            diagMsg.append(StringDecoder.decode(-240394464900102L));

            diagOut.println(diagMsg.toString());
            downloadList.add(entry);
            this.totalBytes = this.totalBytes + sizeExpected;
        }
    }

    /**
     * Walks dir recursively. It deletes each regular file whose path, after two string
     * replacements, is in neither validPaths nor the three protected names, and it removes folders
     * that end up empty.
     */
    public static void deleteStaleFiles(File dir, HashSet<String> validPaths) {
        // A missing or non-directory argument is a no-op.
        if (!dir.exists() || !dir.isDirectory()) return;

        String[] excludedFiles = new String[]{StringDecoder.decode(-240424529671174L), StringDecoder.decode(-240488954180614L), StringDecoder.decode(-240299975619590L)};
        HashSet<String> protectedFiles = new HashSet<>(Arrays.asList(excludedFiles));

        File[] children = dir.listFiles();
        // listFiles returns null on an I/O error, which also ends the walk for this folder.
        if (children == null) return;

        // The prefix comes from SettingsStore.storageDir rather than from the dir argument, so it
        // is the same at every recursion depth.
        String storagePathStr = SettingsStore.storageDir.getAbsolutePath();
        String gameDataSubdir = StringDecoder.decode(-239350787847174L);
        File gameDir = new File(storagePathStr, gameDataSubdir);
        String gamePath = gameDir.getAbsolutePath();

        for (File file : children) {
            if (file.isDirectory()) {
                // Children are cleaned first, so a folder is deleted only when nothing survived
                // inside it. A folder that was empty from the start is removed too.
                deleteStaleFiles(file, validPaths);

                File[] subChildren = file.listFiles();
                if (subChildren != null && subChildren.length == 0) {
                    file.delete();
                }
            } else {
                String absolutePath = file.getAbsolutePath();

                String gameDataKey = StringDecoder.decode(-240360105161734L);
                // Appending the separator strips the slash along with the prefix, so
                // <gamePath>/a/b.txt becomes the replacement value followed by a/b.txt.
                String gamePathClean = new StringBuilder(gamePath)
                        .append(File.separator)
                        .toString();
                String gameDataValReplacement = StringDecoder.decode(-240355810194438L);

                String relativePath = absolutePath
                        .replace(gamePathClean, gameDataValReplacement)
                        .replace(gameDataKey, StringDecoder.decode(-241227688555526L));

                if (!protectedFiles.contains(relativePath) && !validPaths.contains(relativePath)) {
                    PrintStream out = System.out;
                    String staleMsg = StringDecoder.decode(-241236278490118L) + file.getAbsolutePath();
                    out.println(staleMsg);

                    file.delete();
                }
            }
        }
    }

    /**
     * Matches only whole ".." components: "a/../b" and "..\x" return true, while "a..b" and "./x"
     * return false.
     */
    private static boolean hasParentSegment(String path) {
        for (String part : path.split("[/\\\\]")) {
            if (part.equals("..")) {
                return true;
            }
        }
        return false;
    }

    /**
     * Enqueues a GET for sourceUrl on the shared client and gives the response to a FileFetchTask
     * that carries this service, the caller svc, fileName and onComplete. Returns immediately;
     * prepareDownloads passes the same instance for both service arguments.
     */
    public final void fetchRemoteFile(UpdateService svc, String sourceUrl, String fileName, Runnable onComplete) {
        Request.Builder rb = new Request.Builder();
        rb.url(sourceUrl);

        Request request = rb.build();
        OkHttpClient activeClient = this.client;

        Call call = activeClient.newCall(request);
        FileFetchTask task = new FileFetchTask();
        task.service = this;
        task.onComplete = onComplete;
        task.caller = svc;
        task.fileName = fileName;
        call.enqueue(task);
    }
}
