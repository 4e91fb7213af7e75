/*
 * Subclass of zk1 that passes its five constructor arguments unchanged to the superclass and adds
 * no behavior.
 */
package unnamed;

public final class AdsSdkSession extends ads_mobile_sdk.zk1 {

	public AdsSdkSession(
		ads_mobile_sdk.kz2 config,
		ads_mobile_sdk.mi3 clock,
		ads_mobile_sdk.rw0 intentHandler,
		ph2 coroutineScope,
		ads_mobile_sdk.jr0 listener
	) {
		super(config, clock, intentHandler, coroutineScope, listener);
	}
}
