/*
 * Parcelable holding an int code and two parcelable parts. writeToParcel writes them as one sized
 * block with field ids 1, 2 and 3.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class PairedParcel extends v4 {
    public static final Parcelable.Creator<PairedParcel> CREATOR = new PairedParcelCreator((byte) 20);
    public final int code;
    public final ParcelableFirst first;
    public final ParcelableSecond second;

    public PairedParcel(int i, ParcelableFirst parcelableFirst, ParcelableSecond parcelableSecond) {
        super(0);
        this.code = i;
        this.first = parcelableFirst;
        this.second = parcelableSecond;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The start value from beginSizedField is handed back to endSizedField only after all
        // three fields are written, so every field write must stay between these two calls.
        int start = AppUtils.beginSizedField(parcel, 20293);
        // Field 1's header is written by hand with a size of 4, just before the raw int.
        AppUtils.writeShortPairHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        AppUtils.writeParcelableField(parcel, 2, this.first, i);
        AppUtils.writeParcelableField(parcel, 3, this.second, i);
        AppUtils.endSizedField(parcel, start);
    }
}
