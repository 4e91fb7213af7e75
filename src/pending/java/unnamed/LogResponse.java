/*
 * Parses a JSON object from a reader into a LogResponse. It skips fields until it reaches
 * nextRequestWaitMillis, which may be a number or a numeric string. The object then gives value
 * equality, a hash and a readable toString over that single long.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.BufferedReader;
import java.io.IOException;

public final class LogResponse {
    public final long nextRequestWaitMillis;
    public LogResponse(long nextRequestWaitMillis) {
        this.nextRequestWaitMillis = nextRequestWaitMillis;
    }

    public static LogResponse parse(BufferedReader bufferedReader) throws IOException {
        LogResponse logResponse;
        JsonReader jsonReader = new JsonReader(bufferedReader);
        try {
            jsonReader.beginObject();
            while (true) {
                if (!jsonReader.hasNext()) {
                    // Reaching the end of the object without the field throws an IOException. A
                    // field found earlier breaks out before this check.
                    throw new IOException("Response is missing nextRequestWaitMillis field.");
                }
                if (jsonReader.nextName().equals("nextRequestWaitMillis")) {
                    // A string value is converted with Long.parseLong, so non-numeric text throws
                    // NumberFormatException, not IOException.
                    if (jsonReader.peek() == JsonToken.STRING) {
                        logResponse = new LogResponse(Long.parseLong(jsonReader.nextString()));
                        // The loop ends at the first match, and any fields after it are never
                        // read.
                        break;
                    } else {
                        logResponse = new LogResponse(jsonReader.nextLong());
                        break;
                    }
                }
                // Other fields are skipped whole, including nested objects or arrays.
                jsonReader.skipValue();
            }
            return logResponse;
        } finally {
            // The JsonReader is closed on success and on failure, and closing it also closes the
            // BufferedReader under it.
            jsonReader.close();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        return (obj instanceof LogResponse) && this.nextRequestWaitMillis == ((LogResponse) obj).nextRequestWaitMillis;
    }

    @Override
    public final int hashCode() {
        long j = this.nextRequestWaitMillis;
        // The long's high and low 32 bits are folded together, then XORed with 1000003.
        return ((int) (j ^ (j >>> 32))) ^ 1000003;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LogResponse{nextRequestWaitMillis=");
        return ProgramUtils.appendWithSuffix(this.nextRequestWaitMillis, "}", sb);
    }
}
