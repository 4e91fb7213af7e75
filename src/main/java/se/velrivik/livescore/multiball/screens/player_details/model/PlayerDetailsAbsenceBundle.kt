/*
 * Carries one player absence across an Android Parcel. It writes the type's enum name, the reason
 * text and a nested parcelable return estimate, and CREATOR reads them back in that same order.
 */
package se.velrivik.livescore.multiball.screens.player_details.model

import android.os.Parcel
import android.os.Parcelable

import se.velrivik.livescore.domain.AbsenceType
import se.velrivik.livescore.utils.uikit.models.ExpectedReturnBundle

data class PlayerDetailsAbsenceBundle(
    val type: AbsenceType,
    val displayReason: String,
    val expectedReturn: ExpectedReturnBundle?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The enum is stored by name, so renaming a constant breaks the restore of parcels already
        // written; fields must also be read in exactly this order.
        out.writeString(type.name)
        out.writeString(displayReason)
        out.writeParcelable(expectedReturn, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerDetailsAbsenceBundle> {
            override fun createFromParcel(parcel: Parcel): PlayerDetailsAbsenceBundle {
                return PlayerDetailsAbsenceBundle(
                    AbsenceType.valueOf(parcel.readString()),
                    parcel.readString(),
                    parcel.readParcelable(PlayerDetailsAbsenceBundle::class.java.classLoader)
                )
            }

            override fun newArray(size: Int): Array<PlayerDetailsAbsenceBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}
