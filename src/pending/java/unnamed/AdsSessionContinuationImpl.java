/*
 * Subclass of au0 whose only constructor passes its cu0 argument straight to super.
 */
package unnamed;

public final class AdsSessionContinuationImpl extends ads_mobile_sdk.au0 {

    public AdsSessionContinuationImpl(ads_mobile_sdk.cu0 base) {
        super(base);
    }

}
