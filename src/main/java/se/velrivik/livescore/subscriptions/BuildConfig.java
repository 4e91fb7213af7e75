package se.velrivik.livescore.subscriptions;

public final class BuildConfig {
}
