package se.velrivik.livescore.subscription;

public final class BuildConfig {
}
