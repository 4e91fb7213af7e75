/*
 * Single-method factory that builds an AdLoader from two SDK values.
 */
package unnamed;

public interface AdLoaderFactory {
    AdLoader create(ads_mobile_sdk.d33 rawCacheResponse, ads_mobile_sdk.z1 adRequest);
}
