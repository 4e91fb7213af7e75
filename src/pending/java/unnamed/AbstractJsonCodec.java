/*
 * Turns JSON into objects and objects into JSON text through a serialization strategy, using a
 * JsonConfig and a ModuleRegistry. Tree input goes to a decoder picked by node type, and string
 * input goes through a lexer and a streaming decoder. Encoding writes into a char buffer borrowed
 * from ArrayPools.CHARS. DEFAULT pairs a fixed JsonConfig with EmptyModules.EMPTY.
 */
package unnamed;

public abstract class AbstractJsonCodec {

    public static final DefaultJsonCodec DEFAULT = new DefaultJsonCodec(new JsonConfig(
            false,
            false,
            false,
            false,
            false,
            true,
            "    ",
            false,
            "type",
            false,
            true,
            false,
            DiscriminatorMode.POLYMORPHIC,
            true), EmptyModules.EMPTY);

    public final ModuleRegistry resolver;
    public final JsonConfig options;
    public final SchemaCache scratch;

    public AbstractJsonCodec(JsonConfig options, ModuleRegistry resolver) {
        this.options = options;
        this.resolver = resolver;
        this.scratch = new SchemaCache((byte) 1);
    }

    /**
     * Decodes a value from a JSON tree. Objects and arrays each get their own tree decoder, while
     * literals and the JsonNullNode singleton share the primitive one. Any other node type reaches
     * throwNoWhenBranch. The getClass() calls throw NullPointerException when an argument is null.
     */
    public final Object encodeWithStrategy(SerialStrategy strategy, JsonNode element) {
        strategy.getClass();
        element.getClass();
        TreeDecoder encoder;
        if (element instanceof JsonObjectNode) {
            encoder = new ObjectTreeDecoder(this, (JsonObjectNode) element, null, 12);
        } else if (element instanceof JsonArrayNode) {
            encoder = new ArrayTreeDecoder(this, (JsonArrayNode) element);
        } else if (element instanceof JsonLiteralNode || element.equals(JsonNullNode.INSTANCE)) {
            encoder = new PrimitiveTreeDecoder(this, (JsonPrimitiveNode) element, null);
        } else {
            ErrorReporter3.throwNoWhenBranch();
            return null;
        }
        return encoder.decodeSerializable(strategy);
    }

    public final Object decodeFromString(SerialStrategy strategy, String str) {
        strategy.getClass();
        str.getClass();
        StringLexer wrapper = MiscUtils2.createNamedEntry(this, str);
        Object value = new StreamingDecoder(this, DecodeMode.OBJ, wrapper, strategy.getDescriptor(), null).decodeSerializable(strategy);
        // This runs only after decodeSerializable returns, so the lexer is checked once the whole
        // value has been read.
        wrapper.expectEof();
        return value;
    }

    public final String encodeToString(SerialStrategy strategy, Object value) {
        strategy.getClass();
        // The 128-char buffer is taken from the pool here and released on both paths: before
        // rethrowing on failure, and after toString on success.
        final ByteReader sb = new ByteReader((byte) 1);
        CharArrayPool arrayPool = ArrayPools.CHARS;
        sb.buffer = arrayPool.take(128);
        String result;
        try {
            MiscUtils3.encodeTo(this, sb, strategy, value);
            result = sb.toString();
        } catch (Throwable t) {
            CharArrayPool pool = ArrayPools.CHARS;
            pool.release((char[]) sb.buffer);
            throw t;
        }
        arrayPool.release((char[]) sb.buffer);
        return result;
    }
}
