/*
 * Protobuf-lite message with label and summary strings. dynamicMethod switches on method minus one
 * to return a constant 1, a MessageInfoBuilder over the default instance, new instances, a
 * SerializerByCode, the default instance or a shared parser.
 */
package unnamed;

public final class TextMessage extends GeneratedMessageLite {
	private static final TextMessage defaultInstance;
	private static volatile Parser parser;
	private int bits;
	private String label = "";
	private String summary = "";

	public static TextMessage getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public final Object dynamicMethod(int method) {
		switch (method - 1) {
			case 0: {
				return (byte) 1;
			}
			case 2: {
				Object[] objects = new Object[]{"", "", ""};
				TextMessage instance = defaultInstance;
				return new MessageInfoBuilder(instance, "", objects);
			}
			case 3: {
				return new TextMessage();
			}
			case 4: {
				return new SerializerByCode((byte) 5);
			}
			case 5: {
				return defaultInstance;
			}
			case 6: {
				// Double-checked locking on the volatile field, so threads that race here all get
				// the same LazyParser.
				Parser parser = TextMessage.parser;
				if (parser == null) {
					Class lockClass = TextMessage.class;
					synchronized (lockClass) {
						parser = TextMessage.parser;
						if (parser == null) {
							LazyParser lazyParser = new LazyParser(TextMessage.defaultInstance);
							TextMessage.parser = lazyParser;
							return TextMessage.parser;
						}
						return parser;
					}
				} else {
					return parser;
				}
			}
			default: {
				break;
			}
		}
		// Numbers outside the handled cases reach throw null, which throws a NullPointerException.
		throw null;
	}


	public final String getLabel() {
		return label;
	}

	static {
		// The default instance is created and registered when the class initializes.
		TextMessage instance = new TextMessage();
		defaultInstance = instance;
		GeneratedMessageLite.registerDefaultInstance(TextMessage.class, instance);
	}

}
