package se.velrivik.livescore.screens.ad_consent_settings;

public final class BuildConfig {
}
