/*
 * Parcelable key event that extends the shared header with two ints. CREATOR rebuilds it through
 * the Parcel constructor, which reads the fields in exactly the order writeToParcel wrote them.
 */
package controller;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A key of a controller went down or up: key code, then action, after the base fields.
 */
public final class KeyEventData extends ControllerEventBase {
    public final int keyCode;
    public final int action;
    public static final Parcelable.Creator<KeyEventData> CREATOR = new Parcelable.Creator<KeyEventData>() {
        public KeyEventData createFromParcel(Parcel data) {
            return new KeyEventData(data);
        }

        public KeyEventData[] newArray(int size) {
            return new KeyEventData[size];
        }
    };

    public KeyEventData(Parcel data) {
        // super consumes the header's long and int first; reading keyCode before it would misalign
        // every later field.
        super(data);
        this.keyCode = data.readInt();
        this.action = data.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.keyCode);
        dest.writeInt(this.action);
    }
}
