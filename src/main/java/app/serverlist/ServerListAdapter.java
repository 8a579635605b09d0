/*
 * Lists servers in a RecyclerView and fills in their live details in the background. loadServers
 * clears the shared servers list and refills it with placeholder entries built from cached or
 * source JSON. It then starts one RetryThread per entry. updateServer queries one address, swaps
 * the entry at that position for a filled-in ServerEntry, and schedules an IndexedTask on the UI
 * thread. The servers list is thus written from worker threads and read by binding on the UI
 * thread. Static helpers copy text to the clipboard, download a URL, collect files under a
 * directory and post text to the UI.
 */
package app.serverlist;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.StrictMode;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.io.File;
import java.net.DatagramSocket;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import ro.calvario.game.R;

import app.settings.ServerEntry;
import app.settings.ServerQuery;
import app.settings.SettingsStore;
import app.strings.StringDecoder;

import tasks.ActivityTextTask;
import tasks.IndexedTask;

public final class ServerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    /**
     * Both activity fields receive the same constructor argument.
     */
    public final Activity parentActivity;
    /**
     * The list passed by the caller is held directly. loadServers clears and refills it, and
     * updateServer replaces its elements by index.
     */
    public List<ServerEntry> servers;
    /**
     * When true, loadServers reads SettingsStore.readCache; otherwise it reads
     * SettingsStore.readSource.
     */
    public final boolean useCache;

    public ServerListAdapter(FragmentActivity activity, List list, boolean useCache) {
        // Lifts StrictMode thread checks for the thread that builds the adapter.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        this.activity = activity;
        this.servers = list;
        this.useCache = useCache;
        this.parentActivity = activity;
    }

    /**
     * A null clipboard service and any thrown exception each end in a short toast instead of a
     * copy.
     */
    public static void copyToClipboard(ServerListAdapter adapter, Activity activity, String text) {
        try {
            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(StringDecoder.decode(-248275729888262L));
            if (clipboard != null) {
                clipboard.setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(-248284319822854L), text));
            } else {
                Toast.makeText(activity, StringDecoder.decode(-248327269495814L), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, StringDecoder.decode(-248194125509638L), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * enqueue returns at once, and OkHttp runs the request on its own threads.
     * FileDownloadCallback receives the name, target file and runnable to handle the response.
     */
    public static void downloadFile(String url, String name, File file, Runnable runnable) {
        OkHttpClient httpClient = new OkHttpClient();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url(url);
        Request okHttpRequest = requestBuilder.build();
        httpClient.newCall(okHttpRequest).enqueue(new FileDownloadCallback(name, file, runnable));
    }

    /**
     * Walks depth-first. Only regular files are added, and a null from listFiles (not a directory
     * or unreadable) adds nothing.
     */
    public static void listFilesRecursive(File dir, ArrayList<File> result) {
        File[] files = dir.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    listFilesRecursive(child, result);
                } else if (child.isFile()) {
                    result.add(child);
                }
            }
        }
    }

    /**
     * The instanceof test fails only for null, so a null activity is ignored.
     */
    public static void postToUi(Activity activity, String text) {
        if (activity instanceof Activity) {
            activity.runOnUiThread(new ActivityTextTask(activity, 16, text));
        }
    }

    /**
     * Returns false when the host is offline or the name check matches, and true after an update.
     * It also returns true when anything throws: a missing separator makes index 1 out of bounds,
     * a non-numeric port fails parseInt, and an out-of-range position fails in set.
     */
    public final boolean updateServer(int position, String address) {
        try {
            String host = address.split(StringDecoder.decode(-249293637137414L))[0];
            String port = address.split(StringDecoder.decode(-249293637137414L))[1];
            ServerQuery query = new ServerQuery(host, Integer.parseInt(port));
            if (!query.isOnline()) {
                return false;
            }
            // The info fields are read by position: password, players, max players, name,
            // gamemode, then details.
            String[] info = query.getInfo();
            String password = info[0];
            String players = info[1];
            String maxPlayers = info[2];
            String name = info[3];
            String gamemode = info[4];
            String details = info[5];
            // When the name matches this value after the replacement, the socket is closed and the
            // placeholder entry stays.
            if (name.replace(StringDecoder.decode(-249044529034246L), StringDecoder.decode(-249053118968838L)).equals(StringDecoder.decode(-249091773674502L))) {
                query.socket.close();
                return false;
            }
            this.servers.set(position, new ServerEntry(name, host, port, password, gamemode, players, maxPlayers, details));
            // The list is updated before the UI task is posted, so the task finds the new entry at
            // this position.
            this.activity.runOnUiThread(new IndexedTask(position, 4, this));
            DatagramSocket socket = query.socket;
            if (socket != null) {
                socket.close();
                return true;
            }
            return true;
        } catch (Exception e) {
            Log.e(StringDecoder.decode(-249096068641798L), e.toString());
            return true;
        }
    }

    /**
     * Entries added before a parse error stay in the list, and notifyDataSetChanged still runs.
     */
    public final void loadServers() {
        this.servers.clear();
        try {
            String json = this.useCache ? SettingsStore.readCache(SettingsStore.cacheKey) : SettingsStore.readSource(SettingsStore.sourceKey);
            // Expects a JSON object holding an array, where each element gives host and port as
            // strings.
            JSONArray array = new JSONObject(json).getJSONArray(StringDecoder.decode(-249366651581446L));
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                String host = entry.getString(StringDecoder.decode(-249401011319814L));
                String port = entry.getString(StringDecoder.decode(-249388126417926L));
                // Each entry starts with fixed decoded values for everything except host and port,
                // until updateServer replaces it.
                this.servers.add(new ServerEntry(StringDecoder.decode(-249443960992774L), host, port, StringDecoder.decode(-249181967987718L), StringDecoder.decode(-249190557922310L), StringDecoder.decode(-249276457268230L), StringDecoder.decode(-249250687464454L), StringDecoder.decode(-249259277399046L)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Notifies before the threads start, so the placeholders show first and each position
        // already exists when updateServer calls set.
        notifyDataSetChanged();
        // Query every listed server on its own thread
        for (int i = 0; i < this.servers.size(); i++) {
            final int position = i;
            // The address joins host and port with the same decoded separator that updateServer
            // splits on.
            new RetryThread(this, position, this.servers.get(i).host + StringDecoder.decode(-249293637137414L) + this.servers.get(i).port).start();
        }
    }

    @Override
    public final int getItemCount() {
        return this.servers.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast relies on every holder coming from onCreateViewHolder.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        viewHolder.titleView.setText(this.servers.get(position).name);
        viewHolder.subtitleView.setText(StringDecoder.decode(-273899504776198L) + this.servers.get(position).host + StringDecoder.decode(-274767088169990L) + this.servers.get(position).port);
        // If the password matches neither value, a recycled view keeps whichever icon it showed
        // before.
        if (this.servers.get(position).password.equals(StringDecoder.decode(-274741318366214L))) {
            viewHolder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_unlocked));
        }
        if (this.servers.get(position).password.equals(StringDecoder.decode(-274749908300806L))) {
            viewHolder.icon.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_locked));
        }
        viewHolder.timeView.setText(StringDecoder.decode(-274792857973766L) + this.servers.get(position).gamemode);
        viewHolder.statusView.setText(StringDecoder.decode(-274840102614022L) + this.servers.get(position).players + StringDecoder.decode(-274848692548614L) + this.servers.get(position).maxPlayers);
        // The listener captures the position as it was at bind time.
        viewHolder.container.setOnClickListener(new ServerInfoClickListener(this, position));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_server_item, parent, false);
        ItemViewHolder viewHolder = new ItemViewHolder(rootView);
        viewHolder.container = rootView.findViewById(R.id.server_item);
        viewHolder.titleView = rootView.findViewById(R.id.server_name);
        viewHolder.subtitleView = rootView.findViewById(R.id.server_address);
        viewHolder.icon = rootView.findViewById(R.id.server_password);
        viewHolder.timeView = rootView.findViewById(R.id.server_gamemode);
        viewHolder.statusView = rootView.findViewById(R.id.server_players);
        return viewHolder;
    }
}
