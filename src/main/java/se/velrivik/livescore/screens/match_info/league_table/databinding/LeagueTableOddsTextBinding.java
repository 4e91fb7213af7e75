/*
 * Declares a final binding class holding no views and no methods.
 */
package se.velrivik.livescore.screens.match_info.league_table.databinding;

public final class LeagueTableOddsTextBinding {
}
