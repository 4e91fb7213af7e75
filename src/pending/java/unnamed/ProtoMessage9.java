/*
 * A protocol-buffer lite message with a string label, two nested messages and a boolean flag.
 * presenceBits keeps one bit per field to record which fields have been set. A single default
 * instance is built when the class loads and is registered with the runtime. q answers the
 * runtime's requests for that default, new instances, builders and the parser.
 */
package unnamed;

public final class ProtoMessage9 extends GeneratedMessageLite {
    private int presenceBits;
    private String label;
    private DetailsMessage details;
    private InfoMessage info;
    private boolean enabled;
    private static final ProtoMessage9 defaultInstance;
    private static volatile Parser parser;

    static {
        ProtoMessage9 instance = new ProtoMessage9();
        defaultInstance = instance;
        GeneratedMessageLite.registerDefaultInstance(ProtoMessage9.class, instance);
    }

    public ProtoMessage9() {
        // A new instance starts its label as an empty string, not null, so getLabel returns text
        // before setLabel is called.
        this.label = "";
    }

    public static ProtoMessage9 getDefaultInstance() {
        return defaultInstance;
    }

    public final void setLabel(String value) {
        // Bit 8 belongs to the label and is read back by hasLabel; bits 1, 2 and 4 back hasFirst,
        // hasSecond and hasThird.
        this.presenceBits |= 8;
        this.label = value;
    }

    @Override
    public final Object q(int op) {
        // The op code is shifted down by one, so op 1 returns the byte 1 and op 7 returns the
        // parser.
        int actualOp = op - 1;
        switch (actualOp) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] info = new Object[]{"", "", "", "", ""};
                ProtoMessage9 inst = defaultInstance;
                return new MessageInfoBuilder(inst, "", info);
            case 3:
                return new ProtoMessage9();
            case 4:
                return new NewBuilder(defaultInstance);
            case 5:
                return defaultInstance;
            case 6:
                Parser ref = parser;
                if (ref == null) {
                    // The volatile field is read again under the class lock, so threads that race
                    // here create at most one LazyParser.
                    synchronized (ProtoMessage9.class) {
                        ref = parser;
                        if (ref == null) {
                            ref = new LazyParser(defaultInstance);
                            parser = ref;
                        }
                    }
                }
                return ref;
            default:
                throw null;
        }
    }

    public final boolean hasFirst() {
        return (this.presenceBits & 1) != 0;
    }

    public final DetailsMessage getDetails() {
        DetailsMessage val = this.details;
        // A nested message that was never set reads as its type's default instance, never as null.
        return val != null ? val : DetailsMessage.getDefaultInstance();
    }

    public final boolean hasSecond() {
        return (this.presenceBits & 2) != 0;
    }

    public final InfoMessage getInfo() {
        InfoMessage val = this.info;
        return val != null ? val : InfoMessage.getDefaultInstance();
    }

    public final boolean hasThird() {
        return (this.presenceBits & 4) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled;
    }

    public final boolean hasLabel() {
        return (this.presenceBits & 8) != 0;
    }

    public final String getLabel() {
        return this.label;
    }
}
