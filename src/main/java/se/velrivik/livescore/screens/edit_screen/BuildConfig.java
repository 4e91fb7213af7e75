package se.velrivik.livescore.screens.edit_screen;

public final class BuildConfig {
}
