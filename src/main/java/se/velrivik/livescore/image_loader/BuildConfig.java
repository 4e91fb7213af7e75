package se.velrivik.livescore.image_loader;

public final class BuildConfig {

}
