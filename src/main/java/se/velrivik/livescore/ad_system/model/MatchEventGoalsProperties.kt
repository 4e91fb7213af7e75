/*
 * Holds the text alignment, player id and tournament id of a goal event and parcels them by hand
 * in a fixed order that Creator reads back unchanged.
 */
package se.velrivik.livescore.ad_system.model

import android.os.Parcel
import android.os.Parcelable

data class MatchEventGoalsProperties(
        val eventTextAlignment: TextAlignment,
        val playerId: Long,
        val tournamentId: Long
) : Parcelable {

    enum class TextAlignment(val value: String) {
        LEFT("left"),
        RIGHT("right")
    }

    /**
     * Always GOAL; as a body property it is neither parcelled nor part of the data class equals,
     * hashCode or copy.
     */
    val eventType: MatchEventType = MatchEventType.GOAL

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, i: Int) {
        out.writeString(eventTextAlignment.name)
        out.writeLong(playerId)
        out.writeLong(tournamentId)
    }

    class Creator : Parcelable.Creator<MatchEventGoalsProperties> {
        override fun createFromParcel(parcel: Parcel): MatchEventGoalsProperties {
            // Alignment travels as the constant name such as LEFT, not its lowercase value.
            val eventTextAlignment = TextAlignment.valueOf(parcel.readString()!!)
            val playerId = parcel.readLong()
            val tournamentId = parcel.readLong()
            return MatchEventGoalsProperties(eventTextAlignment, playerId, tournamentId)
        }

        override fun newArray(i: Int): Array<MatchEventGoalsProperties?> = arrayOfNulls(i)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MatchEventGoalsProperties> = Creator()
    }
}
