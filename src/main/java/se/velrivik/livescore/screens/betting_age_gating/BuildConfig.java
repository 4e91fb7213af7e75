package se.velrivik.livescore.screens.betting_age_gating;

public final class BuildConfig {
}
