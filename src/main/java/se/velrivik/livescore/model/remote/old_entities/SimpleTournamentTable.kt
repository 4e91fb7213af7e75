/*
 * A serializable data class holding a nullable, mutable collection of tournament table entries and
 * an optional addon name.
 */
package se.velrivik.livescore.model.remote.old_entities

import java.io.Serializable

import se.velrivik.livescore.legacy.api.model.entities.TournamentTableEntry

data class SimpleTournamentTable(
    var entries: Collection<TournamentTableEntry>? = null,
    var addonName: String? = null
) : Serializable
