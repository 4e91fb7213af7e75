package se.velrivik.livescore.schedulers;

public final class BuildConfig {
}
