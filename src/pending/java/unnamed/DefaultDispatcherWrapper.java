/*
 * Passes the result of y13.f() to the au0 superclass constructor.
 */
package unnamed;

public final class DefaultDispatcherWrapper extends ads_mobile_sdk.au0 {
    public DefaultDispatcherWrapper() {
        super(ads_mobile_sdk.y13.f());
    }
}
