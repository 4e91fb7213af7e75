// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): the session: resume starts (or continues) one,
// pause stops it; start and stop are recorded as the _session.start / _session.stop events.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

public class SessionClient {
    private final EventClient eventClient;
    private long sessionStart = -1;

    SessionClient(EventClient eventClient) {
        this.eventClient = eventClient;
    }

    public synchronized void resumeSession() {
        if (sessionStart >= 0) return;
        sessionStart = System.currentTimeMillis();
        eventClient.recordEvent(eventClient.createEvent("_session.start"));
    }

    public synchronized void pauseSession() {
        if (sessionStart < 0) return;
        AnalyticsEvent stop = eventClient.createEvent("_session.stop");
        stop.addMetric("_session.duration", (double) (System.currentTimeMillis() - sessionStart));
        eventClient.recordEvent(stop);
        sessionStart = -1;
    }
}
