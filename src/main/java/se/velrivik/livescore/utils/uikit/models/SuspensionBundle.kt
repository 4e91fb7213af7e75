/*
 * Parcelable holder for a Charge and a matches-left count. The charge travels as its enum name,
 * and CREATOR rebuilds instances through the Parcel constructor.
 */
package se.velrivik.livescore.utils.uikit.models

import android.os.Parcel
import android.os.Parcelable

import se.velrivik.livescore.domain.Charge

data class SuspensionBundle(var charge: Charge, var matchesLeft: Int) : Parcelable {

    /**
     * Fields must be read in the same order writeToParcel writes them. A null string fails on !!,
     * and an unknown name makes valueOf throw.
     */
    constructor(parcel: Parcel) : this(Charge.valueOf(parcel.readString()!!), parcel.readInt())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(charge.name)
        parcel.writeInt(matchesLeft)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuspensionBundle> {
        override fun createFromParcel(parcel: Parcel): SuspensionBundle {
            return SuspensionBundle(parcel)
        }

        override fun newArray(size: Int): Array<SuspensionBundle?> {
            return arrayOfNulls(size)
        }
    }
}
