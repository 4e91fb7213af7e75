// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): creates, queues and submits events (with the global attributes set so far). The Amazon
// Mobile Analytics service is gone, so submitting hands the queued events to the device log and
// empties the queue; with event collection off nothing is queued.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.util.Log;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EventClient {
    private static final String TAG = "MobileAnalytics";
    private final AnalyticsConfig config;
    private final List<AnalyticsEvent> queue = new ArrayList<>();
    private final Map<String, String> globalAttributes = new LinkedHashMap<>();

    EventClient(AnalyticsConfig config) {
        this.config = config;
    }

    public AnalyticsEvent createEvent(String eventType) {
        if (eventType == null || eventType.isEmpty()) throw new IllegalArgumentException("eventType cannot be null or empty");
        AnalyticsEvent event = new AnalyticsEvent(eventType);
        synchronized (globalAttributes) {
            for (Map.Entry<String, String> attribute : globalAttributes.entrySet()) event.addAttribute(attribute.getKey(), attribute.getValue());
        }
        return event;
    }

    /** An attribute that every event created from now on carries. */
    public void addGlobalAttribute(String attributeName, String attributeValue) {
        synchronized (globalAttributes) {
            globalAttributes.put(attributeName, attributeValue);
        }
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
