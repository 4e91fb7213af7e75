/*
 * Four result states, each carrying a fixed integer code from 0 to 3 in declaration order, read
 * through getCode.
 */
package unnamed;

public enum ResultStatus {
    UNKNOWN(0),
    SUCCESS(1),
    FAILURE(2),
    BACKOFF(3);

    private final int code;

    private ResultStatus(int i) {
        this.code = i;
    }

    public final int getCode() {
        return this.code;
    }
}
