/*
 * Wraps a message default instance for the superclass. The byte constructor maps a kind code to a
 * default instance through the switch below. The second constructor takes a message directly.
 */
package unnamed;

public final class MessageFactory extends ykd {
    public MessageFactory(byte b) {
        super(defaultInstanceFor(b));
    }

    // Default message instance for each builder kind
    private static bld defaultInstanceFor(byte b) {
        switch (b) {
            case 3:
                return SettingsMessage3.getDefaultInstance();
            case 4:
                return o0e.r();
            case 5:
                return TextMessage.getDefaultInstance();
            case 6:
                return r1e.s();
            case 7:
                return d2e.r();
            case 8:
                return ProtoSettings.getDefaultInstance();
            case 9:
                return j2e.r();
            case 10:
                return o2e.t();
            case 11:
                return t2e.u();
            case 14:
                return ProtoMessageLite.getDefaultInstance();
            case 15:
                return g6e.r();
            case 18:
                return n7e.t();
            case 21:
                return fee.t();
            // Any code without a case, such as 0, 12 or 22, falls back to p1e.y().
            default:
                return p1e.y();
        }
    }

    public MessageFactory(bld message) {
        super(message);
    }
}
