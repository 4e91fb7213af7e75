/*
 * Carries a tournament's id, name and optional age group as a Parcelable.
 */
package se.velrivik.livescore.screens.leader_boards

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TournamentInfo(
    val id: Long,
    val name: String,
    val ageGroup: Int?
) : Parcelable
