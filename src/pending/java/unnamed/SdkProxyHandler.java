/*
 * Subclass of au0 that only forwards its cu0 component to the parent constructor.
 */
package unnamed;

import ads_mobile_sdk.au0;
import ads_mobile_sdk.cu0;

public final class SdkProxyHandler extends au0 {
    public SdkProxyHandler(cu0 component) {
        super(component);
    }
}
