package se.velrivik.livescore.core;

public final class BuildConfig {
}
