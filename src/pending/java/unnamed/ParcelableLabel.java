/*
 * Parcelable pair of a label string and an int code, written as numbered fields inside one sized
 * block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableLabel extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableLabel> CREATOR = new ParcelableCreator((byte) 5);
    public final String label;
    public final int code;

    public ParcelableLabel(String label, int code) {
        super(0);
        this.label = label;
        this.code = code;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The token returned here must be passed to endSizedField after the last field is written.
        int token1 = AppUtils.beginSizedField(dest, 20293);
        AppUtils.writeStringField(dest, 1, this.label);
        // Declares field 2 with a 4-byte payload, matching the single writeInt that follows.
        AppUtils.writeShortPairHeader(dest, 2, 4);
        dest.writeInt(this.code);
        AppUtils.endSizedField(dest, token1);
    }
}
