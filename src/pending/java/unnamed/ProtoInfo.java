/*
 * Holds a protobuf message's default instance, info string and object array, and decodes a flags
 * integer from the start of the info string. getSyntax and isMessageSet then test bits of those
 * flags.
 */
package unnamed;

public final class ProtoInfo {
    public final com.google.crypto.tink.shaded.protobuf.a defaultInstance;
    public final int flags;
    public final String info;
    public final Object[] objects;

    public ProtoInfo(com.google.crypto.tink.shaded.protobuf.a instance, String str, Object[] objArr) {
        this.defaultInstance = instance;
        this.info = str;
        this.objects = objArr;
        // flags are encoded in the leading characters, 13 bits per character at or above 0xD800
        char firstChar = str.charAt(0);
        if (firstChar < 55296) {
            this.flags = firstChar;
            return;
        }
        // Each leading char at or above 0xD800 contributes its low 13 bits, shifted 13 more per
        // char, and the first char below 0xD800 supplies the highest bits. For example, chars
        // 0xE001 then 0x0002 give 1 | (2 << 13) = 16385.
        int value = firstChar & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int nextIndex = index + 1;
            char nextChar = str.charAt(index);
            if (nextChar >= 55296) {
                value |= (nextChar & 8191) << shift;
                shift += 13;
                index = nextIndex;
            } else {
                this.flags = value | (nextChar << shift);
                return;
            }
        }
    }

    public final com.google.crypto.tink.shaded.protobuf.a getDefaultInstance() {
        return this.defaultInstance;
    }

    public final ProtoSyntax getSyntax() {
        int i = this.flags;
        // Bit 1 is tested first, so it wins over bit 4: flags 5 gives PROTO2, 4 gives EDITIONS,
        // and 0 gives PROTO3.
        return (i & 1) != 0 ? ProtoSyntax.PROTO2 : (i & 4) == 4 ? ProtoSyntax.EDITIONS : ProtoSyntax.PROTO3;
    }

    public final boolean isMessageSet() {
        return (this.flags & 2) == 2;
    }
}
