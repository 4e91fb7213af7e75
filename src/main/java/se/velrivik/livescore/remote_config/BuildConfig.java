package se.velrivik.livescore.remote_config;

public final class BuildConfig {
}
