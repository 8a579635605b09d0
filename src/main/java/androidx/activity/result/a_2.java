package androidx.activity.result;

import android.os.Parcel;
import android.os.Parcelable;

import controller.MotionEventData;

/**
 * Parcelable creator; kind 17 (the only kind this code builds) creates MotionEventData.
 */
public final class a_2 implements Parcelable.Creator {
    public a_2(int kind) {
    }

    @Override
    public final Object createFromParcel(Parcel data) {
        return new MotionEventData(data);
    }

    @Override
    public final Object[] newArray(int size) {
        return new MotionEventData[size];
    }
}
