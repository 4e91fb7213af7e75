package se.velrivik.livescore.analytics;

public final class BuildConfig {
}
