package se.velrivik.livescore.legacy.api;

public final class BuildConfig {
}
