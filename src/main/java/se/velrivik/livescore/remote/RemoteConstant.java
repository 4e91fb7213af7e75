/*
 * Timeouts for the legacy requests, 5 s to connect and 20 s to read in milliseconds, and the JSON
 * content type.
 */
package se.velrivik.livescore.remote;

import java.util.concurrent.TimeUnit;

public class RemoteConstant {

    public static final int CONNECT_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(5);

    public static final int READ_TIMEOUT_MS = (int) TimeUnit.SECONDS.toMillis(20);

    public static final CharSequence RESPONSE_CONTENT_TYPE = "application/json";

}
