/*
 * Lite protobuf message whose single shared default instance is created and registered when the
 * class loads. dynamicMethod answers numbered requests with that default, a new empty message,
 * message info, a serializer or a parser that is built once on first request. The constructor
 * starts every instance with empty bytes, an empty name, empty lists and an empty map.
 */
package unnamed;

public final class GeneratedLiteMessage extends GeneratedMessageLite {
    private static final GeneratedLiteMessage DEFAULT_INSTANCE;
    private static volatile Parser parser;
    private int bitField0;
    private boolean hasBuilt;
    private FieldInfo fieldInfo;
    private boolean memoizedIsInitialized;
    private boolean hasRequired;
    private FieldCounter fieldCounter;
    private ByteString unknownFields;
    private String name;
    private ProtobufList items;
    private ProtobufList itemsCopy;
    private ProtobufMap mapField;

    static {
        // Assigned before it is registered, so DEFAULT_INSTANCE is already set by the time
        // registration runs.
        GeneratedLiteMessage message = new GeneratedLiteMessage();
        DEFAULT_INSTANCE = message;
        GeneratedMessageLite.registerDefaultInstance(GeneratedLiteMessage.class, message);
    }

    public static GeneratedLiteMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public GeneratedLiteMessage() {
        unknownFields = ByteString.EMPTY;
        name = "";
        // Both lists start out as the same empty list object.
        ProtobufList protobufList = ProtobufLists.EMPTY;
        items = protobufList;
        itemsCopy = protobufList;
        mapField = ProtobufMaps.EMPTY;
    }

    @Override
    public final Object dynamicMethod(int method) {
        // Codes are shifted down by one: method 1 gives case 0 and returns byte 1, and method 7
        // gives case 6 and returns the parser. Method 2 lands on the absent case 1 and falls to
        // default, as does any code below 1 or above 7.
        switch(method - 1) {
            case 0: {
                return (byte)1;
            }
            case 2: {
                Object[] objects = {
                    "", 
                    "", 
                    "", 
                    "", 
                    "", 
                    "", 
                    "", 
                    ProtoHelper.createFieldInfo(), 
                    "", 
                    "", 
                    "", 
                    ""
                };
                return new MessageInfoBuilder(DEFAULT_INSTANCE, "", objects);
            }
            case 3: {
                return new GeneratedLiteMessage();
            }
            case 4: {
                return new SerializerByCode(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
            case 6: {
                Parser current;
                // Double-checked creation: the volatile field is first read without a lock, then
                // read again under the class lock, so racing callers all receive the same
                // LazyParser.
                if(GeneratedLiteMessage.parser == null) {
                    synchronized(GeneratedLiteMessage.class) {
                        Parser existing = GeneratedLiteMessage.parser;
                        if(existing == null) {
                            Parser lazyParser = new LazyParser(DEFAULT_INSTANCE);
                            GeneratedLiteMessage.parser = lazyParser;
                            current = lazyParser;
                        }
                        else {
                            current = existing;
                        }
                    }
                }
                else {
                    current = GeneratedLiteMessage.parser;
                }
                return current;
            }
            default: {
                throw null;
            }
        }
    }
}
