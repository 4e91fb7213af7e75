/*
 * Holds one shared BillingEventLogger, created once during class initialization.
 */
package unnamed;

public final class SettingsHolder {
	public static final BillingEventLogger logger;

	static {
		logger = new BillingEventLogger(SharedDefaults2.defaults, 11);
	}
}
