/*
 * Subclass of au0 whose only constructor passes its cu0 argument straight to super.
 */
package unnamed;

public final class AdsSessionContinuation extends ads_mobile_sdk.au0 {

	public AdsSessionContinuation(ads_mobile_sdk.cu0 base) {
		super(base);
	}
	
}
