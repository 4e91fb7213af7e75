/*
 * Subclass that passes the result of qa.d() to its parent constructor.
 */
package unnamed;

public final class DefaultAdsConfig extends ads_mobile_sdk.au0 {
    public DefaultAdsConfig() {
        super(ads_mobile_sdk.qa.d());
    }
}
