package se.velrivik.livescore.utils.viewpager2;

public final class BuildConfig {
}
