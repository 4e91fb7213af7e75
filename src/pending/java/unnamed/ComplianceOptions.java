/*
 * Immutable parcelable value holding a caller product id, a data owner product id, a processing
 * reason and a user-data flag, with value equality over all four fields. writeToParcel emits them
 * as numbered entries 1 to 4 inside one sized block, and CREATOR is the Parcelable.Creator built
 * from ParcelCreator2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ComplianceOptions extends ParcelableBase {

    public static final Parcelable.Creator<ComplianceOptions> CREATOR = new ParcelCreator2((byte) 4);
    public final int callerProductId;
    public final int dataOwnerProductId;
    public final int processingReason;
    public final boolean isUserData;

    public ComplianceOptions(int callerProductId, int dataOwnerProductId, int processingReason, boolean isUserData) {
        super(0);
        this.callerProductId = callerProductId;
        this.dataOwnerProductId = dataOwnerProductId;
        this.processingReason = processingReason;
        this.isUserData = isUserData;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof ComplianceOptions)) {
            return false;
        }
        ComplianceOptions complianceOptions = (ComplianceOptions) other;
        // All four fields must match; a null or any other type is unequal because instanceof is
        // false for both.
        return this.callerProductId == complianceOptions.callerProductId && this.dataOwnerProductId == complianceOptions.dataOwnerProductId && this.processingReason == complianceOptions.processingReason && this.isUserData == complianceOptions.isUserData;
    }

    @Override
    public final int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects give equal hashes.
        return Arrays.hashCode(new Object[] {Integer.valueOf(this.callerProductId), Integer.valueOf(this.dataOwnerProductId), Integer.valueOf(this.processingReason), Boolean.valueOf(this.isUserData)});
    }

    @Override
    public final String toString() {
        int callerProductId = this.callerProductId;
        int dataOwnerProductId = this.dataOwnerProductId;
        int processingReason = this.processingReason;
        boolean isUserData = this.isUserData;
        int length = String.valueOf(callerProductId).length();
        int length2 = String.valueOf(dataOwnerProductId).length();
        int length3 = String.valueOf(processingReason).length();
        // Sizes the builder exactly: 55 covers the first two labels (34 + 21 chars), 19 and 13 the
        // next two, and the +1 below the closing brace. For ids 7 and 12, reason 0 and true:
        // 1+55+2+19+1+13+4 = 95, plus 1 gives 96, the output length.
        int capacity = length + 55 + length2 + 19 + length3 + 13 + String.valueOf(isUserData).length();
        return new StringBuilder(capacity + 1).append("ComplianceOptions{callerProductId=").append(callerProductId)
                .append(", dataOwnerProductId=").append(dataOwnerProductId).append(", processingReason=").append(processingReason)
                .append(", isUserData=").append(isUserData).append("}").toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned here must be handed to endSizedField after the last field write, so
        // the block encloses all four entries.
        int beginSizedField = AppUtils.beginSizedField(parcel, 20293);
        AppUtils.writeShortPairHeader(parcel, 1, 4);
        parcel.writeInt(this.callerProductId);
        AppUtils.writeShortPairHeader(parcel, 2, 4);
        parcel.writeInt(this.dataOwnerProductId);
        AppUtils.writeShortPairHeader(parcel, 3, 4);
        parcel.writeInt(this.processingReason);
        AppUtils.writeShortPairHeader(parcel, 4, 4);
        // The boolean goes out as an int, 1 for true and 0 for false, under field number 4.
        parcel.writeInt(this.isUserData ? 1 : 0);
        AppUtils.endSizedField(parcel, beginSizedField);
    }
}
