package se.velrivik.livescore.ad_system.targeted_odds.betslip

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName as c_2

data class TargetedOddsBetslipConfig(
    @c_2("bet_values")
    val betValues: List<Int>,
    @c_2("currency")
    val currency: String?,
    @c_2("v2_match_id")
    val matchId: Long,
    @c_2("v2_team_id")
    val teamId: Long?,
    @c_2("team_name")
    val teamName: String?,
    @c_2("deeplink_url")
    val deepLinkUrl: String,
    @c_2("betting_option")
    val bettingOption: BettingOption,
    @c_2("odds")
    val odds: Double,
    @c_2("odds_text")
    val oddsText: String,
    @c_2("odds_provider_logo_url")
    val oddsProviderLogoUrl: String?,
    @c_2("line")
    val line: Line,
    @c_2("advertiser")
    val advertiser: String?,
    @c_2("ad_placement")
    val adPlacement: String?
) : Parcelable {

    /**
     * Parcel has no field names, so the write order here must match createFromParcel exactly.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            // Length prefix, read back by List(readInt()) before the elements.
            writeInt(betValues.size)
            betValues.forEach { writeInt(it) }
            writeString(currency)

            writeLong(matchId)

            // A 0/1 flag marks null, because writeLong cannot carry a null value.
            if (teamId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(teamId)
            }

            writeString(teamName)
            writeString(deepLinkUrl)
            writeParcelable(bettingOption, flags)
            writeDouble(odds)
            writeString(oddsText)
            writeString(oddsProviderLogoUrl)
            // Written by enum name, not remoteName; Line.valueOf on the reading side throws for a
            // name it does not know.
            writeString(line.name)
            writeString(advertiser)
            writeString(adPlacement)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TargetedOddsBetslipConfig> {
            // The !! reads hold because writeToParcel writes those fields from non-null
            // properties.
            override fun createFromParcel(p: Parcel) = with(p) {
                TargetedOddsBetslipConfig(
                    betValues = List(readInt()) { readInt() },
                    currency = readString(),
                    matchId = readLong(),
                    teamId = if (readInt() == 0) null else readLong(),
                    teamName = readString(),
                    deepLinkUrl = readString()!!,
                    bettingOption = readParcelable<BettingOption>(TargetedOddsBetslipConfig::class.java.classLoader)!!,
                    odds = readDouble(),
                    oddsText = readString()!!,
                    oddsProviderLogoUrl = readString(),
                    line = Line.valueOf(readString()!!),
                    advertiser = readString(),
                    adPlacement = readString()
                )
            }

            override fun newArray(size: Int): Array<TargetedOddsBetslipConfig?> =
                arrayOfNulls(size)
        }
    }
}
