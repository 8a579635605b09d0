// Stand-in for the game-controller service a device runs (another app on a phone): the other end
// of controller.ControllerServiceProxy. It keeps the listeners clients register and sends them
// controller events over their binders.
package com.bda.controller;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;

import java.util.ArrayList;

public class ControllerDeviceService extends Service {
    static final String SERVICE = "com.bda.controller.IControllerService";
    static final String LISTENER = "com.bda.controller.IControllerListener";

    public final ArrayList<IBinder> listeners = new ArrayList<>();

    private final Binder binder = new Binder() {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1: // register listener
                case 10: // register listener, extended
                case 2: // unregister listener
                case 4: // unregister monitor
                    data.enforceInterface(SERVICE);
                    IBinder listener = data.readStrongBinder();
                    data.readInt();
                    if (code == 2) {
                        listeners.remove(listener);
                    } else if (code != 4 && listener != null && !listeners.contains(listener)) {
                        listeners.add(listener);
                    }
                    reply.writeNoException();
                    return true;
                case 9: // set mode
                    data.enforceInterface(SERVICE);
                    reply.writeNoException();
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    public void sendKeyEvent(int controllerId, int keyCode, int action) throws RemoteException {
        Parcel event = header(controllerId);
        event.writeInt(keyCode);
        event.writeInt(action);
        send(1, event);
    }

    /** One axis value; the second value table stays empty. */
    public void sendMotionEvent(int controllerId, int axis, float value) throws RemoteException {
        Parcel event = header(controllerId);
        event.writeInt(1);
        event.writeInt(axis);
        event.writeFloat(value);
        event.writeInt(0);
        send(2, event);
    }

    public void sendStateEvent(int controllerId, int state, int action) throws RemoteException {
        Parcel event = header(controllerId);
        event.writeInt(state);
        event.writeInt(action);
        send(3, event);
    }

    private static Parcel header(int controllerId) {
        Parcel event = Parcel.obtain();
        event.writeInterfaceToken(LISTENER);
        event.writeInt(1); // an event follows
        event.writeLong(SystemClock.uptimeMillis());
        event.writeInt(controllerId);
        return event;
    }

    private void send(int code, Parcel event) throws RemoteException {
        try {
            for (IBinder listener : listeners) {
                Parcel reply = Parcel.obtain();
                try {
                    listener.transact(code, event, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                }
            }
        } finally {
            event.recycle();
        }
    }
}
