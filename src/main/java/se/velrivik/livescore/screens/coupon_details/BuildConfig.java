package se.velrivik.livescore.screens.coupon_details;

public final class BuildConfig {
}
