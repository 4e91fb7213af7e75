package se.velrivik.livescore.screens.entity;

public final class BuildConfig {
}
