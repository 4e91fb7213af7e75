package se.velrivik.livescore.theme;

public final class BuildConfig {
}
