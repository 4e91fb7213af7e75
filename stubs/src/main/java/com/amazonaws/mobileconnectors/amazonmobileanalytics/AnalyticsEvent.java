// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): one event: a type with string attributes and numeric metrics.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AnalyticsEvent {
    private final String eventType;
    private final long timestamp;
    private final Map<String, String> attributes = new LinkedHashMap<>();
    private final Map<String, Double> metrics = new LinkedHashMap<>();

    AnalyticsEvent(String eventType) {
        this.eventType = eventType;
        this.timestamp = System.currentTimeMillis();
    }

    public String getEventType() {
        return eventType;
    }

    public long getEventTimestamp() {
        return timestamp;
    }

    /**
     * This stub keeps any number of attributes at any length, while the SDK caps an event at 40
     * attributes and metrics together.
     */
    public synchronized void addAttribute(String name, String value) {
        if (name == null) return;
        if (value == null) attributes.remove(name);
        else attributes.put(name, value);
    }

    public AnalyticsEvent withAttribute(String name, String value) {
        addAttribute(name, value);
        return this;
    }

    public synchronized void addMetric(String name, Double value) {
        if (name == null) return;
        if (value == null) metrics.remove(name);
        else metrics.put(name, value);
    }

    public synchronized String getAttribute(String name) {
        return attributes.get(name);
    }

    public synchronized Map<String, String> getAllAttributes() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(attributes));
    }

    public synchronized Map<String, Double> getAllMetrics() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(metrics));
    }

    @Override
    public synchronized String toString() {
        return eventType + " " + attributes + " " + metrics;
    }
}
