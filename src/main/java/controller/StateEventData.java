/*
 * Parcelable state event that appends two ints after the shared header. Its CREATOR feeds the
 * Parcel constructor, so reading and writing stay in mirror order.
 */
package controller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A controller's state changed (connection, power, ...): state, then action, after the base
 * fields.
 */
public final class StateEventData extends ControllerEventBase {
    public final int state;
    public final int action;
    public static final Parcelable.Creator<StateEventData> CREATOR = new Parcelable.Creator<StateEventData>() {
        public StateEventData createFromParcel(Parcel data) {
            return new StateEventData(data);
        }

        public StateEventData[] newArray(int size) {
            return new StateEventData[size];
        }
    };

    public StateEventData(Parcel data) {
        // super runs before state and action are read, so the header's long and int are consumed
        // first. writeToParcel writes in this same order.
        super(data);
        this.state = data.readInt();
        this.action = data.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.state);
        dest.writeInt(this.action);
    }
}
