/*
 * Implements nine interfaces in one class, and only createValue reads the tag byte: each static
 * instance carries a tag from 13 to 29 that selects one measurement flag, read with its default.
 * Of the other members, writeFields binds a work record to a 34-parameter SQLite statement,
 * getMutableList swaps a mutable list into a message through UnsafeAccess, and copyRange and
 * byteAt read byte strings. dedupeStack shortens repeated stack frames, and two methods drive a
 * ComposerImpl to push a ScreenMode into a holder. getTime reads the boot clock and recover
 * rethrows its exception.
 */
package unnamed;

import android.os.SystemClock;

import androidx.datastore.core.CorruptionException;

import java.util.HashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class TaggedDispatcher
        implements CorruptionHandler, StackTraceTrimmer, ByteRangeCopier, StringResolver, Clock, Duplicable,
                kotlin.coroutines.f, ValueSupplier, ByteAccessor {
    /**
     * Seventeen shared instances tagged 13 to 29 in declaration order; MAX_BATCH_SIZE and
     * MAX_BATCH_SIZE_FALLBACK both reach createValue's default branch.
     */
    public static final TaggedDispatcher MAX_BATCH_SIZE;
    public static final TaggedDispatcher MEASUREMENT_FLAG;
    public static final TaggedDispatcher SERVICE_FLAGS;
    public static final TaggedDispatcher MAX_CONVERSIONS_PER_DAY;
    public static final TaggedDispatcher SGTM_UPLOAD_APPS_LIST;
    public static final TaggedDispatcher SGTM_BATCH_RETRY_INTERVAL;
    public static final TaggedDispatcher SGTM_BATCHES_RETRIEVAL_LIMIT;
    public static final TaggedDispatcher CONFIG_CACHE_TIME;
    public static final TaggedDispatcher DEBUG_UPLOAD_INTERVAL;
    public static final TaggedDispatcher INITIAL_UPLOAD_DELAY_TIME;
    public static final TaggedDispatcher GOOGLE_SIGNAL_MAX_QUEUE_TIME;
    public static final TaggedDispatcher TEST_BOOLEAN_FLAG;
    public static final TaggedDispatcher TEST_CACHED_LONG_FLAG;
    public static final TaggedDispatcher MAX_EVENT_PARAMETER_VALUE_LENGTH;
    public static final TaggedDispatcher MIN_AD_SERVICES_VERSION;
    public static final TaggedDispatcher SESSION_ENGAGEMENT_INTERVAL;
    public static final TaggedDispatcher MAX_BATCH_SIZE_FALLBACK;
    /**
     * Only createValue branches on this; duplicate ignores it and always makes tag 9.
     */
    public final byte tag;

    static {
        MAX_BATCH_SIZE = new TaggedDispatcher((byte) 13);
        MEASUREMENT_FLAG = new TaggedDispatcher((byte) 14);
        SERVICE_FLAGS = new TaggedDispatcher((byte) 15);
        MAX_CONVERSIONS_PER_DAY = new TaggedDispatcher((byte) 16);
        SGTM_UPLOAD_APPS_LIST = new TaggedDispatcher((byte) 17);
        SGTM_BATCH_RETRY_INTERVAL = new TaggedDispatcher((byte) 18);
        SGTM_BATCHES_RETRIEVAL_LIMIT = new TaggedDispatcher((byte) 19);
        CONFIG_CACHE_TIME = new TaggedDispatcher((byte) 20);
        DEBUG_UPLOAD_INTERVAL = new TaggedDispatcher((byte) 21);
        INITIAL_UPLOAD_DELAY_TIME = new TaggedDispatcher((byte) 22);
        GOOGLE_SIGNAL_MAX_QUEUE_TIME = new TaggedDispatcher((byte) 23);
        TEST_BOOLEAN_FLAG = new TaggedDispatcher((byte) 24);
        TEST_CACHED_LONG_FLAG = new TaggedDispatcher((byte) 25);
        MAX_EVENT_PARAMETER_VALUE_LENGTH = new TaggedDispatcher((byte) 26);
        MIN_AD_SERVICES_VERSION = new TaggedDispatcher((byte) 27);
        SESSION_ENGAGEMENT_INTERVAL = new TaggedDispatcher((byte) 28);
        MAX_BATCH_SIZE_FALLBACK = new TaggedDispatcher((byte) 29);
    }

    public TaggedDispatcher(byte tag) {
        this.tag = tag;
    }

    /**
     * Binds a SourceNode to positions 1 to 34 in a fixed order that must match the statement's
     * placeholders. The id goes to position 1 and again to 34. Enums become small integers,
     * booleans 1 or 0, and byte-array fields blobs.
     */
    public static void writeFields(SqliteStatement stmt, Object o) {
        SourceNode node = (SourceNode) o;
        // Null check on stmt; the cast above already throws ClassCastException for an o that is
        // not a SourceNode.
        stmt.getClass();

        String name = node.id;
        stmt.bindText(1, name);
        stmt.bindLong(2, AppHelpers2.stateToInt(node.state));
        stmt.bindText(3, node.workerClassName);
        stmt.bindText(4, node.inputMergerClassName);
        WorkData data = WorkData.DEFAULT;
        byte[] input = PositionUtils.toByteArray(node.input);
        // This bindBlob takes the bytes first and the position second, the reverse of bindText and
        // bindLong.
        stmt.bindBlob(input, 5);

        byte[] input2 = PositionUtils.toByteArray(node.output);
        stmt.bindBlob(input2, 6);

        stmt.bindLong(7, node.initialDelay);
        stmt.bindLong(8, node.intervalDuration);
        stmt.bindLong(9, node.flexDuration);
        stmt.bindLong(10, node.runAttemptCount);

        // After a null check, EXPONENTIAL maps to 0 and LINEAR to 1; any other value calls
        // Errors2.noWhenBranchMatched and returns with positions 11 to 34 unbound.
        node.backoffPolicy.getClass();
        Integer value;
        switch (node.backoffPolicy) {
            case EXPONENTIAL: {
                value = 0;
                break;
            }
            case LINEAR: {
                value = 1;
                break;
            }
            default: {
                Errors2.noWhenBranchMatched();
                return;
            }
        }

        stmt.bindLong(11, value);
        stmt.bindLong(12, node.backoffDelayDuration);
        stmt.bindLong(13, node.lastEnqueueTime);
        stmt.bindLong(14, node.minimumRetentionDuration);
        stmt.bindLong(15, node.scheduleRequestedAt);
        stmt.bindLong(16, node.expedited ? 1L : 0L);

        node.outOfQuotaPolicy.getClass();
        Integer value2;
        // RUN_AS_NON_EXPEDITED_WORK_REQUEST maps to 0 and DROP_WORK_REQUEST to 1, with the same
        // fallback, leaving 17 onward unbound.
        switch (node.outOfQuotaPolicy) {
            case RUN_AS_NON_EXPEDITED_WORK_REQUEST: {
                value2 = 0;
                break;
            }
            case DROP_WORK_REQUEST: {
                value2 = 1;
                break;
            }
            default: {
                Errors2.noWhenBranchMatched();
                return;
            }
        }

        stmt.bindLong(17, value2);
        stmt.bindLong(18, node.periodCount);
        stmt.bindLong(19, node.generation);
        stmt.bindLong(20, node.nextScheduleTimeOverride);
        stmt.bindLong(21, node.nextScheduleTimeOverrideGeneration);
        stmt.bindLong(22, node.stopReason);
        String source = node.traceTag;
        // A null trace tag is stored as SQL NULL rather than as text.
        if (source == null) {
            stmt.bindNull(23);
        } else {
            stmt.bindText(23, source);
        }
        Boolean source2 = node.backOffOnSystemInterruptions;
        Long result;
        // The nullable Boolean keeps three states: true binds 1, false 0, and null SQL NULL at
        // position 24.
        if (source2 != null) {
            result = source2 ? 1L : 0L;
        } else {
            result = null;
        }

        if (result == null) {
            stmt.bindNull(24);
        } else {
            stmt.bindLong(24, result);
        }

        // Positions 25 to 33 come from the constraints: network type as an integer, request and
        // URI set as blobs, four flags as 1 or 0, and two content-trigger delays.
        ConfigSourceConditions constraint = node.constraints;
        int networkTypeInt = AppHelpers2.networkTypeToInt(constraint.requiredNetworkType);
        stmt.bindLong(25, networkTypeInt);

        byte[] serializedNetwork = AppHelpers2.serializeNetworkRequest(constraint.requiredNetworkRequest);
        stmt.bindBlob(serializedNetwork, 26);

        stmt.bindLong(27, constraint.requiresCharging ? 1L : 0L);
        stmt.bindLong(28, constraint.requiresDeviceIdle ? 1L : 0L);
        stmt.bindLong(29, constraint.requiresBatteryNotLow ? 1L : 0L);
        stmt.bindLong(30, constraint.requiresStorageNotLow ? 1L : 0L);
        stmt.bindLong(31, constraint.contentTriggerUpdateDelay);
        stmt.bindLong(32, constraint.contentTriggerMaxDelay);
        Set uris = constraint.contentUriTriggers;
        byte[] serializedUris = AppHelpers2.serializeUriSet(uris);
        stmt.bindBlob(serializedUris, 33);
        // The id is bound a second time, which is why it was kept in name at the start.
        stmt.bindText(34, name);
    }

    // Replaces an immutable list stored at the offset with a mutable copy of larger capacity.
    public static final ProtoList getMutableList(
            long messageOffset, Object message) {
        ProtoList m = (ProtoList) UnsafeAccess.getObject(messageOffset, message);
        if (!((AbstractProtoList) m).isMutable) {
            int size = m.size();
            // Capacity doubles the size, or is 10 when empty; a list of 7 gets room for 14.
            m = m.mutableCopyWithCapacity(((size == 0) ? 10 : (size + size)));
            // Writing the copy back at messageOffset makes later reads of the field return it
            // instead of the immutable list.
            UnsafeAccess.putObject(messageOffset, message, m);
        }
        return m;
    }

    /**
     * Returns a new byte string holding bytes i up to but not including i2. i must lie between 0
     * and i2, and i2 must not exceed the array length, or IndexOutOfBoundsException is thrown. For
     * a 5-byte array, i 1 and i2 4 yield 3 bytes, and i equal to i2 yields an empty one.
     */
    @Override
    public ads_mobile_sdk.zt3 copyRange(ads_mobile_sdk.zt3 byteString, int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException();
        }
        byte[] bArrCopyOfRange = byteString.a;
        if (i2 > bArrCopyOfRange.length) {
            throw new IndexOutOfBoundsException();
        }
        if (i <= i2) {
            if (i2 <= bArrCopyOfRange.length) {
                int i3 = i2 - i;
                byte[] bArr = i3 == 0 ? new byte[0] : new byte[i3];
                System.arraycopy(bArrCopyOfRange, i, bArr, 0, i3);
                bArrCopyOfRange = bArr;
                return new ads_mobile_sdk.zt3(bArrCopyOfRange);
            }
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * When S returns true, writes mode into the holder read via ScreenModeLocals.holder. A
     * RestartGroupLambda is then set on any scope u returns.
     */
    public void updateStateValue(ScreenMode mode, Composer composer, int i) {
        mode.getClass();

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(1115871023);
        int compositionAccessor = i;
        // The 2 and 4 bits are filled in only when the caller left both clear: 4 if e on the
        // mode's ordinal is true, else 2. With i 0, the test (bits & 3) != 2 is then true or false
        // respectively.
        if ((i & 6) == 0) {
            boolean bl = composerImpl.e(mode.ordinal());
            compositionAccessor |= !bl ? 2 : 4;
        }

        if (composerImpl.S(compositionAccessor & 1, (compositionAccessor & 3) != 2)) {
            ScreenModeHolder holder = (ScreenModeHolder) composerImpl.k(ScreenModeLocals.holder);
            holder.mode.setValue(mode);
        } else {
            composerImpl.V();
        }

        lj9 scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // Captures i as passed in, not the bits widened above.
            RestartGroupLambda restartLambda = new RestartGroupLambda((byte) 1, i, this, mode);
            scopeUpdateScope.d = restartLambda;
        }
    }

    /**
     * Same shape as updateStateValue, but passes mode, bl and a cached ContentClickHandler to
     * ScreenModeEffects.rememberCallback.
     */
    public void updateBooleanState(ScreenMode mode, boolean bl, Composer composer, int i) {
        mode.getClass();

        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.e0(167486183);
        int compositionAccessor = i;
        // Here the bl bit is always ORed in: 32 if h(bl) is true, else 16. With i 0 the test (bits
        // & 0x13) != 18 is true either way; i 2 with h false gives 18 and it fails.
        compositionAccessor |= composerImpl.h(bl) ? 32 : 16;
        if (composerImpl.S(compositionAccessor & 1, (compositionAccessor & 0x13) != 18)) {
            ScreenModeHolder holder = (ScreenModeHolder) composerImpl.k(ScreenModeLocals.holder);
            Boolean raw = bl;
            // True only if h returned true and i set neither the 16 nor the 64 bit. This,
            // i(holder), or an EMPTY result from P builds a new handler for m0; otherwise P's
            // value is reused.
            boolean compositionAccessor2 = (compositionAccessor & 0x70) == 32;
            boolean holderChanged = composerImpl.i(holder);
            Object focusContentOffset = composerImpl.P();
            if ((compositionAccessor2 | holderChanged) || focusContentOffset == Content.EMPTY) {
                focusContentOffset = new ContentClickHandler(bl, holder, mode, (byte)3);
                composerImpl.m0(focusContentOffset);
            }

            ScreenModeEffects.rememberCallback(mode, raw, (Function1) focusContentOffset, composerImpl);
        } else {
            composerImpl.V();
        }

        lj9 scopeUpdateScope = composerImpl.u();
        if (scopeUpdateScope != null) {
            // Captures mode, bl and the original i, as the restart lambda in updateStateValue
            // does.
            RestartBlockLambda restartLambda = new RestartBlockLambda(this, mode, bl, i, (byte)5);
            scopeUpdateScope.d = restartLambda;
        }
    }

    /**
     * Uses elapsedRealtime, milliseconds since boot including deep sleep, so wall-clock changes do
     * not affect it.
     */
    @Override
    public long getTime() {
        return SystemClock.elapsedRealtime();
    }

    // Collapses repeated runs of stack frames.
    @Override
    public StackTraceElement[] dedupeStack(StackTraceElement[] stackTrace) {
        StackTraceElement[] stackTraceElementArr = stackTrace;
        // Maps each frame that starts a step to the index where it was last seen; a hit at index j
        // proposes a cycle of length i2 - j.
        HashMap map = new HashMap();
        StackTraceElement[] stackTraceElementArr2 = new StackTraceElement[stackTraceElementArr.length];
        int i = 0;
        int consecutiveSequentialDuplicateNum = 1;
        int next;
        for (int i2 = 0; i2 < stackTraceElementArr.length; i2 = next + 1) {
            StackTraceElement stackTraceElement = stackTraceElementArr[i2];
            Integer num = (Integer) map.get(stackTraceElement);
            boolean repeated = false;
            if (num != null) {
                int intValue = num.intValue();
                int i3 = i2 - intValue;
                // The cycle counts only if it fits before the end and the frames from j match
                // those from i2 one by one.
                if (i2 + i3 <= stackTraceElementArr.length) {
                    repeated = true;
                    for (int i4 = 0; i4 < i3; i4++) {
                        if (!stackTraceElementArr[intValue + i4].equals(stackTraceElementArr[i2 + i4])) {
                            repeated = false;
                            break;
                        }
                    }
                }
            }
            if (repeated) {
                int i5 = i2 - num.intValue();
                // Repeated blocks are copied while the counter is below 10, then dropped; a frame
                // recursing 15 times in a row comes out 10 times.
                if (consecutiveSequentialDuplicateNum < 10) {
                    System.arraycopy(stackTraceElementArr, i2, stackTraceElementArr2, i, i5);
                    i += i5;
                    consecutiveSequentialDuplicateNum++;
                }
                // Jumps past the whole block, so only its first frame's index is recorded in the
                // map.
                next = (i2 + i5) - 1;
            } else {
                stackTraceElementArr2[i] = stackTraceElementArr[i2];
                i++;
                // A non-repeating frame resets the counter, so a later run gets its own 10.
                consecutiveSequentialDuplicateNum = 1;
                next = i2;
            }
            map.put(stackTraceElement, Integer.valueOf(i2));
        }
        StackTraceElement[] stackTraceElementArr2Copy = new StackTraceElement[i];
        System.arraycopy(stackTraceElementArr2, 0, stackTraceElementArr2Copy, 0, i);
        // If nothing was dropped, the input array itself is returned; A B A B A B keeps every
        // block and comes back unchanged.
        return i < stackTraceElementArr.length ? stackTraceElementArr2Copy : stackTraceElementArr;
    }

    /**
     * Always returns null for any pair of strings.
     */
    @Override
    public String resolveString(String str, String str2) {
        return null;
    }

    /**
     * Return types differ by tag: 14 and 24 give Boolean and 17 a String. 15 gives whatever
     * ServiceFlagsFactory.create returns. 16, 19, 26, 27 and the default give an Integer narrowed
     * from a long flag, and the rest a Long. Each flag call names its key and default.
     */
    @Override
    public Object createValue() {
        switch (this.tag) {
            case 14:
                MeasurementFlags flags = (MeasurementFlags) ServiceFlagsHolder.INSTANCE.supplier.value;
                Boolean flagValue = (Boolean) MeasurementFlags.flag.get();
                return flagValue.booleanValue();
            case 15:
                List list3 = MeasurementFlagList.ENTRIES;
                Object serviceFlags = ServiceFlagsFactory.create();
                return serviceFlags;
            case 16:
                List list4 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long maxConversionsPerDay = (Long) UploadFlags.FACTORY.longFlag(68, 10000L, "measurement.upload.max_conversions_per_day").get();
                // The int cast keeps only the low 32 bits of the long; the default 10000 passes
                // unchanged.
                return (int) maxConversionsPerDay.longValue();
            case 17:
                List list5 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                String sgtmAppIdList = (String) UploadFlags.FACTORY.stringFlag(44, "measurement.sgtm.service_upload_apps_list", "").get();
                return sgtmAppIdList;
            case 18:
                List list6 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long sgtmBatchRetryInterval = (Long) UploadFlags.FACTORY.longFlag(41, 1800000L, "measurement.sgtm.batch.retry_interval").get();
                return sgtmBatchRetryInterval;
            case 19:
                List list7 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long batchesRetrievalLimit = (Long) UploadFlags.FACTORY.longFlag(46, 5L, "measurement.sgtm.upload.batches_retrieval_limit").get();
                return (int) batchesRetrievalLimit.longValue();
            case 20:
                List list8 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long configCacheTime = (Long) UploadFlags.FACTORY.longFlag(5, 86400000L, "measurement.config.cache_time").get();
                return configCacheTime;
            case 21:
                List list9 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long debugInterval = (Long) UploadFlags.FACTORY.longFlag(9, 1000L, "measurement.upload.debug_upload_interval").get();
                return debugInterval;
            case 22:
                List list10 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long initialDelayTime = (Long) UploadFlags.FACTORY.longFlag(64, 15000L, "measurement.upload.initial_upload_delay_time").get();
                return initialDelayTime;
            case 23:
                List list11 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long googleSignalMaxQueueTime = (Long) UploadFlags.FACTORY.longFlag(15, 605000L, "measurement.upload.google_signal_max_queue_time").get();
                return googleSignalMaxQueueTime;
            case 24:
                List list12 = MeasurementFlagList.ENTRIES;
                TestFlagsHolder.SUPPLIER.get();
                Boolean boolFlag = (Boolean) TestFlags.FACTORY.booleanFlag(0, false, "measurement.test.boolean_flag").get();
                return boolFlag;
            case 25:
                List list13 = MeasurementFlagList.ENTRIES;
                TestFlagsHolder.SUPPLIER.get();
                Long cachedLongFlag = (Long) TestFlags.FACTORY.longFlag(1, -1L, "measurement.test.cached_long_flag").get();
                return cachedLongFlag;
            case 26:
                List list14 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long maxEventParamValueLength = (Long) UploadFlags.FACTORY.longFlag(19, 500L, "measurement.upload.max_event_parameter_value_length").get();
                return (int) maxEventParamValueLength.longValue();
            case 27:
                List list15 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long minAdServicesVersion = (Long) UploadFlags.FACTORY.longFlag(26, 7L, "measurement.rb.attribution.client.min_ad_services_version").get();
                return (int) minAdServicesVersion.longValue();
            case 28:
                List list16 = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long sessionEngagementInterval = (Long) UploadFlags.FACTORY.longFlag(12, 3600000L, "measurement.session.engagement_interval").get();
                return sessionEngagementInterval;
            // Reached by tags 13 and 29, by tag 9 from duplicate, and by any other tag without a
            // case.
            default:
                List list = MeasurementFlagList.ENTRIES;
                UploadFlagsHolder.SUPPLIER.get();
                Long valueOf = (Long) UploadFlags.FACTORY.longFlag(75, 65536L, "measurement.upload.max_batch_size").get();
                return (int) valueOf.longValue();
        }
    }

    @Override
    public byte byteAt(ads_mobile_sdk.zt3 byteString, int i) {
        return byteString.a(i);
    }

    /**
     * Always builds a new instance tagged 9 rather than copying this tag, so createValue on it
     * takes the default branch.
     */
    @Override
    public Duplicable duplicate() {
        return new TaggedDispatcher((byte) 9);
    }

    /**
     * Never returns: the CorruptionException is thrown unchanged, not wrapped.
     */
    @Override
    public Object recover(CorruptionException corruptionException) {
        // The throw keyword only satisfies the compiler; the helper throws before returning
        // anything.
        throw TaggedDispatcher.<RuntimeException>rethrowUnchecked(corruptionException);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails and the original throwable
        // propagates as is.
        throw (T) thrown;
    }
}
