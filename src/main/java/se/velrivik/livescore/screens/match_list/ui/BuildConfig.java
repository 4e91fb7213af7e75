package se.velrivik.livescore.screens.match_list.ui;

public final class BuildConfig {
}
