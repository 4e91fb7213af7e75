/*
 * Maps a number to a y1 value through y1.a().get. A null result becomes an exception naming this
 * class and the number, and that exception is thrown unchecked through rethrow.
 */
package unnamed;

public final class EnumValueLookup {
    public static ads_mobile_sdk.y1 forNumber(int i) {
        try {
            ads_mobile_sdk.y1 value = (ads_mobile_sdk.y1) ads_mobile_sdk.y1.a().get(i);
            if (value != null) {
                return value;
            }
            throw new Exception("Invalid for value enum " + EnumValueLookup.class.getName() + ": " + i);
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
