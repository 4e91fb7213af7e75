// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): the PutEvents request type.
package com.amazonaws.services.mobileanalytics.model;

import com.amazonaws.AmazonWebServiceRequest;

public class PutEventsRequest extends AmazonWebServiceRequest {
}
