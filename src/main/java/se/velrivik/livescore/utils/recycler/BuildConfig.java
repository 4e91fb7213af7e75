package se.velrivik.livescore.utils.recycler;

public final class BuildConfig {
}
