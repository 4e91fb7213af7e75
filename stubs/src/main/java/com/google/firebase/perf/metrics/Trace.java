// Stand-in for com.google.firebase:firebase-perf (not served): a named trace that measures its own
// start/stop time and keeps its attributes locally (nothing is uploaded).
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();
    private long startMillis = -1;
    private long stopMillis = -1;

    private Trace(String name) {
        this.name = name;
    }

    public static Trace create(String name) {
        return new Trace(name);
    }

    public String getName() {
        return name;
    }

    public synchronized void start() {
        if (startMillis < 0) startMillis = SystemClock.elapsedRealtime();
    }

    public synchronized void stop() {
        if (startMillis >= 0 && stopMillis < 0) stopMillis = SystemClock.elapsedRealtime();
    }

    /** Milliseconds between start and stop (or now while running); -1 before start. */
    public synchronized long getDurationMillis() {
        if (startMillis < 0) return -1;
        return (stopMillis < 0 ? SystemClock.elapsedRealtime() : stopMillis) - startMillis;
    }

    public synchronized void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public synchronized Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }

    @Override
    public String toString() {
        return "Trace(" + name + ", " + getDurationMillis() + " ms, " + getAttributes() + ")";
    }
}
