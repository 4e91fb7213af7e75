// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): the service client. The service was shut down
// and has no endpoint, so every request fails with an AmazonClientException.
package com.amazonaws.services.mobileanalytics;

import com.amazonaws.AmazonClientException;
import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.services.mobileanalytics.model.PutEventsRequest;

public class AmazonMobileAnalyticsClient implements AmazonMobileAnalytics {
    public AmazonMobileAnalyticsClient(AWSCredentials awsCredentials) {
        this(awsCredentials, new ClientConfiguration());
    }

    public AmazonMobileAnalyticsClient(AWSCredentials awsCredentials, ClientConfiguration clientConfiguration) {
        if (awsCredentials == null) throw new IllegalArgumentException("awsCredentials");
    }

    public AmazonMobileAnalyticsClient(AWSCredentialsProvider awsCredentialsProvider, ClientConfiguration clientConfiguration) {
        if (awsCredentialsProvider == null) throw new IllegalArgumentException("awsCredentialsProvider");
    }

    @Override
    public void putEvents(PutEventsRequest putEventsRequest) {
        throw new AmazonClientException("Amazon Mobile Analytics has been shut down; there is no endpoint for PutEvents");
    }

    // AmazonWebServiceClient.shutdown (AmazonMobileAnalyticsAsyncClient calls it): this client holds no connections to release
    public void shutdown() {
    }
}
