/*
 * Binder callback object the service uses for monitor reports. Transaction 1 checks the monitor
 * descriptor, consumes two ints and a string, and replies with no exception; the descriptor query
 * and unknown codes are handled the same way as in the listener stub.
 */
package controller;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ControllerMonitorStub extends Binder implements IInterface {
    public final ControllerClient client;

    public ControllerMonitorStub(ControllerClient client) {
        this.client = client;
        // Attaching the descriptor lets queryLocalInterface find this object within the same
        // process.
        this.attachInterface(this, "com.bda.controller.IControllerMonitor");
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return this.handleTransaction(code, data, reply, flags);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // A wrong interface token makes enforceInterface throw before anything is read.
                data.enforceInterface("com.bda.controller.IControllerMonitor");
                // The reported values are read but not acted upon
                data.readInt();
                data.readInt();
                data.readString();
                reply.writeNoException();
                return true;
            case 1598968902:
                // Interface transaction: reply with the descriptor
                reply.writeString("com.bda.controller.IControllerMonitor");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
