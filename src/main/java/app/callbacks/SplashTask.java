/*
 * Runnable that acts on a SplashActivity according to kind. Kind 1 hides the activity's
 * surfaceView, and every other kind binds the activity to UpdateService through its
 * serviceConnection.
 */
package app.callbacks;

import android.content.Intent;

import ro.calvario.launcher.SplashActivity;
import ro.calvario.launcher.UpdateService;

public final class SplashTask implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public SplashTask(SplashActivity splashActivity, int kind) {
        this.kind = kind;
        this.activity = splashActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        SplashActivity splashActivity = this.activity;
        switch (kind) {
            case 0: {
                String[] permissions = SplashActivity.PERMISSIONS;
                // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not
                // already running.
                splashActivity.bindService(new Intent(splashActivity, UpdateService.class), splashActivity.serviceConnection, 1);
                return;
            }
            case 1:
                // 8 is View.GONE, so the surface also stops taking space in the layout.
                splashActivity.surfaceView.setVisibility(8);
                return;
            default: {
                String[] permissions = SplashActivity.PERMISSIONS;
                splashActivity.bindService(new Intent(splashActivity, UpdateService.class), splashActivity.serviceConnection, 1);
                return;
            }
        }
    }
}
