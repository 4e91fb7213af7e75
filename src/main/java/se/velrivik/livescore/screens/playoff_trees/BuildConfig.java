package se.velrivik.livescore.screens.playoff_trees;

public final class BuildConfig {
}
