/*
 * Builds its parent with the value returned by a static factory call and adds no state of its own.
 */
package unnamed;

public final class DefaultRequestConfig extends ads_mobile_sdk.au0 {
    public DefaultRequestConfig() {
        super(ads_mobile_sdk.yr.b());
    }
}
