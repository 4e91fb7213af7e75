package se.velrivik.livescore.utils.di;

public final class BuildConfig {
}
