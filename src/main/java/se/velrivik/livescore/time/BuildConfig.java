package se.velrivik.livescore.time;

public final class BuildConfig {
}
