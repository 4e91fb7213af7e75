package se.velrivik.livescore.multiball.persistence;

public final class BuildConfig {
}
