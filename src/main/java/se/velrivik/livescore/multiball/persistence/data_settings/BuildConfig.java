package se.velrivik.livescore.multiball.persistence.data_settings;

public final class BuildConfig {
}
