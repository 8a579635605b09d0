/*
 * Robolectric tests of MainActivity against a local HttpServer and GameServer instances. setUp
 * starts an HTTP server on a free loopback port whose single handler records every request URI and
 * answers from the answers map by path, with 404 otherwise. It then points three decoded URLs and
 * the report URL at that server and writes two list files: the cache with alpha and the favourites
 * source with beta. Tests open MainActivity as the splash would, drive it by clicks and editor
 * actions, and poll with waitFor. Polling is needed because servers answer on other threads and
 * results reach the views only when the main looper runs. tearDown restores the global settings
 * and closes every server.
 */
package ro.calvario.launcher;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.navigation.ActivityActionRunnable;
import app.settings.SettingsStore;
import app.strings.StringDecoder;

import com.arizona.game.GTASA;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import ro.calvario.game.R;
import server.GameServer;

/** Main screen, server lists and connecting, driven through MainActivity as the splash starts it. */
@RunWith(RobolectricTestRunner.class)
public class ServersTest {
    /**
     * A fresh folder per test, deleted afterwards, serves as the storage directory.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private HttpServer http;
    /**
     * Keyed by request path without the query; each value is a status and a body. Concurrent
     * because the server's thread reads it while tests may replace entries.
     */
    private final Map<String, String[]> answers = new ConcurrentHashMap<>();
    /**
     * Every request URI in arrival order, query included; the server thread appends while the test
     * thread reads.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Every server created by game(), so tearDown can close them all.
     */
    private final List<GameServer> games = new ArrayList<>();
    private GameServer alpha;
    private GameServer beta;
    /**
     * The value from before the test, put back in tearDown because SettingsStore fields are static
     * and outlive a test.
     */
    private String reportUrl;

    /**
     * Short form for the many expected texts that come from StringDecoder.
     */
    private static String d(long id) {
        return StringDecoder.decode(id);
    }

    @Before
    public void setUp() throws Exception {
        // storageDir is static, so it is set before any activity reads its files.
        SettingsStore.storageDir = tmp.newFolder("storage");
        // Port 0 asks for a free port, read back from getAddress below; a backlog of 0 means the
        // system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            requests.add(exchange.getRequestURI().toString());
            // Unknown paths get status 404 with the body "none".
            String[] answer = answers.getOrDefault(exchange.getRequestURI().getPath(), new String[]{"404", "none"});
            byte[] body = answer[1].getBytes(UTF_8);
            // The exact byte length is sent, so the response has a fixed length; bytes, not
            // characters, count for non-ASCII bodies such as Cyrillic names.
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        String base = "http://127.0.0.1:" + http.getAddress().getPort();
        // Maps three string ids to this server's connect, presets and hosted paths; tearDown
        // clears the same three properties.
        System.setProperty("decode.-248730996421638", base + "/connect");
        System.setProperty("decode.-262719704904710", base + "/presets");
        System.setProperty("decode.-254151245149190", base + "/hosted");
        // Saved before it is overwritten, since the static field would otherwise leak the local
        // URL into later tests.
        reportUrl = SettingsStore.reportUrl;
        SettingsStore.reportUrl = base + "/reports";
        // An empty report list by default, so no server counts as reported unless a test replaces
        // this answer.
        answers.put("/reports", new String[]{"200", reports()});
        answers.put("/connect", new String[]{"200", "OK"});
        answers.put("/presets", new String[]{"200", "presets"});
        // Alpha is open and Beta locked; the lock decides which icon a row shows.
        alpha = game("Alpha", false);
        beta = game("Beta", true);
        // The cache file lists alpha and feeds the hosted page; the source file lists beta and
        // feeds favourites.
        write(SettingsStore.cacheKey, alpha.port());
        write(SettingsStore.sourceKey, beta.port());
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        http.stop(0);
        SettingsStore.reportUrl = reportUrl;
        // Closing every game server frees its port even when the test failed.
        games.forEach(GameServer::close);
        for (String id : new String[]{"-248730996421638", "-262719704904710", "-254151245149190"}) {
            System.clearProperty("decode." + id);
        }
    }

    @Test
    public void mainScreenOpensWithTheSplashExtraAndSwitchesPages() {
        // An intent carrying a different extra value: MainActivity finishes itself during create.
        MainActivity rejected = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(d(-264085504504838L), "other")).create().get();
        assertTrue(rejected.isFinishing());

        // start() passes the extra value the splash uses, so this instance stays open.
        MainActivity activity = start();
        assertEquals(SettingsStore.configUrl, text(activity, R.id.ahahaha));
        assertNotNull(activity.findViewById(R.id.discord_button));
        // Each button swaps the page; views of the old page leave the hierarchy, so findViewById
        // returns null for them.
        activity.findViewById(R.id.play_button).performClick();
        assertNotNull(activity.findViewById(R.id.favorite_servers));
        assertNull(activity.findViewById(R.id.discord_button));
        activity.findViewById(R.id.settings_button).performClick();
        assertNotNull(activity.findViewById(R.id.changelog_button));
        activity.findViewById(R.id.home_button).performClick();
        assertNotNull(activity.findViewById(R.id.discord_button));
    }

    @Test
    public void communityButtonOpensItsLink() {
        MainActivity activity = start();
        activity.findViewById(R.id.discord_button).performClick();
        // The shadow records the started intent instead of opening anything.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(SettingsStore.communityUrl), intent.getData());
    }

    @Test
    public void rowsFillInFromTheQueryAndRefreshAndSearchWork() throws Exception {
        MainActivity activity = servers();
        // Before alpha answers, the row shows a decoded placeholder name and the address from the
        // cache file.
        assertEquals(d(-249443960992774L), rowText(activity, 0, R.id.server_name));
        assertTrue(rowText(activity, 0, R.id.server_address).contains(String.valueOf(alpha.port())));
        // Alpha answers its query on another thread; waitFor idles the looper until the row is
        // rebound with the real name.
        waitFor(() -> rowText(activity, 0, R.id.server_name).equals("Alpha"));
        assertEquals(d(-274792857973766L) + "Mode Alpha", rowText(activity, 0, R.id.server_gamemode));
        // Players read as prefix, online count, separator and maximum, with the 5 and 50 that
        // game() gives every server.
        assertEquals(d(-274840102614022L) + "5" + d(-274848692548614L) + "50", rowText(activity, 0, R.id.server_players));
        assertEquals(R.drawable.ic_unlocked, icon(activity, 0));

        GameServer gamma = game("Gamma", false);
        // After the cache is rewritten with two servers, calling the refresh listener directly, as
        // a swipe would, reloads the list.
        write(SettingsStore.cacheKey, alpha.port(), gamma.port());
        refreshLayout(activity).listener.onRefresh();
        waitFor(() -> rows(activity).getChildCount() == 2 && rowText(activity, 1, R.id.server_name).equals("Gamma"));
        EditText search = activity.findViewById(R.id.search_edit_text);
        // Matching ignores case: "GAM" leaves only Gamma.
        search.setText("GAM");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, rows(activity).getChildCount());
        assertEquals("Gamma", rowText(activity, 0, R.id.server_name));
        // An empty query restores every row.
        search.setText("");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(2, rows(activity).getChildCount());

        // The favourites page takes its rows from the source file, which lists only the locked
        // Beta.
        activity.findViewById(R.id.favorite_servers).performClick();
        waitFor(() -> rowText(activity, 0, R.id.server_name).equals("Beta"));
        assertTrue(rowText(activity, 0, R.id.server_address).contains(String.valueOf(beta.port())));
        assertEquals(R.drawable.ic_locked, icon(activity, 0));
        search = activity.findViewById(R.id.search_edit_text);
        // The query also matches addresses: "127.0.0" occurs in Beta's address.
        search.setText("127.0.0");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(1, rows(activity).getChildCount());
    }

    @Test
    public void connectSavesTheChoiceAndStartsTheGameThreeSecondsLater() throws Exception {
        MainActivity activity = start();
        // A nickname saved before the dialog opens appears prefilled in it.
        activity.getSharedPreferences(d(-261396854977542L), Context.MODE_PRIVATE).edit()
                .putString(d(-261147746874374L), "Old_Nick").commit();
        // true makes the helper wait until alpha has answered, so the dialog shows the real name.
        AlertDialog dialog = openDialog(activity, true);
        assertEquals("Alpha", ((TextView) dialog.findViewById(R.id.server_name)).getText().toString());
        EditText nickname = dialog.findViewById(R.id.nickname_input_text);
        assertEquals("Old_Nick", nickname.getText().toString());
        nickname.setText("New_Nick");
        dialog.findViewById(R.id.connect_button).performClick();

        // The connect request runs off the main thread; its decoded success toast is the signal to
        // continue.
        waitFor(() -> d(-262178539025414L).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        String connect = requests.stream().filter(r -> r.startsWith("/connect?")).findFirst().get();
        // The query carries the new nickname first, then a second parameter.
        assertTrue(connect.contains(d(-249581399946246L) + "=New_Nick&" + d(-249345176744966L) + "="));
        // The chosen server's address is saved in preferences.
        assertEquals("127.0.0.1", activity.getSharedPreferences(d(-261225056285702L), 0).getString(d(-261242236154886L), null));
        // The choice is also exported to the storage directory as a line ending in =New_Nick.
        String exported = SettingsStore.readText(new File(SettingsStore.storageDir, SettingsStore.exportName));
        assertTrue(exported.contains("=New_Nick\n"));

        // The presets file is expected under external storage once the presets answer has arrived.
        File presets = new File(new File(Environment.getExternalStorageDirectory(), d(-262053984973830L)), d(-262242963534854L));
        // The launch counts from the moment it is posted; launchScheduled finds it in the main
        // queue.
        waitFor(() -> presets.exists() && launchScheduled());
        // Worked timing: after 2900 ms of looper time nothing has started, and 100 ms more reaches
        // 3000 ms, when the game activity starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        Intent game = shadowOf(activity).getNextStartedActivity();
        assertEquals(GTASA.class.getName(), game.getComponent().getClassName());
        // The game starts with a decoded extra, and a decoded text has been written to a file in
        // the files directory.
        assertEquals(d(-259696047928326L), game.getStringExtra(d(-259674573091846L)));
        assertEquals(d(-250032371512326L), SettingsStore.readText(new File(activity.getFilesDir(), d(-249139018314758L))));
    }

    @Test
    public void addAndDeleteChangeTheFavouritesFile() throws Exception {
        MainActivity activity = servers();
        activity.findViewById(R.id.favorite_servers).performClick();
        // Add opens an AlertDialog asking for an address.
        activity.findViewById(R.id.add_server).performClick();
        AlertDialog add = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) add.findViewById(R.id.address_input_text)).setText("127.0.0.1:" + alpha.port());
        // Confirming writes the favourites file and adds a row; idle runs the posted UI work.
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(favourites().contains(String.valueOf(alpha.port())));
        assertEquals(2, rows(activity).getChildCount());
        // The new server is appended after Beta, and both rows fill in as their servers answer.
        waitFor(() -> rowText(activity, 0, R.id.server_name).equals("Beta") && rowText(activity, 1, R.id.server_name).equals("Alpha"));

        // Tapping a row opens its details dialog, which holds the delete button.
        row(activity, 1).findViewById(R.id.server_item).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.delete_button).performClick();
        // Deleting shows a decoded toast, removes only that address from the file and drops its
        // row with no need to idle.
        assertEquals(d(-263050417386502L), ShadowToast.getTextOfLatestToast());
        assertFalse(favourites().contains(String.valueOf(alpha.port())));
        assertTrue(favourites().contains(String.valueOf(beta.port())));
        assertEquals(1, rows(activity).getChildCount());
    }

    @Test
    public void hostedPageFetchesItsListThreeSecondsAfterOpening() throws Exception {
        // A Cyrillic name checks that non-ASCII text survives the query and the list unchanged.
        GameServer cyrillic = game("Жизнь", false);
        String list = serverList(alpha.port(), cyrillic.port());
        answers.put("/hosted", new String[]{"200", list});
        // Without a cache file the hosted page starts empty and has to fetch its list.
        new File(SettingsStore.storageDir, SettingsStore.cacheKey).delete();
        MainActivity activity = servers();
        assertEquals(0, rows(activity).getChildCount());
        // The fetch is delayed by looper time: nothing at 2900 ms, then the request follows at
        // 3000 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(requests.contains("/hosted"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        waitFor(() -> rows(activity).getChildCount() == 2 && rowText(activity, 0, R.id.server_name).equals("Alpha")
                && rowText(activity, 1, R.id.server_name).equals("Жизнь"));
        // The fetched body is stored unchanged as the new cache.
        assertEquals(list, SettingsStore.readCache(SettingsStore.cacheKey));
    }

    @Test
    public void failedAdLoadSchedulesItsRetry() {
        MainActivity activity = start();
        // After two failures, the earliest posted task is due 2000 ms from now.
        activity.onAdLoadFailed("unit", null);
        activity.onAdLoadFailed("unit", null);
        assertEquals(2000, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // After 4 s every posted retry has run and none remains: a zero next-task time means the
        // queue is empty.
        assertTrue(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().isZero());
    }

    @Test
    public void silentServerKeepsItsRowAfterBoundedRetries() throws Exception {
        // A socket that receives but never replies acts as a server that does not answer.
        try (DatagramSocket silent = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            write(SettingsStore.cacheKey, silent.getLocalPort());
            MainActivity activity = servers();
            // Its pings come about 1.5 s apart; count them until none comes for 2.5 s.
            silent.setSoTimeout(2500);
            int queries = 0;
            // Each received packet is one query; the loop ends only through the timeout.
            try {
                while (true) {
                    silent.receive(new DatagramPacket(new byte[64], 64));
                    queries++;
                }
            } catch (SocketTimeoutException quiet) {
                // no further query
            }
            idle();
            // Three queries, then silence: the retries are bounded.
            assertEquals(3, queries);
            // The row keeps its placeholder name rather than being removed.
            assertEquals(d(-249443960992774L), rowText(activity, 0, R.id.server_name));
        }
    }

    @Test
    public void badNicknamesAreRefusedWithTheirToast() throws Exception {
        // false: the dialog opens before alpha answers, which the nickname checks do not need.
        AlertDialog dialog = openDialog(start(), false);
        EditText nickname = dialog.findViewById(R.id.nickname_input_text);
        // Each case pairs a nickname with the toast it must produce: a decoded nickname, "a"
        // followed by a decoded suffix, and a 25-letter name.
        String[][] cases = {
                {d(-260756904850438L), d(-260761199817734L)},
                {"a" + d(-260610875962374L), d(-260585106158598L)},
                {"abcdefghijklmnopqrstuvwxy", d(-261547178832902L)}};
        for (String[] nickAndToast : cases) {
            nickname.setText(nickAndToast[0]);
            dialog.findViewById(R.id.connect_button).performClick();
            assertEquals(nickAndToast[1], ShadowToast.getTextOfLatestToast());
            // A refusal keeps the dialog open for another try.
            assertTrue(dialog.isShowing());
        }
        // No request at all, so the nickname checks run before any network access.
        assertTrue(requests.isEmpty());
    }

    @Test
    public void reportedServerIsRefused() throws Exception {
        // The report list now holds this server's IP with the value "1".
        answers.put("/reports", new String[]{"200", reports("127.0.0.1", "1")});
        AlertDialog dialog = openDialog(start(), false);
        dialog.findViewById(R.id.connect_button).performClick();
        assertEquals(d(-261499934192646L), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        // The 300 ms wait shows that no further request follows; the report list is the only
        // fetch.
        Thread.sleep(300);
        assertEquals(List.of("/reports"), requests);
    }

    @Test
    public void connectEndpointRefusalShowsTheServersText() throws Exception {
        // A 403 answer with a body: the body text becomes the toast.
        answers.put("/connect", new String[]{"403", "Banned until tomorrow"});
        MainActivity activity = start();
        AlertDialog dialog = openDialog(activity, false);
        dialog.findViewById(R.id.connect_button).performClick();
        waitFor(() -> ShadowToast.showedToast("Banned until tomorrow"));
        assertTrue(dialog.isShowing());
        // After a refusal, the presets are not fetched and no activity starts.
        assertFalse(requests.contains("/presets"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void connectWithoutNetworkIsRefused() throws Exception {
        MainActivity activity = start();
        AlertDialog dialog = openDialog(activity, false);
        // The network is removed after the dialog opened, so the check happens on the connect
        // click.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        dialog.findViewById(R.id.connect_button).performClick();
        assertEquals(d(-260928703542278L), ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(requests.isEmpty());
    }

    // --- the app's wiring -------------------------------------------------------------------

    private MainActivity start() {
        // The extra MainActivity requires, with the value the splash passes; any other value makes
        // it finish.
        Intent intent = new Intent().putExtra(d(-264085504504838L), d(-264141339079686L));
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    private MainActivity servers() {
        MainActivity activity = start();
        // Play opens the servers page, which shows the hosted list first.
        activity.findViewById(R.id.play_button).performClick();
        return activity;
    }

    /** Opens the details dialog of the first hosted row, once its server answered if asked to. */
    private AlertDialog openDialog(MainActivity activity, boolean answered) throws Exception {
        // Opens the servers page itself, so callers pass an activity still on its home page.
        activity.findViewById(R.id.play_button).performClick();
        if (answered) {
            waitFor(() -> rowText(activity, 0, R.id.server_name).equals("Alpha"));
        }
        // The click target is the row's server_item view, not the row root.
        row(activity, 0).findViewById(R.id.server_item).performClick();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Whether the game launch waits in the main queue (the hosted list's poller waits there too). */
    private static boolean launchScheduled() {
        // The walk over the queue's private message list holds the queue's own lock, which
        // enqueueing also takes, so the list cannot change mid-walk.
        MessageQueue queue = Looper.getMainLooper().getQueue();
        synchronized (queue) {
            for (Message m = ReflectionHelpers.getField(queue, "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
                // Matching by callback type tells the launch apart from the poller's message.
                if (m.getCallback() instanceof ActivityActionRunnable) {
                    return true;
                }
            }
        }
        return false;
    }

    private static ViewGroup rows(MainActivity activity) {
        return activity.findViewById(R.id.servers_list);
    }

    private static View row(MainActivity activity, int index) {
        return rows(activity).getChildAt(index);
    }

    private static String rowText(MainActivity activity, int index, int id) {
        return ((TextView) row(activity, index).findViewById(id)).getText().toString();
    }

    private static int icon(MainActivity activity, int index) {
        // The shadow drawable remembers the resource id it was created from, which tells the lock
        // icons apart.
        return shadowOf(((ImageView) row(activity, index).findViewById(R.id.server_password)).getDrawable()).getCreatedFromResId();
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static SwipeRefreshLayout refreshLayout(MainActivity activity) {
        return activity.findViewById(R.id.refresh);
    }

    private static String favourites() throws IOException {
        return SettingsStore.readSource(SettingsStore.sourceKey);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles the main looper before each check so posted results are applied, rechecks every 50 ms
     * and fails after 10 s.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            Thread.sleep(50);
        }
    }

    // --- list files and the stand-in servers ---------------------------------------------------

    private static void write(String name, int... ports) throws Exception {
        // Overwrites the list file in storage with the same JSON that serverList builds.
        Files.write(new File(SettingsStore.storageDir, name).toPath(), serverList(ports).getBytes(UTF_8));
    }

    private static String serverList(int... ports) throws Exception {
        JSONArray list = new JSONArray();
        for (int port : ports) {
            // Each entry holds the loopback host and the port as a string, under decoded keys.
            list.put(new JSONObject().put(d(-249401011319814L), "127.0.0.1").put(d(-249388126417926L), String.valueOf(port)));
        }
        // The entries are wrapped in one object under a decoded key.
        return new JSONObject().put(d(-249366651581446L), list).toString();
    }

    private static String reports(String... ipAndPort) throws Exception {
        JSONArray list = new JSONArray();
        // Arguments come in IP, port pairs; with no arguments the list is empty.
        for (int i = 0; i < ipAndPort.length; i += 2) {
            list.put(new JSONObject().put(d(-227638412030982L), ipAndPort[i]).put(d(-227668476802054L), ipAndPort[i + 1]));
        }
        return new JSONObject().put(d(-227848865428486L), list).toString();
    }

    private GameServer game(String name, boolean locked) throws IOException {
        // Every server reports the same language and 5 of 50 players; only the name, mode and lock
        // differ.
        GameServer game = new GameServer(name, "Mode " + name, "English", 5, 50, locked);
        games.add(game);
        return game;
    }
}
