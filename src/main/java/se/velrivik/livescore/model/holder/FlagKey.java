package se.velrivik.livescore.model.holder;

/** A list item carrying an object (a followed competition) under the key of the flag it shows. */
public class FlagKey {

	private final Object object;

	public FlagKey(Object object) {
		this.object = object;
	}

	public Object getObject() {
		return object;
	}
}
