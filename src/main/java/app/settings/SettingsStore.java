/*
 * Holds static settings read once when the class loads, each a system property with a default. It
 * also has helpers the launcher shares: a network check, a blocking HTTP fetch, UTF-8 reads under
 * storageDir, favourites editing, byte-size formatting and preference export. Every file lives in
 * storageDir, which the writers create when needed.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import app.strings.StringDecoder;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

import ro.calvario.game.BuildConfig;

/**
 * The launcher's settings: addresses, list files and the storage folder come from system
 * properties with plain defaults; the rest is shared state of the update flow.
 */
public final class SettingsStore {
    /**
     * Plain static fields shared by all callers in the process; nothing in this class resets them.
     */
    public static StoreMode currentMode;
    public static String configUrl = setting("launcher.label", BuildConfig.VERSION_NAME);
    public static String hostedConfigUrl = setting("launcher.configUrl", "http://127.0.0.1:8080/config");
    public static String uploadUrl = setting("launcher.changelogUrl", "http://127.0.0.1:8080/changelog");
    public static String reportUrl = setting("launcher.reportUrl", "http://127.0.0.1:8080/reports");
    public static String cacheKey = setting("launcher.hostedList", "servers.json");
    public static String sourceKey = setting("launcher.favoriteList", "favorites.json");
    public static String exportName = setting("launcher.exportFile", "settings.ini");
    public static String communityUrl = setting("launcher.communityUrl", "https://example.invalid/community");
    /**
     * Read when the class loads, so a property set later does not change storageDir or any other
     * setting here.
     */
    public static File storageDir = new File(setting("launcher.storageDir",
            Environment.getExternalStorageDirectory().getAbsolutePath()));
    public static boolean pendingSync;
    public static boolean pendingUpload;

    private SettingsStore() {
    }

    private static String setting(String name, String fallback) {
        // The fallback is used only when the property is unset.
        return System.getProperty(name, fallback);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as offline.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Blocking GET; any failure, a malformed address included, is an IOException. */
    public static String fetchBody(String url) throws IOException {
        Request request;
        try {
            // OkHttp's builder throws IllegalArgumentException for an address it cannot parse;
            // wrapping it leaves callers one exception type to handle.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            throw new IOException(e);
        }
        // Each call builds a new client, and the response is closed even when a non-2xx status
        // throws.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + url);
            }
            return response.body().string();
        }
    }

    public static String readText(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /**
     * readCache and readSource do the same read; only the name each caller passes differs.
     */
    public static String readCache(String name) throws IOException {
        return readText(new File(storageDir, name));
    }

    public static String readSource(String name) throws IOException {
        return readText(new File(storageDir, name));
    }

    /** Removes the favourite whose host, separator and port equal {@code key}. */
    public static void removeServer(String key) throws Exception {
        File file = new File(storageDir, sourceKey);
        // The file must exist and parse; otherwise the IO or JSON error propagates and nothing is
        // written.
        JSONObject root = new JSONObject(readText(file));
        JSONArray servers = root.getJSONArray(StringDecoder.decode(-249366651581446L));
        JSONArray kept = new JSONArray();
        for (int i = 0; i < servers.length(); i++) {
            JSONObject entry = servers.getJSONObject(i);
            // Builds each entry's key by joining two fields with a separator, as the caller's key
            // is built; every matching entry is dropped, duplicates included.
            String entryKey = entry.getString(StringDecoder.decode(-249401011319814L))
                    + StringDecoder.decode(-263041827451910L) + entry.getString(StringDecoder.decode(-249388126417926L));
            if (!entryKey.equals(key)) {
                kept.put(entry);
            }
        }
        root.put(StringDecoder.decode(-249366651581446L), kept);
        // The array is replaced whole and the file rewritten, and the kept entries stay in order.
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** Adds a favourite with the given host and port (the add-server dialog). */
    public static void addServer(String host, String port) throws Exception {
        File file = new File(storageDir, sourceKey);
        // A missing file starts a new document, so the first add creates the list.
        JSONObject root = file.exists() ? new JSONObject(readText(file)) : new JSONObject();
        JSONArray servers = root.optJSONArray(StringDecoder.decode(-249366651581446L));
        if (servers == null) {
            servers = new JSONArray();
            root.put(StringDecoder.decode(-249366651581446L), servers);
        }
        // There is no duplicate check: adding the same host and port twice stores two entries.
        servers.put(new JSONObject().put(StringDecoder.decode(-249401011319814L), host)
                .put(StringDecoder.decode(-249388126417926L), port));
        storageDir.mkdirs();
        Files.write(file.toPath(), root.toString().getBytes(StandardCharsets.UTF_8));
    }

    public static String formatCount(long bytes) {
        if (bytes < 1024) {
            // Values below 1024 are shown as whole bytes, e.g. "512 B"; negative values also take
            // this path.
            return bytes + " B";
        }
        // The unit index is the position of the highest set bit divided by 10: 1536 has its top
        // bit at 10, which gives unit 1 and "1.5 KB".
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(java.util.Locale.US, "%.1f %sB", bytes / (double) (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }

    /**
     * Writes the settings page's values and the chosen server and nickname, one key=value a
     * line, into the game's settings file in the storage folder.
     */
    public static void exportPreferences(Context context) {
        // A TreeMap sorts the keys, so the file is written in key order, and a key from a later
        // preference file overwrites an earlier one.
        Map<String, Object> values = new TreeMap<>();
        for (long file : new long[]{-255100432921606L, -261396854977542L, -261225056285702L}) {
            SharedPreferences preferences = context.getSharedPreferences(StringDecoder.decode(file), Context.MODE_PRIVATE);
            values.putAll(preferences.getAll());
        }
        storageDir.mkdirs();
        // FileWriter uses the platform's default charset and replaces any existing file.
        try (Writer writer = new FileWriter(new File(storageDir, exportName))) {
            for (Map.Entry<String, Object> entry : values.entrySet()) {
                writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
            }
        } catch (IOException e) {
            // A write failure is only printed, which can leave a partly written file.
            e.printStackTrace();
        }
    }
}
