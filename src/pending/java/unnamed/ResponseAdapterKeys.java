/*
 * Holds the attribute key for ResponseAdapter values, typed by its class and, when it can be
 * built, its full type. It also has a helper that passes a non-null string into a config's target.
 */
package unnamed;

public abstract class ResponseAdapterKeys {
	public static final AttributeKey RESPONSE_ADAPTER_KEY;

	public static final void putAttribute(ClientConfig config, String value) {
		config.getClass();
		value.getClass();
		ValueParsers.takeFrom(config.target, value);
	}

	static {
		KClassRef type = ClassReferences.kotlinClass(ResponseAdapter.class);
		KTypeRef kType = null;
		try {
			kType = ClassReferences.typeOf(ResponseAdapter.class);
		} catch (Throwable e) {
			// reified type information is optional
		}
		TypeInfo typeInfo = new TypeInfo(type, kType);
		RESPONSE_ADAPTER_KEY = new AttributeKey("ResponseAdapterAttributeKey", typeInfo);
	}
}
