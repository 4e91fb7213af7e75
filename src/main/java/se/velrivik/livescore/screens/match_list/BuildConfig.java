package se.velrivik.livescore.screens.match_list;

public final class BuildConfig {
}
