/*
 * Message with a SourceInfo and a long timestamp, whose presence is tracked by bits in bitField:
 * setSource sets bit 1 and setTimestamp sets bit 2. A default instance is created and registered
 * with GeneratedMessage when the class loads, and newBuilder starts from it.
 */
package unnamed;

public final class TimedRecord extends GeneratedMessage {
    private static final TimedRecord DEFAULT_INSTANCE;
    private int bitField;
    private SourceInfo source;
    private long timestamp;

    static {
        DEFAULT_INSTANCE = new TimedRecord();
        GeneratedMessage.registerDefaultInstance(TimedRecord.class, DEFAULT_INSTANCE);
    }

    public static TimedRecordBuilder newBuilder() {
        return (TimedRecordBuilder) TimedRecord.DEFAULT_INSTANCE.createBuilder();
    }

    public static TimedRecord getDefaultInstance() {
        return TimedRecord.DEFAULT_INSTANCE;
    }

    public static void setSource(TimedRecord instance, SourceInfo source) {
        instance.source = source;
        // The presence bit lets an explicitly set value be told apart from an unset field.
        instance.bitField |= 1;
    }

    public static void setTimestamp(TimedRecord instance, long timestampValue) {
        instance.bitField |= 2;
        instance.timestamp = timestampValue;
    }

    @Override
    public final Object dynamicMethod(int methodToInvoke) {
        // The argument is lowered by one before matching: 1 returns byte 1, 3 the message info, 4
        // a new message, 5 a new builder and 6 the default instance. 2 and any other value reach
        // throw null, which raises NullPointerException.
        int method = methodToInvoke - 1;
        if (method != 0) {
            if (method != 2) {
                if (method != 3) {
                    if (method != 4) {
                        if (method != 5) {
                            throw null;
                        }
                        return TimedRecord.DEFAULT_INSTANCE;
                    }
                    return new TimedRecordBuilder();
                }
                return new TimedRecord();
            }
            Object[] objects = {"", "", ""};
            return new RawMessageInfo(TimedRecord.DEFAULT_INSTANCE, "", objects);
        }
        return (byte) 1;
    }

}
