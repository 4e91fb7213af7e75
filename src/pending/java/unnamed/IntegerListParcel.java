/*
 * Parcelable that carries a list of integer codes, written in a sized-field layout through
 * AppUtils.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class IntegerListParcel extends v4 {
    public static final Parcelable.Creator<IntegerListParcel> CREATOR = new ParcelCreator2((byte) 26);

    public final List values;

    public IntegerListParcel(ArrayList values) {
        super(0);
        this.values = values;
    }

    /**
     * Only the first argument's code is kept, so calling with no arguments throws
     * ArrayIndexOutOfBoundsException, and any extra arguments are ignored.
     */
    public static IntegerListParcel of(CodedValue... codedValues) {
        ArrayList codes = new ArrayList(1);
        codes.add(Integer.valueOf(codedValues[0].getCode()));
        return new IntegerListParcel(codes);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = AppUtils.beginSizedField(parcel, 20293);
        List list = this.values;
        // A null list writes no field 1, so only the outer block is written. Otherwise field 1
        // holds the count followed by each value, and every element must be a non-null Integer or
        // unboxing throws.
        if (list != null) {
            int listPosition = AppUtils.beginSizedField(parcel, 1);
            int size = list.size();
            parcel.writeInt(size);
            for (int index = 0; index < size; index++) {
                parcel.writeInt(((Integer) list.get(index)).intValue());
            }
            AppUtils.endSizedField(parcel, listPosition);
        }
        AppUtils.endSizedField(parcel, headerPosition);
    }
}
