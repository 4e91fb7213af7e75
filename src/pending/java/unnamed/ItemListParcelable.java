/*
 * Parcelable that holds a list and writes it as one sized block containing field 1, the items. The
 * begin and end calls around the field write record the block's length; CREATOR is a
 * ParcelCreator2 built with tag 27.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class ItemListParcelable extends v4 {
	public static final Parcelable.Creator<ItemListParcelable> CREATOR = new ParcelCreator2((byte) 27);
	public final List items;
	
	public ItemListParcelable(ArrayList factoryIds) {
		super(0);
		this.items = factoryIds;
	}
	
	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		int startSizeField = AppUtils.beginSizedField(parcel, 20293);
		AppUtils.writeParcelableListField(parcel, 1, this.items);
		// endSizedField needs the position returned by beginSizedField, so the two calls must stay
		// paired around every field write.
		AppUtils.endSizedField(parcel, startSizeField);
	}
}
