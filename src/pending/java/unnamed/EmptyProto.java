package unnamed;

public final class EmptyProto extends ProtoBase {

	private static final EmptyProto DEFAULT_INSTANCE;

	static {
		EmptyProto _instance = new EmptyProto();
		DEFAULT_INSTANCE = _instance;
		ProtoBase.registerDefault(EmptyProto.class, _instance);
	}

	public static EmptyProto defaultInstance() {
		return DEFAULT_INSTANCE;
	}

	public static EmptyProto getDefaultInstance() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final Object dynamicMethod(int s) {
		int s2 = s - 1;
		switch (s2) {
			case 0:
				return (byte) 1;
			case 2:
				return new RawInfo(DEFAULT_INSTANCE, "\u0004\u0000", null);
			case 3:
				return new EmptyProto();
			case 4:
				return new ByteTag((byte) 2);
			case 5:
				return DEFAULT_INSTANCE;
			default:
				throw null;
		}
	}
}
