/*
 * Wraps a byte array so it can be written to a Parcel as one sized block holding the array under
 * field id 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ByteArrayParcelable extends ParcelableBase {
    public static final Parcelable.Creator<ByteArrayParcelable> CREATOR = new ParcelCreator2((byte) 11);
    public final byte[] data;

    public ByteArrayParcelable(byte[] bArr) {
        super(0);
        this.data = bArr;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field 2 has to be written between beginSizedField and endSizedField, which takes the
        // position returned here.
        int beginSizedField = AppUtils.beginSizedField(parcel, 20293);
        AppUtils.writeByteArrayField(parcel, 2, this.data);
        AppUtils.endSizedField(parcel, beginSizedField);
    }
}
