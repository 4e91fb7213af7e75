/*
 * Declares an empty final binding class with no fields or methods.
 */
package se.velrivik.livescore.screens.match_info.live_feed.databinding;

public final class CellPrematchBigBinding {
}
