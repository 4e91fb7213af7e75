/*
 * Maps any input to a future for a metadata-update request. It asks the store's a component to run
 * the stored request. It logs the returned future under the storage-update-metadata event id, then
 * returns that same future.
 */
package unnamed;

public final class MetadataUpdateMapper implements lh0 {
    public final byte variant;
    public final ads_mobile_sdk.qc3 store;
    public final ads_mobile_sdk.rm2 request;

    public MetadataUpdateMapper(ads_mobile_sdk.qc3 store, ads_mobile_sdk.rm2 request, byte variant) {
        this.variant = variant;
        this.store = store;
        this.request = request;
    }

    @Override
    public final ho6 apply(Object obj) {
        // Both branches run identical code, so the variant byte has no effect on the result, and
        // the apply argument is never read.
        switch(this.variant) {
            case 0: {
                ads_mobile_sdk.qc3 owner = this.store;
                ads_mobile_sdk.vi3 logger = owner.d;
                ads_mobile_sdk.yk0 eventId = ads_mobile_sdk.yk0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                f3c future = owner.a.a(this.request);
                // The future is handed to the logger before it is returned, so logging is attached
                // to the same object the caller receives.
                logger.a(eventId, (tj4) future);
                return future;
            }
            default: {
                ads_mobile_sdk.qc3 owner = this.store;
                ads_mobile_sdk.vi3 logger = owner.d;
                ads_mobile_sdk.yk0 eventId = ads_mobile_sdk.yk0.EVENT_ID_ORCAS_STORAGE_UPDATE_METADATA;
                f3c future = owner.a.a(this.request);
                logger.a(eventId, (tj4) future);
                return future;
            }
        }
    }
}
