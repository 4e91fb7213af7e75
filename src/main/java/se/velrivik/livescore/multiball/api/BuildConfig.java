package se.velrivik.livescore.multiball.api;

public final class BuildConfig {
}
