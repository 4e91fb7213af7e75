package se.velrivik.livescore.screens.calendar;

public final class BuildConfig {
}
