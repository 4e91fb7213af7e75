/*
 * Passes the response object straight to the parent constructor and adds no behaviour.
 */
package unnamed;

public final class AdsMobileWrapper extends ads_mobile_sdk.au0 {
	public AdsMobileWrapper(ads_mobile_sdk.cu0 responseJson) {
		super(responseJson);
	}
}
