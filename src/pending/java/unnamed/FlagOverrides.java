/*
 * Parcelable holder for a list of FlagOverride entries. Equality compares only the lists, toString
 * renders the entries comma-separated inside FlagOverrides(...), and writeToParcel writes the list
 * as field 2 inside a sized block.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public final class FlagOverrides extends v4 {
    public static final Parcelable.Creator<FlagOverrides> CREATOR = new ParcelCreator2((byte) 15);
    public final List overrides;

    public FlagOverrides(ArrayList arrayList) {
        super(0);
        this.overrides = arrayList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FlagOverrides)) {
            return false;
        }

        FlagOverrides flagOverrides = (FlagOverrides) obj;
        return this.overrides.equals(flagOverrides.overrides);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlagOverrides(");
        // z is true only before the first entry, so separators go between entries; two entries
        // give FlagOverrides(a, b) and an empty list gives FlagOverrides().
        boolean z = true;
        for (FlagOverride override : (List<FlagOverride>) this.overrides) {
            if (!z) {
                sb.append(", ");
            }
            override.appendTo(sb);
            z = false;
        }

        sb.append(")");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The value returned here must be passed to endSizedField after the field writes, which
        // closes the block opened here.
        int rc = AppUtils.beginSizedField(parcel, 20293);
        AppUtils.writeParcelableListField(parcel, 2, this.overrides);
        AppUtils.endSizedField(parcel, rc);
    }
}
