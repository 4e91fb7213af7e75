package se.velrivik.livescore.nike_tab;

public final class BuildConfig {
}
