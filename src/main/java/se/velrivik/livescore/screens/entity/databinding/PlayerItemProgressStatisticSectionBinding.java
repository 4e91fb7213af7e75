package se.velrivik.livescore.screens.entity.databinding;

/**
 * Empty class body: no view fields, no inflate or bind.
 */
public final class PlayerItemProgressStatisticSectionBinding {
}
