/*
 * Runs the main screen once the launch is accepted. onCreate first checks a string extra in the
 * launching intent and a package check, finishing on either failure. Then, when there is no
 * network, it shows a toast and opens SplashActivity. After that it inflates the layout, finds a
 * NavController and gives each bottom button a listener bound to it. The same instance also serves
 * as the ad listener: failed loads schedule an AdRetryTask after a growing delay, and a successful
 * load resets the counter that delay is computed from.
 */
package ro.calvario.launcher;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

import app.settings.SettingsStore;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.appcompat.app.AppCompatActivity;

import app.strings.StringDecoder;

import java.util.concurrent.TimeUnit;

import m3.PackageChecker;

import ro.calvario.game.R;

import app.navigation.PermissionCompat;
import app.navigation.ViewLookup;

import androidx.navigation.NavController;
import androidx.navigation.NavPredicates;

import app.callbacks.NavigationClickListener;

public class MainActivity extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {

    public static final int INITIAL_STATE;
    /**
     * Counts load failures since the last successful load; onAdLoadFailed raises it, onAdLoaded
     * sets it back to zero.
     */
    public int adLoadRetryCount = INITIAL_STATE;
    /**
     * Starts at zero, so the first back press is always more than 2000 ms later and only shows the
     * toast.
     */
    public long lastBackPressTime = INITIAL_STATE;

    static {
        INITIAL_STATE = 0;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        Intent sourceIntent = getIntent();

        // Both checks run before super.onCreate, so a rejected launch finishes without ever
        // setting a layout.
        if (!sourceIntent.getStringExtra(StringDecoder.decode(-264085504504838L)).equals(StringDecoder.decode(-264141339079686L))) {
            Log.e(StringDecoder.decode(-263913705812998L), StringDecoder.decode(-263969540387846L));
            finish();
            return;
        } else if (!PackageChecker.verifyPackage(this, getPackageName())) {
            // Problem: Package verification failed
            Log.e(StringDecoder.decode(-264905843258374L), StringDecoder.decode(-264970267767814L));
            finish();
            return;
        } else {
            Log.i(StringDecoder.decode(-264768404304902L), StringDecoder.decode(-264832828814342L));
        }

        if (!SettingsStore.isNetworkAvailable(this)) {
            Toast.makeText(this, StringDecoder.decode(-264656735155206L), Toast.LENGTH_LONG).show();

            try {
                // Go back to SplashActivity
                Intent intent = new Intent(this, SplashActivity.class);
                startActivity(intent);
                finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


        // Reached even after the no-network branch has started SplashActivity and called finish,
        // so the screen is still set up for this instance.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        MaterialTextView versionCode = findViewById(R.id.ahahaha);
        // Shows SettingsStore.configUrl in the label whose id is ahahaha.
        versionCode.setText(SettingsStore.configUrl);

        int navHostId = R.id.nav_host_fragment;
        View navHostView;
        // From API 28 the platform lookup is used; older releases repeat its behaviour by hand,
        // throwing the same message when the id is not found.
        if (Build.VERSION.SDK_INT >= 28) {
            navHostView = (View) ViewLookup.requireViewById(this, navHostId);
        } else {
            navHostView = findViewById(navHostId);
            if (navHostView == null) {
                throw new IllegalArgumentException("ID does not reference a View inside this Activity");
            }
        }
        Intrinsics.checkNotNullExpressionValue(navHostView, "requireViewById<View>(activity, viewId)");

        // Search the view chain for the first navigation controller
        Sequence viewChain = SequencesKt.generateSequence(navHostView, NavPredicates.NEXT_VIEW);
        NavPredicates toController = NavPredicates.TO_CONTROLLER;
        Sequence controllers = SequencesKt.mapNotNull(viewChain, toController);
        NavController navController = (NavController) SequencesKt.firstOrNull(controllers);
        if (navController == null) {
            throw new IllegalStateException("Activity " + this + " does not have a NavController set on "
                    + navHostId);
        }

        ShapeableImageView homeButton = findViewById(R.id.home_button);
        ShapeableImageView playButton = findViewById(R.id.play_button);
        ShapeableImageView settingsButton = findViewById(R.id.settings_button);

        // All three listeners share one controller and differ only in the index passed to
        // NavigationClickListener.
        homeButton.setOnClickListener(new NavigationClickListener(navController, 0));
        playButton.setOnClickListener(new NavigationClickListener(navController, 1));
        settingsButton.setOnClickListener(new NavigationClickListener(navController, 2));

    }

    @Override
    public final void onBackPressed() {
        // Check if the back button was pressed twice within 2 seconds
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            // Example: a press at 10000 ms records that time, and a press at 11500 ms finishes
            // because 1500 is not above 2000. A press at 12500 ms instead shows the toast again
            // and records the new time.
            Toast.makeText(this, StringDecoder.decode(-264557950907398L), Toast.LENGTH_LONG).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {
            // The back button was pressed twice within 2 seconds, so exit the app
            finish();
        }
    }

    @Override
    public final void onAdLoaded(final MaxAd maxAd) {
        // Reset the retry state
        adLoadRetryCount = INITIAL_STATE;
    }

    @Override
    public final void onAdDisplayed(final MaxAd maxAd) {}

    @Override
    public final void onAdClicked(final MaxAd maxAd) {}

    @Override
    public final void onAdHidden(final MaxAd maxAd) {
        throw null;
    }

    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Retry with an exponentially increasing delay of 2^attempt seconds, capped at 2^6.
        adLoadRetryCount++;
        // Example: the first failure gives 2^1 = 2 s (2000 ms), the third gives 8 s, and every
        // failure from the sixth on stays at 64 s (64000 ms).
        long retryDelay = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, Math.min(6, adLoadRetryCount)));

        // A no-argument Handler posts to the Looper of the calling thread, so the retry task runs
        // there after the delay.
        new Handler().postDelayed(new AdRetryTask(this), retryDelay);
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd maxAd, final MaxError error) {
        throw null;
    }

    @Override
    public final void onAdExpanded(final MaxAd ad) {}

    @Override
    public final void onAdCollapsed(final MaxAd ad) {}

}
