/*
 * Declares an empty final class that has no fields or methods.
 */
package se.velrivik.livescore.databinding;

public final class LiveFullscreenTournamentTableFragmentBinding {
}
