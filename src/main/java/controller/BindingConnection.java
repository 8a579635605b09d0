/*
 * Routes Android service-binding callbacks to one of three owners, chosen by an integer type fixed
 * at construction. Type 0 gives a controller-service interface to a ControllerClient, type 1 gives
 * a Messenger to a SplashActivity, and any other value gives one to an UpdateActivity. On connect
 * each owner receives its remote handle and, depending on its state, a first request is sent. On
 * disconnect the same field is set back to null, so later calls see no service.
 */
package controller;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.widget.Toast;

import app.callbacks.ControllerConstants;
import app.settings.SettingsStore;
import app.strings.StringDecoder;
import ro.calvario.launcher.SplashActivity;
import ro.calvario.launcher.UpdateActivity;

public final class BindingConnection implements ServiceConnection {

    /**
     * Selects the branch in both callbacks; the target must be of the matching type, or the casts
     * throw ClassCastException.
     */
    public final int type;
    public final Object target;

    public BindingConnection(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder binder) {
        ControllerService service;
        switch (type) {
            case 0: {
                ControllerClient client = (ControllerClient) target;
                if (binder == null) {
                    service = null;
                } else {
                    // A non-null result means the binder lives in this process, so that
                    // implementation is used directly; otherwise a proxy marshals each call across
                    // the binder.
                    IInterface localInterface = binder.queryLocalInterface("com.bda.controller.IControllerService");
                    if (localInterface != null && localInterface instanceof ControllerService) {
                        service = (ControllerService) localInterface;
                    } else {
                        ControllerServiceProxy proxy = new ControllerServiceProxy();
                        proxy.binder = binder;
                        service = proxy;
                    }
                }

                // The service has to be stored before register runs, because register and setMode
                // do nothing while it is null.
                client.service = service;
                client.register();
                // Only when the client state is 5 are modes 5 and then 7 sent right after
                // registration; with the initial state of 6 this is skipped.
                if (client.state == 5) {
                    client.setMode(5);
                    client.setMode(7);
                }
                break;
            }
            case 1: {
                SplashActivity activity = (SplashActivity) target;
                activity.boundMessenger = new Messenger(binder);
                // Without a network a long toast is shown and no request is sent, but the
                // messenger stays set.
                if (!SettingsStore.isNetworkAvailable(activity)) {
                    Toast.makeText(activity, StringDecoder.decode(-278061328086022L), Toast.LENGTH_LONG).show();
                } else {
                    // replyTo carries the activity's own messenger so the service can answer
                    // message 0 back to it.
                    Message message = Message.obtain(null, 0);
                    message.replyTo = activity.clientMessenger;

                    try {
                        activity.boundMessenger.send(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
            default: {
                UpdateActivity activity = (UpdateActivity) target;
                activity.serviceMessenger = new Messenger(binder);
                // Message 7 is sent only while the activity is in the default update state, so a
                // connection in any other state sends nothing.
                if (activity.updateState == ControllerConstants.DEFAULT_STATE) {
                    Message message = Message.obtain(null, 7);
                    message.replyTo = activity.replyMessenger;

                    try {
                        ((UpdateActivity) target).serviceMessenger.send(message);
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        switch (type) {
            case 0:
                ((ControllerClient) target).service = null;
                break;
            case 1:
                ((SplashActivity) target).boundMessenger = null;
                break;
            default:
                ((UpdateActivity) target).serviceMessenger = null;
        }
    }
}
