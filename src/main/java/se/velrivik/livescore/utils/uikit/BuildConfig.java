package se.velrivik.livescore.utils.uikit;

public final class BuildConfig {
}
