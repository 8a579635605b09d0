/*
 * Client-side proxy that turns each ControllerService call into one synchronous binder
 * transaction. It writes the service descriptor token and the arguments into a pooled Parcel,
 * transacts with the stored binder, and rethrows any exception the remote side wrote into the
 * reply. The binder field has to be set before any call, as BindingConnection does right after
 * construction. Both parcels are recycled in finally, whether or not the call throws.
 */
package controller;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class ControllerServiceProxy implements ControllerService {
    /**
     * Assigned directly by BindingConnection; while it is null, every call throws a
     * NullPointerException.
     */
    public IBinder binder;

    public final IBinder asBinder() {
        return this.binder;
    }

    public final void registerListenerLegacy(ControllerListenerStub client, int index) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.bda.controller.IControllerService");
            // The stub is itself a Binder, so it is written as a strong binder that the service
            // can call back through.
            data.writeStrongBinder(client == null ? null : client);
            data.writeInt(index);
            this.binder.transact(1, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    public final void registerListenerExt(ControllerListenerStub client, int index) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.bda.controller.IControllerService");
            data.writeStrongBinder(client == null ? null : client);
            data.writeInt(index);
            // Code 10 is the first registration attempt; ControllerClient falls back to code 1
            // when this call throws.
            this.binder.transact(10, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    public final void setMode(int mode) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.bda.controller.IControllerService");
            // A 1 is written ahead of the mode, and the service reads the two ints in that order
            // for code 9.
            data.writeInt(1);
            data.writeInt(mode);
            this.binder.transact(9, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    public final void registerListener(ControllerListenerStub client, int index) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.bda.controller.IControllerService");
            data.writeStrongBinder(client == null ? null : client);
            data.writeInt(index);
            this.binder.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    public final void unregisterMonitor(ControllerMonitorStub client, int index) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        try {
            data.writeInterfaceToken("com.bda.controller.IControllerService");
            data.writeStrongBinder(client == null ? null : client);
            data.writeInt(index);
            this.binder.transact(4, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }

    }

    public final int getState() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();

        int result;
        try {
            data.writeInterfaceToken("com.bda.controller.IControllerService");
            data.writeInt(1);
            data.writeInt(4);
            this.binder.transact(8, data, reply, 0);
            reply.readException();
            // The int is read only after readException, so a remote error throws before any value
            // is taken.
            result = reply.readInt();
        } finally {
            reply.recycle();
            data.recycle();
        }

        return result;
    }
}
