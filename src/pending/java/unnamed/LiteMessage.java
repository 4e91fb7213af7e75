/*
 * Message class whose f(n) answers numbered requests. n=1 gives byte 1, n=3 a zje built on the
 * shared default instance, n=4 a new message, n=5 a MessageBuilder and n=6 the default itself. n=2
 * and any other value throw NullPointerException. The static block registers the default instance
 * with fie.k.
 */
package unnamed;

public final class LiteMessage extends fie {
    // Field names are resolved reflectively by the message schema.
    private static final LiteMessage zzb = new LiteMessage();
    private int zzd;
    private MessageFieldSet zze;

    @Override
    public final Object f(final int n) {
        return switch (n - 1) {
            case 0 -> Byte.valueOf((byte) 1);
            case 2 -> {
                final Object[] array = { "", "" };
                final LiteMessage defaultInstance = LiteMessage.zzb;
                yield new zje(defaultInstance, "", array);
            }
            case 3 -> new LiteMessage();
            case 4 -> new MessageBuilder(LiteMessage.zzb);
            case 5 -> LiteMessage.zzb;
            default -> throw null;
        };
    }

    static {
        fie.k(LiteMessage.class, LiteMessage.zzb);
    }
}
