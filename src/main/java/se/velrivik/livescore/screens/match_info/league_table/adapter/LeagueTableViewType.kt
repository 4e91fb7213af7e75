/*
 * Marks view type values; it is kept only in source, not compiled output.
 */
package se.velrivik.livescore.screens.match_info.league_table.adapter

@Retention(AnnotationRetention.SOURCE)
annotation class LeagueTableViewType
