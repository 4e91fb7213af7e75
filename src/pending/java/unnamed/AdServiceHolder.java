/*
 * Subclass whose constructor only forwards the value returned by ads_mobile_sdk.i42.c() to its
 * superclass constructor.
 */
package unnamed;

public final class AdServiceHolder extends ads_mobile_sdk.au0 {
    public AdServiceHolder() {
        super(ads_mobile_sdk.i42.c());
    }
}
