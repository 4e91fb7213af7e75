package se.velrivik.livescore.search;

public final class BuildConfig {
}
