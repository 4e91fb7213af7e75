/*
 * Wraps a request by handing it straight to the superclass constructor.
 */
package unnamed;

public final class AdSdkRequestWrapper extends ads_mobile_sdk.au0 {
    public AdSdkRequestWrapper(ads_mobile_sdk.cu0 request) {
        super(request);
    }
}
