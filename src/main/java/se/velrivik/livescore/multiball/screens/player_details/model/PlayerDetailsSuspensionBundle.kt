/*
 * Packs a player suspension into a Parcelable and provides extensions that build it from domain
 * suspensions. writeToParcel and CREATOR must match field by field. Each nullable field is
 * preceded by an int flag, 1 when present and 0 when null, and enums are sent as their names.
 */
package se.velrivik.livescore.multiball.screens.player_details.model

import android.os.Parcel
import android.os.Parcelable

import se.velrivik.livescore.domain.SuspensionReason
import se.velrivik.livescore.domain.SuspensionType
import se.velrivik.livescore.domain.Suspension
import se.velrivik.livescore.utils.uikit.getTournamentNames

data class PlayerDetailsSuspensionBundle(
    val type: SuspensionType?,
    val totalMatchesLeft: Int?,
    val tournamentNames: Set<String>?,
    val suspendedUntilInMs: Long?,
    val reason: SuspensionReason,
    val displayReason: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // As a layout example, a set type with every other nullable field null writes 1, the name,
        // 0, 0, 0, then the reason and the text.
        if (type != null) {
            out.writeInt(1)
            out.writeString(type.name)
        } else {
            out.writeInt(0)
        }
        if (totalMatchesLeft != null) {
            out.writeInt(1)
            out.writeInt(totalMatchesLeft)
        } else {
            out.writeInt(0)
        }
        if (tournamentNames != null) {
            out.writeInt(1)
            // The set is written as a count followed by each name, so the reader knows how many
            // strings to read.
            out.writeInt(tournamentNames.size)
            tournamentNames.forEach { out.writeString(it) }
        } else {
            out.writeInt(0)
        }
        if (suspendedUntilInMs != null) {
            out.writeInt(1)
            out.writeLong(suspendedUntilInMs)
        } else {
            out.writeInt(0)
        }
        out.writeString(reason.name)
        out.writeString(displayReason)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayerDetailsSuspensionBundle> {
            override fun createFromParcel(parcel: Parcel): PlayerDetailsSuspensionBundle {
                return PlayerDetailsSuspensionBundle(
                    type = if (parcel.readInt() == 0) null else SuspensionType.valueOf(parcel.readString()),
                    totalMatchesLeft = if (parcel.readInt() == 0) null else parcel.readInt(),
                    tournamentNames = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // A present but empty set writes a count of 0 and comes back as an empty
                        // set, not null.
                        val size = parcel.readInt()
                        val set = mutableSetOf<String>()
                        for (i in 0 until size) {
                            set.add(parcel.readString())
                        }
                        set
                    },
                    suspendedUntilInMs = if (parcel.readInt() == 0) null else parcel.readLong(),
                    reason = SuspensionReason.valueOf(parcel.readString()),
                    displayReason = parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<PlayerDetailsSuspensionBundle?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/**
 * Only the tournament names of upcoming matches are kept; null upcomingMatches gives null names,
 * which writes the 0 flag.
 */
fun Suspension.toPlayerDetailsBundle(): PlayerDetailsSuspensionBundle = PlayerDetailsSuspensionBundle(
    type,
    totalMatchesLeft,
    upcomingMatches?.getTournamentNames(),
    suspendedUntilInMs,
    reason,
    displayReason,
)

fun List<Suspension>.toPlayerDetailsBundle(): ArrayList<PlayerDetailsSuspensionBundle> {
    return ArrayList(map(Suspension::toPlayerDetailsBundle))
}
