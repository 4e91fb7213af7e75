/*
 * Holds the bytes of "[", "]" and "," encoded once in a given charset. The getters return the
 * stored arrays themselves, so callers must not modify them.
 */
package unnamed;

import java.nio.charset.Charset;

public final class JsonSeparators {
    public final byte[] openBracket;
    public final byte[] closeBracket;
    public final byte[] comma;

    public JsonSeparators(Charset charset) {
        // A null charset throws NullPointerException before any encoding.
        if (charset == null) throw null;
        byte[] openBytes = StringEncoding.encode("[", charset);
        this.openBracket = openBytes;
        byte[] closeBytes = StringEncoding.encode("]", charset);
        this.closeBracket = closeBytes;
        byte[] commaBytes = StringEncoding.encode(",", charset);
        this.comma = commaBytes;
    }

    public final byte[] getOpenBracket() {
        return this.openBracket;
    }

    public final byte[] getCloseBracket() {
        return this.closeBracket;
    }
}
