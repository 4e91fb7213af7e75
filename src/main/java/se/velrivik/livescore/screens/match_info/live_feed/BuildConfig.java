package se.velrivik.livescore.screens.match_info.live_feed;

public final class BuildConfig {
}
