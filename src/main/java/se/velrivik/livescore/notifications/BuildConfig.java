package se.velrivik.livescore.notifications;

public final class BuildConfig {
}
