package se.velrivik.livescore.utils.adapter_delegate;

public final class BuildConfig {
}
