package se.velrivik.livescore.view;

public final class BuildConfig {
}
