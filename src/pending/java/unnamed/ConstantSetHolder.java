/*
 * Holds a fixed three-element list of hm2 values, built once at class load after each element is
 * checked for null.
 */
package unnamed;

public abstract class ConstantSetHolder {
    public static final EmptyObjectList constants;

    static {
        Object[] values = {ads_mobile_sdk.hm2.r, ads_mobile_sdk.hm2.n, ads_mobile_sdk.hm2.p};
        ListCursor emptyCursor = ImmutableArrays.EMPTY_CURSOR;
        AppUtils6.checkElementsNotNull(values, 3);
        constants = ImmutableArrays.asList(values, 3);
    }
}
