/*
 * Parcelable configuration made of an int label, an array of ConfigurationItem and an optional
 * sorted string array. The constructor also indexes the items by key in a TreeMap, which equals
 * and toString use in place of the array, while writeToParcel writes the raw array. Instances are
 * ordered by label alone.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Collection;
import java.util.TreeMap;

public final class ConfigurationParcel extends SafeParcelBase implements Comparable {
    public static final Parcelable.Creator<ConfigurationParcel> CREATOR = new ParcelCreator2((byte) 9);
    /**
     * Keyed by ConfigurationItem.key: with duplicate keys the later item replaces the earlier one
     * here, but both stay in entries, so equals cannot tell such duplicates apart.
     */
    public final TreeMap entryMap;
    public final ConfigurationItem[] entries;
    public final int labels;
    public final String[] version;

    public ConfigurationParcel(int i, ConfigurationItem[] configurationItemArr, String[] strArr) {
        super(0);
        this.labels = i;
        this.entries = configurationItemArr;
        this.entryMap = new TreeMap<>();
        for (ConfigurationItem configurationItem : configurationItemArr) {
            this.entryMap.put(configurationItem.key, configurationItem);
        }
        this.version = strArr;
        if (strArr != null) {
            // Sorts the caller's own array in place, because version keeps the same reference;
            // this lets equals compare versions with Arrays.equals whatever order they arrived in.
            Arrays.sort(strArr);
        }
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        int i = ((ConfigurationParcel) obj).labels;
        // Compares labels only, so 3 compared with 5 gives -2 even when items and versions differ.
        return this.labels - i;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj instanceof ConfigurationParcel) {
            ConfigurationParcel configurationParcel = (ConfigurationParcel) obj;
            if (this.labels == configurationParcel.labels && AppUtils5.areEqual(this.entryMap, configurationParcel.entryMap) && Arrays.equals(this.version, configurationParcel.version)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("Configuration(");
        sb.append(this.labels);
        sb.append(", (");
        // Values come out in ascending key order, each followed by ", "; label 1 with no items and
        // a null version gives Configuration(1, (), (null)).
        for (ConfigurationItem configurationItem : (Collection<ConfigurationItem>) this.entryMap.values()) {
            sb.append(configurationItem);
            sb.append(", ");
        }
        sb.append("), (");
        String[] strArr = this.version;
        if (strArr != null) {
            for (int i = 0; i < strArr.length; i++) {
                sb.append(strArr[i]);
                sb.append(", ");
            }
        } else {
            sb.append("null");
        }
        sb.append("))");
        return sb.toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        int iBeginSizedField = AppUtils.beginSizedField(parcel, 20293);
        AppUtils.writeShortPairHeader(parcel, 2, 4);
        parcel.writeInt(this.labels);
        AppUtils.writeParcelableArrayField(parcel, 3, this.entries, i);
        String[] strArr = this.version;
        // Field 4 is written only for a non-null version, so a reader must treat it as optional;
        // field 2 holds labels and field 3 the entries array.
        if (strArr != null) {
            int iBeginSizedField2 = AppUtils.beginSizedField(parcel, 4);
            parcel.writeStringArray(strArr);
            AppUtils.endSizedField(parcel, iBeginSizedField2);
        }
        AppUtils.endSizedField(parcel, iBeginSizedField);
    }
}
