// Stand-in for com.amazonaws:aws-android-sdk-mobileanalytics (retired, not served): one manager per app id, holding its event and
// session clients.
package com.amazonaws.mobileconnectors.amazonmobileanalytics;

import android.content.Context;
import com.amazonaws.auth.AWSCredentialsProvider;
import com.amazonaws.regions.Regions;
import java.util.HashMap;
import java.util.Map;

/**
 * Region and credentials are only null-checked here, and no event leaves the device, unlike the
 * SDK, which signs events with those credentials and sends them to Amazon Mobile Analytics in that
 * region.
 */
public class MobileAnalyticsManager {
    private static final Map<String, MobileAnalyticsManager> MANAGERS = new HashMap<>();

    private final EventClient eventClient;
    private final SessionClient sessionClient;

    private MobileAnalyticsManager(AnalyticsConfig config) {
        this.eventClient = new EventClient(config);
        this.sessionClient = new SessionClient(eventClient);
    }

    public static MobileAnalyticsManager getOrCreateInstance(Context context, String appId, Regions region,
            AWSCredentialsProvider credentialsProvider, AnalyticsConfig config) throws InitializationException {
        if (context == null) throw new InitializationException("The context provided was null");
        if (appId == null || appId.isEmpty()) throw new InitializationException("The app id provided was null or empty");
        if (credentialsProvider == null) throw new InitializationException("The credentials provider provided was null");
        synchronized (MANAGERS) {
            MobileAnalyticsManager manager = MANAGERS.get(appId);
            if (manager == null) {
                manager = new MobileAnalyticsManager(config != null ? config : new AnalyticsConfig());
                MANAGERS.put(appId, manager);
            }
            return manager;
        }
    }

    public EventClient getEventClient() {
        return eventClient;
    }

    public SessionClient getSessionClient() {
        return sessionClient;
    }
}
