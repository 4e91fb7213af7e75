// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): creates, queues and submits events. The Amazon
// Mobile Analytics service is gone, so submitting hands the queued events to the device log and
// empties the queue; with event collection off nothing is queued.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.List;

public class EventClient {
    private static final String TAG = "MobileAnalytics";
    private final AnalyticsConfig config;
    private final List<AnalyticsEvent> queue = new ArrayList<>();

    EventClient(AnalyticsConfig config) {
        this.config = config;
    }

    public AnalyticsEvent createEvent(String eventType) {
        if (eventType == null || eventType.isEmpty()) throw new IllegalArgumentException("eventType cannot be null or empty");
        return new AnalyticsEvent(eventType);
    }

    public void recordEvent(AnalyticsEvent event) {
        if (event == null || !config.getAllowsEventCollection()) return;
        synchronized (queue) {
            queue.add(event);
        }
    }

    public void submitEvents() {
        List<AnalyticsEvent> batch;
        synchronized (queue) {
            batch = new ArrayList<>(queue);
            queue.clear();
        }
        for (AnalyticsEvent event : batch) Log.d(TAG, event.toString());
    }

    /** Events recorded and not yet submitted. */
    public List<AnalyticsEvent> getQueuedEvents() {
        synchronized (queue) {
            return new ArrayList<>(queue);
        }
    }
}
