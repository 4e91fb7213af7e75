package se.velrivik.livescore.multiball.database;

public final class BuildConfig {
}
