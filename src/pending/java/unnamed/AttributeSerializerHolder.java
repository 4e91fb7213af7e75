package unnamed;

public final class AttributeSerializerHolder {

	public final p46 serializer() {
		return AttributeSerializer.INSTANCE;
	}
}
