/*
 * Gates the game's start: it checks the package and its install, starts a background SyncWorker
 * and initialises the AppLovin SDK, then sets itself as renderer of a GLSurfaceView. When the GL
 * surface is created, the supported extensions decide SettingsStore.currentMode and a SplashTask
 * is posted to the UI thread. Missing permissions are requested first; checkFilesAndContinue then
 * runs either directly or from the permission result. If the network is up, it either schedules
 * the next step after 2.5 s or asks for a file selection. retry sends requests to a bound service
 * through two Messengers, and onDestroy unbinds that service.
 */
package ro.calvario.launcher;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import app.settings.SettingsStore;
import app.settings.StoreMode;
import app.settings.SyncWorker;

import com.applovin.exoplayer2.m.t_2;
import com.applovin.sdk.AppLovinSdk;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import m3.PackageChecker;

import controller.BindingConnection;

import ro.calvario.game.R;
import ro.calvario.game.ui.widgets.FilesSelectionListener;

import app.navigation.GrantChecker;
import app.navigation.PermissionCompat;

import app.callbacks.SplashMessageHandler;
import app.callbacks.SplashTask;
import app.callbacks.SplashWorker;

public class SplashActivity extends AppCompatActivity implements GLSurfaceView.Renderer {

    public SplashMessageHandler messageHandler;
    /**
     * Stays null until the service connection provides one; retry needs it set, and onDestroy uses
     * it to decide whether to unbind.
     */
    public Messenger boundMessenger = null;
    /**
     * Passed as replyTo, so answers from the service arrive at messageHandler.
     */
    public Messenger clientMessenger;
    public final BindingConnection serviceConnection = new BindingConnection(this, 1);
    public GLSurfaceView surfaceView;
    public long lastBackPressTime = 0;
    /**
     * Requested all together under request code 1337 when any one of them is not yet granted.
     */
    public static final String[] PERMISSIONS = {
            StringDecoder.decode(-277631831356422L),
            StringDecoder.decode(-278632558736390L),
            StringDecoder.decode(-278572429194246L)
    };

    /**
     * Nothing is drawn; the surface is used only to learn the GL renderer and its extensions in
     * onSurfaceCreated.
     */
    @Override
    public final void onDrawFrame(GL10 gl) {
    }

    @Override
    public final void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    @Override
    public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
        String extensions;
        // Renderer callbacks run on the GLSurfaceView's rendering thread, not on the UI thread.
        String renderer = gl.glGetString(GL10.GL_RENDERER);
        Log.i(StringDecoder.decode(-268212968076294L), StringDecoder.decode(-268036874417158L) + renderer);
        extensions = gl.glGetString(GL10.GL_EXTENSIONS);
        Log.i(StringDecoder.decode(-268049759319046L), StringDecoder.decode(-268114183828486L) + extensions);

        // Pick the mode from the supported GL extensions
        if (extensions.contains(StringDecoder.decode(-267929500234758L))) {
            SettingsStore.currentMode = StoreMode.e;
        } else if (extensions.contains(StringDecoder.decode(-267796356248582L)) || extensions.contains(StringDecoder.decode(-277554521945094L)) || extensions.contains(StringDecoder.decode(-277417082991622L))) {
            SettingsStore.currentMode = StoreMode.d;
        } else {
            SettingsStore.currentMode = StoreMode.f;
        }

        Log.i(StringDecoder.decode(-277271054103558L), StringDecoder.decode(-277335478612998L) + SettingsStore.currentMode.name());

        // The GL error is only logged; the mode chosen above stays as it is.
        int error = gl.glGetError();
        if (error != GL10.GL_NO_ERROR) {
            Log.e(StringDecoder.decode(-277107845346310L), StringDecoder.decode(-277172269855750L) + error);
        }

        // Views may only be touched on the UI thread, so the next step is handed over with
        // runOnUiThread.
        runOnUiThread(new SplashTask(SplashActivity.this, 1));

    }

    public final void confirmExit() {
        // Check if the player pressed the back key twice
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, StringDecoder.decode(-278164407301126L), Toast.LENGTH_LONG).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The player pressed the back key twice, so quit the application.
            finish();
        }
    }

    @Override
    public final void onBackPressed() {
        // Check if the player pressed the back key twice
        confirmExit();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // permitAll lets disk and network work run on the main thread without StrictMode
        // penalties.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());

        if (!PackageChecker.verifyPackage(this, getPackageName())) {
            // Problem: Package verification failed
            Log.e(StringDecoder.decode(-266211513316358L), StringDecoder.decode(-267100571546630L));
            finish();
            return;
        } else {
            Log.i(StringDecoder.decode(-267173585990662L), StringDecoder.decode(-266963132593158L));
        }

        // Runs only after the package check passes, and also before super.onCreate.
        if (!PackageChecker.verifyInstall(this, getPackageName())) {
            finish();
            return;
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Start the background worker if it is not created yet
        SplashWorker workerHolder = new SplashWorker(this, 4);
        // A worker is made only when the holder has none, named after the holder's key and running
        // SplashWorker.workerTask.
        if ((SyncWorker) workerHolder.worker == null) {
            workerHolder.worker = new SyncWorker(String.valueOf(workerHolder.key), SplashWorker.workerTask);
        }
        // Starting a thread that has already started throws IllegalThreadStateException; here it
        // is printed and startup goes on.
        try {
            SyncWorker worker = (SyncWorker) workerHolder.worker;
            if (worker != null) {
                worker.start();
            }
        } catch (IllegalThreadStateException e) {
            e.printStackTrace();
        }

        // Initialize the AppLovin SDK
        AppLovinSdk.getInstance(this).setMediationProvider(StringDecoder.decode(-266787038934022L));
        // The mediation provider is set on the SDK instance before initializeSdk is called.
        AppLovinSdk.initializeSdk(this, new t_2(8));

        MaterialTextView versionCode = findViewById(R.id.ahahaha);
        versionCode.setText(SettingsStore.configUrl);

        // The handler and messenger exist before setRenderer starts the GL thread, which later
        // leads to onSurfaceCreated.
        messageHandler = new SplashMessageHandler(this, 0);
        clientMessenger = new Messenger(messageHandler);
        surfaceView = (GLSurfaceView) findViewById(R.id.surface);
        surfaceView.setRenderer(this);

        // Permissions
        Toast.makeText(this, StringDecoder.decode(-266769859064838L), Toast.LENGTH_SHORT).show();

        // The first missing permission triggers a request for the whole array and ends onCreate;
        // checkFilesAndContinue then runs from onRequestPermissionsResult instead.
        for (String PERMISSION : PERMISSIONS) {
            if (GrantChecker.check(this, PERMISSION) != PackageManager.PERMISSION_GRANTED) {
                // Permission is not granted
                PermissionCompat.requestPermissions(this, PERMISSIONS, 1337);
                return;
            }
        }

        // Permissions should have been already granted
        checkFilesAndContinue();

    }

    public final void checkFilesAndContinue() {

        // Make sure the external directories of the app exist
        getExternalFilesDir(StringDecoder.decode(-267697572000774L));
        getObbDir();
        getExternalMediaDirs();

        // Without network nothing is scheduled, so the splash stays on screen after the toast.
        if (!SettingsStore.isNetworkAvailable(this)) {
            Toast.makeText(this, StringDecoder.decode(-267706161935366L), Toast.LENGTH_LONG).show();
            return;
        }

        // Get the SharedPreferences object
        SharedPreferences prefs = getSharedPreferences(StringDecoder.decode(-255100432921606L), MODE_PRIVATE);

        // The same preference key is compared with two different stored values; matching either
        // one skips the selection dialog.
        boolean selectionSaved = prefs.getString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-267366859518982L)).equals(StringDecoder.decode(-234123812647942L));
        // The lite selection is read only when the full one does not match.
        boolean altSelectionSaved = !selectionSaved && prefs.getString(StringDecoder.decode(-233230459450374L), StringDecoder.decode(-267276665205766L)).equals(StringDecoder.decode(-233939129054214L));

        if (selectionSaved || altSelectionSaved) {
            // Waits 2500 ms before handing control to SplashTask in mode 0.
            new Handler().postDelayed(new SplashTask(this, 0), 2500);
        } else {

            // Inflated with no parent because the dialog takes the view through setView.
            View profileLayout = getLayoutInflater().inflate(R.layout.layout_files_selection, null);

            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setView(profileLayout);
            Dialog profileDialog = builder.create();

            MaterialButton downloadAllButton = profileLayout.findViewById(R.id.full_button);

            // Add click listeners for the buttons
            downloadAllButton.setOnClickListener(new FilesSelectionListener(SplashActivity.this, 2, profileDialog));

            profileDialog.show();

        }

    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denial shows the toast once, thanks to break, but the flow continues to
        // checkFilesAndContinue whether or not everything was granted.
        if (requestCode == 1337) {
            for (int i : grantResults) {
                if (i != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, StringDecoder.decode(-266662484882438L), Toast.LENGTH_LONG).show();
                    break;
                }
            }

            // Process next task
            checkFilesAndContinue();
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /** Asks the bound service to check for updates again. */
    public final void retry() {
        // what is 0; replyTo routes the service's answer to messageHandler. boundMessenger must
        // already be set when this is called.
        Message message = Message.obtain(null, 0);
        message.replyTo = clientMessenger;
        try {
            boundMessenger.send(message);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The service is unbound only when boundMessenger is set.
        if (boundMessenger != null) {
            unbindService(serviceConnection);
        }
    }

}
