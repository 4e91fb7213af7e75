/*
 * Parcelable holding a version number and an item list, written as two numbered fields inside one
 * sized block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class ItemListParcel extends v4 {
    public static final Parcelable.Creator<ItemListParcel> CREATOR = new ParcelCreator((byte) 7);
    public final int version;
    public List items;

    public ItemListParcel(int version, List items) {
        super(0);
        this.version = version;
        this.items = items;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = AppUtils.beginSizedField(parcel, 20293);
        // Writes the header for field 1 and then the version int; field 2 is the item list,
        // written by AppUtils.
        AppUtils.writeShortPairHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        AppUtils.writeParcelableListField(parcel, 2, this.items);
        AppUtils.endSizedField(parcel, headerPosition);
    }
}
