package se.velrivik.livescore.screens.entity.databinding;

/**
 * Declares no fields or methods and binds no views at all.
 */
public final class PlayerItemProgressTeamFilterBinding {
}
