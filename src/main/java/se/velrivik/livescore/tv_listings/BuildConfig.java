package se.velrivik.livescore.tv_listings;

public final class BuildConfig {
}
