package se.velrivik.livescore.localization;

public final class BuildConfig {
}
