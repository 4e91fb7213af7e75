/*
 * Builds an ads_mobile_sdk.au0 from either a given cu0 base or one selected by a kind byte.
 */
package unnamed;

public final class ConfigWrapper extends ads_mobile_sdk.au0 {

    public ConfigWrapper(byte kind) {
        super(selectBase(kind));
    }

    public ConfigWrapper(ads_mobile_sdk.cu0 base) {
        super(base);
    }

    /**
     * Each listed kind maps to that class's static b() result. Any unlisted value, including
     * negatives, falls back to d53.b().
     */
    private static ads_mobile_sdk.cu0 selectBase(byte i) {
        switch (i) {
            case 18:
                return ads_mobile_sdk.jv0.b();
            case 11:
                return ads_mobile_sdk.he.b();
            case 23:
                return ads_mobile_sdk.lc.b();
            case 16:
                return ads_mobile_sdk.j13.b();
            case 17:
                return ads_mobile_sdk.je.b();
            case 25:
                return ads_mobile_sdk.mn1.b();
            case 9:
                return ads_mobile_sdk.gd.b();
            case 14:
                return ads_mobile_sdk.id.b();
            case 28:
                return ads_mobile_sdk.nb2.b();
            case 24:
                return ads_mobile_sdk.lz0.b();
            case 20:
                return ads_mobile_sdk.kd.b();
            default:
                return ads_mobile_sdk.d53.b();
        }
    }
}
