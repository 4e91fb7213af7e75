package se.velrivik.livescore.screens.match_info.media;

public final class BuildConfig {
}
