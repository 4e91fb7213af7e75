/*
 * Serves as a billing event logger, as a registry of lazily created measurement entries, and as a
 * consent and service callback; the constructor used decides what its two untyped fields hold. In
 * logger form, each log method copies the stored context message through a builder, may set an
 * index or timestamp on it, wraps the event in a LogRecord with that context and hands the record
 * to the transport. Every log path catches any throwable and reports it as a warning, so logging
 * never throws to the caller. Each method casts the fields to the types one particular constructor
 * stores, so only the methods matching the construction form may be called.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.consent_sdk.zzg;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class BillingEventLogger implements BillingCache, BillingLifecycle {
    /**
     * Holds the transport in logger form, the holder in registry form, the collector in collector
     * form, or any object given to the two-object constructor; it is never reassigned after
     * construction.
     */
    public final Object logger;
    /**
     * Not final: in logger form it holds the current context message, and the index-setting
     * methods replace it, so later events reuse the last index that was set.
     */
    public Object state;

    public BillingEventLogger(Context context, BillingEventBuilder billingEventBuilder) {
        // The transport is created before setup runs, so logger is non-null in this form even when
        // setup fails.
        BillingTransport billingTransport = new BillingTransport(0);
        try {
            EventRuntime.init(context);
            billingTransport.transport = EventRuntime.get().newFactory(Destinations.PRIMARY).getTransport("PLAY_BILLING_LIBRARY", new PayloadEncoding("proto"), new EventTransformer((byte) 25));
        } catch (Throwable throwable) {
            // Setup errors are swallowed and the transport is only marked failed, so this
            // constructor does not throw for them.
            billingTransport.failed = true;
        }
        this.logger = billingTransport;
        this.state = billingEventBuilder;
    }

    /**
     * Returns the entry in slot bit, creating a boolean flag from name and value on first use; bit
     * must be below the length given to the registry constructor, or AtomicReferenceArray throws
     * IndexOutOfBoundsException.
     */
    public com.google.android.gms.internal.measurement.d getOrCreateMeasurement(int bit, boolean value, String name) {
        AtomicReferenceArray<com.google.android.gms.internal.measurement.d> atomicReferenceArray = (AtomicReferenceArray) this.state;
        com.google.android.gms.internal.measurement.d existing = atomicReferenceArray.get(bit);
        if (existing == null) {
            com.google.android.gms.internal.measurement.d created = ((LoggerHolder) this.logger).createBooleanFlag(name, value);
            // compareAndSet installs the new entry only while the slot is still null. If another
            // thread got there first, the CAS fails, the slot is non-null so the loop ends, and
            // that thread's entry is returned while this candidate is dropped, so every caller for
            // one slot gets the same instance.
            do {
                if (atomicReferenceArray.compareAndSet(bit, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(bit) == null);
            com.google.android.gms.internal.measurement.d current = atomicReferenceArray.get(bit);
            // A null check only: it throws NullPointerException if the slot held null.
            current.getClass();
            return current;
        }
        return existing;
    }

    @Override
    public void accept(Object arg1, Object arg2) {
        // Requires the two-object constructor with a String as state and a String[] as logger;
        // both are passed unchanged to the service call.
        BlockstoreRequest blockstoreRequest = (BlockstoreRequest)arg2;
        ServiceClient serviceClient = (BlockstoreServiceClient)arg1;
        int apiVersion = BlockstoreApi.version;
        ResultBinder resultBinder = new ResultBinder(blockstoreRequest);
        ServiceStub service = (ServiceStub)serviceClient.getService();
        String[] names = (String[]) this.logger;
        service.execute(resultBinder, (String) this.state, names);
    }

    /**
     * Uses the stored context unchanged; the variants below set an index or timestamp first.
     */
    public void logEvent(BillingEvent event) {
        try {
            this.sendEvent(event, (BillingEventBuilder)this.state);
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Uses the same get-or-create and race handling as getOrCreateMeasurement, but the new entry
     * is a long flag built from the holder's store and timeImportant.
     */
    public com.google.android.gms.internal.measurement.d getOrCreateLongEvent(int index, long timeImportant, String str) {
        AtomicReferenceArray<com.google.android.gms.internal.measurement.d> atomicReferenceArray = (AtomicReferenceArray<com.google.android.gms.internal.measurement.d>) state;
        com.google.android.gms.internal.measurement.d atomicReference = atomicReferenceArray.get(index);
        if (atomicReference == null) {
            FlagStore store = (FlagStore) ((LoggerHolder) logger).store;
            LongMeasurementFlag created = new LongMeasurementFlag(str, store, timeImportant);
            do {
                if (atomicReferenceArray.compareAndSet(index, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(index) == null);
            com.google.android.gms.internal.measurement.d current = atomicReferenceArray.get(index);
            current.getClass();
            return current;
        }
        return atomicReference;
    }

    /**
     * The rebuilt context is stored before sending, so the new index persists for later calls; if
     * rebuilding throws, state keeps its old value and nothing is sent.
     */
    public void logEventWithIndex(BillingEvent event, int index) {
        try {
            // Changes go through a builder copy and a rebuild rather than touching the stored
            // message.
            ProtoBuilder builder = (ContextProtoBuilder)((BillingEventBuilder)this.state).toBuilder();
            // In this class, makeMutable comes before every direct write into builder.message.
            builder.makeMutable();
            BillingEventBuilder.setIndex((BillingEventBuilder)builder.message, index);
            this.state = (BillingEventBuilder)builder.build();
            this.logEvent(event);
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Requires the two-object constructor with an Application as state. settings.enabled ends up
     * true when the static check returns true, or, when it returns false, when the device id
     * derived from the context is among the store's items; otherwise it stays false.
     */
    public ConsentResult launchConsentForm(Activity activity, ConsentListener listener) throws zzg {
        Application application = (Application)this.state;
        boolean enabled = false;
        ContextStore contextStore = new ContextStore(application, (byte) 0);
        if (!androidx.datastore.preferences.protobuf.n.u()) {
            String deviceId = DecodeHelper.deviceId(contextStore.context);
            if (contextStore.items.contains(deviceId)) {
                enabled = true;
            }
        } else {
            enabled = true;
        }
        ConsentSettings settings = new ConsentSettings();
        settings.enabled = enabled;
        // The request is built from this instance, the activity, the settings and the listener;
        // its run result is returned, and zzg may propagate from here.
        return ConsentRequest.run(new ConsentRequest(this, activity, settings, listener));
    }

    /**
     * Like logEventWithIndex, but the timestamp goes only onto the copy that is sent, and the
     * stored state keeps the index without it. Example: index 3 and timestampMs 1000 store a
     * context with index 3 and send one with index 3 and timestamp 1000; with timestampMs 0 the
     * stored context itself is sent.
     */
    public void logEventWithIndexAndTime(BillingEvent message, int index, long timestampMs) {
        try {
            ProtoBuilder builder = (ContextProtoBuilder)((BillingEventBuilder)(this.state)).toBuilder();
            builder.makeMutable();
            BillingEventBuilder.setIndex((BillingEventBuilder)builder.message, index);
            BillingEventBuilder context = (BillingEventBuilder)builder.build();
            this.state = context;
            // Zero means no timestamp; any other value, negatives included, is applied.
            if (timestampMs != 0L) {
                ProtoBuilder timedBuilder = (ContextProtoBuilder)context.toBuilder();
                timedBuilder.makeMutable();
                BillingEventBuilder.setTimestamp((BillingEventBuilder)timedBuilder.message, timestampMs);
                context = (BillingEventBuilder)timedBuilder.build();
            }
            this.sendEvent(message, context);
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    public com.google.android.gms.internal.measurement.d getOrCreateStringEvent(int index, String string, String string2) {
        AtomicReferenceArray<com.google.android.gms.internal.measurement.d> atomicReferenceArray = (AtomicReferenceArray) this.state;
        com.google.android.gms.internal.measurement.d existing = atomicReferenceArray.get(index);
        if (existing == null) {
            FlagStore store = (FlagStore) ((LoggerHolder) this.logger).store;
            StringMeasurementFlag created = new StringMeasurementFlag(string, store, string2);
            do {
                if (atomicReferenceArray.compareAndSet(index, null, created)) {
                    return created;
                }
            } while (atomicReferenceArray.get(index) == null);
            com.google.android.gms.internal.measurement.d current = atomicReferenceArray.get(index);
            current.getClass();
            return current;
        }
        return existing;
    }

    /**
     * Adds flag to a copy of the event, and adds any non-zero timestamp to a copy of the context;
     * state is not changed here. Because there are two try blocks, a failure while building the
     * event stops before anything is sent, and failures while timestamping or sending are reported
     * on their own.
     */
    public void logEventWithFlag(BillingEvent event, long timestampMs, boolean flag) {
        BillingEvent flaggedEvent;
        try {
            ProtoBuilder eventBuilder = (EventProtoBuilder)event.toBuilder();
            // The flags sub-message is copied, given the flag and set back on the event builder's
            // message.
            FlagsProtoBuilder flagsBuilder = (FlagsProtoBuilder)event.getFlags().toBuilder();
            flagsBuilder.setFlag(flag);
            eventBuilder.makeMutable();
            BillingEvent.setFlags((BillingEvent)eventBuilder.message, (FlagsProto)flagsBuilder.build());
            flaggedEvent = (BillingEvent)eventBuilder.build();
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
            return;
        }
        BillingEventBuilder billingEventBuilder = (BillingEventBuilder)this.state;
        try {
            if (timestampMs != 0L) {
                ProtoBuilder timedBuilder = (ContextProtoBuilder)billingEventBuilder.toBuilder();
                timedBuilder.makeMutable();
                BillingEventBuilder.setTimestamp((BillingEventBuilder)timedBuilder.message, timestampMs);
                billingEventBuilder = (BillingEventBuilder)timedBuilder.build();
            }
            this.sendEvent(flaggedEvent, billingEventBuilder);
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Combines logEventWithIndex and logEventWithFlag. The index is stored in state before the
     * event is rebuilt, so if building the flagged event throws, state already carries the new
     * index even though nothing is sent.
     */
    public void logEventWithIndexFlag(BillingEvent event, int index, long timestampMs, boolean flag) {
        BillingEvent flaggedEvent;
        try {
            ProtoBuilder contextBuilder = (ContextProtoBuilder)((BillingEventBuilder)this.state).toBuilder();
            contextBuilder.makeMutable();
            BillingEventBuilder.setIndex((BillingEventBuilder)contextBuilder.message, index);
            this.state = (BillingEventBuilder)contextBuilder.build();
            ProtoBuilder eventBuilder = (EventProtoBuilder)event.toBuilder();
            FlagsProtoBuilder flagsBuilder = (FlagsProtoBuilder)event.getFlags().toBuilder();
            flagsBuilder.setFlag(flag);
            eventBuilder.makeMutable();
            BillingEvent.setFlags((BillingEvent)eventBuilder.message, (FlagsProto)flagsBuilder.build());
            flaggedEvent = (BillingEvent)eventBuilder.build();
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
            return;
        }
        // Reads the context that was just stored, so the record carries the new index, plus the
        // timestamp on an unstored copy when the time is non-zero.
        BillingEventBuilder billingEventBuilder = (BillingEventBuilder)this.state;
        try {
            if (timestampMs != 0L) {
                ProtoBuilder timedBuilder = (ContextProtoBuilder)billingEventBuilder.toBuilder();
                timedBuilder.makeMutable();
                BillingEventBuilder.setTimestamp((BillingEventBuilder)timedBuilder.message, timestampMs);
                billingEventBuilder = (BillingEventBuilder)timedBuilder.build();
            }
            this.sendEvent(flaggedEvent, billingEventBuilder);
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Sends a usage record with the current context; unlike logPayload, it has no null guard.
     */
    public void logUsage(UsageEvent usage) {
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext((BillingEventBuilder)this.state);
            recordBuilder.makeMutable();
            LogRecord.setUsage((LogRecord)recordBuilder.message, usage);
            LogRecord record = (LogRecord)recordBuilder.build();
            ((BillingTransport)this.logger).send(record);
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    public void logDetail(DetailEvent detail) {
        try {
            BillingTransport transport = (BillingTransport)this.logger;
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext((BillingEventBuilder)this.state);
            recordBuilder.makeMutable();
            LogRecord.setDetail((LogRecord)recordBuilder.message, detail);
            transport.send((LogRecord)recordBuilder.build());
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * A null payload is dropped without sending anything or logging a warning.
     */
    public void logPayload(PayloadEvent payload) {
        if (payload == null) {
            return;
        }
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext((BillingEventBuilder)this.state);
            recordBuilder.makeMutable();
            LogRecord.setPayload((LogRecord)recordBuilder.message, payload);
            ((BillingTransport)this.logger).send((LogRecord)recordBuilder.build());
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Shared sender for the event paths. A null event is dropped, and the supplied context is
     * attached instead of state, which lets callers send a timestamped copy without storing it.
     */
    public void sendEvent(BillingEvent event, BillingEventBuilder billingEventBuilder) {
        if (event == null) {
            return;
        }
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext(billingEventBuilder);
            recordBuilder.makeMutable();
            LogRecord.setEvent((LogRecord)recordBuilder.message, event);
            LogRecord record = (LogRecord)recordBuilder.build();
            ((BillingTransport)this.logger).send(record);
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Works like sendEvent but fills the special-event field of the record.
     */
    public void sendSpecialEvent(SpecialEvent specialEvent, BillingEventBuilder billingEventBuilder) {
        if (specialEvent == null) {
            return;
        }
        try {
            LogRecordBuilder recordBuilder = LogRecord.newBuilder();
            recordBuilder.setContext(billingEventBuilder);
            recordBuilder.makeMutable();
            LogRecord.setSpecialEvent((LogRecord)recordBuilder.message, specialEvent);
            ((BillingTransport)this.logger).send((LogRecord)recordBuilder.build());
        }
        catch (Throwable throwable) {
            BillingLog.warn("BillingLogger", "Unable to log.", throwable);
        }
    }

    /**
     * Collector form: logger holds the collector and state stays null.
     */
    public BillingEventLogger(EventFlowCollector eventFlowCollector) {
        this.logger = eventFlowCollector;
    }

    /**
     * Registry form: n slots, each null until its first get-or-create call; valid slot indexes run
     * from 0 to n - 1.
     */
    public BillingEventLogger(LoggerHolder holder, int n) {
        this.logger = holder;
        this.state = new AtomicReferenceArray(n);
    }

    /**
     * The argument order is the reverse of the field order: the first argument becomes state and
     * the second becomes logger.
     */
    public BillingEventLogger(Object object, Object object2) {
        this.state = object;
        this.logger = object2;
    }
}
