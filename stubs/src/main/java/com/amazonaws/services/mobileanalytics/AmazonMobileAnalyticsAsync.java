// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): the asynchronous service interface.
package com.amazonaws.services.mobileanalytics;

import com.amazonaws.handlers.AsyncHandler;
import com.amazonaws.services.mobileanalytics.model.PutEventsRequest;
import java.util.concurrent.Future;

public interface AmazonMobileAnalyticsAsync extends AmazonMobileAnalytics {
    Future<Void> putEventsAsync(PutEventsRequest putEventsRequest);

    Future<Void> putEventsAsync(PutEventsRequest putEventsRequest, AsyncHandler<PutEventsRequest, Void> asyncHandler);
}
