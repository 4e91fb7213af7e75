/*
 * Holds a message's default instance, encoded layout string and object table, and decodes a flags
 * value from the start of the layout. getSyntax reads those flags. The layout must be non-empty,
 * or charAt(0) throws StringIndexOutOfBoundsException.
 */
package unnamed;

public final class ProtoMessageInfo {
    public final androidx.datastore.preferences.protobuf.a info;
    public final String encodedLayout;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(androidx.datastore.preferences.protobuf.f defaultInstance, String encodedLayout, Object[] objects) {
        this.info = defaultInstance;
        this.encodedLayout = encodedLayout;
        this.objects = objects;
        char c = encodedLayout.charAt(0);
        // A first char below 0xD800 is the whole value: 5 gives flags 5.
        if (c < '\ud800') {
            this.flags = c;
        } else {
            // Chars at or above 0xD800 carry 13 more bits each; the first char below it ends the value.
            int dex = 1;
            int result = c & '\u1fff';
            int shift = 13;
            while (true) {
                int index = dex + 1;
                c = encodedLayout.charAt(dex);
                if (c < '\ud800') {
                    break;
                }
                result |= (c & 8191) << shift;
                shift += 13;
                dex = index;
            }
            // The ending char fills the bits above those gathered so far: 0xD801 then 2 give
            // 0x1801 | (2 << 13) = 6145 | 16384 = 22529.
            this.flags = result | (c << shift);
        }
    }

    public final MessageSyntax getSyntax() {
        // Bit 1 is checked first, so flags 5 give PROTO2 even though bit 4 is set. Flags 4 give
        // EDITIONS, and 0 gives PROTO3.
        if ((this.flags & 1) != 0) {
            return MessageSyntax.PROTO2;
        }
        return (this.flags & 4) == 4 ? MessageSyntax.EDITIONS : MessageSyntax.PROTO3;
    }
}
