/*
 * A generated protocol buffer message. Its shared default instance is created and registered in
 * the static block, before dynamicMethod can return it. dynamicMethod answers the runtime's
 * numbered requests.
 */
package unnamed;

public final class ProtoMessage5 extends GeneratedMessage {
	private static final ProtoMessage5 DEFAULT_INSTANCE;

	static {
		ProtoMessage5 defaultInstance = new ProtoMessage5();
		DEFAULT_INSTANCE = defaultInstance;
		GeneratedMessage.registerDefaultInstance(ProtoMessage5.class, defaultInstance);
	}

	private int zzd;
	private Object zzf;
	private ProtoList zzg;
	private ProtoList zzh;
	private int zzi;
	private int zze = 0;

	@Override
	public final Object dynamicMethod(int method) {
		// Cases are offset by one from method: method 1 gives 1, 3 gives the message info, 4 a new
		// instance, 5 a builder and 6 the default instance. Method 2 and any other value reach the
		// throw.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 2:
				Object[] objectInfo = {"", "", "", "", "", "", ProtoVerifiers.enumVerifier, NestedMessage.class};
				ProtoMessage5 instance = DEFAULT_INSTANCE;
				return new RawMessageInfo(instance, "", objectInfo);
			case 3:
				return new ProtoMessage5();
			case 4:
				return new MessageBuilder(DEFAULT_INSTANCE);
			case 5:
				return DEFAULT_INSTANCE;
		}
		throw null;
	}
}
