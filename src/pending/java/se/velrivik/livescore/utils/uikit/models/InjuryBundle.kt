/*
 * Parcelable holder for an injury type, an optional expected return and an optional return date.
 * The enums travel by name and the date as a Serializable, and the Parcel constructor reads them
 * back in the same order they are written.
 */
package se.velrivik.livescore.utils.uikit.models

import android.os.Parcel
import android.os.Parcelable

import se.velrivik.livescore.domain.CalendarDate
import se.velrivik.livescore.domain.ExpectedReturn
import se.velrivik.livescore.domain.InjuryType

data class InjuryBundle(var injuryType: InjuryType, var expectedReturn: ExpectedReturn?, var expectedReturnDate: CalendarDate?) : Parcelable {

    /**
     * Only the injury type is required, and a null string for it fails on !!. A null
     * expected-return name stays null because let skips valueOf, and a date that is absent or not
     * a CalendarDate becomes null through as?.
     */
    constructor(parcel: Parcel) : this(
            InjuryType.valueOf(parcel.readString()!!),
            parcel.readString()?.let {
                ExpectedReturn.valueOf(it)
            },
            parcel.readSerializable() as? CalendarDate)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(injuryType.name)
        parcel.writeString(expectedReturn?.name)
        parcel.writeSerializable(expectedReturnDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InjuryBundle> {
        override fun createFromParcel(parcel: Parcel): InjuryBundle {
            return InjuryBundle(parcel)
        }

        override fun newArray(size: Int): Array<InjuryBundle?> {
            return arrayOfNulls(size)
        }
    }
}
