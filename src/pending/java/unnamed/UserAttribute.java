/*
 * Parcelable user attribute with a name, timestamp, optional unit and at most one value per typed
 * field. The value constructor accepts a Long, String or Double, always sets type 2 and rejects
 * any other type. The field constructor stores each field as given. getValue returns the first
 * non-null typed field, checking Long, then Double, then String.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class UserAttribute extends v4 {
    public static final Parcelable.Creator<UserAttribute> CREATOR = new UserAttributeCreator((byte) 16);
    public final int type;
    public final String name;
    public final long timestamp;
    public final Long longValue;
    public final Double doubleValue;
    public final String stringValue;
    public final String unit;

    public UserAttribute(long j, Object obj, String str, String str2) {
        super(0);
        // The name must be non-null, but the value may be null, which leaves all three value
        // fields null.
        ChangedFlagsUtil.requireNonNull(str);
        this.type = 2;
        this.name = str;
        this.timestamp = j;
        this.unit = str2;
        if (obj == null) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = null;
            return;
        }
        if (obj instanceof Long) {
            this.longValue = (Long) obj;
            this.doubleValue = null;
            this.stringValue = null;
        } else if (obj instanceof String) {
            this.longValue = null;
            this.doubleValue = null;
            this.stringValue = (String) obj;
        } else {
            // Any value type besides Long, String or Double, such as an Integer or a Float, is
            // rejected here.
            if (!(obj instanceof Double)) {
                ChaCha20Poly1305ProtoSerialization.throwIllegalArgument("User attribute given of un-supported type");
                throw null;
            }
            this.longValue = null;
            this.doubleValue = (Double) obj;
            this.stringValue = null;
        }
    }

    public UserAttribute(UserAttributeSource userAttributeSource) {
        // Copies from a UserAttributeSource, so the source's value goes through the same type
        // checks.
        this(userAttributeSource.timestamp, userAttributeSource.value, userAttributeSource.name, userAttributeSource.unit);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        UserAttributeCreator.write(this, parcel);
    }

    /**
     * Long wins over Double over String, which matters only when the field constructor set more
     * than one of them.
     */
    public final Object getValue() {
        Long l = this.longValue;
        if (l != null) {
            return l;
        }
        Double d = this.doubleValue;
        if (d != null) {
            return d;
        }
        String str = this.stringValue;
        if (str != null) {
            return str;
        }
        return null;
    }

    /**
     * Fields are stored with no type check. For type 1, d is replaced by f widened to double, or
     * by null when f is null, so a Double passed alongside is dropped.
     */
    public UserAttribute(int i, String str, long j, Long l, Float f, String str2, String str3, Double d) {
        super(0);
        this.type = i;
        this.name = str;
        this.timestamp = j;
        this.longValue = l;
        // type 1 carries the double value as a Float
        if (i == 1) {
            d = f != null ? Double.valueOf(f.doubleValue()) : null;
        }
        this.doubleValue = d;
        this.stringValue = str2;
        this.unit = str3;
    }
}
