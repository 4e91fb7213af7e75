package se.velrivik.livescore.screens.entity.databinding;

/**
 * Has no fields or methods, so it binds no views.
 */
public final class PlayerItemProgressSeparatorBinding {
}
