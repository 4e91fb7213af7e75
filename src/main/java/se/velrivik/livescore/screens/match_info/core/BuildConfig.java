package se.velrivik.livescore.screens.match_info.core;

public final class BuildConfig {
}
