/*
 * Immutable record of nine values that writes itself to a Parcel as numbered fields. Each field is
 * preceded by a header, and all of them sit inside one block whose size is filled in at the end.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableSnapshot extends ParcelableBase {
  public final int versionCode;

  public final int minVersion;

  public final int targetVersion;

  public final long startTime;

  public final long endTime;

  public final String packageName;

  public final String label;

  public final int priority;

  public final int flags;

  public ParcelableSnapshot(
      int versionCode,
      int minVersion,
      int targetVersion,
      long startTime,
      long endTime,
      String packageName,
      String label,
      int priority,
      int flags) {
    super(0);
    this.versionCode = versionCode;
    this.minVersion = minVersion;
    this.targetVersion = targetVersion;
    this.startTime = startTime;
    this.endTime = endTime;
    this.packageName = packageName;
    this.label = label;
    this.priority = priority;
    this.flags = flags;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // startPos marks where the block begins, and endSizedField uses it after the last field, so
    // every field must be written between these two calls.
    int startPos = AppUtils.beginSizedField(dest, 20293);
    // The header's second argument matches the width of the value that follows it, 4 for an int
    // and 8 for a long; field numbers 1 to 9 follow declaration order.
    AppUtils.writeShortPairHeader(dest, 1, 4);
    dest.writeInt(versionCode);
    AppUtils.writeShortPairHeader(dest, 2, 4);
    dest.writeInt(minVersion);
    AppUtils.writeShortPairHeader(dest, 3, 4);
    dest.writeInt(targetVersion);
    AppUtils.writeShortPairHeader(dest, 4, 8);
    dest.writeLong(startTime);
    AppUtils.writeShortPairHeader(dest, 5, 8);
    dest.writeLong(endTime);
    // Strings go through their own helper instead of a fixed-width header.
    AppUtils.writeStringField(dest, 6, packageName);
    AppUtils.writeStringField(dest, 7, label);
    AppUtils.writeShortPairHeader(dest, 8, 4);
    dest.writeInt(priority);
    AppUtils.writeShortPairHeader(dest, 9, 4);
    dest.writeInt(this.flags);
    AppUtils.endSizedField(dest, startPos);
  }

  public static final Parcelable.Creator<ParcelableSnapshot> CREATOR = new ParcelableCreator((byte) 8);
}
