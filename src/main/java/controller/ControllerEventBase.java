/*
 * Abstract Parcelable base whose constructor reads, and whose writeToParcel writes, the shared
 * header. Subclasses must call super first on both sides to keep the field order matching.
 */
package controller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Fields every controller event carries, in parcel order: event time, then controller id.
 * Subclasses read and write their own fields after these.
 */
public abstract class ControllerEventBase implements Parcelable {
    public final long eventTime;
    public final int controllerId;

    protected ControllerEventBase(Parcel data) {
        this.eventTime = data.readLong();
        this.controllerId = data.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors or other special objects are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.eventTime);
        dest.writeInt(this.controllerId);
    }
}
