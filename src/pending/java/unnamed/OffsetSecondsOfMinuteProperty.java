/*
 * Property reference for offsetSecondsOfMinute on OffsetSecondsHolder. Its get and set cast the
 * receiver and forward to the holder's getter and setter, and one shared instance is kept in
 * OFFSET_SECONDS_PROPERTY.
 */
package unnamed;

public final class OffsetSecondsOfMinuteProperty extends PropertyReference {
    public static final OffsetSecondsOfMinuteProperty OFFSET_SECONDS_PROPERTY = new OffsetSecondsOfMinuteProperty(
            OffsetSecondsHolder.class, "offsetSecondsOfMinute",
            "getOffsetSecondsOfMinute()Ljava/lang/Integer;", 0);

    @Override
    public final Object get(Object receiver) {
        return ((OffsetSecondsHolder) receiver).getOffsetSecondsOfMinute();
    }

    @Override
    public final void set(Object receiver, Object value) {
        ((OffsetSecondsHolder) receiver).setOffsetSecondsOfMinute((Integer) value);
    }

    // Kotlin property reference for 'offsetSecondsOfMinute'
    public OffsetSecondsOfMinuteProperty(Class owner, String name, String signature, int flags) {
        super(owner, name, signature, flags);
    }
}
