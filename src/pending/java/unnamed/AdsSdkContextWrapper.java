/*
 * Final subclass that hands its delegate unchanged to the parent constructor and adds nothing.
 */
package unnamed;

public final class AdsSdkContextWrapper extends ads_mobile_sdk.au0 {
    public AdsSdkContextWrapper(ads_mobile_sdk.cu0 delegate) {
        super(delegate);
    }
}
