package se.velrivik.livescore.screens.startup_guide;

public final class BuildConfig {
}
