/*
 * Sends a quality event. Each call fetches a transport factory from the provider, opens a
 * JSON-encoded channel with a transformer bound to this reporter, and schedules the event at
 * default priority.
 */
package unnamed;

public final class AppQualityReporter {
	public final ValueProvider2 transportFactory;

	public AppQualityReporter(ValueProvider2 transportFactory) {
		this.transportFactory = transportFactory;
	}

	public final void send(QualityEvent event) {
		TransportFactory factory = (TransportFactory) this.transportFactory.get();
		Encoding encoding = new Encoding("json");
		MultiTypeFactory transformer = new MultiTypeFactory(this);
		((TransportFactoryImpl) factory).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer).r(new EventEnvelope(event, Priority.DEFAULT, null), new Errors((byte) 19));
	}
}
