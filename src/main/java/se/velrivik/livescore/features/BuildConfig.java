package se.velrivik.livescore.features;

public final class BuildConfig {

}
