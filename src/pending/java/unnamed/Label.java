/*
 * Value holder made of a kind byte and one mutable string, used in several roles. It provides
 * named constants whose toString gives their text, a separator for joining iterables, a split
 * strategy, a builder for content and identifier values, and a request operation that sends the
 * string to a service stub. The kind only changes toString. The setters replace the string after
 * construction, so later joins, builds and requests see the new value.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.Iterator;
import java.util.Objects;

public class Label implements SplitStrategy, RequestOperation {

    public static volatile ClientHandle cachedInstance;

    public final static Label IEEE_P1363 = new Label("IEEE_P1363", (byte) 0);

    public final static Label EMPTY = new Label("", (byte) 0);

    /**
     * Kind 1 groups these text constants; toString returns the text, so SERIF prints serif.
     */
    public final static Label SERIF = new Label("serif", (byte) 1);

    public final static Label SANS_SERIF = new Label("sans-serif", (byte) 1);

    public final static Label MONOSPACE = new Label("monospace", (byte) 1);

    public final static Label CURSIVE = new Label("cursive", (byte) 1);

    public final static Label TINK_PREFIX = new Label("TINK", (byte) 2);

    public final static Label NO_PREFIX = new Label("NO_PREFIX", (byte) 2);

    /**
     * Same text as TINK_PREFIX but kind 3. Since equals is not overridden, the two differ by
     * identity even though both print TINK.
     */
    public final static Label LEGACY_TINK_PREFIX = new Label("TINK", (byte) 3);

    public final static Label LEGACY_NO_PREFIX = new Label("NO_PREFIX", (byte) 3);
    public final static Object LOCK = new Object();

    public final byte kind;
    public String lambda;

    /**
     * Kind 4, so toString gives the identity text rather than the string. The text is resolved
     * against the context only when the config is enabled, and validateMode runs after the string
     * is stored.
     */
    public Label(Context context, ProtoMessageImpl Config){
        kind = 4;
        lambda = Config.isEnabled() ? MiscUtils3.resolve(context, Config.getText()) : Config.getText();
        Config.validateMode();
    }

    public Label(byte kind) {
        this.kind = kind;
    }

    /**
     * A null argument throws NullPointerException, so kind-9 labels built here never hold a null
     * string.
     */
    public Label(String Label){
        kind = 9;
        if (Label != null) {
            lambda = Label;
        } else {
            throw new NullPointerException();
        }
    }

    // Reads two header bytes and formats them as a dotted version string; unknown types give null.
    public static Label parseVersion(final VersionReader reader) {
        // After skipping two bytes, the next two bytes give a 7-bit major value n (the first byte
        // shifted right by one). They also give a 6-bit minor value z2, built from the first
        // byte's low bit and the second byte's top five bits. Example: bytes 0x13 and 0x40 give n
        // = 9 and z2 = (1 << 5) | 8 = 40.
        reader.skipBytes(2);
        final int z = reader.readUnsignedByte();
        final int n = z >> 1;
        int z2 = reader.readUnsignedByte();
        z2 = ((z & 0x1) << 5 | (z2 >> 3 & 0x1F));
        String s;
        switch (n) {
            case 10: {
                s = "";
                break;
            }
            case 9: {
                s = "dvav";
                break;
            }
            case 7:
            case 8: {
                s = "";
                break;
            }
            case 4:
            case 5: {
                s = "";
                break;
            }
            // Major values other than 4, 5, 7, 8, 9 and 10 yield null instead of a label.
            default: {
                return null;
            }
        }
        // Values below 10 get a leading zero from the ".0" separator, so n = 9 follows the prefix
        // as ".09", while z2 = 40 is preceded by a plain "."; the result is stored as a kind-8
        // label.
        String version = StringBuilderUtils.appendAndToString(new StringBuilder(s).append((n < 10) ? ".0" : ".").append(n), (z2 < 10) ? ".0" : ".", z2);
        return new Label(version, (byte) 8);
    }

    public static Label fromString(String value) {
        return new Label(value);
    }

    public static CharSequence toCharSequence(Object obj) {
        // A null element throws NullPointerException here, which stops a join part way through and
        // leaves the builder partly filled.
        Objects.requireNonNull(obj);
        return obj instanceof CharSequence ? (CharSequence) obj : obj.toString();
    }
    public Label(String lambda, byte kind) {
        this.kind = kind;
        this.lambda = lambda;
    }

    @Override
    public String toString() {
        // Kinds 0 to 3 print the stored text; kinds 4, 8 and 9 from the other constructors fall
        // through to Object's identity string.
        switch (kind) {
            case 0:
                return lambda;
            case 1:
                return lambda;
            case 2:
                return lambda;
            case 3:
                return lambda;
            default:
                return super.toString();
        }
    }

    public void appendAll(StringBuilder stringBuilder, Iterable<?> iterable) {
        appendIterator(stringBuilder, iterable.iterator());
    }
    public void appendIterator(StringBuilder stringBuilder, Iterator<?> it) {
        // Writes the first element bare and the stored string before each later element, so a, b,
        // c with separator ", " give "a, b, c"; an empty iterator appends nothing.
        // Appendable.append declares IOException, hence the catch.
        try {
            if (it.hasNext()) {
                ((Appendable) stringBuilder).append(toCharSequence(it.next()));
                while (it.hasNext()) {
                    ((Appendable) stringBuilder).append((CharSequence) lambda);
                    ((Appendable) stringBuilder).append(toCharSequence(it.next()));
                }
            }
        } catch (IOException e) {
            ErrorReporter.throwAssertionError(e);
        }
    }

    @Override
    public Iterator split(Splitter splitter, CharSequence charSequence) {
        return new SplittingIterator(this, splitter, charSequence, (byte) 1);
    }

    public ContentValue buildContent() {
        String str = this.lambda;
        if (str != null) {
            return new ContentValue(str);
        }
        ErrorReporter.throwIllegalState("Missing required properties: content");
        return null;
    }

    public IdentifierValue buildIdentifier() {
        String str = this.lambda;
        if (str != null) {
            return new IdentifierValue(str);
        }
        ErrorReporter.throwIllegalState("Missing required properties: identifier");
        return null;
    }

    @Override
    public void accept(Object obj, Object obj2) {
        BlockstoreRequest blockstoreRequest = (BlockstoreRequest) obj2;
        BaseServiceClient serviceClient = (ServiceClient) obj;
        // Fills the parcel in a fixed order: the result binder, this label's string, an empty
        // string, then a null string. It then sends the parcel with transaction code 11; parcel
        // data is read back by position, so the order matters.
        int apiLevel = ServiceApi.LEVEL;
        ResultBinder resultBinder = new ResultBinder(blockstoreRequest);
        BaseBinderProxy serviceStub = (ServiceStub) serviceClient.getService();
        String str = lambda;
        Parcel parcel = serviceStub.createRequestParcel();
        ParcelWriter.writeBinder(parcel, resultBinder);
        parcel.writeString(str);
        parcel.writeString("");
        parcel.writeString(null);
        serviceStub.transactVoid(parcel, 11);
    }

    public String joinToString(AbstractCollection abstractCollection) {
        Iterator it = abstractCollection.iterator();
        // Joins the elements with the stored string as separator; an empty collection gives an
        // empty string.
        StringBuilder stringBuilder = new StringBuilder();
        appendIterator(stringBuilder, it);
        return stringBuilder.toString();
    }

    /**
     * Null is rejected through CryptoChecks.throwNullPointer. A non-null value replaces the same
     * string that buildContent, buildIdentifier and the joins read.
     */
    public void setContent(String str) {
        if (str != null) {
            this.lambda = str;
            return;
        }
        CryptoChecks.throwNullPointer("Null content");
    }

    /**
     * Same rule as setContent, with the null case reported as a missing identifier.
     */
    public void setIdentifier(String str) {
        if (str != null) {
            this.lambda = str;
            return;
        }
        CryptoChecks.throwNullPointer("Null identifier");
    }
}
