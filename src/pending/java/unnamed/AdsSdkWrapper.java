/*
 * Subclasses au0 only to pass its cu0 argument straight to the parent constructor.
 */
package unnamed;

public final class AdsSdkWrapper extends ads_mobile_sdk.au0 {
    public AdsSdkWrapper(ads_mobile_sdk.cu0 cu0Var) {
        super(cu0Var);
    }
}
