/*
 * Declares an empty, final class that has no fields or methods.
 */
package se.velrivik.livescore.screens.startup_guide.databinding;

public final class ActivityStartupGuideBinding {
}
