/*
 * Final subclass that passes its five constructor arguments unchanged to its base class and adds
 * no behaviour of its own.
 */
package unnamed;

public final class BannerAdRequest extends ads_mobile_sdk.zk1 {
    public BannerAdRequest(ads_mobile_sdk.kz2 context, ads_mobile_sdk.mi3 adRequest, ads_mobile_sdk.rw0 intentHandler, CoroutineScope2 providedScope, ads_mobile_sdk.jr0 adListener) {
        super(context, adRequest, intentHandler, providedScope, adListener);
    }
}
