/*
 * Contract for building an Ad or rendering one from the same three inputs, plus an event hook that
 * does nothing unless overridden.
 */
package unnamed;

public interface AdComponentFactory {
    Ad createAd(ads_mobile_sdk.d33 cacheResponse, ads_mobile_sdk.z1 adRequest, AdOptions adOptions);

    void renderAd(ads_mobile_sdk.d33 cacheResponse, ads_mobile_sdk.z1 adRequest, AdOptions adOptions, ads_mobile_sdk.h61 renderOptions);

    default void onAdEvent(AdEvent event) {
    }
}
