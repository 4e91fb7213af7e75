package se.velrivik.livescore.ad_system;

public final class BuildConfig {
}
