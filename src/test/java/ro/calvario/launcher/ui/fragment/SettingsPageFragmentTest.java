/*
 * Exercises the settings page hosted by MainActivity, and TextEditorActivity, under Robolectric. A
 * WebServer serves three text files from a temp folder. setUp points the changelog URL at it and
 * sets the system properties named by CONFIG_URL and SKYBOX_URL to the config and skybox files.
 * Tests open the page through openPage, which builds MainActivity once and clicks the settings
 * button. Downloads finish on other threads, so awaitToast and awaitEditor poll the main looper
 * every 25 ms for up to 400 rounds, about 10 s. Stored values are read back through prefs and the
 * exported ini file.
 */
package ro.calvario.launcher.ui.fragment;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.Checkable;
import android.widget.EditText;
import android.widget.TextView;

import app.settings.SettingsStore;
import app.strings.StringDecoder;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import ro.calvario.game.R;
import ro.calvario.launcher.MainActivity;
import ro.calvario.launcher.SplashActivity;
import ro.garrator.launcher.ui.TextEditorActivity;
import server.WebServer;

/** The settings page as MainActivity hosts it, its config files and the text editor. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPageFragmentTest {
    /**
     * Property names built as "decode." plus an id, the same scheme as UpdateFlowTest's remote
     * lists. Tests point them at the served files, at a missing path or at a closed port.
     */
    private static final String CONFIG_URL = "decode.-256900024218630";
    private static final String SKYBOX_URL = "decode.-258630896038918";

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private WebServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        File www = tmp.newFolder("www");
        // Each pair is a file name and its content. The "v1" texts let later tests tell a fresh
        // download apart from an edited file.
        String[][] files = {{"changelog", "fixed crashes"}, {"config", "config v1"}, {"skybox", "skybox v1"}};
        for (String[] file : files) {
            Files.write(new File(www, file[0]).toPath(), file[1].getBytes(UTF_8));
        }
        server = new WebServer(www, 0);
        SettingsStore.storageDir = tmp.newFolder("game");
        SettingsStore.uploadUrl = server.url("changelog");
        // External storage moves into the temp folder, where the downloaded config file is
        // expected.
        ShadowEnvironment.setExternalStorageDirectory(tmp.newFolder("sdcard").toPath());
        System.setProperty(CONFIG_URL, server.url("config"));
        System.setProperty(SKYBOX_URL, server.url("skybox"));
    }

    @After
    public void tearDown() {
        server.stop();
        System.clearProperty(CONFIG_URL);
        System.clearProperty(SKYBOX_URL);
    }

    @Test
    public void everyControlSurvivesReopeningAndIsExported() throws Exception {
        // Every switch is clicked once. After reopening, the first two must be off and the rest
        // on, so the first two start on and the others off.
        openPage();
        int[] switches = {R.id.voice_switch, R.id.monet_switch, R.id.timestamp_switch, R.id.fullscreen_switch,
                R.id.fastconnect_switch, R.id.displayfps_switch, R.id.newinterface_switch,
                R.id.systemkeyboard_switch, R.id.cleo_switch, R.id.aml_switch, R.id.modloader_switch};
        for (int s : switches) {
            click(s);
        }
        // aml turned on downloads both config files
        awaitToast(id(-235244799112198L));
        awaitToast(id(-234549014410246L));
        AutoCompleteTextView samp = view(R.id.samp_version);
        // Picking item 0 of the version list sets the value later checked against the decoded id.
        samp.getOnItemClickListener().onItemClick(null, null, 0, 0);
        click(R.id.fpslimit_90);
        // Chat lines go 5 → 6 → 7 → 6, ending at the "6" asserted after reopening.
        click(R.id.chat_plus);
        click(R.id.chat_plus);
        click(R.id.chat_minus);
        int[] fields = {R.id.fontsize, R.id.chatposx, R.id.chatposy, R.id.chatsizex, R.id.chatsizey};
        String[] values = {"30.5", "120", "20", "500", "200"};
        for (int i = 0; i < fields.length; i++) {
            EditText field = view(fields[i]);
            // Each field is committed with the IME done action.
            field.setText(values[i]);
            field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        }

        // Going home and back rebuilds the page from stored values, so each control must have been
        // saved.
        click(R.id.home_button);
        openPage();
        for (int i = 0; i < switches.length; i++) {
            assertEquals("switch " + i, i >= 2, checked(switches[i]));
        }
        assertEquals(id(-256088275399686L), text(R.id.samp_version));
        assertTrue(checked(R.id.fpslimit_90));
        assertEquals("6", text(R.id.chat_strings));
        for (int i = 0; i < fields.length; i++) {
            assertEquals(values[i], text(fields[i]));
        }
        // A leading newline lets every key=value line, the first included, be matched whole
        // between two newlines; a file without a trailing newline would fail on its last line.
        String ini = "\n" + SettingsStore.readText(new File(SettingsStore.storageDir, SettingsStore.exportName));
        long[] keys = {-233376488338438L, -233312063828998L, -233509632324614L, -233552581997574L,
                -233458092717062L, -233634186376198L, -258944428651526L, -259004558193670L,
                -233479567553542L, -233294883959814L, -233097315464198L, -256152699909126L, -233926244152326L,
                -233814575002630L, -233870409577478L, -233913359250438L, -233647071278086L,
                -233690020951046L, -233771625329670L};
        // exported[i] is the expected value for keys[i]: the first 11 follow the switch order
        // above, and the last eight include the 90 limit, the 6 chat lines and the five field
        // texts.
        String[] exported = {"false", "false", "true", "true", "true", "true", "true", "true", "true", "true",
                "true", "0", "90", "6", "30.5", "120", "20", "500", "200"};
        for (int i = 0; i < keys.length; i++) {
            String line = id(keys[i]) + "=" + exported[i];
            assertTrue(line, ini.contains("\n" + line + "\n"));
        }
    }

    @Test
    public void textThatIsNotANumberStoresNothing() {
        openPage();
        EditText font = view(R.id.fontsize);
        // The test expects storing on each text change: "31" saves 31.0, while "" and "-" are not
        // numbers and leave it, so the done action on "-" changes nothing.
        font.setText("31");
        font.setText("");
        font.setText("-");
        font.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(31.0f, prefs().getFloat(id(-233870409577478L), 0), 0);
        EditText chatX = view(R.id.chatposx);
        chatX.setText("");
        chatX.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // 99999999999 is beyond int range; together with the empty done before it, chatposx is
        // never written.
        chatX.setText("99999999999");
        assertFalse(prefs().contains(id(-233913359250438L)));
    }

    @Test
    public void wrongPasswordToastsAndKeepsConfigLocked() {
        openPage();
        // A wrong password toasts and leaves modify off, and opening the config then shows another
        // toast instead of the editor.
        unlock("not the password");
        assertEquals(id(-229618391954438L), ShadowToast.getTextOfLatestToast());
        assertFalse(checked(R.id.modify_switch));
        click(R.id.open_config_button);
        assertEquals(id(-236262706361350L), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void chatLinesStayBetween5And20() {
        openPage();
        // The count starts at 5, so minus stays at 5 and writes nothing; seeded at 20, plus stays
        // at 20.
        click(R.id.chat_minus);
        assertEquals("5", text(R.id.chat_strings));
        assertFalse(prefs().contains(id(-233814575002630L)));
        prefs().edit().putInt(id(-233814575002630L), 20).commit();
        click(R.id.home_button);
        openPage();
        click(R.id.chat_plus);
        assertEquals("20", text(R.id.chat_strings));
        assertEquals(20, prefs().getInt(id(-233814575002630L), 0));
    }

    @Test
    public void confirmingFullDataStoresItAndRestartsTheSplash() {
        openPage();
        // Lite goes through two confirmations and still ends unchecked. Full, with one
        // confirmation, stores the value UpdateFlowTest's saveFullSelection writes, then restarts
        // the splash and finishes MainActivity.
        click(R.id.data_lite);
        confirm();
        confirm();
        assertFalse(checked(R.id.data_lite));
        click(R.id.data_full);
        confirm();
        assertEquals(id(-234123812647942L), prefs().getString(id(-233230459450374L), null));
        assertEquals(SplashActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void restoreDefaultsShowsTheDefaults() throws Exception {
        openPage();
        click(R.id.timestamp_switch);
        click(R.id.voice_switch);
        click(R.id.fpslimit_120);
        click(R.id.chat_plus);
        ((EditText) view(R.id.fontsize)).setText("40.0");
        click(R.id.restore_button);
        confirm();
        assertFalse(checked(R.id.timestamp_switch));
        assertTrue(checked(R.id.voice_switch));
        assertTrue(checked(R.id.fpslimit_60));
        assertEquals("5", text(R.id.chat_strings));
        assertEquals("28.0", text(R.id.fontsize));
        // Restore also rewrites the export, with that key back at false.
        assertTrue(SettingsStore.readText(new File(SettingsStore.storageDir, SettingsStore.exportName))
                .contains(id(-233509632324614L) + "=false\n"));
    }

    @Test
    public void changelogShowsTheServersText() {
        openPage();
        click(R.id.changelog_button);
        // The dialog shows the body of the server's changelog file.
        assertEquals("fixed crashes", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void withModifyOnConfigsDownloadOpenInTheEditorAndSave() throws Exception {
        openPage();
        // With the password accepted, opening the config downloads it to external storage and
        // opens the editor on that file.
        unlock(id(-229785895678982L));
        assertTrue(checked(R.id.modify_switch));
        click(R.id.open_config_button);
        TextEditorActivity editor = awaitEditor();
        File config = new File(Environment.getExternalStorageDirectory(), id(-255968016315398L));
        assertEquals(config.getAbsolutePath(), editor.filePath);
        assertEquals("config v1", editor.editText.getText().toString());
        editor.editText.setText("config v2");
        // Save writes the editor text to its file and closes the editor.
        button(editor, "Save").performClick();
        assertTrue(editor.isFinishing());
        assertEquals("config v2", SettingsStore.readText(config));

        ShadowToast.reset();
        // Reset downloads the file again over the edit, restoring v1.
        click(R.id.reset_config_button);
        confirm();
        awaitToast(id(-235244799112198L));
        assertEquals("config v1", SettingsStore.readText(config));

        click(R.id.open_configskybox_button);
        editor = awaitEditor();
        assertEquals("skybox v1", editor.editText.getText().toString());
        // Deleting the skybox file first shows that reset also recreates a missing file.
        new File(editor.filePath).delete();
        ShadowToast.reset();
        click(R.id.reset_configskybox_button);
        confirm();
        awaitToast(id(-234549014410246L));
        assertEquals("skybox v1", SettingsStore.readText(new File(editor.filePath)));
    }

    @Test
    public void configServerAnswering404ShowsItsToast() throws Exception {
        // The config property points at a file the server lacks, so reset gets a 404, toasts, and
        // writes no file.
        System.setProperty(CONFIG_URL, server.url("missing"));
        openPage();
        unlock(id(-229785895678982L));
        click(R.id.reset_config_button);
        confirm();
        awaitToast(id(-234205417026566L));
        assertFalse(new File(Environment.getExternalStorageDirectory(), id(-255968016315398L)).exists());
    }

    @Test
    public void failingDownloadShowsItsErrorToast() throws Exception {
        int closedPort;
        // Binding and then closing a loopback socket leaves a port with no listener, so the skybox
        // download fails to connect.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        System.setProperty(SKYBOX_URL, "http://127.0.0.1:" + closedPort + "/skybox");
        openPage();
        unlock(id(-229785895678982L));
        click(R.id.reset_configskybox_button);
        confirm();
        awaitToast(id(-234609143952390L));
    }

    @Test
    public void editorCopiesPastesAndCancels() throws Exception {
        File file = tmp.newFile("edit.cfg");
        Files.write(file.toPath(), "abc".getBytes(UTF_8));
        TextEditorActivity editor = Robolectric.buildActivity(TextEditorActivity.class, editorIntent(file.getPath()))
                .setup().get();
        // Copy puts the text on the clipboard and paste restores it over the change; a raw URI
        // clip pastes as its string. Cancel finishes without writing, so the file still reads
        // "abc".
        button(editor, "Copy").performClick();
        editor.editText.setText("changed");
        button(editor, "Paste").performClick();
        assertEquals("abc", editor.editText.getText().toString());
        editor.clipboardManager.setPrimaryClip(ClipData.newRawUri("link", Uri.parse("https://example.org/a.cfg")));
        button(editor, "Paste").performClick();
        assertEquals("https://example.org/a.cfg", editor.editText.getText().toString());
        button(editor, "Cancel").performClick();
        assertTrue(editor.isFinishing());
        assertEquals("abc", SettingsStore.readText(file));
    }

    @Test
    public void editorWithoutAFileClosesAndAMissingFileOpensEmpty() {
        // Without the path extra the editor toasts and finishes; with a path to an absent file it
        // stays open with empty text.
        TextEditorActivity editor = Robolectric.buildActivity(TextEditorActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class)).setup().get();
        assertTrue(editor.isFinishing());
        assertEquals("No file path provided", ShadowToast.getTextOfLatestToast());
        editor = Robolectric.buildActivity(TextEditorActivity.class,
                editorIntent(new File(tmp.getRoot(), "absent.cfg").getPath())).setup().get();
        assertFalse(editor.isFinishing());
        assertEquals("Failed to load file.", ShadowToast.getTextOfLatestToast());
        assertEquals("", editor.editText.getText().toString());
    }

    private void openPage() {
        // MainActivity is built once per test, so reopening reuses the same activity and its
        // preferences.
        if (activity == null) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                    .putExtra(id(-264085504504838L), id(-264141339079686L));
            activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        }
        click(R.id.settings_button);
    }

    private void unlock(String password) {
        // Clicking modify opens a dialog whose view is the password field, and confirm submits it.
        click(R.id.modify_switch);
        ((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(password);
        confirm();
    }

    private TextEditorActivity awaitEditor() throws InterruptedException {
        // 400 rounds of idle plus a 25 ms sleep, about 10 s, because the file arrives on another
        // thread before the editor starts.
        for (int i = 0; i < 400; i++) {
            idle();
            Intent started = shadowOf(activity).getNextStartedActivity();
            if (started != null) {
                assertEquals(TextEditorActivity.class.getName(), started.getComponent().getClassName());
                return Robolectric.buildActivity(TextEditorActivity.class, started).setup().get();
            }
            Thread.sleep(25);
        }
        throw new AssertionError("editor not started");
    }

    private void awaitToast(String text) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            idle();
            String latest = ShadowToast.getTextOfLatestToast();
            // An exact match among shown toasts counts, and so does a latest toast that begins
            // with the text and carries more after it.
            if (ShadowToast.showedToast(text) || latest != null && latest.startsWith(text)) {
                return;
            }
            Thread.sleep(25);
        }
        fail("no toast " + text + ", latest " + ShadowToast.getTextOfLatestToast());
    }

    private static Intent editorIntent(String path) {
        return new Intent(RuntimeEnvironment.getApplication(), TextEditorActivity.class)
                .putExtra(id(-256466232521734L), path);
    }

    private static Button button(Activity activity, String label) {
        Button found = find(activity.getWindow().getDecorView(), label);
        assertNotNull(label, found);
        return found;
    }

    private static Button find(View view, String label) {
        // Depth-first search of the view tree for a Button whose text equals label; returns the
        // first match, or null.
        if (view instanceof Button && label.contentEquals(((Button) view).getText())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void confirm() {
        // Idles after the click so work the dialog posts runs before the next assertion.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private void click(int id) {
        view(id).performClick();
        idle();
    }

    private <T extends View> T view(int id) {
        return activity.findViewById(id);
    }

    private boolean checked(int id) {
        return ((Checkable) view(id)).isChecked();
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    private SharedPreferences prefs() {
        // The same preference file that holds the selection choice; mode 0 is
        // Context.MODE_PRIVATE.
        return activity.getSharedPreferences(id(-255100432921606L), 0);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String id(long id) {
        return StringDecoder.decode(id);
    }
}
