package se.velrivik.livescore.multiball.persistence.calendar_settings;

public final class BuildConfig {
}
