/*
 * Declares four load and request operations: loading by Uri or by name with a handler and suspend
 * callback, plus two string-keyed request calls.
 */
package unnamed;

import android.net.Uri;

public interface RemoteLoader {
    Object loadByUri(ads_mobile_sdk.tx0 handler, Uri uri, AdSdkSuspendTask loadCallback) throws ads_mobile_sdk.iu0;

    Object loadByName(ads_mobile_sdk.tx0 handler, String name, AdSdkSuspendTask loadCallback);

    Object requestWithConfig(String str, RequestConfig requestConfig, ads_mobile_sdk.zw0 requestCallback);

    Object requestAsync(String str, AsyncRequest asyncRequest, ContinuationImpl continuationImpl);
}
