package se.velrivik.livescore.screens.entity.databinding;

/**
 * Declares no members; it exposes no views and offers no inflate.
 */
public final class PlayerItemProgressStatisticBinding {
}
