package se.velrivik.livescore.deeplinking;

public final class BuildConfig {

}
