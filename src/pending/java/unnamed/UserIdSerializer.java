/*
 * Serializes UserId as an inline value whose descriptor declares a single element, "value". Both
 * directions go through the shared descriptor with encodeInline or decodeInline and move one
 * string each. When encodeInline returns null, serialize writes nothing and returns without an
 * error.
 */
package unnamed;

public final class UserIdSerializer implements InlineTypeSerializer {
  public static final UserIdSerializer INSTANCE = new UserIdSerializer();
  
  private static final TypeDescriptor descriptor;
  
  static {
    PluginDescriptor descriptorBuilder = new InlineDescriptor("com.zenromex.User.Id", INSTANCE);
    descriptorBuilder.addElement("value", false);
    descriptor = descriptorBuilder;
  }

  @Override
  public final ValueSerializer[] childSerializers() {
    return new ValueSerializer[] { StringValueSerializer.INSTANCE };
  }

  @Override
  public final Object deserialize(ValueDecoder paramDecoder) {
    String value = paramDecoder.decodeInline(descriptor).decodeString();
    return new UserId(value);
  }

  @Override
  public final TypeDescriptor getDescriptor() {
    return descriptor;
  }

  @Override
  public final void serialize(ValueEncoder paramEncoder, Object paramObject) {
    String value = ((UserId) paramObject).value;
    ValueEncoder encoder = paramEncoder.encodeInline(descriptor);
    if (encoder == null) return;
    encoder.encodeString(value);
  }
}
