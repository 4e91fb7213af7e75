package se.velrivik.livescore.multiball.persistence.reporting;

public final class BuildConfig {
}
