/*
 * Ads unit subclass whose constructor only forwards the unit info to its base.
 */
package unnamed;

public final class AdsUnitWrapper extends ads_mobile_sdk.au0 {
    public AdsUnitWrapper(ads_mobile_sdk.cu0 adsUnitInfo) {
        super(adsUnitInfo);
    }
}
