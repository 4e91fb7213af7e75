package se.velrivik.livescore.multiball.persistence.migration_settings;

public final class BuildConfig {
}
