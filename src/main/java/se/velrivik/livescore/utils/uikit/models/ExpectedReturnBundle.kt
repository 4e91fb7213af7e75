/*
 * Carries an expected return's type, display text and optional date through an Android Parcel.
 * writeToParcel and CREATOR must handle the fields in the same order: type, then text, then date.
 * toBundle builds the bundle from an ExpectedReturn's matching fields.
 */
package se.velrivik.livescore.utils.uikit.models

import android.os.Parcel
import android.os.Parcelable
import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.domain.ExpectedReturn
import se.velrivik.livescore.domain.ExpectedReturnType

data class ExpectedReturnBundle(
    val type: ExpectedReturnType,
    val displayText: String,
    val estimatedDate: CalendarDate?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The enum goes in by name, so renaming a constant breaks reading older parcels.
        dest.writeString(type.name)
        dest.writeString(displayText)
        // A null date is written as-is and read back as null.
        dest.writeSerializable(estimatedDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ExpectedReturnBundle> {
            // The reads follow the write order. The !! throws if a string slot held null, and
            // valueOf throws on an unknown type name.
            override fun createFromParcel(source: Parcel): ExpectedReturnBundle = ExpectedReturnBundle(
                type = ExpectedReturnType.valueOf(source.readString()!!),
                displayText = source.readString()!!,
                estimatedDate = source.readSerializable() as CalendarDate?
            )

            override fun newArray(size: Int): Array<ExpectedReturnBundle?> = arrayOfNulls(size)
        }
    }
}

fun ExpectedReturn.toBundle() = ExpectedReturnBundle(type, displayText, estimatedDate)
