/*
 * Robolectric tests of separate app helpers, each test independent of the others. They cover the
 * per-thread randoms and seeds of EntropySource and the parent-first launch order of
 * ActivityStackBuilder. They also cover NotificationActionBuilder's fields, what
 * ActivityActionRunnable does for each kind, ConnectionTracker's bookkeeping,
 * Utils.transformColors and the generated view bindings. The tests share only the application
 * object, and expected texts are computed with StringDecoder.decode rather than written out.
 */
package ro.calvario.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ActivityInfo;
import android.os.IBinder;
import android.os.Looper;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import app.navigation.ActivityActionRunnable;
import app.navigation.ActivityStackBuilder;
import app.navigation.NotificationActionBuilder;
import app.random.EntropySource;
import app.random.RandomProvider;
import app.strings.StringDecoder;

import java.util.HashSet;
import java.util.Random;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.stats.ConnectionTracker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import ro.calvario.game.databinding.*;
import ro.calvario.launcher.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class CarriedPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void seedsComeFromARandomPerThread() throws Exception {
        // The cast requires EntropySource.DEFAULT to be a RandomProvider; otherwise the test fails
        // with ClassCastException.
        RandomProvider source = (RandomProvider) EntropySource.DEFAULT;
        Random[] other = new Random[1];
        // The other thread stores its result in a one-element array, because a lambda can only
        // capture effectively final locals.
        Thread thread = new Thread(() -> other[0] = source.getRandom());
        thread.start();
        // join both waits for the thread and makes its write to other[0] visible here.
        thread.join();
        // Repeated calls on one thread return the same instance, while the other thread got a
        // different one: one Random per thread.
        assertSame(source.getRandom(), source.getRandom());
        assertNotSame(source.getRandom(), other[0]);
        HashSet<Integer> seeds = new HashSet<>();
        // Four seeds that were all equal would leave a set of size 1, so more than one distinct
        // value shows nextSeed does not return a constant.
        for (int i = 0; i < 4; i++) {
            seeds.add(EntropySource.serializableSource.nextSeed());
        }
        assertTrue(seeds.size() > 1);
    }

    @Test
    public void stackStartsParentFirstAsNewTask() {
        // A child activity whose manifest entry names MainActivity as its parent, registered so
        // that addParentActivities can look the parent up through the package manager.
        ComponentName child = new ComponentName(app, "ro.calvario.launcher.ChildActivity");
        ActivityInfo info = new ActivityInfo();
        info.packageName = child.getPackageName();
        info.name = child.getClassName();
        info.parentActivityName = MainActivity.class.getName();
        shadowOf(app.getPackageManager()).addOrUpdateActivity(info);

        ActivityStackBuilder stack = new ActivityStackBuilder(app);
        stack.addParentActivities(child);
        // The child intent is added after its parents, which makes it the last one started.
        stack.intents.add(new Intent().setComponent(child));
        stack.startActivities();

        // The shadow hands back started intents latest first, so the child comes out before the
        // root.
        assertEquals(child, shadowOf(app).getNextStartedActivity().getComponent()); // the latest first
        Intent root = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), root.getComponent().getClassName());
        // The root carries FLAG_ACTIVITY_NEW_TASK, which the platform requires when starting an
        // activity from an application context.
        assertTrue((root.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void notificationActionCarriesItsIcon() {
        // FLAG_IMMUTABLE is given because newer platform levels refuse a PendingIntent created
        // without a mutability flag.
        PendingIntent intent = PendingIntent.getActivity(app, 0, new Intent(), PendingIntent.FLAG_IMMUTABLE);
        NotificationActionBuilder action = new NotificationActionBuilder("Open", intent);
        // The builder receives no icon, yet sets this fixed resource id; getIcon wraps the same
        // id.
        assertEquals(2131230995, action.iconResId);
        assertEquals(2131230995, action.getIcon().getResId());
        assertEquals("Open", action.title.toString());
        // The PendingIntent is kept by reference, not copied.
        assertSame(intent, action.contentIntent);
    }

    @Test
    public void kindZeroRecreatesAndKindsThreeToTenToast() {
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity first = controller.get();
        // Kind 0 recreates the activity; once the main looper has run, the controller holds a new
        // instance.
        new ActivityActionRunnable(first, 0).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(first, controller.get());

        // One text id per kind, indexed by kind - 3: kind 3 expects ids[0] and kind 10 expects
        // ids[7].
        long[] ids = {-279719185462278L, -278731342984198L, -279663350887430L, -279568861606918L,
                -279547386770438L, -279401357882374L, -273749180920838L, -280350545654790L};
        for (int kind = 3; kind <= 10; kind++) {
            // Each run uses the recreated activity and must show a toast whose text equals the
            // matching decoded string.
            new ActivityActionRunnable(controller.get(), kind).run();
            assertEquals(StringDecoder.decode(ids[kind - 3]), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void trackerRemembersBoundConnectionsUntilUnbound() {
        ServiceConnection connection = new ServiceConnection() {
            public void onServiceConnected(ComponentName name, IBinder service) {}
            public void onServiceDisconnected(ComponentName name) {}
        };
        Intent intent = new Intent().setClassName("com.example.other", "com.example.other.SomeService");
        ConnectionTracker tracker = ConnectionTracker.getInstance();
        // bindService returns true when the context accepts the bind, and records the connection
        // as a key that maps to itself.
        assertTrue(tracker.bindService(app, "test", intent, connection, 1, null));
        assertSame(connection, tracker.connections.get(connection));
        // Unbinding drops the entry and passes the unbind on to the context, which the shadow
        // application records.
        tracker.unbindService(app, connection);
        assertFalse(tracker.connections.containsKey(connection));
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(connection));
    }

    /**
     * Expected output: an opening brace, the first decoded string, the digit 0 and a closing
     * brace, then the plain text, then the second decoded string.
     */
    @Test
    public void colourCodesAreMarkedAndClosed() {
        // Placeholder strings never match the colour patterns: the code is marked, the text closed.
        assertEquals("{" + StringDecoder.decode(-272241647399942L) + "0}hi" + StringDecoder.decode(-264261598163974L),
                Utils.transformColors("{FF0000}hi").toString());
    }

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The servers page hosts its navigation, which needs a FragmentActivity.
        LayoutInflater inflater = LayoutInflater.from(Robolectric.buildActivity(FragmentActivity.class).setup().get());
        // Each class is a generated binding; reflection calls its static inflate(LayoutInflater)
        // and then getRoot, so one loop covers all of them.
        Class<?>[] bindings = {ActivityGameButtonpanelBinding.class, ActivityGameChatBinding.class,
                ActivityGameCopyrightBinding.class, ActivitySplashBinding.class, ActivityTextEditorBinding.class,
                ActivityUpdateBinding.class, FragmentFavoriteServersBinding.class, FragmentHostedServersBinding.class,
                FragmentInformationPageBinding.class, FragmentServersPageBinding.class,
                FragmentSettingsPageBinding.class, LayoutChatItemBinding.class};
        for (Class<?> binding : bindings) {
            Object bound = binding.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
            // The binding's simple name is the failure message, so a null root tells which layout
            // failed.
            assertNotNull(binding.getSimpleName(), binding.getMethod("getRoot").invoke(bound));
        }
    }

    @Test
    public void layoutMissingAViewIsRejected() {
        // bind looks up each required child by id; on an empty LinearLayout it throws
        // NullPointerException, here naming the textview_message id.
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> LayoutChatItemBinding.bind(new LinearLayout(app)));
        assertTrue(e.getMessage(), e.getMessage().endsWith("id/textview_message"));
    }
}
