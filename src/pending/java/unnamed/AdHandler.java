/*
 * Declares what an ad handler exposes: loading or requesting an ad from a request object, reading
 * its metadata, error, response info and raw JSON, and destruction.
 */
package unnamed;

import com.google.gson.JsonObject;

import kotlin.Unit;

public interface AdHandler {
    ads_mobile_sdk.mi3 getAdMetadata();

    ads_mobile_sdk.z1 getAdError();

    void destroy();

    iq9 getResponseInfo();

    JsonObject internalGetJson();

    Object loadAd(ads_mobile_sdk.fo2 request);

    Unit requestAd(ads_mobile_sdk.fo2 request);

    void setResponseInfo(iq9 responseInfo);
}
