package se.velrivik.livescore.billing;

public final class BuildConfig {
}
