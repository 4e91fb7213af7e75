package se.velrivik.livescore.screens.app_news;

public final class BuildConfig {
}
