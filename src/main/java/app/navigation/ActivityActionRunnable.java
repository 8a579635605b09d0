/*
 * Runs one of several actions on the given activity, chosen by the integer code fixed at
 * construction. Code 0 recreates the activity, using reflective relaunch hooks from
 * ActivityRecreator below API 28. Code 1 schedules code 2 on the main looper three seconds later.
 * Code 2 prepares the window and app files and then starts GTASA. Every other code only shows a
 * toast with a decoded message.
 */
package app.navigation;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.Toast;

import app.strings.StringDecoder;

import com.arizona.game.GTASA;

import tasks.EventDispatchTask;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Method;

public final class ActivityActionRunnable implements Runnable {
    /**
     * Selects the branch taken in run; 0 to 10 each have their own case, and any other value falls
     * to the default toast.
     */
    public final int action;
    public final Activity activity;

    public ActivityActionRunnable(Activity activity, int value) {
        this.action = value;
        this.activity = activity;
    }

    /**
     * Each case ends with its own return, so no branch falls through into the next one.
     */
    public final void run() {
        int index = this.action;
        Activity activity = this.activity;


        switch (index) {
            case 0:
                // A finishing activity is left alone, so a screen that is already being torn down
                // is not restarted.
                if (!activity.isFinishing()) {
                    int sdk1 = Build.VERSION.SDK_INT;
                    // From API 28 the platform recreate is used directly; older levels try the
                    // reflective path first, so lifecycle callbacks can be tracked around the
                    // relaunch.
                    if (sdk1 >= 28) {
                        Class threadClass = ActivityRecreator.activityThreadClass;
                        activity.recreate();
                    } else {
                        Class threadClass = ActivityRecreator.activityThreadClass;
                        // b marks API 26 and 27, where the relaunch is requested through
                        // requestRelaunchActivityMethod instead of recreate.
                        boolean b = sdk1 == 26 || sdk1 == 27;
                        Method method = ActivityRecreator.requestRelaunchActivityMethod;
                        boolean b2 = true;
                        // The reflective path needs the relaunch method on 26 and 27, and at least
                        // one performStopActivity variant on every level; otherwise control drops
                        // to the plain recreate at the end.
                        if ((!b || method != null)
                                && (ActivityRecreator.performStopActivity2ParamsMethod != null
                                || ActivityRecreator.performStopActivity3ParamsMethod != null)) {
                            try {
                                // The activity's token and main-thread object are read
                                // reflectively; if either is null, control falls through to the
                                // plain recreate.
                                final Object a = ActivityRecreator.tokenField.get(activity);
                                if (a != null) {
                                    final Object h = ActivityRecreator.mainThreadField.get(activity);
                                    if (h != null) {
                                        final Application application = activity.getApplication();
                                        // The callbacks are registered before the relaunch, and an
                                        // EventDispatchTask with code 1 and the token is posted to
                                        // the main handler.
                                        final LifecycleCheckCallbacks callbacks = new LifecycleCheckCallbacks(activity);
                                        application.registerActivityLifecycleCallbacks(callbacks);
                                        final Handler g = ActivityRecreator.mainHandler;
                                        g.post(new EventDispatchTask(callbacks, a, b2 ? 1 : 0));
                                        try {
                                            // Within this branch sdk1 is below 28, so recreate
                                            // runs only when b is false; on 26 and 27 the relaunch
                                            // method is invoked on the main-thread object with the
                                            // token and fixed arguments.
                                            if (!b && sdk1 != 27) {
                                                activity.recreate();
                                            } else {
                                                method.invoke(h, a, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                            }
                                        } finally {
                                            // Posting from finally queues the code 2
                                            // EventDispatchTask for the application and callbacks
                                            // even if the relaunch throws.
                                            g.post(new EventDispatchTask(application, callbacks, 2));
                                        }
                                        // Returning here skips the fallback recreate below, so the
                                        // activity is not recreated a second time.
                                        return;
                                    }
                                }
                            } catch (Throwable e) {
                                // any reflection failure falls back to a plain recreate below
                            }
                        }
                        // Reached when a hook is missing, a reflected value is null, or reflection
                        // threw.
                        activity.recreate();
                    }
                }
                return;
            case 1:
                // Posts a new instance with code 2 to the main looper after 3000 ms, so case 2
                // runs on the main thread three seconds later, whichever thread runs this one.
                new Handler(Looper.getMainLooper()).postDelayed(new ActivityActionRunnable(activity, 2), 3000L);
                return;
            case 2:
                try {
                    // Keeps the screen on and turns on hardware acceleration for this window
                    // before the next activity starts.
                    activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
                    System.gc();
                    // Deletes only the direct entries of the cache directory; the results of
                    // delete are ignored, and non-empty subdirectories stay.
                    File cacheDir = activity.getCacheDir();
                    if (cacheDir.isDirectory()) {
                        File[] listFiles = cacheDir.listFiles();
                        for (File delete : listFiles) {
                            delete.delete();
                        }
                    }
                    // Overwrites a file in the app's files directory, because append is false; a
                    // write failure is only logged and the launch still goes ahead.
                    File file = new File(activity.getFilesDir(), StringDecoder.decode(-249139018314758L));
                    String decode = StringDecoder.decode(-250032371512326L);
                    FileOutputStream stream = null;
                    try {
                        stream = new FileOutputStream(file, false);
                        stream.write(decode.getBytes());
                        stream.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Closing in finally releases the stream after a failed write too; an
                        // error from close is swallowed.
                        if (stream != null) {
                            try {
                                stream.close();
                            } catch (Exception e) {
                            }
                        }
                    }
                    // Starts GTASA with one string extra; any exception in this case is logged and
                    // reported with a short toast instead of ending the app.
                    Intent intent = new Intent(activity, GTASA.class);
                    intent.putExtra(StringDecoder.decode(-259674573091846L), StringDecoder.decode(-259696047928326L));
                    activity.startActivity(intent);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    Toast.makeText(activity, StringDecoder.decode(-259502774400006L), Toast.LENGTH_SHORT).show();
                }
                return;
            case 3:
                // Cases 3 to 10 and the default do nothing but show a short toast with their own
                // decoded message.
                Toast.makeText(activity, StringDecoder.decode(-279719185462278L), Toast.LENGTH_SHORT).show();
                return;
            case 4:
                Toast.makeText(activity, StringDecoder.decode(-278731342984198L), Toast.LENGTH_SHORT).show();
                return;
            case 5:
                Toast.makeText(activity, StringDecoder.decode(-279663350887430L), Toast.LENGTH_SHORT).show();
                return;
            case 6:
                Toast.makeText(activity, StringDecoder.decode(-279568861606918L), Toast.LENGTH_SHORT).show();
                return;
            case 7:
                Toast.makeText(activity, StringDecoder.decode(-279547386770438L), Toast.LENGTH_SHORT).show();
                return;
            case 8:
                Toast.makeText(activity, StringDecoder.decode(-279401357882374L), Toast.LENGTH_SHORT).show();
                return;
            case 9:
                Toast.makeText(activity, StringDecoder.decode(-273749180920838L), Toast.LENGTH_SHORT).show();
                return;
            case 10:
                Toast.makeText(activity, StringDecoder.decode(-280350545654790L), Toast.LENGTH_SHORT).show();
                return;
            default:
                Toast.makeText(activity, StringDecoder.decode(-273590267130886L), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
