/*
 * Maps a protocol string to a Protocol constant. Six constants need exact, case-sensitive
 * equality, HTTP_3 is tested through kotlin.text.c.s, and any other string is reported as
 * unexpected.
 */
package unnamed;

public final class ProtocolParser {
    /**
     * A null value throws NullPointerException at the first equals call.
     */
    public static Protocol parseProtocol(String value) {
        if (value.equals(Protocol.HTTP_1_0.protocol)) {
            return Protocol.HTTP_1_0;
        } else if (value.equals(Protocol.HTTP_1_1.protocol)) {
            return Protocol.HTTP_1_1;
        } else if (value.equals(Protocol.H2_PRIOR_KNOWLEDGE.protocol)) {
            return Protocol.H2_PRIOR_KNOWLEDGE;
        } else if (value.equals(Protocol.HTTP_2.protocol)) {
            return Protocol.HTTP_2;
        } else if (value.equals(Protocol.SPDY_3.protocol)) {
            return Protocol.SPDY_3;
        } else if (value.equals(Protocol.QUIC.protocol)) {
            return Protocol.QUIC;
        } else if (kotlin.text.c.s(value, Protocol.HTTP_3.protocol, false)) {
            return Protocol.HTTP_3;
        } else {
            // The message carries the rejected value; the null return is reached only if this call
            // comes back normally.
            MultiTypeFactory.throwIoExceptionFor("Unexpected protocol: ".concat(value));
            return null;
        }
    }
}
