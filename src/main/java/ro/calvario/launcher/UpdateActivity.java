/*
 * Shows download progress for an update. onCreate sets up the window and progress views and reads
 * the update state from an enum name in the launching intent. It then binds UpdateService when it
 * holds no service messenger yet. If a messenger is already held and the state is d, it sends
 * request 7 instead, with replies routed to UpdateHandler. Pressing back twice within two seconds
 * closes the screen, and onDestroy unbinds the connection.
 */
package ro.calvario.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.settings.SettingsStore;

import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import java.io.File;

import controller.BindingConnection;

import ro.calvario.game.R;

import app.callbacks.ControllerConstants;
import app.callbacks.UpdateHandler;

public class UpdateActivity extends AppCompatActivity {

    public static final int DEFAULT_STATE;
    public File downloadFile;
    /**
     * Given as replyTo, so messages from the service are handled by UpdateHandler with this
     * activity.
     */
    public final Messenger replyMessenger = new Messenger(new UpdateHandler(this));
    /**
     * Default state, replaced in onCreate by the value named in the intent.
     */
    public ControllerConstants updateState = ControllerConstants.c;
    /**
     * While this is null, onCreate binds the service instead of sending a message.
     */
    public Messenger serviceMessenger;
    public boolean bound;
    public final BindingConnection mConnection = new BindingConnection(this, 2);
    public long lastBackPressTime = 0;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * The sizes are cast to int, so values above 2147483647 do not fit the progress bar. With
     * determinate false the texts are reset and the bar runs without a known end.
     */
    public final void updateProgress(long filesize, long progress, boolean determinate) {
        // Each call first resets the three texts to fixed values and only then updates the bar.
        ProgressBar pb = findViewById(R.id.progressBar);

        TextView txt = findViewById(R.id.progress);
        txt.setText(StringDecoder.decode(-243525496058886L));

        TextView f_name = findViewById(R.id.filename);
        f_name.setText(StringDecoder.decode(-243529791026182L));

        TextView size = findViewById(R.id.size);
        size.setText(StringDecoder.decode(-243534085993478L));

        pb.setIndeterminate(!determinate);

        // Example: filesize 5000000 with progress 2500000 gives a bar half full; when determinate
        // is false, max and progress are left untouched.
        if (determinate) {
            // when the precise progress is known
            pb.setMax((int) filesize);
            pb.setProgress((int) progress);
        }
    }

    @Override
    public final void onBackPressed() {
        // Check if the player pressed the back key twice
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(this, StringDecoder.decode(-243010099983366L), Toast.LENGTH_LONG).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The player pressed the back key twice, so quit the application.
            finish();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Window features must be requested before setContentView, so this call has to stay ahead
        // of it.
        super.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_update);
        // Keeps the screen on while this window is visible during the update.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Starts with an indeterminate bar, since no sizes are known yet.
        updateProgress(0, 0, false);

        TextView txt = findViewById(R.id.update_state);
        txt.setText(StringDecoder.decode(-243413826909190L));

        MaterialTextView versionCode = findViewById(R.id.ahahaha);
        versionCode.setText(SettingsStore.configUrl);

        Intent sourceIntent = getIntent();
        // Enum valueOf throws IllegalArgumentException for a name with no matching constant, and
        // NullPointerException when the extra is missing.
        ControllerConstants state = updateState = ControllerConstants.valueOf(sourceIntent.getStringExtra(StringDecoder.decode(-243504021222406L)));

        if (serviceMessenger == null) {
            Intent intent = new Intent(this, UpdateService.class);
            // BIND_AUTO_CREATE starts the service when it is not running; mConnection receives the
            // connection callbacks.
            bindService(intent, mConnection, Context.BIND_AUTO_CREATE);
        } else if (state == ControllerConstants.d) {
            // replyTo lets the service answer to UpdateHandler through replyMessenger.
            Message msg = Message.obtain(null, 0x7);
            msg.replyTo = replyMessenger;
            try {
                serviceMessenger.send(msg);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Pairs with the bindService call made in onCreate.
        unbindService(mConnection);
    }

}
