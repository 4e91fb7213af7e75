/*
 * Parcelable record of a tag, a timestamp and a version, written as a sized block of three
 * numbered fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TimestampedTag extends SafeParcelableBase {

    public static final Parcelable.Creator<TimestampedTag> CREATOR = new ParcelCreator2((byte) 24);

    public final String tag;
    public final long timestamp;
    public final int version;

    public TimestampedTag(int version, long timestamp, String tag) {
        super(0);
        this.tag = tag;
        this.timestamp = timestamp;
        this.version = version;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The returned position is handed to endSizedField, which closes the block after all
        // fields.
        int start = AppUtils.beginSizedField(dest, 20293);

        AppUtils.writeStringField(dest, 1, this.tag);

        // The headers declare 8 bytes for field 2's long and 4 bytes for field 3's int, matching
        // the writes that follow.
        AppUtils.writeShortPairHeader(dest, 2, 8);
        dest.writeLong(this.timestamp);

        AppUtils.writeShortPairHeader(dest, 3, 4);
        dest.writeInt(this.version);

        AppUtils.endSizedField(dest, start);
    }
}
