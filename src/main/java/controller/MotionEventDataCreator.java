/*
 * Raw-typed Parcelable.Creator that builds MotionEventData from a Parcel and allocates arrays of
 * it for the framework.
 */
package controller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * MotionEventData's Parcelable creator.
 */
public final class MotionEventDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel data) {
        return new MotionEventData(data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MotionEventData[size];
    }
}
