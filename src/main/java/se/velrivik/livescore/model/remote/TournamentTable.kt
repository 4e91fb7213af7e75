/*
 * Names any collection of TournamentTable values as Tables.
 */
package se.velrivik.livescore.model.remote

typealias Tables = Collection<TournamentTable>
