package se.velrivik.livescore.screens.entity.databinding;

/**
 * Has no members, so nothing here references any view.
 */
public final class PlayerItemProgressStatisticTournamentBinding {
}
