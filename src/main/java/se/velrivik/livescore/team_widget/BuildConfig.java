package se.velrivik.livescore.team_widget;

public final class BuildConfig {
}
