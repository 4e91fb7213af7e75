package se.velrivik.livescore.wc_onboarding;

public final class BuildConfig {
}
