package se.velrivik.livescore.utils.ui_delegates;

public final class BuildConfig {
}
