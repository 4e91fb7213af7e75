package se.velrivik.livescore.coroutines;

public final class BuildConfig {

	public BuildConfig() {}
}
