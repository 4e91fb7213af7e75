package se.velrivik.livescore;

/**
 * Build switches read across the app. This build is a release build: no debug endpoints or ad
 * units, real ad tracking, ads on.
 */
public final class Constants {

	public static final boolean DEBUG = false;

	public static final boolean ADS_ENABLED = true;

	/** Ad impressions and clicks are sent to the trackers right away. */
	public static final boolean AD_TRACKING_DEFAULT = true;

	/** When true, ad tracking events are only logged, never sent. */
	public static final boolean FAKE_AD_TRACKING = DEBUG;

	/** Shows the debug switch for goal banners on every goal. */
	public static final boolean GOAL_BANNERS_DEBUG = DEBUG;

	/** Picks the debug (test) ad units when true. */
	public static final boolean AD_UNIT_MODE = DEBUG;

	public static final boolean AD_UNIT_VARIANT = DEBUG;

	/** When true, the goal timeline ads follow the "always show ads on goals" setting (a debug switch, as the others). */
	public static final boolean USE_ALWAYS_SHOW_ADS_ON_GOALS = DEBUG;

	private Constants() {
	}
}
