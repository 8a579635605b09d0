/*
 * Keeps the connection to a remote controller service. connect starts and binds the service, the
 * binding callback stores the service handle and calls register, and disconnect clears the
 * listener, unregisters the monitor and unbinds. The listener and monitor binders are built once
 * in the constructor and passed with the current state on every service call. The bound flag stops
 * connect from binding twice and disconnect from unbinding when nothing is bound.
 */
package controller;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.RemoteException;

public final class ControllerClient {
    public boolean bound = false;
    public final Context context;
    public ControllerService service = null;
    public final ControllerListenerStub listenerStub;
    public final ControllerMonitorStub monitorStub;
    public final BindingConnection connection;
    /**
     * Sent with every registration call; it starts at 6, and the binding callback sends extra
     * modes only when it equals 5.
     */
    public int state = 6;
    public Handler handler = null;
    public ControllerEventListener eventListener = null;

    public ControllerClient(Context context) {
        this.listenerStub = new ControllerListenerStub(this);
        this.monitorStub = new ControllerMonitorStub(this);
        this.connection = new BindingConnection(this, 0);
        this.context = context;
    }

    public final void disconnect() {
        // setEventListener(null, null) sends transaction 2 for the listener stub and leaves
        // eventListener null, so its own register call does nothing.
        this.setEventListener(null, null);
        ControllerService service = this.service;
        if (service != null) {
            try {
                ControllerMonitorStub monitorStub = this.monitorStub;
                int state = this.state;
                ((ControllerServiceProxy) service).unregisterMonitor(monitorStub, state);
            } catch (RemoteException e) {
            }
        }

        if (this.bound) {
            this.context.unbindService(this.connection);
            this.bound = false;
        }
    }

    public final void connect() {
        if (!this.bound) {
            Intent intent = new Intent(ControllerService.class.getName());
            Context context = this.context;
            // Android 5+ takes only explicit service intents: name the package that answers.
            ResolveInfo resolved = context.getPackageManager().resolveService(intent, 0);
            // If no service resolves, the package is null and the intent stays implicit.
            intent.setPackage(resolved == null ? null : resolved.serviceInfo.packageName);
            context.startService(intent);
            context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
            this.bound = true;
        }
    }

    /**
     * Does nothing until both a listener and a service exist, which is why the binding callback
     * calls it after storing the service and setEventListener calls it after storing the listener.
     */
    public final void register() {
        ControllerListenerStub listenerStub = this.listenerStub;
        if (this.eventListener != null) {
            ControllerService service = this.service;
            if (service != null) {
                try {
                    int state = this.state;
                    ((ControllerServiceProxy) service).registerListenerExt(listenerStub, state);
                } catch (RemoteException e) {
                    // Fall back to the older registration call
                    try {
                        // Transaction 10 threw a RemoteException, so transaction 1 is tried with
                        // the same stub and state; a second failure is dropped.
                        service = this.service;
                        int state = this.state;
                        ((ControllerServiceProxy) service).registerListenerLegacy(listenerStub, state);
                    } catch (RemoteException e2) {
                    }
                }
            }
        }

    }

    public final void setMode(int state) {
        ControllerService service = this.service;
        if (service != null) {
            try {
                ((ControllerServiceProxy) service).setMode(state);
            } catch (RemoteException e) {
            }

        }
    }

    /**
     * Sends transaction 2 for the stub with the current state before the new listener and handler
     * are stored; register then sends transaction 10 when the new listener is non-null.
     */
    public final void setEventListener(ControllerEventListener controllerEventListener, Handler handler) {
        ControllerService service = this.service;
        if (service != null) {
            try {
                ControllerListenerStub listenerStub = this.listenerStub;
                int state = this.state;
                ((ControllerServiceProxy) service).registerListener(listenerStub, state);
            } catch (RemoteException e) {
            }
        }

        this.eventListener = controllerEventListener;
        // A null handler makes the listener stub run callbacks on the binder thread instead of
        // posting them.
        this.handler = handler;
        this.register();
    }
}
