/*
 * Sends analytics events and user attributes out to several sinks and to crash reporting. logEvent
 * forwards each event to the primary, Firebase and local sinks. setAttribute does four things with
 * one key/value pair: it hands the pair to a launched update on the primary sink, merges it into
 * the property maps of the Firebase, local and memory sinks, and sets a typed Crashlytics custom
 * key. setUser builds on setAttribute, then sets the user id on the measurement client, on
 * Crashlytics and in the custom attribute store. recordNonFatal wraps errors before they are
 * recorded.
 */
package unnamed;

import com.zenromex.analytics.NonFatalException;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Pair;

/**
 * Helper class to simplify Analytics usage.
 */
public final class AnalyticsTracker implements AnalyticsSink {
    public final AnalyticsHolder primarySink;
    public final AnalyticsHolder secondarySink;
    public final AnalyticsHolder firebaseSink;
    public final FirebaseCrashlytics crashlytics;
    public final CustomAttributeStore customAttributes;
    public final LocalEventSink localSink;
    public final TaggedHolder2 memorySink;
    /**
     * Holds a reference to this same instance; logPlayerTransferSourceClicked sends its event
     * through it.
     */
    public final AnalyticsTracker self;

    public AnalyticsTracker(AnalyticsHolder primarySink, AnalyticsHolder secondarySink, AnalyticsHolder firebaseSink, FirebaseCrashlytics crashlytics, CustomAttributeStore customAttributes, LocalEventSink localSink, TaggedHolder2 memorySink2) {
        // These getClass calls act as null checks, so a null crashlytics or attribute store throws
        // NullPointerException before any field is set.
        crashlytics.getClass();
        customAttributes.getClass();
        this.primarySink = primarySink;
        this.secondarySink = secondarySink;
        this.firebaseSink = firebaseSink;
        this.crashlytics = crashlytics;
        this.customAttributes = customAttributes;
        this.localSink = localSink;
        this.memorySink = memorySink2;
        this.self = this;
    }

    @Override
    public final void logEvent(String eventName, Map params) {
        // A null params map throws here, before any sink receives the event.
        params.getClass();
        this.primarySink.logEvent(eventName, params);
        this.firebaseSink.logEvent(eventName, params);
        this.localSink.logEvent(eventName, params);
    }

    /**
     * The locale attribute is language_country; for example, language "en" and country "GB" give
     * "en_GB". The app version and debug=false are fixed values.
     */
    public final void setUser(AnalyticsUser analyticsUser) {
        String str = analyticsUser.userId;
        setAttribute(str, "user_id");
        setAttribute(analyticsUser.platform, "frz_platform");
        String str2 = analyticsUser.language;
        String str3 = analyticsUser.country;
        setAttribute(str2 + "_" + str3, "frz_locale");
        setAttribute(str2, "frz_language");
        setAttribute("6.15.10", "frz_app_version");
        setAttribute(Boolean.FALSE, "debug");
        // The Firebase sink's target must be a FirebaseAnalytics instance, or this cast throws
        // ClassCastException.
        MeasurementClient measurementClient = ((FirebaseAnalytics) this.firebaseSink.target).a_3;
        measurementClient.getClass();
        boolean z = false;
        measurementClient.execute(new SetUserIdTask(measurementClient, str, (byte) 0));
        this.crashlytics.setUserId(str);
        CustomAttributeStore attributeStore = this.customAttributes;
        attributeStore.getClass();
        ConcurrentHashMap concurrentHashMap = attributeStore.attributes;
        try {
            str = str.trim();
            if (str == null) {
                throw new IllegalArgumentException("Attribute must not have null key or value.");
            }
            // The store allows at most five attributes. Replacing an existing user_id works even
            // when the store is full, but adding it as a sixth key fails.
            if (!concurrentHashMap.containsKey("user_id") && concurrentHashMap.size() >= 5) {
                Locale locale = Locale.US;
                throw new IllegalArgumentException("Exceeds max limit of number of attributes - 5");
            }
            AttributeValidator.validate("user_id", str);
            z = true;
        } catch (Exception e) {
            // Any failure in the checks above is logged rather than thrown, and z stays false, so
            // the map is left unchanged.
            CustomAttributeStore.logger.log("Can not set attribute %s with value %s (%s)", new Object[]{"user_id", str, e.getMessage()});
        }
        if (z) {
            concurrentHashMap.put("user_id", str);
        }
    }

    /**
     * Both ids are sent as decimal strings; for example, transferId 42 becomes "42". All three
     * parameters are therefore strings.
     */
    public final void logPlayerTransferSourceClicked(long transferId, long playerId, String source) {
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("transfer_id", String.valueOf(transferId));
        pairs[1] = new Pair<>("player_id", String.valueOf(playerId));
        pairs[2] = new Pair<>("source", source);
        Map params = MapUtils.mapOf(pairs);
        this.self.logEvent("PlayerTransferSourceClicked", params);
    }

    /**
     * The value comes before the key, and a null value throws NullPointerException at once.
     */
    public final void setAttribute(Object value, String key) {
        value.getClass();
        AnalyticsHolder analyticsHolder = this.primarySink;
        // The primary sink's data field is used as the scope for the launched PropertyUpdate.
        CoroutineLauncher.launch((TaskScope) analyticsHolder.data, null, null, new PropertyUpdate(analyticsHolder, key, value, null, (byte) 2), 3);
        AnalyticsHolder analyticsHolder2 = this.firebaseSink;
        // The same pair is merged into the property maps of the Firebase, local and memory sinks
        // by reassigning each field.
        analyticsHolder2.data = MapUtils.plus((Map) analyticsHolder2.data, new Pair<>(key, value));
        LocalEventSink eventSink = this.localSink;
        eventSink.properties = MapUtils.plus((Map) eventSink.properties, new Pair<>(key, value));
        TaggedHolder2 taggedHolder2 = this.memorySink;
        taggedHolder2.properties = MapUtils.plus((Map) taggedHolder2.properties, new Pair<>(key, value));
        boolean z = value instanceof Boolean;
        FirebaseCrashlytics firebaseCrashlytics = this.crashlytics;
        // Crashlytics custom keys are typed, so the runtime type picks the overload. A value of
        // any other type reaches the failure helper only after the sinks above were already
        // updated.
        if (z) {
            firebaseCrashlytics.setCustomKey(key, ((Boolean) value).booleanValue());
            return;
        }
        if (value instanceof Integer) {
            firebaseCrashlytics.setCustomKey(key, ((Number) value).intValue());
            return;
        }
        if (value instanceof Long) {
            firebaseCrashlytics.setCustomKey(key, ((Number) value).longValue());
            return;
        }
        if (value instanceof Double) {
            firebaseCrashlytics.setCustomKey(key, ((Number) value).doubleValue());
            return;
        }
        if (value instanceof Float) {
            firebaseCrashlytics.setCustomKey(key, ((Number) value).floatValue());
        } else if (value instanceof String) {
            firebaseCrashlytics.setCustomKey(key, (String) value);
        } else {
            FailureHelpers.throwIllegalState(ProgramUtils.appendObject(value, "Unsupported value type. value="));
        }
    }

    /**
     * A CancellationException is not recorded; any other error is wrapped in a NonFatalException
     * that carries the given message.
     */
    public final void recordNonFatal(String str, Throwable exception) {
        exception.getClass();
        if (exception instanceof CancellationException) {
            return;
        }
        NonFatalException nonFatalException = new NonFatalException(str, exception);
        this.crashlytics.recordException(nonFatalException);
    }
}
