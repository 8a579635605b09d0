/*
 * Binder object that the remote service calls back with controller events. Transactions 1, 2 and 3
 * carry a key, motion or state event. The event is read from the parcel and, when it comes from
 * controller 1 and the client has a listener, wrapped in an EventDispatchTask with code 6, 7 or 8.
 * The task is posted to the client's handler or, when there is no handler, run at once on the
 * binder thread. Each of these transactions replies with no exception, and unknown codes go to
 * Binder's default handling.
 */
package controller;

import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ControllerListenerStub extends Binder implements IInterface {
    public final ControllerClient client;

    public ControllerListenerStub(ControllerClient client) {
        this.client = client;
        // Registers this object under the listener descriptor, so that queryLocalInterface in the
        // same process returns it.
        this.attachInterface(this, "com.bda.controller.IControllerListener");
    }

    public final IBinder asBinder() {
        return this;
    }

    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        return this.handleTransaction(code, data, reply, flags);
    }

    public final boolean handleTransaction(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        ControllerClient client = this.client;
        switch (code) {
            case 1:
                // enforceInterface throws a SecurityException when the parcel's token does not
                // match the listener descriptor, before any field is read.
                data.enforceInterface("com.bda.controller.IControllerListener");
                KeyEventData keyEvent = null;
                // A zero flag means the sender wrote no event object after it.
                if (data.readInt() != 0) {
                    keyEvent = (KeyEventData) KeyEventData.CREATOR.createFromParcel(data);
                }

                // Events from any controller other than 1 are dropped, as are all events while no
                // listener is set.
                if (keyEvent.controllerId == 1 && client.eventListener != null) {
                    dispatch.EventDispatchTask task = new dispatch.EventDispatchTask(client, 6, keyEvent);
                    if (client.handler != null) {
                        client.handler.post(task);
                    } else {
                        // Without a handler the listener runs synchronously, before the reply is
                        // written.
                        task.run();
                    }
                }

                reply.writeNoException();
                return true;
            case 2:
                data.enforceInterface("com.bda.controller.IControllerListener");
                MotionEventData motionEvent = null;
                if (data.readInt() != 0) {
                    motionEvent = (MotionEventData) MotionEventData.CREATOR.createFromParcel(data);
                }

                if (motionEvent.controllerId == 1 && client.eventListener != null) {
                    dispatch.EventDispatchTask task = new dispatch.EventDispatchTask(client, 7, motionEvent);
                    if (client.handler != null) {
                        client.handler.post(task);
                    } else {
                        task.run();
                    }
                }

                reply.writeNoException();
                return true;
            case 3:
                data.enforceInterface("com.bda.controller.IControllerListener");
                StateEventData stateEvent = null;
                if (data.readInt() != 0) {
                    stateEvent = (StateEventData) StateEventData.CREATOR.createFromParcel(data);
                }

                if (stateEvent.controllerId == 1 && client.eventListener != null) {
                    dispatch.EventDispatchTask task = new dispatch.EventDispatchTask(client, 8, stateEvent);
                    if (client.handler != null) {
                        client.handler.post(task);
                    } else {
                        task.run();
                    }
                }

                reply.writeNoException();
                return true;
            case 1598968902:
                // Interface transaction: reply with the descriptor
                reply.writeString("com.bda.controller.IControllerListener");
                return true;
            default:
                return super.onTransact(code, data, reply, flags);
        }
    }
}
