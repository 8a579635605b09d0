/*
 * Parcelable motion event that carries two maps from int keys to float values on top of the base
 * event fields. The parcel constructor reads the base fields, then reads each map as a count
 * followed by that many key and float pairs. writeToParcel writes them back in the same order, so
 * the two methods must change together.
 */
package controller;

import android.os.BadParcelableException;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.SparseArray;

public final class MotionEventData extends ControllerEventBase {
    public final SparseArray primaryValues;
    public final SparseArray secondaryValues;
    public static final Parcelable.Creator<MotionEventData> CREATOR = new MotionEventDataCreator();

    public MotionEventData(Parcel data) {
        super(data);
        // readEntryCount checks the count before it is used to size the SparseArray.
        int primaryCount = readEntryCount(data);
        this.primaryValues = new SparseArray(primaryCount);
        int start = 0;

        int i;
        int secondaryCount;
        for (i = 0; i < primaryCount; ++i) {
            int key = data.readInt();
            float value = data.readFloat();
            this.primaryValues.put(key, value);
        }

        secondaryCount = readEntryCount(data);
        this.secondaryValues = new SparseArray(secondaryCount);

        // start is 0, so this loop reads all secondaryCount pairs.
        for (i = start; i < secondaryCount; ++i) {
            int key = data.readInt();
            float value = data.readFloat();
            this.secondaryValues.put(key, value);
        }

    }

    private static int readEntryCount(Parcel data) {
        int count = data.readInt();
        // Each entry occupies an int key and a float value
        if (count < 0 || count > data.dataAvail() / 8) {
            throw new BadParcelableException("Invalid entry count: " + count);
        }
        return count;
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        SparseArray values = this.primaryValues;
        int size = values.size();
        dest.writeInt(size);

        int i;
        int key;
        for (i = 0; i < size; ++i) {
            key = values.keyAt(i);
            dest.writeInt(key);
            Object value = values.valueAt(i);
            // Stored values must be Float objects; the cast throws a ClassCastException for any
            // other type.
            float floatValue = ((Float) value).floatValue();
            dest.writeFloat(floatValue);
        }

        values = this.secondaryValues;
        size = values.size();
        dest.writeInt(size);

        for (i = 0; i < size; ++i) {
            key = values.keyAt(i);
            dest.writeInt(key);
            Object value = values.valueAt(i);
            float floatValue = ((Float) value).floatValue();
            dest.writeFloat(floatValue);
        }

    }

    /**
     * A key missing from the primary map reads as 0.0.
     */
    public final float getValue(int index) {
        Object value = this.primaryValues.get(index, Float.valueOf(0.0F));
        return (Float) value;
    }
}
