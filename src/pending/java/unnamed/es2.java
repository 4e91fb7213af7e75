/*
 * Abstract ExperimentalCronetEngine base whose subclasses implement a single newRequest method
 * that takes every request option as a separate parameter.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.chromium.net.ExperimentalCronetEngine;
import org.chromium.net.ExperimentalUrlRequest;
import org.chromium.net.RequestFinishedInfo;
import org.chromium.net.UploadDataProvider;
import org.chromium.net.UrlRequest;

public abstract class es2 extends ExperimentalCronetEngine {
    public abstract ExperimentalUrlRequest newRequest(String url, UrlRequest.Callback callback, Executor userExecutor, int priority, ArrayList requestAnnotations, boolean disableCache, boolean disableConnectionMigration, boolean allowDirectExecutor, int trafficStatsTag, boolean trafficStatsTagSet, int trafficStatsUid, RequestFinishedInfo.Listener requestFinishedListener, long idempotency, String method, ArrayList headers, UploadDataProvider uploadDataProvider, Executor uploadDataExecutor);

    @Override
    public final ExperimentalUrlRequest.Builder newUrlRequestBuilder(String url, UrlRequest.Callback callback, Executor executor) {
        // Each call returns a new EngineRequestBuilder holding the URL, callback, executor and
        // this engine instance, so newUrlRequestBuilder itself creates no request.
        return new EngineRequestBuilder(url, callback, executor, this);
    }
}
