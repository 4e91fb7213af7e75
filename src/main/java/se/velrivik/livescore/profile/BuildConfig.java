package se.velrivik.livescore.profile;

public final class BuildConfig {
}
