package se.velrivik.livescore.utils.rx;

public final class BuildConfig {
}
