package se.velrivik.livescore.platform;

public final class BuildConfig {
}
