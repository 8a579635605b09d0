/*
 * Implements every activity lifecycle callback with an empty body, so registering it changes
 * nothing by itself. Its only state is the public currentlyRecreatingToken.
 */
package app.navigation;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Registered while ActivityActionRunnable relaunches an activity below API 28; holds the token
 * of the activity being recreated.
 */
public final class LifecycleCheckCallbacks implements Application.ActivityLifecycleCallbacks {
    /**
     * Never assigned in this class, so it stays null until a caller sets it.
     */
    public Object currentlyRecreatingToken;

    public LifecycleCheckCallbacks(Activity activity) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
