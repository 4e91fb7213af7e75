package se.velrivik.livescore.screens.promotions;

public final class BuildConfig {
}
