/*
 * Enumerates process sources, each tied to a fixed int code in value.
 */
package unnamed;

public enum ProcessSource {
	UNKNOWN(0),
	ANDROID_FIREBASE(23);

	private final int value;

	ProcessSource(int value) {
		this.value = value;
	}
}
