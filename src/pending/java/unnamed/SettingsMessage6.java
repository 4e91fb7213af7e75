/*
 * Protocol-buffer lite message holding a list, two strings, a flag, a double and an enum code.
 * Presence of title, subtitle and weight is tracked as bits of bitField0, and dynamicMethod is the
 * single entry point that returns schema info, new instances, builders, the default instance and
 * the parser.
 */
package unnamed;

import java.util.List;

public final class SettingsMessage6 extends GeneratedMessageLite {
    private static volatile Parser PARSER;
    /**
     * Initialized before the static block registers it; the builder and the parser both start from
     * this shared instance.
     */
    private static final SettingsMessage6 DEFAULT_INSTANCE = new SettingsMessage6();
    private int bitField0;
    private ProtobufList items = ProtobufLists.EMPTY;
    private String title_ = "";
    private String subtitle_ = "";
    private boolean enabled_;
    private double weight_;
    private int kind_;

    public SettingsMessage6() {
    }

    /**
     * Shifts the stored number up by one: kind_ 0 gives 1, kind_ 3 gives 4, and anything outside 0
     * to 4, negatives included, gives 1.
     */
    public final int getKindCode() {
        int kind = this.kind_;
        if (kind == 0) {
            return 1;
        } else {
            switch (kind) {
                case 1:
                    return 2;
                case 2:
                    return 3;
                case 3:
                    return 4;
                case 4:
                    return 5;
                default:
                    // Unrecognized values fall back to the first constant
                    return 1;
            }
        }
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Selectors are offset by one, so method 1 returns the flag 1, 3 the schema, 4 a new
        // message, 5 a builder, 6 the default instance and 7 the parser; any other value reaches
        // throw null, which raises a NullPointerException.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2: {
                Object[] objects = new Object[]{
                        "", "", EnumVerifiers.KIND, "", SettingsMessage6.class, "", "", "", ""
                };
                return new MessageSchemaInfo(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new SettingsMessage6();
            }
            case 4: {
                return new MessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                // Double-checked locking: the volatile field lets the unsynchronized read see a
                // fully built parser, and the second read inside the lock keeps two threads from
                // each creating one.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (SettingsMessage6.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new LazyParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            default:
                break;
        }
        throw null;
    }

    public final List getItemsList() {
        return this.items;
    }

    public final String getTitle() {
        return this.title_;
    }

    public final boolean hasTitle() {
        // Bit value 4 marks title presence; subtitle uses 8 and weight 16.
        return (this.bitField0 & 4) != 0;
    }

    public final String getSubtitle() {
        return this.subtitle_;
    }

    public final boolean hasSubtitle() {
        return (this.bitField0 & 8) != 0;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean hasWeight() {
        return (this.bitField0 & 16) != 0;
    }

    public final double getWeight() {
        return this.weight_;
    }

    static {
        GeneratedMessageLite.registerDefaultInstance(SettingsMessage6.class, DEFAULT_INSTANCE);
    }
}
