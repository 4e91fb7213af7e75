// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): the service interface.
package com.amazonaws.services.mobileanalytics;

import com.amazonaws.services.mobileanalytics.model.PutEventsRequest;

public interface AmazonMobileAnalytics {
    void putEvents(PutEventsRequest putEventsRequest);
}
