/*
 * Drives the launcher's start and update screens under Robolectric against a loopback HTTP server
 * that answers each request from the served map, keyed by request path. setUp points the static
 * SettingsStore fields at temporary storage and at that server, installs a package at this build's
 * version, and serves a config that matches it. Each test then rewrites the config or the served
 * files before building a screen. Downloads and HTTP calls run off the main thread, so tests
 * advance through until, which steps the main looper one task at a time and polls a condition for
 * up to 15 s. nextStarted and nextPrompt use it to wait for a started activity or a fresh dialog.
 */
package ro.calvario.launcher;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.settings.SettingsStore;
import app.strings.StringDecoder;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import ro.calvario.game.BuildConfig;
import ro.calvario.game.R;

/** Start and update flow: splash checks, update check, update screen and downloads (issue 4). */
@RunWith(RobolectricTestRunner.class)
public class UpdateFlowTest {
    /**
     * Ids of the four remote file lists. setUp sets a system property "decode.<id>" for each to
     * the local URL /remote<id>, which is the path remoteList serves at. tearDown clears them so
     * no later test sees an old port.
     */
    private static final long[] REMOTE_LISTS = {-239410917389318L, -216845159216134L, -218215253783558L, -218795074368518L};
    /**
     * Folder-name ids for the same four lists, by index: the files of list i are expected under
     * storageDir/d(REMOTE_DIRS[i]).
     */
    private static final long[] REMOTE_DIRS = {-239986443006982L, -217433569735686L, -217936080909318L, -218511606526982L};

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Path-to-body table read by the HTTP handler on every request. It is concurrent because
     * server threads read it while the test thread writes to it.
     */
    private final Map<String, byte[]> served = new ConcurrentHashMap<>();
    private HttpServer http;
    /**
     * Folder under storageDir where files from the config's file list are expected.
     */
    private File gameDir;

    private static String d(long id) {
        return StringDecoder.decode(id);
    }

    @Before
    public void setUp() throws Exception {
        // Binding loopback with port 0 takes any free port, which url() reads back from the
        // server; a backlog of 0 means the system default.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            // A response length of -1 tells HttpServer there is no body, so a path with no entry
            // gets a bare 404.
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null) {
                exchange.getResponseBody().write(body);
            }
            exchange.close();
        });
        http.start();
        // SettingsStore fields are static and outlive each test, so all of them are reset here:
        // storage goes to a fresh temp folder, both URLs point at this server, and the upload flag
        // and mode are cleared.
        SettingsStore.storageDir = tmp.newFolder("storage");
        SettingsStore.hostedConfigUrl = url("/config");
        SettingsStore.uploadUrl = url("/changelog");
        SettingsStore.pendingUpload = false;
        SettingsStore.currentMode = null;
        gameDir = new File(SettingsStore.storageDir, d(-239350787847174L));
        for (long id : REMOTE_LISTS) {
            System.setProperty("decode." + id, url("/remote" + id));
        }
        // The phone has the package whose version the update check compares, at this build's version.
        PackageInfo game = new PackageInfo();
        game.packageName = d(-239037255234566L);
        game.versionName = BuildConfig.VERSION_NAME;
        shadowOf(app.getPackageManager()).installPackage(game);
        // Granting SplashActivity.PERMISSIONS up front keeps the permission request out of the
        // flow; refusedPermissionsShowTheToastAndTheStartGoesOn denies them instead.
        shadowOf(app).grantPermissions(SplashActivity.PERMISSIONS);
        // Default config has the build's own version and no files, which the tests expect to lead
        // straight to the main screen.
        config(BuildConfig.VERSION_NAME);
    }

    @After
    public void tearDown() {
        // Stops with no delay; the next test creates a new server on a new port.
        http.stop(0);
        for (long id : REMOTE_LISTS) {
            System.clearProperty("decode." + id);
        }
    }

    private String url(String path) {
        return "http://127.0.0.1:" + http.getAddress().getPort() + path;
    }

    /**
     * Serves size pseudo-random bytes at path and returns them for comparison. Seeding Random with
     * size makes the content repeatable per size, so two paths of equal size get identical bytes.
     */
    private byte[] serve(String path, int size) {
        byte[] data = new byte[size];
        new java.util.Random(size).nextBytes(data);
        served.put(path, data);
        return data;
    }

    /** Serves the update config with that app version and a file list of "path=size" entries. */
    private void config(String version, String... files) throws Exception {
        JSONArray list = new JSONArray();
        for (String file : files) {
            // An entry like "data/sub/b.img=7000" splits into path data/sub/b.img and size 7000,
            // and its bytes are served at /files/b.img. Two entries with the same file name would
            // therefore share one URL.
            String[] parts = file.split("=");
            String path = "/files/" + new File(parts[0]).getName();
            serve(path, Integer.parseInt(parts[1]));
            list.put(new JSONObject().put("path", parts[0]).put("size", Integer.parseInt(parts[1]))
                    .put("source", d(-240673637774342L)).put("name", new File(parts[0]).getName()).put("url", url(path)));
        }
        // The config object holds two values set to false, the version, the package URL and three
        // list URLs. The first two list URLs both point at /full.json and the third at
        // /extra.json, an empty files array.
        served.put("/full.json", new JSONObject().put("files", list).toString().getBytes(UTF_8));
        served.put("/extra.json", "{\"files\":[]}".getBytes(UTF_8));
        served.put("/config", new JSONObject().put(d(-244556288209926L), false).put(d(-244633597621254L), false)
                .put(d(-244427439191046L), version).put(d(-244448914027526L), url("/app.apk"))
                .put(d(-245084569187334L), url("/full.json")).put(d(-245144698729478L), url("/full.json"))
                .put(d(-245170468533254L), url("/extra.json")).toString().getBytes(UTF_8));
    }

    /**
     * Writes the same preference value that the selection dialog's full button stores, so the
     * splash skips the dialog. commit writes synchronously, before the activity is built.
     */
    private void saveFullSelection() {
        app.getSharedPreferences(d(-255100432921606L), Context.MODE_PRIVATE).edit()
                .putString(d(-233230459450374L), d(-234123812647942L)).commit();
    }

    /** Runs main-thread tasks one at a time (calling step after each) until done holds. */
    private static void until(BooleanSupplier done, Runnable step) {
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Wall-clock deadline of 15 s; fail throws and so ends the loop.
        long end = System.currentTimeMillis() + 15000;
        // When the looper is idle, the pending work is on another thread, so the loop sleeps 5 ms
        // instead of spinning. step runs after every single task so callers can sample short-lived
        // UI text that a full idle would skip past.
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            if (looper.isIdle()) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            } else {
                looper.runOneTask();
                step.run();
            }
        }
    }

    private static void until(BooleanSupplier done) {
        until(done, () -> { });
    }

    private static Intent nextStarted(android.app.Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent, so it is captured into next[0] inside the
        // lambda rather than asked for twice.
        until(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static AlertDialog nextPrompt(Dialog previous, Runnable step) {
        // A dialog counts only if it differs from previous, is an AlertDialog and is showing.
        // Passing the current prompt therefore waits for the one that replaces it, and null
        // accepts the first.
        until(() -> ShadowDialog.getLatestDialog() != previous && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing(), step);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static AlertDialog nextPrompt(Dialog previous) {
        return nextPrompt(previous, () -> { });
    }

    /** Splash with the choice saved: it binds after 2.5 s and the check runs. */
    private SplashActivity checkedSplash() {
        saveFullSelection();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup runs the activity through resume; idling 2.5 s of looper time then runs the
        // delayed work that starts the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        return splash;
    }

    private static void assertMainScreen(Intent intent) {
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // Checks the one extra that MainActivity also gets when the other tests build it directly.
        assertEquals(d(-264141339079686L), intent.getStringExtra(d(-264085504504838L)));
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void firstStartAsksForTheFilesThenReachesTheMainScreen() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        Dialog selection = ShadowDialog.getLatestDialog();
        assertTrue(selection.isShowing());
        // With no saved choice, the splash shows the selection dialog and has bound nothing yet.
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());

        // Clicking full closes the dialog, stores the same value saveFullSelection writes, and
        // goes on to the main screen.
        selection.findViewById(R.id.full_button).performClick();
        assertFalse(selection.isShowing());
        assertEquals(d(-234123812647942L), app.getSharedPreferences(d(-255100432921606L), Context.MODE_PRIVATE)
                .getString(d(-233230459450374L), null));
        assertMainScreen(nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void savedChoiceSkipsTheDialogAndChecksAfterTwoAndAHalfSeconds() {
        saveFullSelection();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // At 2.4 s nothing is bound; the next 100 ms crosses the 2.5 s mark and the check leads to
        // the main screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertMainScreen(nextStarted(splash));
    }

    @Test
    public void missingFilesAreDownloadedWithPerFileProgressThenTheSplashReturns() throws Exception {
        // Three entries: 300000 bytes, enough for several progress updates; one in a nested
        // folder; and one that climbs out with ../. Resolved against gameDir, the last would land
        // at storageDir/outside.img, which the final assertion expects to be absent.
        config(BuildConfig.VERSION_NAME, "data/a.img=300000", "data/sub/b.img=7000", "../outside.img=10");
        SplashActivity splash = checkedSplash();
        AlertDialog prompt = nextPrompt(null);
        // Accepting the prompt is expected to start UpdateActivity and finish the splash.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent update = nextStarted(splash);
        assertEquals(UpdateActivity.class.getName(), update.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        UpdateActivity screen = Robolectric.buildActivity(UpdateActivity.class, update).setup().get();
        Set<String> names = ConcurrentHashMap.newKeySet();
        Set<String> percents = ConcurrentHashMap.newKeySet();
        Intent[] next = new Intent[1];
        // Name and percent are sampled after every main-thread task, because each file's values
        // are replaced as the next file starts. The loop ends when the screen starts another
        // activity.
        until(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null, () -> {
            names.add(text(screen, R.id.filename));
            percents.add(text(screen, R.id.progress));
        });
        assertEquals(SplashActivity.class.getName(), next[0].getComponent().getClassName());
        assertTrue(names.contains("a.img"));
        assertTrue(percents.stream().anyMatch(p -> p.endsWith(d(-242438869332998L))));
        // a.img is compared byte for byte, while b.img is compared only by its length of 7000.
        assertArrayEquals(served.get("/files/a.img"), Files.readAllBytes(new File(gameDir, "data/a.img").toPath()));
        assertEquals(7000, new File(gameDir, "data/sub/b.img").length());
        assertFalse(new File(SettingsStore.storageDir, "outside.img").exists());
    }

    @Test
    public void newerAppVersionDownloadsThePackageAndOffersToInstallIt() throws Exception {
        // A version string different from BuildConfig.VERSION_NAME makes the check offer an app
        // update.
        config("9.9");
        byte[] apk = serve("/app.apk", 200000);
        UpdateActivity screen = updateScreen();
        Set<String> states = ConcurrentHashMap.newKeySet();
        // Passing the splash prompt as previous waits for the install prompt that follows it.
        // update_state is sampled after every task to catch the state text shown during the
        // download.
        AlertDialog install = nextPrompt(ShadowDialog.getLatestDialog(), () -> states.add(text(screen, R.id.update_state)));
        assertTrue(states.contains(d(-232246911939590L)));
        // The package is written under a fixed name in storageDir and must match the served bytes.
        File file = new File(SettingsStore.storageDir, d(-239660025492486L));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        ProgressBar bar = screen.findViewById(R.id.progressBar);
        // After the download, the bar is determinate and full, with progress equal to max.
        assertFalse(bar.isIndeterminate());
        assertEquals(bar.getMax(), bar.getProgress());

        // Install starts ACTION_VIEW with the package MIME type, and its data path is the
        // downloaded file.
        install.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent intent = nextStarted(screen);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("application/vnd.android.package-archive", intent.getType());
        assertEquals(file.getAbsolutePath(), intent.getData().getPath());
    }

    @Test
    public void failedDownloadShowsTheErrorDialogWhichLeadsBackToTheSplash() throws Exception {
        // Unlike the previous test, nothing is served at /app.apk, so the package download gets a
        // 404.
        config("9.9");
        UpdateActivity screen = updateScreen();
        AlertDialog error = nextPrompt(ShadowDialog.getLatestDialog());
        assertEquals(d(-242984330179590L), ((TextView) error.findViewById(android.R.id.message)).getText().toString());
        error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(SplashActivity.class.getName(), nextStarted(screen).getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    /** From a splash whose check asks for an app update to the update screen, bound to the same service. */
    private UpdateActivity updateScreen() {
        SplashActivity splash = checkedSplash();
        nextPrompt(null).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The intent the splash started is passed on so UpdateActivity gets the same extras.
        return Robolectric.buildActivity(UpdateActivity.class, nextStarted(splash)).setup().get();
    }

    @Test
    public void remoteFileSetsLandInTheirFolders() throws Exception {
        // dirs[i] is the folder expected to receive the files of remote list i.
        File[] dirs = new File[4];
        for (int i = 0; i < 4; i++) {
            dirs[i] = new File(SettingsStore.storageDir, d(REMOTE_DIRS[i]));
        }
        // A copy of the wrong size is fetched again; one of the listed size is kept.
        dirs[0].mkdirs();
        Files.write(new File(dirs[0], "stale.bin").toPath(), new byte[3]);
        Files.write(new File(dirs[0], "kept.bin").toPath(), new byte[500]);
        // stale.bin is listed at 900 bytes but present at 3, and kept.bin is listed and present at
        // 500. Only stale.bin should be fetched, so kept.bin keeps its zero bytes.
        remoteList(0, entry("stale.bin", "", 900), entry("kept.bin", "", 500));
        remoteList(1, entry("skins.txd", "models/skins.txd", 1200));
        // List 1 places its file in a subfolder through the path. List 2's path climbs out with
        // ../, and the last assertion expects storageDir/evil.bin to be absent.
        remoteList(2, entry("evil.bin", "../evil.bin", 40));
        remoteList(3, entry("last.bin", "", 64));

        checkedSplash();
        File last = new File(dirs[3], "last.bin");
        // The wait ends when list 3's file reaches 64 bytes; the checks on the other lists follow
        // it.
        until(() -> last.length() == 64);
        assertArrayEquals(served.get("/stale.bin"), Files.readAllBytes(new File(dirs[0], "stale.bin").toPath()));
        assertArrayEquals(new byte[500], Files.readAllBytes(new File(dirs[0], "kept.bin").toPath()));
        assertEquals(1200, new File(dirs[1], "models/skins.txd").length());
        assertFalse(new File(SettingsStore.storageDir, "evil.bin").exists());
    }

    /**
     * Serves size bytes at /name and returns one list entry holding that URL, the name, the size
     * and the path.
     */
    private JSONObject entry(String name, String path, int size) throws Exception {
        serve("/" + name, size);
        // The path key is always given ("" for the file name): a missing one reads a hidden default.
        return new JSONObject().put(d(-241090249602054L), url("/" + name)).put(d(-241073069732870L), name)
                .put(d(-241154674111494L), size).put(d(-241128904307718L), path);
    }

    private void remoteList(int index, JSONObject... entries) throws Exception {
        // Served at /remote<id>, the URL setUp put in that id's system property.
        served.put("/remote" + REMOTE_LISTS[index], new JSONObject().put(d(-241339357705222L), new JSONArray(entries)).toString().getBytes(UTF_8));
    }

    @Test
    public void backPressAsksForASecondPressWithinTwoSeconds() throws Exception {
        // One of each screen. UpdateActivity gets a single extra, and MainActivity gets the extra
        // that assertMainScreen checks.
        android.app.Activity[] screens = {
                Robolectric.buildActivity(SplashActivity.class).setup().get(),
                Robolectric.buildActivity(UpdateActivity.class, new Intent().putExtra(d(-243504021222406L), "c")).setup().get(),
                Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(d(-264085504504838L), d(-264141339079686L))).setup().get()};
        // texts[i] is the id of the toast that screens[i] shows on a first back press.
        long[] texts = {-278164407301126L, -243010099983366L, -264557950907398L};
        ShadowToast.reset();
        for (int i = 0; i < screens.length; i++) {
            screens[i].onBackPressed();
            assertEquals(d(texts[i]), ShadowToast.getTextOfLatestToast());
            assertFalse(screens[i].isFinishing());
        }
        // The screens read the wall clock, which Robolectric does not move for the app's classes.
        Thread.sleep(2100);
        // After the 2 s window a press counts as first again: it toasts, and the next press within
        // the window finishes the screen.
        for (android.app.Activity screen : screens) {
            screen.onBackPressed();
            assertFalse(screen.isFinishing());
            screen.onBackPressed();
            assertTrue(screen.isFinishing());
        }
        // Three toasts in the first round plus one per screen in the second gives 6; the finishing
        // presses show none.
        assertEquals(6, ShadowToast.shownToastCount());
    }

    @Test
    public void integrityCheckRefusesAnotherVersion() throws Exception {
        // verifyInstall accepts the app's own package while its version name matches, and refuses
        // it once the recorded version name changes.
        assertTrue(m3.PackageChecker.verifyInstall(app, app.getPackageName()));
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "6.6";
        assertFalse(m3.PackageChecker.verifyInstall(app, app.getPackageName()));
        // With the changed version, the created splash has no surface view in its layout.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
        assertNull(splash.findViewById(R.id.surface));
        // verifyPackage rejects a different package name.
        assertFalse(m3.PackageChecker.verifyPackage(app, "ro.calvario.game.copy"));
    }

    @Test
    public void refusedPermissionsShowTheToastAndTheStartGoesOn() {
        // With the permissions denied, setup requests them with code 1337 and shows no dialog
        // until the answer arrives.
        shadowOf(app).denyPermissions(SplashActivity.PERMISSIONS);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(1337, request.requestCode);
        assertNull(ShadowDialog.getLatestDialog());
        // Even with the first of three permissions denied, the toast shows and the selection
        // dialog still appears.
        splash.onRequestPermissionsResult(1337, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED, 0, 0});
        assertEquals(d(-266662484882438L), ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void withoutNetworkTheToastShowsAndTheStartStops() {
        saveFullSelection();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the splash toasts at once and, even 5 s later, has bound and
        // started nothing.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(d(-267706161935366L), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(shadowOf(app).getBoundServiceConnections().isEmpty());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void unreachableOrBrokenConfigShowsTheErrorPromptAndRetryChecksAgain() throws Exception {
        int deadPort;
        // Opening and closing a ServerSocket on port 0 leaves a free port with no listener, so the
        // config request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        SettingsStore.hostedConfigUrl = "http://127.0.0.1:" + deadPort + "/config";
        SplashActivity splash = checkedSplash();
        AlertDialog down = nextPrompt(null);

        // The retry goes to the real server, which now serves truncated JSON. The second prompt
        // has the same positive label, and the splash still starts nothing.
        SettingsStore.hostedConfigUrl = url("/config");
        served.put("/config", "{\"broken".getBytes(UTF_8));
        down.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AlertDialog broken = nextPrompt(down);
        assertEquals(down.getButton(DialogInterface.BUTTON_POSITIVE).getText(), broken.getButton(DialogInterface.BUTTON_POSITIVE).getText());
        assertNull(shadowOf(splash).getNextStartedActivity());

        // With a valid config served again, the third try reaches the main screen.
        config(BuildConfig.VERSION_NAME);
        broken.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertMainScreen(nextStarted(splash));
    }

    @Test
    public void updateInfoButtonShowsTheInfoText() throws Exception {
        config("9.9");
        served.put("/changelog", "what is new".getBytes(UTF_8));
        SplashActivity splash = checkedSplash();
        AlertDialog prompt = nextPrompt(null);
        // The neutral button shows the changelog body in a second dialog while the prompt stays
        // open; the negative button then finishes the splash.
        prompt.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("what is new", ((TextView) info.findViewById(android.R.id.message)).getText().toString());
        assertTrue(prompt.isShowing());
        assertNotNull(prompt.getButton(DialogInterface.BUTTON_NEGATIVE));
        prompt.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
    }
}
