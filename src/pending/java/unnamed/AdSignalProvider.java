/*
 * Declares the provider contract: getters for RequestInfo and AdSignals, plus two factories that
 * turn byte arrays into PendingRequest objects.
 */
package unnamed;

public interface AdSignalProvider {
    RequestInfo getRequestInfo();

    PendingRequest createRequest(ads_mobile_sdk.rm2 context, byte[] data);

    PendingRequest createSignedRequest(ads_mobile_sdk.rm2 context, byte[] data, byte[] extra);

    AdSignals getAdSignals();
}
