/*
 * Drives the app by polling inside a single Robolectric test. start() builds the first activity,
 * then repeatedly advances the main looper by 100 ms and calls step(). step() reports new toasts,
 * starts any activity the app asked for, prints the current window's visible text when it changed,
 * and presses through dialogs. The fields carry state between step calls, so each toast, screen
 * and dialog is reported once. The loop ends when a dialog needs the user, 3 s after the main
 * screen appears, or after 30 s without change; picture() then renders what is left on screen.
 */
package ro.calvario.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.strings.StringDecoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import ro.calvario.game.BuildConfig;
import ro.calvario.game.R;
import server.StandIns;

/**
 * The start command (README), not a test: starts the stand-in servers, points the settings at
 * them, launches SplashActivity as a phone's system would and prints what the user sees until
 * the app waits for the user or shows the main screen; the last screen goes to target/screen.png.
 * Runs only with -Dapp.start=true.
 */
@RunWith(AppStart.Runner.class)
public class AppStart {
    /** Robolectric's native graphics, which the picture needs, ship for x86-64 only; elsewhere it stays blank. */
    public static class Runner extends RobolectricTestRunner {
        static {
            // The static block runs when the runner class is loaded, before any runner is
            // constructed, so the graphics mode applies to the whole run.
            if (System.getProperty("os.arch").matches("amd64|x86_64")) {
                System.setProperty("robolectric.graphicsMode", "NATIVE");
            }
        }

        /**
         * JUnit creates the runner reflectively through this public constructor taking the test
         * class.
         */
        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The activity now in front; step replaces it whenever the app starts another activity.
     */
    private ActivityController<? extends Activity> current;
    /**
     * Starts empty, so the first non-empty screen text is always printed.
     */
    private String lastScreen = "";
    /**
     * The dialog already handled, so a dialog that stays open is neither reported nor pressed
     * twice.
     */
    private Dialog lastDialog;
    /**
     * Index into the shadow's growing list of shown toasts: everything below it was already
     * printed.
     */
    private int toastsSeen;
    /**
     * How many plain positive buttons the simulated user still accepts; with the initial 1, only
     * the first such prompt is pressed.
     */
    private int promptsToAccept = 1;
    /**
     * Set by step when a dialog offers nothing to press; it ends the loop in start.
     */
    private boolean waiting;

    @Test
    public void start() throws Exception {
        // Without -Dapp.start=true the method returns at once, so ordinary test runs neither start
        // servers nor launch the app.
        if (!Boolean.getBoolean("app.start")) {
            return;
        }
        StandIns servers = new StandIns(Files.createTempDirectory("launcher").toFile());
        // The servers' settings become system properties before any activity is built, so they are
        // in place from the app's first start.
        servers.properties().forEach(System::setProperty);
        say("stand-in servers: " + servers.web.url("") + " (HTTP), 127.0.0.1:" + servers.game.port() + " (game server, UDP); storage " + servers.storage);
        // The phone has the package whose version the update check reads, at this build's version.
        PackageInfo info = new PackageInfo();
        // Registers the package in the shadow package manager with this build's version name, so a
        // lookup of that package finds it.
        info.packageName = StringDecoder.decode(-239037255234566L);
        info.versionName = BuildConfig.VERSION_NAME;
        shadowOf(app.getPackageManager()).installPackage(info);
        say("user taps the launcher icon");
        // setup() runs create, start and resume and makes the window visible, as a launch from the
        // home screen would.
        current = Robolectric.buildActivity(SplashActivity.class).setup();
        // A first step prints the opening screen and handles any dialog shown during startup.
        step();
        // Null when the splash asked for no permissions, in which case nothing is granted.
        ShadowActivity.PermissionsRequest request = shadowOf(current.get()).getLastRequestedPermission();
        if (request != null) {
            say("system dialog: allow " + String.join(", ", request.requestedPermissions) + "? [Allow]");
            shadowOf(app).grantPermissions(request.requestedPermissions);
            // The result array is zero-filled, and zero is PERMISSION_GRANTED, so every requested
            // permission reads as allowed.
            current.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        }
        // lastChange resets whenever step reports a change; 30 s without one ends the loop.
        long lastChange = System.currentTimeMillis();
        // Zero until MainActivity is first in front; from then on the loop runs at most 3 s more.
        long mainSince = 0;
        while (!waiting && System.currentTimeMillis() - lastChange < 30000
                && (mainSince == 0 || System.currentTimeMillis() - mainSince < 3000)) {
            // Advances the looper clock by 100 ms and runs messages due in that span; the short
            // real sleep lets other threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            if (step()) {
                lastChange = System.currentTimeMillis();
            }
            // Checked after every step, so mainSince records the first pass in which MainActivity
            // is in front.
            if (mainSince == 0 && current.get() instanceof MainActivity) {
                mainSince = System.currentTimeMillis();
            }
        }
        // waiting is tested first, so a dialog wait is reported even if MainActivity also
        // appeared.
        say(waiting ? "the app waits for the user" : mainSince > 0 ? "the main screen is shown"
                : "nothing changed for 30 s");
        picture();
        servers.stop();
    }

    /** Does what the system and the user do next and prints what changed; true if anything did. */
    private boolean step() throws Exception {
        // Order within a step: toasts, then started activities, then the screen, then dialogs, so
        // an activity started in this step has its screen printed in the same step.
        boolean changed = false;
        List<Toast> toasts = shadowOf(app).getShownToasts();
        // Each new toast advances toastsSeen and marks a change; its text is read from the
        // shadow's private field through reflection.
        for (; toastsSeen < toasts.size(); toastsSeen++, changed = true) {
            say("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsSeen)), "text"));
        }
        Intent next = shadowOf(app).getNextStartedActivity();
        // An intent without a component is implicit, for example a view action with a link; it is
        // only printed, never started.
        if (next != null && next.getComponent() == null) {
            say("system handles " + next.getAction() + (next.getData() != null ? " " + next.getData() : ""));
        } else if (next != null) {
            ActivityController<? extends Activity> previous = current;
            say("system starts " + next.getComponent().getShortClassName());
            // The class is loaded by the component's name and built with the same intent, so the
            // new activity sees the extras the app put in.
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            // The previous activity is torn down only if it called finish; otherwise it stays
            // created behind the new one, as on a back stack.
            if (previous.get().isFinishing()) {
                previous.pause().stop().destroy();
            }
            changed = true;
        }
        // The visible text of the whole window is flattened into one line, so comparing it with
        // lastScreen catches any visible change, progress included.
        String screen = texts(current.get().getWindow().getDecorView(), new StringBuilder()).toString();
        if (!screen.equals(lastScreen)) {
            lastScreen = screen;
            say("screen " + current.get().getClass().getSimpleName() + (current.get().isFinishing() ? " (closing):" : ":") + screen);
            changed = true;
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a showing dialog that differs from the last handled one counts.
        if (dialog != null && dialog.isShowing() && dialog != lastDialog) {
            lastDialog = dialog;
            say("dialog:" + texts(dialog.getWindow().getDecorView(), new StringBuilder()));
            View full = dialog.findViewById(R.id.full_button);
            Button positive = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE) : null;
            // A full_button view always wins; otherwise a visible positive button is chosen while
            // promptsToAccept is above zero. Thanks to short-circuiting, the count drops only when
            // such a button exists: with 1, the first prompt is pressed and later ones leave press
            // null.
            View press = full != null ? full : positive != null && positive.getVisibility() == View.VISIBLE && promptsToAccept-- > 0 ? positive : null;
            if (press != null) {
                say("user presses [" + ((TextView) press).getText() + "]");
                press.performClick();
            } else {
                // Nothing to press means the user has to decide, so the run stops after this step.
                waiting = true;
            }
            changed = true;
        }
        return changed;
    }

    /**
     * Depth-first walk in child order that skips an invisible view together with its whole
     * subtree.
     */
    private static StringBuilder texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Button extends TextView, so both reach this branch: buttons print in brackets and other
        // text in quotes, with newlines flattened to keep one screen on one line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String text = ((TextView) view).getText().toString().replace('\n', ' ');
            out.append(view instanceof Button ? " [" + text + "]" : " \"" + text + "\"");
        } else if (view instanceof ProgressBar && !((ProgressBar) view).isIndeterminate()) {
            out.append(" (progress ").append(((ProgressBar) view).getProgress()).append('/').append(((ProgressBar) view).getMax()).append(')');
        }
        // The instanceof test in the loop condition ends the loop at once for leaf views.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    /** Draws the activity and, over it, a showing dialog, as the screen shows them. */
    private void picture() throws Exception {
        View decor = current.get().getWindow().getDecorView();
        // Math.max(1, ...) keeps createBitmap valid when the window was never laid out, since it
        // throws for a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (lastDialog != null && lastDialog.isShowing()) {
            View window = lastDialog.getWindow().getDecorView();
            // A translucent fill dims the activity beneath the dialog before the dialog is drawn.
            canvas.drawColor(0x99000000);
            // Centers the dialog: for a bitmap 1080 wide and a dialog 900 wide, the shift is (1080
            // - 900) / 2 = 90 pixels.
            canvas.translate((bitmap.getWidth() - window.getWidth()) / 2f, (bitmap.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        // Resolved against the working directory; the target folder must exist, or
        // FileOutputStream throws FileNotFoundException.
        File file = new File("target/screen.png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        say("picture of the last screen: " + file.getAbsolutePath());
    }

    private static void say(String line) {
        // The prefix sets this run's lines apart from other output on standard out.
        System.out.println("[start] " + line);
    }
}
