package se.velrivik.livescore.screens.match_info.odds;

public final class BuildConfig {
}
