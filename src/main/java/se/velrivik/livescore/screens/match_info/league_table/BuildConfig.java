package se.velrivik.livescore.screens.match_info.league_table;

public final class BuildConfig {
}
