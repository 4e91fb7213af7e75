package se.velrivik.livescore.utils.domain;

public final class BuildConfig {

}
