package se.velrivik.livescore.utils.locale;

public final class BuildConfig {
}
