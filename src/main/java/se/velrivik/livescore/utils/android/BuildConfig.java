package se.velrivik.livescore.utils.android;

public final class BuildConfig {
}
