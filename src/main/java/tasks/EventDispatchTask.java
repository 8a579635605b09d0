/*
 * Two-purpose Runnable whose kind decides how target and value are cast. Kind 1 stores value in
 * LifecycleCheckCallbacks.currentlyRecreatingToken; any other kind unregisters value as lifecycle
 * callbacks from an Application.
 */
package tasks;

import android.app.Application;

import app.navigation.LifecycleCheckCallbacks;

/**
 * Posted around a relaunch: kind 1 hands the callbacks the token being recreated, kind 2
 * unregisters the callbacks from the application.
 */
public final class EventDispatchTask implements Runnable {
    public final Object target;
    public final Object value;
    public final int kind;

    public EventDispatchTask(Object target, Object value, int kind) {
        this.target = target;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 1 takes the unregister branch, so a mismatched target type throws
        // ClassCastException.
        if (this.kind == 1) {
            ((LifecycleCheckCallbacks) this.target).currentlyRecreatingToken = this.value;
        } else {
            ((Application) this.target).unregisterActivityLifecycleCallbacks((Application.ActivityLifecycleCallbacks) this.value);
        }
    }
}
