package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.compose.foundation.layout.FillElement;
import androidx.compose.ui.node.LayoutNode;

import com.google.firebase.encoders.EncodingException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.GeneralSecurityException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Declared abstract and implementing p69 and StateCallbacks. Apart from the empty onStart and
 * onStop overrides, every member is static, so callers use it without an instance.
 */
public abstract class Toast2 implements p69, StateCallbacks
{
    /**
     * Cache for getOutlinedPlace: null until the first call builds the icon, then returned as is
     * on every later call.
     */
    public static bi5 outlinedPlaceIcon;
    public static bi5 secondaryIcon;
    /**
     * Cache for getFilledStar, filled on its first call in the same way as outlinedPlaceIcon.
     */
    public static bi5 filledStarIcon;
    public static bi5 tertiaryIcon;

    // Writes the hex pairs of the selected bytes of value (most significant first) into destination.
    public static final void writeHexDigits(long value, byte[] destination, int offset, int startIndex, int endIndex) {
        // Bytes are numbered from the most significant (index 0) to the least (index 7), and byte
        // i sits at a shift of (7 - i) * 8 bits. So shiftIndex is the shift, counted in bytes, for
        // startIndex, and lastIndex is the one for endIndex - 1, which makes endIndex exclusive.
        // Example: startIndex 2 and endIndex 4 give shiftIndex 5 and lastIndex 4, so bytes 2 and 3
        // are written as four characters starting at offset.
        int shiftIndex = 7 - startIndex;
        int lastIndex = 8 - endIndex;
        // When endIndex is not greater than startIndex, lastIndex exceeds shiftIndex and nothing
        // is written. destination must hold 2 * (endIndex - startIndex) bytes from offset, or an
        // ArrayIndexOutOfBoundsException is thrown partway through the write.
        if (lastIndex <= shiftIndex) {
            while (true) {
                int byteValue = (int) (value >> (shiftIndex << 3) & 0xffL);
                // Each g55.a_3 entry carries two output characters, the first in bits 8 to 15 and
                // the second in the low byte, which the next two stores split apart.
                int hexPair = g55.a_3[byteValue];
                int next = offset + 1;
                destination[offset] = (byte) (hexPair >> 8);
                offset += 2;
                destination[next] = (byte) hexPair;
                // The test runs after the write, so the byte at lastIndex is included before the
                // loop ends. shiftIndex then steps toward the less significant bytes.
                if (shiftIndex == lastIndex) {
                    return;
                }
                shiftIndex--;
            }
        }
    }

    /**
     * Reads eight bytes from offset as a big-endian long. Each byte is masked with 0xffL before
     * shifting so that a negative byte does not sign-extend over the higher bytes. Example: bytes
     * 00 00 00 00 00 00 01 FF yield 0x1FF = 511. offset + 7 must be inside the array.
     */
    public static final long readLongBigEndian(byte[] bytes, int offset) {
        long high = (bytes[offset] & 0xffL) << 56 | (bytes[offset + 1] & 0xffL) << 48 | (bytes[offset + 2] & 0xffL) << 40
                | (bytes[offset + 3] & 0xffL) << 32 | (bytes[offset + 4] & 0xffL) << 24 | (bytes[offset + 5] & 0xffL) << 16
                | (bytes[offset + 6] & 0xffL) << 8;
        return bytes[offset + 7] & 0xffL | high;
    }

    public static long getDefaultValue() {
        return lvb.a;
    }

    /**
     * Returns the icon cached in outlinedPlaceIcon or, on first use, builds it. The build names it
     * "Outlined.Place", passes 24.0F for the builder's four size arguments and adds one path
     * filled with tpa(us1.b). It then stores the icon in the field and returns it. The path holds
     * three subpaths, each ended by l(). There is no synchronization, so concurrent first calls
     * may each build an icon, and the last store wins.
     */
    public static final bi5 getOutlinedPlace() {
        bi5 cached = Toast2.outlinedPlaceIcon;
        if (cached != null) {
            return cached;
        }
        ai5 builder = new ai5("Outlined.Place", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        hr3 emptyPath = vhc.a;
        tpa fill = new tpa(us1.b);
        gc0 path = s7d.e(12.0F, 12.0F);
        path.n(-1.1F, 0.0F, -2.0F, -0.9F, -2.0F, -2.0F);
        path.y(0.9F, -2.0F, 2.0F, -2.0F);
        path.y(2.0F, 0.9F, 2.0F, 2.0F);
        path.y(-0.9F, 2.0F, -2.0F, 2.0F);
        path.l();
        path.v(18.0F, 10.2F);
        path.m(18.0F, 6.57F, 15.35F, 4.0F, 12.0F, 4.0F);
        path.y(-6.0F, 2.57F, -6.0F, 6.2F);
        path.n(0.0F, 2.34F, 1.95F, 5.44F, 6.0F, 9.14F);
        path.n(4.05F, -3.7F, 6.0F, -6.8F, 6.0F, -9.14F);
        path.l();
        path.v(12.0F, 2.0F);
        path.n(4.2F, 0.0F, 8.0F, 3.22F, 8.0F, 8.2F);
        path.n(0.0F, 3.32F, -2.67F, 7.25F, -8.0F, 11.8F);
        path.n(-5.33F, -4.55F, -8.0F, -8.48F, -8.0F, -11.8F);
        path.m(4.0F, 5.22F, 7.8F, 2.0F, 12.0F, 2.0F);
        path.l();
        // ai5.b adds the finished path data path.a to the builder with the fill and the 1.0F
        // values. builder.c() then produces the icon that is cached and returned.
        ai5.b(builder, path.a, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
        return Toast2.outlinedPlaceIcon = builder.c();
    }

    /**
     * Uses the same caching scheme as getOutlinedPlace, for "Filled.Star". It returns
     * filledStarIcon when set. Otherwise it builds one path, started by ny4.d, continued with t
     * and u segment calls and closed by l(), then stores the icon and returns it.
     */
    public static final bi5 getFilledStar() {
        bi5 cached = Toast2.filledStarIcon;
        if (cached != null) {
            return cached;
        }
        ai5 builder = new ai5("Filled.Star", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
        hr3 emptyPath = vhc.a;
        tpa fill = new tpa(us1.b);
        gc0 path = ny4.d(12.0F, 17.27F, 18.18F, 21.0F);
        path.u(-1.64F, -7.03F);
        path.t(22.0F, 9.24F);
        path.u(-7.19F, -0.61F);
        path.t(12.0F, 2.0F);
        path.t(9.19F, 8.63F);
        path.t(2.0F, 9.24F);
        path.u(5.46F, 4.73F);
        path.t(5.82F, 21.0F);
        path.l();
        ai5.b(builder, path.a, 0, fill, 1.0F, null, 1.0F, 1.0F, 2, 1.0F);
        return Toast2.filledStarIcon = builder.c();
    }

    /**
     * Uses System.identityHashCode, so two equal but distinct ai7 objects normally hash
     * differently, and any overridden hashCode on ai7 is ignored. A null value gives 0.
     */
    public static final int identityHashCodeOf(ai7 value) {
        return System.identityHashCode(value);
    }

    /**
     * Interpolates every part of a shadow with the same fraction: the color through vp2.h0, and
     * the offset and blur radius through ov1.L. The zfa constructor here takes the blur radius
     * first, then the color, then the packed offset.
     */
    public static final zfa lerpShadow(zfa start, zfa stop, float fraction) {
        Object defaultShadow = zfa.d;
        long color = vp2.h0(fraction, start.a, stop.a);
        long startOffset = start.b;
        long stopOffset = stop.b;
        // The offset is two floats packed in one long, with x in the high 32 bits and y in the low
        // 32. Each half is turned back into a float before ov1.L, and the results are repacked the
        // same way. Example: an offset of (3f, 4f) is stored as floatToRawIntBits(3f) << 32 |
        // floatToRawIntBits(4f).
        float x = ov1.L(Float.intBitsToFloat((int) (startOffset >> 32)), Float.intBitsToFloat((int) (stopOffset >> 32)),
                fraction);
        float y = ov1.L(Float.intBitsToFloat((int) (startOffset & 0xffffffffL)),
                Float.intBitsToFloat((int) (stopOffset & 0xffffffffL)), fraction);
        // The low half is masked with 0xffffffffL because a negative y has its sign bit set in its
        // int bits. Without the mask, that bit would sign-extend and overwrite x in the high half.
        long offset = (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
        float blurRadius = ov1.L(start.c, stop.c, fraction);
        return new zfa(blurRadius, color, offset);
    }

    /**
     * Returns color untouched when alpha is NaN or at least 1. Otherwise it passes us1.d(color) *
     * alpha together with the color to us1.c, so the value read by us1.d is scaled rather than
     * replaced. An alpha below 0 is not clamped here.
     */
    public static final long applyAlpha(float alpha, long color) {
        if (!Float.isNaN(alpha) && !(alpha >= 1.0F)) {
            return us1.c(us1.d(color) * alpha, color);
        }
        return color;
    }

    // Packs four 15-bit values into one long and marks it with the sign bit.
    public static long packFifteenBitValues(int first, int second, int third, int fourth) {
        // Bit layout: first occupies bits 0 to 14, second bits 15 to 29, third bits 30 to 44 and
        // fourth bits 45 to 59. Bits 60 to 62 are clear and bit 63 is set, so the packed value is
        // always negative. Each input is masked to 15 bits, so 32768 becomes 0 and -1 becomes
        // 32767. Example: (1, 2, 0, 0) gives 1 | 2 << 15 = 65537, plus the sign bit.
        return (long) (second & 0x7fff) << 15 | first & 0x7fff | (long) (third & 0x7fff) << 30
                | (long) (fourth & 0x7fff) << 45 | 0x8000000000000000L;
    }

    /**
     * Reads every remaining row of statement. It looks up the "id", "seq", "from" and "to" columns
     * by name once through m29.t and makes one lo4 per row from two ints (cast down from longs)
     * and two strings. Rows are gathered through as1.b and as1.a and returned via
     * CollectionsKt.g0. The statement is advanced with V0 until it returns false, but it is
     * neither reset nor closed here, so the caller keeps ownership of it.
     */
    public static final List readForeignKeyColumns(pw9 statement) {
        int idColumn = m29.t(statement, "id");
        int seqColumn = m29.t(statement, "seq");
        int fromColumn = m29.t(statement, "from");
        int toColumn = m29.t(statement, "to");
        vm6 columns = as1.b();
        while (statement.V0()) {
            int id = (int) statement.getLong(idColumn);
            int seq = (int) statement.getLong(seqColumn);
            String from = statement.w0(fromColumn);
            String to = statement.w0(toColumn);
            columns.add(new lo4(from, id, seq, to));
        }
        return CollectionsKt.g0(as1.a(columns));
    }

    public static final dab readIndex(jw9 connection, String name, boolean unique) {
        pw9 statement = connection.Z0("PRAGMA index_xinfo(`" + name + "`)");
        // Breaking out of readColumns skips the dab construction and lands on the
        // close-and-return-null path below.
        readColumns: {
            dab index;
            try {
                int seqnoColumn = m29.t(statement, "seqno");
                int cidColumn = m29.t(statement, "cid");
                int nameColumn = m29.t(statement, "name");
                int descColumn = m29.t(statement, "desc");
                if (seqnoColumn == -1 || cidColumn == -1 || nameColumn == -1 || descColumn == -1) {
                    break readColumns;
                }
                LinkedHashMap columnsBySeq = new LinkedHashMap<>();
                LinkedHashMap ordersBySeq = new LinkedHashMap<>();
                while (statement.V0()) {
                    // Rows with a negative cid are skipped. In index_xinfo such rows describe the
                    // rowid or an expression rather than a named table column, so only real
                    // columns reach the lists.
                    if ((int) statement.getLong(cidColumn) < 0) {
                        continue;
                    }
                    int seqno = (int) statement.getLong(seqnoColumn);
                    String columnName = statement.w0(nameColumn);
                    // Any positive desc value counts as descending; zero gives "ASC".
                    String order = statement.getLong(descColumn) > 0L ? "DESC" : "ASC";
                    // Both maps are keyed by seqno and written together. A repeated seqno
                    // therefore keeps only its last row in each map, and the two maps always hold
                    // the same keys.
                    columnsBySeq.put(seqno, columnName);
                    ordersBySeq.put(seqno, order);
                }
                // Both entry sets go through CollectionsKt.h0 with hl4 variants 24 and 25, and
                // only the values are kept. The column list and the order list are built the same
                // way from maps sharing their keys, so position i in one list is meant to match
                // position i in the other.
                Iterable sortedColumns = (Iterable) CollectionsKt.h0((Iterable) columnsBySeq.entrySet(), new hl4((byte) 24));
                ArrayList columnNames = new ArrayList<>(cs1.p(sortedColumns, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedColumns) {
                    columnNames.add((String) entry.getValue());
                }
                List columnList = CollectionsKt.o0(columnNames);
                Iterable sortedOrders = (Iterable) CollectionsKt.h0((Iterable) ordersBySeq.entrySet(), new hl4((byte) 25));
                ArrayList orderNames = new ArrayList<>(cs1.p(sortedOrders, 10));
                for (Map.Entry entry : (Iterable<Map.Entry>) sortedOrders) {
                    orderNames.add((String) entry.getValue());
                }
                List orderList = CollectionsKt.o0(orderNames);
                index = new dab(name, unique, columnList, orderList);
            } catch (Throwable failure) {
                // On any failure, the finally block closes the statement through ov1.u with the
                // failure before it propagates. The success and missing-column exits below close
                // it with null instead, so each exit closes the statement once.
                try {
                    throw failure;
                } finally {
                    ov1.u(statement, failure);
                }
            }
            ov1.u(statement, null);
            return index;
        }
        ov1.u(statement, null);
        return null;
    }

    /**
     * Builds an nm9 for a pointer position relative to node's layout node. It returns null when
     * layoutNode.W() is false. When the layout node's outer coordinator is the same object as
     * coordinator, every input is passed through unchanged.
     */
    public static final nm9 mapToOuterCoordinates(long position, long uptime, long previousPosition, long previousUptime,
            long id, ws0 node, float[] matrix) {
        androidx.compose.ui.node.o coordinator = ov1.T(node, 2);
        LayoutNode layoutNode = ov1.V(node);
        if (!layoutNode.W()) {
            return null;
        }
        // Otherwise the position is re-expressed through outer.L relative to coordinator and
        // passed through q23.m0, and that result becomes the first value. The second value is that
        // result plus coordinator.c, added as integers in each packed 32-bit half. Example: halves
        // (10, 20) plus (5, 7) give (15, 27).
        if (layoutNode.getOuterCoordinator$ui() != coordinator) {
            long offset = (long) Float.floatToRawIntBits((int) (position >> 32)) << 32
                    | Float.floatToRawIntBits((int) (position & 0xffffffffL)) & 0xffffffffL;
            long coordinatorPosition = coordinator.c;
            androidx.compose.ui.node.o outer = layoutNode.getOuterCoordinator$ui();
            // getClass acts as a null check: a null outer coordinator throws NullPointerException
            // here, before L is called.
            outer.getClass();
            long local = q23.m0(outer.L(coordinator, offset));
            return new nm9(local,
                    0xffffffffL & (int) (local & 0xffffffffL) + (int) (coordinatorPosition & 0xffffffffL)
                    | (long) ((int) (local >> 32) + (int) (coordinatorPosition >> 32)) << 32, previousPosition,
                    previousUptime, id, node, matrix);
        }
        return new nm9(position, uptime, previousPosition, previousUptime, id, node, matrix);
    }

    /**
     * POSTs a gzip-compressed JSON encoding of the request payload and returns a pj1 holding a
     * status code, an optional redirect URL and a wait time. Statuses 301, 302 and 307 are
     * followed by hand with the same payload and API key, up to five requests in total. Failures
     * to connect or resolve the host become a 500 result. Other I/O or encoding failures while
     * sending and closing the body become a 400 result. Failures after that propagate to the
     * caller.
     */
    public static pj1 sendRequest(gq6 request, w encoderHolder, rh1 transportContext) throws IOException {
        try {
            // Counts requests. It is decremented after each followed redirect, and the loop stops
            // once it drops below 1, so the fifth consecutive redirect result is returned as is
            // rather than followed. Trace across five redirected requests: 5, 4, 3, 2, 1, 0.
            int attemptsLeft = 5;
            gq6 currentRequest = request;
            pj1 response;
            do {
                qj1 encoderConfig = (qj1) encoderHolder.b;
                URL url = (URL) currentRequest.b;
                if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
                    Log.i("TRuntime.CctTransportBackend", String.format("Making request to: %s", url));
                }
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // Uses a connect timeout of 30 s and a read timeout of 130 s. Automatic redirect
                // following is turned off so that the code below sees the 3xx status itself and
                // sends the body again to the new location.
                connection.setConnectTimeout(30000);
                connection.setReadTimeout(130000);
                connection.setDoOutput(true);
                connection.setInstanceFollowRedirects(false);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/");
                // Content-Encoding gzip matches the GZIPOutputStream wrapping below.
                // Accept-Encoding gzip lets the server compress its reply, which is unwrapped only
                // when the server answers with Content-Encoding gzip.
                connection.setRequestProperty("Content-Encoding", "gzip");
                connection.setRequestProperty("Content-Type", "application/json");
                connection.setRequestProperty("Accept-Encoding", "gzip");
                // currentRequest.d holds the API key; when it is null, the key header is omitted.
                String apiKey = (String) currentRequest.d;
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey);
                }
                gq6 nextRequest;
                // The nested labels route failures. Breaking to connectFailed produces the 500
                // result. Breaking to encodeFailed or encodeFailedAfterOpen falls through to the
                // 400 result. Breaking to completed skips both, with response already set.
                completed: {
                    IOException connectFailure;
                    connectFailed: {
                        Exception encodeFailure;
                        encodeFailed: {
                            OutputStream outputStream;
                            try {
                                outputStream = connection.getOutputStream();
                            } catch (ConnectException | UnknownHostException openFailure) {
                                connectFailure = openFailure;
                                break connectFailed;
                            } catch (EncodingException | IOException openFailure) {
                                encodeFailure = openFailure;
                                break encodeFailed;
                            }
                            encodeFailedAfterOpen: {
                                Throwable writeFailure;
                                streamFailed: {
                                    OutputStream stream;
                                    try {
                                        stream = new GZIPOutputStream(outputStream);
                                    } catch (Throwable gzipFailure) {
                                        writeFailure = gzipFailure;
                                        break streamFailed;
                                    }
                                    writeFailed: {
                                        try {
                                            mp2 encoder = encoderConfig.a;
                                            xn0 payload = (xn0) currentRequest.c;
                                            // The JSON writer t36 is configured from the encoder's
                                            // maps of object and value encoders, its fallback
                                            // encoder and its null-handling flag. It writes into a
                                            // buffered writer layered over the gzip stream.
                                            OutputStreamWriter writer = new OutputStreamWriter(stream);
                                            BufferedWriter bufferedWriter = new BufferedWriter(writer);
                                            z16 encoderSettings = (z16) encoder.b;
                                            HashMap objectEncoders = encoderSettings.a;
                                            HashMap valueEncoders = encoderSettings.b;
                                            w16 fallbackEncoder = encoderSettings.c;
                                            boolean ignoreNullValues = encoderSettings.d;
                                            t36 jsonWriter = new t36(bufferedWriter, objectEncoders, valueEncoders,
                                                    fallbackEncoder, ignoreNullValues);
                                            // h writes the payload and j follows it. The flush of
                                            // jsonWriter.b must come before stream.close();
                                            // otherwise characters still held in the
                                            // BufferedWriter would never reach the gzip stream.
                                            jsonWriter.h(payload);
                                            jsonWriter.j();
                                            jsonWriter.b.flush();
                                        } catch (Throwable encodingFailure) {
                                            // An encoding failure first closes the gzip stream,
                                            // attaching any close failure as suppressed. It is
                                            // then sorted by type further out, after the
                                            // connection's output stream is closed as well.
                                            Throwable pending = encodingFailure;
                                            try {
                                                stream.close();
                                            } catch (Throwable closeFailure) {
                                                try {
                                                    pending.addSuppressed(closeFailure);
                                                } catch (Throwable suppressFailure) {
                                                    writeFailure = suppressFailure;
                                                    break writeFailed;
                                                }
                                            }
                                            try {
                                                throw pending;
                                            } catch (Throwable rethrown) {
                                                writeFailure = rethrown;
                                                break writeFailed;
                                            }
                                        }
                                        // Closing the gzip stream writes its trailer and also
                                        // closes outputStream beneath it. The explicit
                                        // outputStream.close() afterwards maps a failure there to
                                        // the 500 or 400 result, the same way as opening the
                                        // stream.
                                        try {
                                            stream.close();
                                        } catch (Throwable closeFailure) {
                                            writeFailure = closeFailure;
                                            break writeFailed;
                                        }
                                        if (outputStream != null) {
                                            try {
                                                outputStream.close();
                                            } catch (ConnectException | UnknownHostException closeConnectFailure) {
                                                connectFailure = closeConnectFailure;
                                                break connectFailed;
                                            } catch (EncodingException | IOException closeIoFailure) {
                                                encodeFailure = closeIoFailure;
                                                break encodeFailedAfterOpen;
                                            }
                                        }
                                        // getResponseCode sends the request and reads the status.
                                        // An IOException here, or while reading the body below, is
                                        // not mapped to a status and leaves sendRequest through
                                        // the outer catch.
                                        int responseCode = connection.getResponseCode();
                                        Integer statusCode = responseCode;
                                        if (Log.isLoggable("TRuntime.CctTransportBackend", 4)) {
                                            Log.i("TRuntime.CctTransportBackend",
                                                    String.format("Status Code: %d", statusCode));
                                        }
                                        ov2.B("CctTransportBackend", "Content-Type: %s",
                                                connection.getHeaderField("Content-Type"));
                                        ov2.B("CctTransportBackend", "Content-Encoding: %s",
                                                connection.getHeaderField("Content-Encoding"));
                                        // Any status other than 200, 301, 302 and 307 gives a
                                        // result with no redirect and a wait of 0, and the body is
                                        // not read.
                                        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
                                            if (responseCode != 200) {
                                                nextRequest = null;
                                                response = new pj1(responseCode, null, 0L);
                                                break completed;
                                            }
                                            try (InputStream inputStream = connection.getInputStream()) {
                                                InputStream body;
                                                // The reply body is gunzipped only when the server
                                                // labels it gzip; otherwise it is read as sent.
                                                // mq0.a parses it, and its a field becomes the wait
                                                // time in the result.
                                                if ("gzip".equals(connection.getHeaderField("Content-Encoding"))) {
                                                    body = new GZIPInputStream(inputStream);
                                                } else {
                                                    body = inputStream;
                                                }
                                                try {
                                                    InputStreamReader reader = new InputStreamReader(body);
                                                    long nextRequestWaitMillis = mq0.a(new BufferedReader(reader)).a;
                                                    response = new pj1(responseCode, null, nextRequestWaitMillis);
                                                } catch (Throwable readFailure) {
                                                    if (body != null) {
                                                        try {
                                                            body.close();
                                                        } catch (Throwable closeFailure) {
                                                            readFailure.addSuppressed(closeFailure);
                                                        }
                                                    }
                                                    throw readFailure;
                                                }
                                                if (body != null) {
                                                    body.close();
                                                }
                                            }
                                        } else {
                                            // A redirect takes its target from the Location
                                            // header. A missing or malformed header makes the URL
                                            // constructor throw MalformedURLException, which
                                            // propagates to the caller.
                                            String location = connection.getHeaderField("Location");
                                            URL redirectUrl = new URL(location);
                                            response = new pj1(responseCode, redirectUrl, 0L);
                                        }
                                        nextRequest = null;
                                        break completed;
                                    }
                                }
                                // When encoding or closing the gzip stream failed, outputStream is
                                // closed too, and any close failure is added as suppressed. The
                                // original failure is then rethrown only to sort it into the
                                // connection or encoding result. A throwable of any other type
                                // propagates.
                                Throwable pendingFailure = writeFailure;
                                if (outputStream != null) {
                                    try {
                                        outputStream.close();
                                    } catch (Throwable closeFailure) {
                                        try {
                                            if (false) {
                                                throw (ConnectException) null;
                                            }
                                            if (false) {
                                                throw (UnknownHostException) null;
                                            }
                                            pendingFailure.addSuppressed(closeFailure);
                                        } catch (ConnectException | UnknownHostException suppressedConnect) {
                                            connectFailure = suppressedConnect;
                                            break connectFailed;
                                        } catch (EncodingException | IOException suppressedIo) {
                                            encodeFailure = suppressedIo;
                                            break encodeFailedAfterOpen;
                                        }
                                    }
                                }
                                try {
                                    throw pendingFailure;
                                } catch (ConnectException | UnknownHostException thrownConnect) {
                                    connectFailure = thrownConnect;
                                    break connectFailed;
                                } catch (EncodingException | IOException thrownIo) {
                                    encodeFailure = thrownIo;
                                }
                            }
                        }
                        // Encoding failures are reported as a synthetic 400 with no redirect, so
                        // the loop below returns at once.
                        ov2.F("CctTransportBackend", "Couldn't encode request, returning with 400", encodeFailure);
                        nextRequest = null;
                        response = new pj1(400, null, 0L);
                        break completed;
                    }
                    nextRequest = null;
                    // Connection failures are reported as a synthetic 500 with no redirect, which
                    // also ends the loop.
                    ov2.F("CctTransportBackend", "Couldn't open connection, returning with 500", connectFailure);
                    response = new pj1(500, null, 0L);
                }
                // Only a redirect result builds a next request, pairing the new URL with the same
                // payload and key. Every other result leaves nextRequest null and is returned
                // immediately.
                URL redirect = (URL) response.c;
                if (redirect != null) {
                    ov2.B("CctTransportBackend", "Following redirect to: %s", redirect);
                    xn0 payload = (xn0) currentRequest.c;
                    String key = (String) currentRequest.d;
                    nextRequest = new gq6(redirect, payload, key, (byte) 11);
                }
                currentRequest = nextRequest;
                if (currentRequest == null) {
                    return response;
                }
                attemptsLeft--;
            } while (attemptsLeft >= 1);
            return response;
        } catch (Throwable thrown) {
            // sneakyThrow rethrows any throwable, checked or not, unchanged, so callers see the
            // original exception type rather than a wrapper.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Picks a localized label from how far index is from the last position, using distance = count
     * - index - 1. Distances 0 through 5 each select a fixed string resource. Any other distance,
     * including a negative one when index is at least count, formats a resource with the one-based
     * position index + 1. Example: count 10 and index 9 give distance 0; index 2 gives distance 7
     * and formats 3.
     */
    public static final String relativePositionLabel(int index, int count, xt4 composer) {
        int distance = count - index - 1;
        if (distance != 0) {
            if (distance != 1) {
                if (distance != 2) {
                    if (distance != 3) {
                        if (distance != 4) {
                            if (distance != 5) {
                                composer.c0(-1009620438);
                                String label = q39.B(2131821836, new Object[]{index + 1}, composer);
                                composer.q(false);
                                return label;
                            }
                            return ny4.i(composer, -1009622048, 2131821834, composer, false);
                        }
                        return ny4.i(composer, -1009623552, 2131821833, composer, false);
                    }
                    return ny4.i(composer, -1009625056, 2131821832, composer, false);
                }
                return ny4.i(composer, -1009626684, 2131821805, composer, false);
            }
            return ny4.i(composer, -1009628223, 2131821865, composer, false);
        }
        return ny4.i(composer, -1009629635, 2131820865, composer, false);
    }

    /**
     * Builds a random version-4 UUID from 16 bytes produced by c6a.a. The bytes are split
     * big-endian into the high and low halves with readLongBigEndian.
     */
    public static final ggc randomUuid() {
        byte[] bytes = new byte[16];
        c6a.a.nextBytes(bytes);
        // Version 4 and IETF variant bits.
        bytes[6] = (byte) ((bytes[6] &= 0xf) | 0x40);
        // Keeping the low six bits of byte 8 and ORing 0x80 forces its top two bits to 10, just as
        // byte 6's high nibble was forced to 4 on the line before. Example: random bytes of 0xFF
        // become 0x4F for byte 6 and 0xBF for byte 8.
        bytes[8] = (byte) ((bytes[8] &= 0x3f) | 0x80);
        long mostSignificant = readLongBigEndian(bytes, 0);
        long leastSignificant = readLongBigEndian(bytes, 8);
        if (mostSignificant == 0L && leastSignificant == 0L) {
            return ggc.c_2;
        }
        return new ggc(mostSignificant, leastSignificant);
    }

    /**
     * Same as withOffsetMotionEvent with cancel true: the block sees the event with action
     * ACTION_CANCEL, and the original action is restored afterwards.
     */
    public static final void withCancelMotionEvent(g09 pointerEvent, long offset, s09 block) {
        withOffsetMotionEvent(pointerEvent, offset, block, true);
    }

    public static final void withMotionEvent(g09 pointerEvent, long offset, h45 block) {
        withOffsetMotionEvent(pointerEvent, offset, block, false);
    }

    /**
     * Lets block see the platform MotionEvent behind pointerEvent, shifted so that its origin is
     * at offset, then undoes every change so the shared event is left as it was. The offset packs
     * x in the high 32 bits and y in the low 32, each as float bits.
     */
    public static final void withOffsetMotionEvent(g09 pointerEvent, long offset, Function1 block, boolean cancel) {
        MotionEvent event = pointerEvent.a();
        if (event != null) {
            int action = event.getAction();
            if (cancel) {
                // Action 3 is MotionEvent.ACTION_CANCEL. The action saved above is written back
                // after block returns.
                event.setAction(3);
            }
            int xBits = (int) (offset >> 32);
            float negativeX = -Float.intBitsToFloat(xBits);
            int yBits = (int) (offset & 0xffffffffL);
            // Subtracting the offset moves the origin: with offset (10, 20), a touch at (15, 25)
            // is seen by block as (5, 5). The shift afterwards adds the same amounts back. If
            // block throws, neither the location nor the action is restored.
            event.offsetLocation(negativeX, -Float.intBitsToFloat(yBits));
            block.invoke(event);
            event.offsetLocation(Float.intBitsToFloat(xBits), Float.intBitsToFloat(yBits));
            event.setAction(action);
            return;
        }
        // A pointer event without a MotionEvent is reported through kd0.p, and block is not
        // invoked.
        kd0.p("The PointerEvent receiver cannot have a null MotionEvent.");
    }

    /**
     * Chooses the anchor for the handle being dragged. layout.a() selects either the start handle
     * (offset info.c, slot k()) or the end handle (offset info.d, slot g()). If that slot is not
     * this selectable's slot, the raw offset is used. Otherwise the checks below, in order, return
     * the previous anchor, a raw anchor at the offset, or the value of the snapped lazy.
     */
    public static final t7a updateSelectionBoundary(q8a layout, o7a info, t7a previous) {
        int offset = layout.a() ? info.c : info.d;
        int slot = layout.a() ? layout.k() : layout.g();
        int selectableSlot = info.b;
        xkb textLayout = info.f;
        int rawPrevious = info.e;
        if (slot != selectableSlot) {
            return info.a(offset);
        }
        zg6 mode = zg6.NONE;
        boolean crossedWhenTrue = true;
        // Both the current line and the snapped anchor are wrapped through jc6.a in mode NONE and
        // read through getValue, so a path that returns before reading them does not need them.
        jb6 currentLine = jc6.a(mode, new w34(info, offset, (byte) 1));
        int otherOffset = layout.a() ? info.d : info.c;
        jb6 snapped = jc6.a(mode, new y7a(info, offset, otherOffset, layout, currentLine));
        // A previous anchor on another selectable (its c differs from info.a) always snaps. An
        // offset equal to the previous raw offset keeps the previous anchor unchanged.
        if (info.a != previous.c) {
            return (t7a) snapped.getValue();
        }
        if (offset == rawPrevious) {
            return previous;
        }
        // textLayout.b.d maps the previous raw offset to its line. A move onto any other line
        // returns the snapped anchor.
        int previousLine = textLayout.b.d(rawPrevious);
        if (((Number) currentLine.getValue()).intValue() != previousLine) {
            return (t7a) snapped.getValue();
        }
        int previousOffset = previous.b;
        long wordBoundary = textLayout.l(previousOffset);
        boolean isStartHandle = layout.a();
        // Direction test: when exactly one of isStartHandle and crossed is true, the move counts
        // when offset < rawPrevious; otherwise it counts when offset > rawPrevious. Example: an
        // uncrossed start handle moving from raw 10 to 7 passes, since 7 < 10. A rawPrevious of -1
        // passes without the test.
        if (rawPrevious == -1 || offset != rawPrevious
                && (isStartHandle ^ (info.b() != bt2.CROSSED ? false : crossedWhenTrue) ? offset < rawPrevious
                        : offset > rawPrevious)) {
            int rangeBase = hlb.c;
            // When the test passes, the anchor snaps only if previous.b lies on either end of the
            // word range textLayout.l returns for it (start in the high 32 bits, end in the low
            // 32). An anchor left inside a word gives the raw offset.
            if (previousOffset != (int) (wordBoundary >> 32) && previousOffset != (int) (wordBoundary & 0xffffffffL)) {
                return info.a(offset);
            }
            return (t7a) snapped.getValue();
        }
        return info.a(offset);
    }

    // Parses a UUID written as 32 hexadecimal digits without hyphens.
    public static final ggc parseHexUuid(String text) {
        int index = 0;
        long mostSignificant = 0L;
        int lowIndex;
        while (true) {
            // The first loop fills the high 64 bits from characters 0 to 15. lowIndex is reset to
            // 16 on every pass, so it is ready for the second loop once index reaches 16.
            lowIndex = 16;
            if (index >= 16) {
                break;
            }
            long shifted = mostSignificant << 4;
            char digit = text.charAt(index);
            // Only characters below 256 may index g55.d; a negative table entry also marks a
            // character as invalid. Each accepted 4-bit value is shifted in from the right, so
            // nibbles 1 then 2 give 0x12.
            if (digit >>> 8 == 0) {
                long nibble = g55.d[digit];
                if (nibble >= 0L) {
                    mostSignificant = shifted | nibble;
                    index++;
                    continue;
                }
            }
            throwUnexpectedCharacter(index, text, "a hexadecimal digit");
            throw null;
        }
        long leastSignificant = 0L;
        // The second loop fills the low 64 bits from characters 16 to 31. Exactly the first 32
        // characters are read, so trailing characters are ignored. A shorter string throws
        // StringIndexOutOfBoundsException from charAt rather than the IllegalArgumentException
        // used for bad digits.
        while (lowIndex < 32) {
            long shifted = leastSignificant << 4;
            char digit = text.charAt(lowIndex);
            if (digit >>> 8 == 0) {
                long nibble = g55.d[digit];
                if (nibble >= 0L) {
                    leastSignificant = shifted | nibble;
                    lowIndex++;
                    continue;
                }
            }
            throwUnexpectedCharacter(lowIndex, text, "a hexadecimal digit");
            throw null;
        }
        // An all-zero result is returned as the shared ggc.c_2 instead of a new object.
        if (mostSignificant == 0L && leastSignificant == 0L) {
            return ggc.c_2;
        }
        return new ggc(mostSignificant, leastSignificant);
    }

    // Parses a UUID in the 8-4-4-4-12 hyphenated form.
    public static final ggc parseHexDashUuid(String text) {
        int index = 0;
        long timeLow = 0L;
        // Reads five groups of 8, 4, 4, 4 and 12 hex digits and checks for '-' at indexes 8, 13,
        // 18 and 23. The same per-character rules as parseHexUuid apply, characters past index 35
        // are ignored, and a shorter string fails in charAt.
        while (index < 8) {
            long shifted = timeLow << 4;
            char digit = text.charAt(index);
            if (digit >>> 8 == 0) {
                long nibble = g55.d[digit];
                if (nibble >= 0L) {
                    timeLow = shifted | nibble;
                    index++;
                    continue;
                }
            }
            throwUnexpectedCharacter(index, text, "a hexadecimal digit");
            throw null;
        }
        if (text.charAt(8) != '-') {
            throwUnexpectedCharacter(8, text, "'-' (hyphen)");
            throw null;
        }
        int midIndex = 9;
        long timeMid = 0L;
        while (midIndex < 13) {
            long shifted = timeMid << 4;
            char digit = text.charAt(midIndex);
            if (digit >>> 8 == 0) {
                long nibble = g55.d[digit];
                if (nibble >= 0L) {
                    timeMid = shifted | nibble;
                    midIndex++;
                    continue;
                }
            }
            throwUnexpectedCharacter(midIndex, text, "a hexadecimal digit");
            throw null;
        }
        if (text.charAt(13) != '-') {
            throwUnexpectedCharacter(13, text, "'-' (hyphen)");
            throw null;
        }
        int highIndex = 14;
        long timeHigh = 0L;
        while (highIndex < 18) {
            long shifted = timeHigh << 4;
            char digit = text.charAt(highIndex);
            if (digit >>> 8 == 0) {
                long nibble = g55.d[digit];
                if (nibble >= 0L) {
                    timeHigh = shifted | nibble;
                    highIndex++;
                    continue;
                }
            }
            throwUnexpectedCharacter(highIndex, text, "a hexadecimal digit");
            throw null;
        }
        if (text.charAt(18) != '-') {
            throwUnexpectedCharacter(18, text, "'-' (hyphen)");
            throw null;
        }
        int clockIndex = 19;
        long clockSequence = 0L;
        while (clockIndex < 23) {
            long shifted = clockSequence << 4;
            char digit = text.charAt(clockIndex);
            if (digit >>> 8 == 0) {
                long nibble = g55.d[digit];
                if (nibble >= 0L) {
                    clockSequence = shifted | nibble;
                    clockIndex++;
                    continue;
                }
            }
            throwUnexpectedCharacter(clockIndex, text, "a hexadecimal digit");
            throw null;
        }
        if (text.charAt(23) != '-') {
            throwUnexpectedCharacter(23, text, "'-' (hyphen)");
            throw null;
        }
        int nodeIndex = 24;
        long node = 0L;
        while (nodeIndex < 36) {
            long shifted = node << 4;
            char digit = text.charAt(nodeIndex);
            if (digit >>> 8 == 0) {
                long nibble = g55.d[digit];
                if (nibble >= 0L) {
                    node = shifted | nibble;
                    nodeIndex++;
                    continue;
                }
            }
            throwUnexpectedCharacter(nodeIndex, text, "a hexadecimal digit");
            throw null;
        }
        // Reassembly: the first three groups fill 32, 16 and 16 bits of the high half. The fourth
        // group fills the top 16 bits of the low half, and the 12-digit group fills its lower 48
        // bits. Example: groups with values 1, 2 and 3 give a high half of 0x0000000100020003.
        long mostSignificant = timeLow << 32 | timeMid << 16 | timeHigh;
        long leastSignificant = clockSequence << 48 | node;
        if (mostSignificant == 0L && leastSignificant == 0L) {
            return ggc.c_2;
        }
        return new ggc(mostSignificant, leastSignificant);
    }

    /**
     * Always throws IllegalArgumentException naming what was expected, the index and the character
     * found, e.g. "Expected '-' (hyphen) at index 8, but was 'x'". index must lie within text;
     * otherwise charAt throws StringIndexOutOfBoundsException instead.
     */
    public static final void throwUnexpectedCharacter(int index, String text, String expected) {
        throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was '" + text.charAt(index) + "'");
    }

    /**
     * Converts milliseconds to whole seconds by integer division, which truncates toward zero, so
     * 1999 gives 1. The value -1 is passed through unchanged rather than becoming 0.
     */
    public static int toSeconds(int millis) {
        if (millis == -1) {
            return -1;
        }
        return millis / 1000;
    }

    /**
     * With no arguments, looks up android.os.Process.isIsolated by reflection with an empty
     * parameter list and invokes it statically with a null receiver, returning the boxed result.
     * Reflective failures such as NoSuchMethodException or InvocationTargetException are rethrown
     * unchanged through sneakyThrow.
     */
    public static Object invokeIsIsolated(ys8... arguments) {
        try {
            int length = arguments.length;
            Class[] parameterTypes = new Class[length];
            Object[] values = new Object[length];
            if (arguments.length > 0) {
                ys8 first = arguments[0];
                throw null;
            }
            return android.os.Process.class.getDeclaredMethod("isIsolated", parameterTypes).invoke(null, values);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Replaces each "%s" in template, left to right, with the next argument rendered by
     * safeToString. Placeholders left over stay literal, and other percent sequences are copied as
     * they are. Example: ("a %s b %s", 1) gives "a 1 b %s". A null args array throws
     * NullPointerException.
     */
    public static String lenientFormat(String template, Object... args) {
        int argCount = args.length;
        int templateLength = template.length();
        // The initial capacity adds 16 characters per argument to the template length; it only
        // avoids early resizing and does not limit the output.
        StringBuilder builder = new StringBuilder(templateLength + argCount * 16);
        int argIndex = 0;
        int templateStart = 0;
        int totalArgs;
        while (true) {
            // totalArgs is assigned at the top of each pass, so it holds args.length after the
            // loop even when the loop exits on its first check.
            totalArgs = args.length;
            if (argIndex >= totalArgs) {
                break;
            }
            int placeholder = template.indexOf("%s", templateStart);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, templateStart, placeholder);
            builder.append(safeToString(args[argIndex]));
            templateStart = placeholder + 2;
            argIndex++;
        }
        builder.append(template, templateStart, template.length());
        // Arguments without a placeholder are appended in square brackets.
        if (argIndex < totalArgs) {
            // Example: ("x=%s", 1, 2, 3) gives "x=1 [2, 3]". The first extra argument is preceded
            // by " [" and each later one by ", ".
            String separator = " [";
            while (argIndex < args.length) {
                builder.append(separator);
                builder.append(safeToString(args[argIndex]));
                argIndex++;
                separator = ", ";
            }
            builder.append(']');
        }
        return builder.toString();
    }

    /**
     * Renders a value for lenientFormat so that a failing toString cannot break the whole message.
     * null becomes "null". An Exception from toString is logged as a warning through
     * java.util.logging with the class name and identity hash. It is then replaced by text built
     * from "<", that description, " threw ", the exception's class name and ">". Errors are not
     * caught.
     */
    public static String safeToString(Object value) {
        if (value == null) {
            return "null";
        }
        try {
            return value.toString();
        } catch (Exception exception) {
            String description = ny4.n(value.getClass().getName(), "@", Integer.toHexString(System.identityHashCode(value)));
            Logger.getLogger("com.google.common.base.Strings")
                    .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                    "Exception during lenientFormat for ".concat(description), exception);
            return j3d.p("<", description, " threw ", exception.getClass().getName(), ">");
        }
    }

    /**
     * Shows web content in a sheet that fills the width, is sized with 400.0F through b.i, and has
     * bottom padding equal to the inset from o39.u converted by density.O. Events from the content
     * go to a wf9 built from onDismiss and onClose. The modifier argument is not applied; after
     * the body runs, the restart object records oj7.a instead.
     */
    public static final void WebViewSheet(String url, rj7 modifier, WebContentStyle style, Function0 onDismiss,
            CloseAction onClose, o12 composer, int changed) {
        style.getClass();
        onDismiss.getClass();
        xt4 impl = (xt4) composer;
        impl.e0(2040867210);
        // Each argument owns a three-bit group in dirty: url bits 1–3, modifier 4–6 (fixed at
        // 0x30), style 7–9, onDismiss 10–12 and onClose 13–15. A changed argument sets the upper
        // value of its group (4, 256, 2048, 16384) and an unchanged one the lower (2, 128, 1024,
        // 8192). Bits already set in changed are kept.
        int dirty = changed | (impl.g(url) ? 4 : 2) | 0x30 | (impl.g(style) ? 256 : 128) | (impl.i(onDismiss) ? 2048 : 1024)
                | (impl.i(onClose) ? 16384 : 8192);
        int noChange = 0;
        rj7 usedModifier;
        // dirty & 0x2493 equals 9362 (0x2492) only when bit 0 is clear and every group reads
        // unchanged. impl.S receives the negation of that test together with bit 0, and it decides
        // whether the body runs or impl.V() skips it.
        if (impl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            impl.c0(-1526659807);
            pb3 density = (pb3) impl.k(d32.h);
            WeakHashMap insets = xtc.w;
            float bottomInset = density.O(o39.u(impl).e.e().d);
            impl.q(false);
            oj7 base = oj7.a;
            rj7 sheetModifier = androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(base, 1.0F),
                    400.0F, 0.0F, 2);
            ze8 padding = s31.j(0.0F, 0.0F, 0.0F, bottomInset, 7);
            // The wf9 handler is rebuilt only when the onDismiss or onClose group reads changed
            // (2048 or 16384) or nothing is stored yet. Otherwise the stored handler is reused, so
            // WebViewContent sees a stable onEvent.
            int invalid = ((dirty & 0x1c00) == 2048 ? 1 : 0) | ((0xe000 & dirty) == 16384 ? 1 : noChange);
            Object onEvent = impl.P();
            if (invalid != 0 || onEvent == m12.a) {
                onEvent = new wf9(onDismiss, onClose, (byte) 25);
                impl.m0(onEvent);
            }
            // The flags are moved into WebViewContent's layout: url stays in bits 1–3, style
            // shifts by 3 into bits 10–12 and onClose shifts by 9 into bits 22–24. The defaults
            // value 48 includes 0x20, so WebViewContent uses its default of false for fillHeight.
            WebViewContent(url, sheetModifier, padding, style, false, false, (Function1) onEvent, onClose, impl,
                    dirty & 0xe | dirty << 3 & 0x1c00 | dirty << 9 & 0x1c00000, 48);
            usedModifier = base;
        } else {
            impl.V();
            usedModifier = modifier;
        }
        // When impl.u() returns a scope, its d field receives a bfb holding the arguments and the
        // original changed flags, not the computed dirty.
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new bfb(url, usedModifier, style, onDismiss, onClose, changed, (byte) 10);
        }
    }

    /**
     * Builds the same layout as WebViewSheet, but sized with 500.0F, with no event handler and no
     * dismiss callback, and with changed as the first parameter. In dirty, url is bits 1–3,
     * modifier is fixed at 0x30, style is 7–9 and onClose is 10–12, so the skip test narrows to
     * mask 0x493 against 1170.
     */
    public static final void WebViewDialogContent(int changed, WebContentStyle style, o12 composer, CloseAction onClose,
            rj7 modifier, String url) {
        style.getClass();
        xt4 impl = (xt4) composer;
        impl.e0(-1048912725);
        int dirty = (impl.g(url) ? 4 : 2) | changed | 0x30 | (impl.g(style) ? 256 : 128) | (impl.i(onClose) ? 2048 : 1024);
        rj7 usedModifier;
        if (impl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            impl.c0(1312190274);
            pb3 density = (pb3) impl.k(d32.h);
            WeakHashMap insets = xtc.w;
            float bottomInset = density.O(o39.u(impl).e.e().d);
            impl.q(false);
            oj7 base = oj7.a;
            // onClose moves from bits 10–12 into 22–24 with a shift of 12, and style moves into
            // 10–12 with a shift of 3. The defaults value 112 includes 0x40 and 0x20, so
            // WebViewContent substitutes its stored duc handler for the null onEvent and uses
            // fillHeight false.
            WebViewContent(url, androidx.compose.foundation.layout.b.i(androidx.compose.foundation.layout.b.e(base, 1.0F),
                    500.0F, 0.0F, 2), s31.j(0.0F, 0.0F, 0.0F, bottomInset, 7), style, false, false, null, onClose, impl,
                    dirty & 0xe | dirty << 3 & 0x1c00 | dirty << 12 & 0x1c00000, 112);
            usedModifier = base;
        } else {
            impl.V();
            usedModifier = modifier;
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new w4a((byte) 11, changed, url, usedModifier, style, onClose);
        }
    }

    /**
     * Draws a small bar in color. modifier gets padding from s31.d0 with 8.0F in two of its
     * positions and is sized with 40.0F and 6.0F. It then passes through fv.j with ct9.a(50) and
     * through xfc.x with color and xkd.j before going to c41.a. color is compared as a long
     * through impl.f and modifier through impl.g, and the 0x13 mask against 18 covers both groups
     * plus bit 0.
     */
    public static final void DragHandle(long color, rj7 modifier, o12 composer, int changed) {
        xt4 impl = (xt4) composer;
        impl.e0(-1082910495);
        int dirty = (impl.f(color) ? 4 : 2) | changed | (impl.g(modifier) ? 32 : 16);
        if (impl.S(dirty & 1, (dirty & 0x13) != 18)) {
            c41.a(xfc.x(fv.j(androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.s(s31.d0(modifier,
                    0.0F, 8.0F, 0.0F, 8.0F, 5), 40.0F), 6.0F), ct9.a(50)), color, xkd.j), impl, 0);
        } else {
            impl.V();
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new qv(color, modifier, changed, (byte) 2);
        }
    }

    /**
     * Fills the width with a box whose height is the screen height in dp minus 200, so 800 gives
     * 600, and shows the web content inside it with a close button on top. The box gets the
     * style's container color and passes through fv.j with the same theme shape d read from jga.a.
     */
    public static final void FullScreenWebView(int changed, WebContentStyle style, o12 composer, CloseAction onClose,
            rj7 modifier, String url) {
        style.getClass();
        WebContentColors colors = style.colors;
        xt4 impl = (xt4) composer;
        impl.e0(-1040982825);
        int dirty = changed | (impl.g(url) ? 4 : 2) | (impl.g(style) ? 32 : 16) | 0x180 | (impl.i(onClose) ? 2048 : 1024);
        rj7 usedModifier;
        if (impl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            float screenHeight = ((Configuration) impl.k(hv.a)).screenHeightDp;
            oj7 base = oj7.a;
            rj7 sizedModifier = androidx.compose.foundation.layout.b.g(androidx.compose.foundation.layout.b.e(base, 1.0F),
                    screenHeight - 200.0F);
            long containerColor = colors.container;
            dm3 shapesLocal = jga.a;
            rj7 boxModifier = fv.j(xfc.x(sizedModifier, containerColor, ((gga) impl.k(shapesLocal)).d),
                    ((gga) impl.k(shapesLocal)).d);
            wy0 alignment = qt6.c_2;
            h77 measurePolicy = c41.c(alignment, false);
            int compositeKey = Long.hashCode(impl.T);
            zo8 localMap = impl.m();
            rj7 materialized = lbe.O(impl, boxModifier);
            h12.Ro.getClass();
            // Emits the box's layout node. g0 starts the node, and impl.S chooses between creating
            // one through LayoutNode.R and reusing the current one with p0. The y99 calls then set
            // the measure policy, local map, composite key and materialized modifier in that
            // order. impl.q(true) at the end closes the node. The same sequence appears in each
            // function here that builds a box, row or column.
            impl.g0();
            if (impl.S) {
                impl.l(LayoutNode.R);
            } else {
                impl.p0();
            }
            y99.v(impl, measurePolicy, ix9.f);
            y99.v(impl, localMap, ix9.e_2);
            y99.v(impl, compositeKey, ix9.g);
            y99.q(impl);
            y99.v(impl, materialized, ix9.d);
            p41 boxScope = p41.a;
            // url stays in bits 1–3, style moves from bits 4–6 into 10–12 with a shift of 6, and
            // onClose moves from 10–12 into 22–24 with a shift of 12. The defaults value 116
            // includes 4, so WebViewContent uses zero padding.
            WebViewContent(url, androidx.compose.foundation.layout.b.e(boxScope.a(base, alignment), 1.0F), null, style, false,
                    false, null, onClose, impl, dirty & 0xe | dirty << 6 & 0x1c00 | dirty << 12 & 0x1c00000, 116);
            bt9 shape = ct9.a;
            long buttonContainer = colors.container;
            long buttonContent = colors.content;
            // The close button takes onClose's flags shifted down by 9 into bits 1–3. It sits at
            // qt6.e inside the box with 8.0F from s31.Z and uses the style's container and content
            // colors.
            k5b.c(onClose, boxScope.a(s31.Z(base, 8.0F), qt6.e), false, shape, buttonContainer, buttonContent, 0.0F, 5.0F,
                    null, null, oc.n, impl, dirty >> 9 & 0xe | 0xc00000, 836);
            impl.q(true);
            usedModifier = base;
        } else {
            impl.V();
            usedModifier = modifier;
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new w4a((byte) 12, changed, url, style, usedModifier, onClose);
        }
    }

    /**
     * Covers the whole available area with a box holding the web content at full height, a drag
     * handle at qt6.d and a close button. Its flag layout matches FullScreenWebView.
     * WebViewContent gets fillHeight true, with 0x30000 marking that group as fixed. The defaults
     * value 84 includes 4 and 0x40, so the padding and the event handler take their defaults
     * there.
     */
    public static final void WebViewOverlay(int changed, WebContentStyle style, o12 composer, CloseAction onClose,
            rj7 modifier, String url) {
        style.getClass();
        xt4 impl = (xt4) composer;
        impl.e0(-1982599094);
        int dirty = changed | (impl.g(url) ? 4 : 2) | (impl.g(style) ? 32 : 16) | 0x180 | (impl.i(onClose) ? 2048 : 1024);
        rj7 usedModifier;
        if (impl.S(dirty & 1, (dirty & 0x493) != 1170)) {
            long scrim = us1.c(0.25F, us1.b);
            FillElement fillMaxSize = androidx.compose.foundation.layout.b.c;
            h77 measurePolicy = c41.c(qt6.c_2, false);
            int compositeKey = Long.hashCode(impl.T);
            zo8 localMap = impl.m();
            rj7 materialized = lbe.O(impl, fillMaxSize);
            h12.Ro.getClass();
            impl.g0();
            if (impl.S) {
                impl.l(LayoutNode.R);
            } else {
                impl.p0();
            }
            y99.v(impl, measurePolicy, ix9.f);
            y99.v(impl, localMap, ix9.e_2);
            y99.v(impl, compositeKey, ix9.g);
            y99.q(impl);
            y99.v(impl, materialized, ix9.d);
            p41 boxScope = p41.a;
            oj7 base = oj7.a;
            WebViewContent(url, boxScope.b(base), null, style, false, true, null, onClose, impl,
                    dirty & 0xe | 0x30000 | dirty << 6 & 0x1c00 | dirty << 12 & 0x1c00000, 84);
            WebContentColors colors = style.colors;
            AccentColors accent = colors.accent;
            // The handle uses the accent icon color at 0.6 alpha. The button container is the
            // style's container color at 0 alpha, and its content lambda zz8 receives a scrim of
            // us1.b at 0.25 alpha along with onClose.
            DragHandle(us1.c(0.6F, accent.icon), boxScope.a(base, qt6.d), impl, 0);
            float iconSize = xub.a;
            wub buttonColors = xub.c(us1.c(0.0F, colors.container), 0L, accent.icon, 0L, 0L, impl, 58);
            rj7 buttonModifier = s31.d0(base, 0.0F, 8.0F, 0.0F, 0.0F, 13);
            c60.f(oc.l, buttonModifier, lbe.S(1069771210, true, new zz8(scrim, onClose, (byte) 3), impl), null, 0.0F, null,
                    buttonColors, null, impl, 438, 184);
            impl.q(true);
            usedModifier = base;
        } else {
            impl.V();
            usedModifier = modifier;
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new w4a((byte) 13, changed, url, style, usedModifier, onClose);
        }
    }

    /**
     * Builds the paged player screen. It stores a coroutine scope, the tab list from
     * TeamPresenceRow entries and the start page, and reads three states through ze9.t keyed by
     * playerId. It wires page-change and tab-selection tracking and hands everything to the qy8
     * content of gq5.m under ScreenName.PlayerPage. The modifier argument is not applied.
     */
    public static final void PlayerPage(AdWebView player, rj7 modifier, TeamPresenceRow initialTab, PlayerPageActions actions,
            CloseAction onClose, o12 composer, int changed) {
        player.getClass();
        actions.getClass();
        xt4 impl = (xt4) composer;
        impl.e0(-1207004472);
        // Only player and onClose are compared, and modifier is fixed at 0x30. The groups for
        // initialTab (bits 7–9) and actions (10–12) come only from changed, so the skip test of
        // 0x2493 against 9362 passes only when the caller has already marked both as unchanged.
        int dirty = changed | (impl.g(player) ? 4 : 2) | 0x30 | (impl.i(onClose) ? 16384 : 8192);
        rj7 usedModifier;
        if (impl.S(dirty & 1, (dirty & 0x2493) != 9362)) {
            gya.b.b(fya.Dark, impl, 54);
            ScreenName screenName = (ScreenName) impl.k(ub3.a);
            pb3 density = (pb3) impl.k(d32.h);
            WeakHashMap insets = xtc.w;
            float topInset = avd.H(impl, o39.u(impl).e.e().d);
            Object scopeHolder = impl.P();
            ix9 empty = m12.a;
            if (scopeHolder == empty) {
                scopeHolder = vp2.Q(kotlin.coroutines.g.a, impl);
                impl.m0(scopeHolder);
            }
            ph2 coroutineScope = (ph2) scopeHolder;
            Object tabsHolder = impl.P();
            if (tabsHolder == empty) {
                tabsHolder = s31.l0(TeamPresenceRow.getEntries());
                impl.m0(tabsHolder);
            }
            h4 tabs = (h4) tabsHolder;
            // The start page is stored without a key, so it stays tabs.indexOf(initialTab) from
            // the first composition, and a later initialTab is ignored. A tab missing from the
            // list yields -1.
            Object initialPageHolder = impl.P();
            if (initialPageHolder == empty) {
                initialPageHolder = tabs.indexOf(initialTab);
                impl.m0(initialPageHolder);
            }
            h4 tabsForPager;
            // The pager's page count is read through an o75 reference to the tab list's size
            // method.
            g73 pagerState = lh8.b(((Number) initialPageHolder).intValue(),
                    new o75(tabsForPager = tabs, h4.class, "size", "size()I", 0, (byte) 6), impl, 6, 2);
            yh9 details = player.details;
            long playerId = player.playerId;
            jq7 playerState = gq5.B(details, impl, 0);
            impl.c0(1755715555);
            dm3 repositoryLocal = aq4.a;
            pp1 profileRepository = (pp1) impl.k(repositoryLocal);
            hh0 profileInitial = new hh0(null);
            vu8 profileKey = new vu8(playerId);
            // Each cxa producer (variant 0 for profile, 2 for career, 1 for statistics, going by
            // the local names) is rebuilt when its repository object or playerId changes. ze9.t
            // starts each state from hh0(null) with vu8(playerId) as its key.
            boolean profileInvalid = impl.g(profileRepository) | impl.f(playerId);
            Object profileProducer = impl.P();
            if (profileInvalid || profileProducer == empty) {
                profileProducer = new cxa(profileRepository, playerId, null, (byte) 0);
                impl.m0(profileProducer);
            }
            jq7 profileState = ze9.t(profileInitial, profileKey, (Function2) profileProducer, impl, 0);
            impl.q(false);
            impl.c0(-1859832921);
            pp1 careerRepository = (pp1) impl.k(repositoryLocal);
            hh0 careerInitial = new hh0(null);
            vu8 careerKey = new vu8(playerId);
            boolean careerInvalid = impl.g(careerRepository) | impl.f(playerId);
            Object careerProducer = impl.P();
            if (careerInvalid || careerProducer == empty) {
                careerProducer = new cxa(careerRepository, playerId, null, (byte) 2);
                impl.m0(careerProducer);
            }
            jq7 careerState = ze9.t(careerInitial, careerKey, (Function2) careerProducer, impl, 0);
            impl.q(false);
            impl.c0(1649356414);
            pp1 statisticsRepository = (pp1) impl.k(repositoryLocal);
            hh0 statisticsInitial = new hh0(null);
            vu8 statisticsKey = new vu8(playerId);
            boolean statisticsInvalid = impl.g(statisticsRepository) | impl.f(playerId);
            Object statisticsProducer = impl.P();
            if (statisticsInvalid || statisticsProducer == empty) {
                statisticsProducer = new cxa(statisticsRepository, playerId, null, (byte) 1);
                impl.m0(statisticsProducer);
            }
            jq7 statisticsState = ze9.t(statisticsInitial, statisticsKey, (Function2) statisticsProducer, impl, 0);
            impl.q(false);
            Function2 headerContent = qid.R(impl);
            Function2 footerContent = xkd.H(impl);
            Unit unit = Unit.INSTANCE;
            // The tracking effect ug2 is rebuilt when pagerState, the screen name's ordinal or the
            // player group (value 4) changes, but vp2.t receives Unit as its key.
            boolean effectInvalid = impl.g(pagerState) | impl.e(screenName.ordinal());
            int playerChanged = dirty & 0xe;
            boolean trackingInvalid = effectInvalid | playerChanged == 4;
            Object trackingEffect = impl.P();
            h4 tabsForEffects;
            if (!trackingInvalid && trackingEffect != empty) {
                tabsForEffects = tabsForPager;
            } else {
                ug2 effect = new ug2(tabsForEffects = tabsForPager, pagerState, player, screenName, null, (byte) 3);
                impl.m0(effect);
                trackingEffect = effect;
            }
            vp2.t(impl, unit, (Function2) trackingEffect);
            // The page-change callback ty8 is rebuilt when the screen name's ordinal or the player
            // changes, and it is passed to mw8.d with the pager state.
            boolean pageInvalid = impl.e(screenName.ordinal()) | playerChanged == 4;
            Object onPageChanged = impl.P();
            if (pageInvalid || onPageChanged == empty) {
                onPageChanged = new ty8(tabsForEffects, player, screenName, (byte) 0);
                impl.m0(onPageChanged);
            }
            mw8.d(pagerState, (Function1) onPageChanged, impl, 0);
            // The tab-selection handler eq is stored with no key, so it keeps the scope, pager
            // state, tab list, player and screen name from the first composition.
            Object onTabSelectedHolder = impl.P();
            if (onTabSelectedHolder == empty) {
                onTabSelectedHolder = new eq(coroutineScope, pagerState, tabsForEffects, player, screenName, (byte) 22);
                impl.m0(onTabSelectedHolder);
            }
            Function2 onTabSelected = (Function2) onTabSelectedHolder;
            gq5.m(ScreenName.PlayerPage,
                    lbe.S(155295732, true,
                    new qy8(actions, player, onClose, pagerState, playerState, tabsForEffects, onTabSelected, topInset,
                            headerContent, footerContent, profileState, careerState, statisticsState), impl), impl, 54);
            usedModifier = oj7.a;
        } else {
            impl.V();
            usedModifier = modifier;
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new eq(player, usedModifier, initialTab, actions, onClose, changed, (byte) 21);
        }
    }

    /**
     * Sends "PlayerPageTabViewed" through the player's analytics tracker with four string
     * properties: player_id, referrer, navigation_type and tab. The tab maps Profile to Profile,
     * Stats to Statistics and Career to Career. Any other value calls ov9.d() and returns without
     * tracking, and a null tab throws at the switch. The getClass calls throw NullPointerException
     * before sending. Example: playerId 42 on Stats sends player_id "42" with
     * ProfileTab.Statistics' value.
     */
    public static final void trackPlayerPageTab(AdWebView player, ScreenName referrer, TeamPresenceRow tab,
            NavigationType navigationType) {
        PlayerAnalytics analytics = player.services.getPlayerAnalytics();
        long playerId = player.playerId;
        ProfileTab profileTab;
        switch (tab) {
            case Profile:
                profileTab = ProfileTab.Profile;
                break;
            case Stats:
                profileTab = ProfileTab.Statistics;
                break;
            case Career:
                profileTab = ProfileTab.Career;
                break;
            default:
                ov9.d();
                return;
        }
        analytics.getClass();
        referrer.getClass();
        navigationType.getClass();
        profileTab.getClass();
        Pair[] pairs = new Pair[4];
        String playerIdValue = String.valueOf(playerId);
        pairs[0] = new Pair<>("player_id", playerIdValue);
        String referrerValue = referrer.getValue();
        pairs[1] = new Pair<>("referrer", referrerValue);
        String navigationValue = navigationType.getValue();
        pairs[2] = new Pair<>("navigation_type", navigationValue);
        String tabValue = profileTab.getValue();
        pairs[3] = new Pair<>("tab", tabValue);
        Map properties = u07.e(pairs);
        analytics.tracker.track("PlayerPageTabViewed", properties);
    }

    /**
     * Shows a titled row of three clickable mood icons: sad, neutral and happy, from left to
     * right. An icon is drawn at 38.0F when it is the selected mood or when no mood is selected,
     * and at 24.0F otherwise. agd.H receives 1.0F or 0.0F on the same rule before the matrix goes
     * through at1 to avd.b.
     */
    public static final void FeedbackMoodRow(rj7 modifier, FeedbackState feedback, Function0 onSadClick,
            Function0 onNeutralClick, Function0 onHappyClick, o12 composer, int changed) {
        feedback.getClass();
        onSadClick.getClass();
        onNeutralClick.getClass();
        onHappyClick.getClass();
        xt4 impl = (xt4) composer;
        impl.e0(-1539407934);
        int dirty = changed | (impl.g(feedback) ? 32 : 16) | (impl.i(onSadClick) ? 256 : 128)
                | (impl.i(onNeutralClick) ? 2048 : 1024) | (impl.i(onHappyClick) ? 16384 : 8192);
        // The skip test is written out here. The body is skipped only when every group from
        // modifier to onHappyClick reads unchanged and impl.E() is true. The modifier group comes
        // only from changed.
        if ((dirty & 0x2493) == 9362 && impl.E()) {
            impl.V();
        } else {
            impl.c0(159743073);
            bt5 theme = (bt5) impl.k(ct5.a);
            impl.q(false);
            rj7 columnModifier = xfc.x(modifier, theme.g.a, xkd.j);
            uy0 centerAlignment = qt6.p;
            xt1 columnPolicy = vt1.a(gq5.e, centerAlignment, impl, 48);
            int compositeKey = Long.hashCode(impl.T);
            zo8 localMap = impl.m();
            rj7 columnMaterialized = lbe.O(impl, columnModifier);
            h12.Ro.getClass();
            impl.g0();
            boolean inserting = impl.S;
            ur5 nodeFactory = LayoutNode.R;
            if (inserting) {
                impl.l(nodeFactory);
            } else {
                impl.p0();
            }
            b02 setMeasurePolicy = ix9.f;
            y99.v(impl, columnPolicy, setMeasurePolicy);
            b02 setLocalMap = ix9.e_2;
            y99.v(impl, localMap, setLocalMap);
            Integer keyValue = compositeKey;
            b02 setCompositeKey = ix9.g;
            y99.v(impl, keyValue, setCompositeKey);
            y99.q(impl);
            b02 setModifier = ix9.d;
            y99.v(impl, columnMaterialized, setModifier);
            vo2.i(0, 1, impl, null);
            oj7 base = oj7.a;
            o39.a(impl, androidx.compose.foundation.layout.b.g(base, 16.0F));
            ukb.b(q39.C(impl, 2131820975), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, null, impl, 0, 0,
                    262142);
            rj7 rowModifier = androidx.compose.foundation.layout.b.e(s31.Z(base, 16.0F), 1.0F);
            vt9 rowPolicy = rt9.a(gq5.g_2, qt6.l, impl, 6);
            int rowKey = Long.hashCode(impl.T);
            zo8 rowLocalMap = impl.m();
            rj7 rowMaterialized = lbe.O(impl, rowModifier);
            impl.g0();
            if (impl.S) {
                impl.l(nodeFactory);
            } else {
                impl.p0();
            }
            y99.v(impl, rowPolicy, setMeasurePolicy);
            y99.v(impl, rowLocalMap, setLocalMap);
            s7d.v(rowKey, impl, setCompositeKey, impl);
            y99.v(impl, rowMaterialized, setModifier);
            FeedbackMood selected = feedback.mood;
            FeedbackMood sad = FeedbackMood.Sad;
            // The three size animations are created in the order sad, happy, neutral on every
            // composition. The composer matches them by position, so making one conditional or
            // reordering them would pair a call with another call's stored state.
            jwa sadSize = o10.a(selected != sad && selected != FeedbackMood.None ? 24.0F : 38.0F, null, impl, 0, 14);
            FeedbackMood happy = FeedbackMood.Happy;
            jwa happySize = o10.a(selected != happy && selected != FeedbackMood.None ? 24.0F : 38.0F, null, impl, 0, 14);
            FeedbackMood neutral = FeedbackMood.Neutral;
            jwa neutralSize = o10.a(selected != neutral && selected != FeedbackMood.None ? 24.0F : 38.0F, null, impl, 0,
                    14);
            impl.c0(-1674629471);
            // Each z8 click lambda (variants 26, 27, 28) is rebuilt only when its callback's group
            // reads changed: sad at bits 7–9 (256), neutral at 10–12 (2048) and happy at 13–15
            // (16384).
            int sadChanged = (dirty & 0x380) == 256 ? 1 : 0;
            Object sadHolder = impl.P();
            ix9 empty = m12.a;
            if (sadChanged != 0 || sadHolder == empty) {
                sadHolder = new z8(onSadClick, (byte) 26);
                impl.m0(sadHolder);
            }
            Function0 sadClick = (Function0) sadHolder;
            impl.q(false);
            rj7 sadModifier = androidx.compose.foundation.layout.b.o(androidx.compose.foundation.b.c(base, false, null,
                    sadClick, 15), ((gh3) sadSize.getValue()).a);
            ji8 sadPainter = pm2.K(2131231060, 0, impl);
            float[] sadMatrix = agd.p();
            if (selected != sad && selected != FeedbackMood.None) {
                agd.H(sadMatrix, 0.0F);
            } else {
                agd.H(sadMatrix, 1.0F);
            }
            avd.b(sadPainter, null, sadModifier, null, null, 0.0F, new at1(sadMatrix), impl, 56, 56);
            o39.a(impl, androidx.compose.foundation.layout.b.s(base, 16.0F));
            impl.c0(-1674600155);
            int neutralChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object neutralHolder = impl.P();
            if (neutralChanged != 0 || neutralHolder == empty) {
                neutralHolder = new z8(onNeutralClick, (byte) 27);
                impl.m0(neutralHolder);
            }
            Function0 neutralClick = (Function0) neutralHolder;
            impl.q(false);
            rj7 neutralModifier = androidx.compose.foundation.layout.b.o(androidx.compose.foundation.b.c(base, false, null,
                    neutralClick, 15), ((gh3) neutralSize.getValue()).a);
            ji8 neutralPainter = pm2.K(2131231059, 0, impl);
            float[] neutralMatrix = agd.p();
            if (selected != neutral && selected != FeedbackMood.None) {
                agd.H(neutralMatrix, 0.0F);
            } else {
                agd.H(neutralMatrix, 1.0F);
            }
            avd.b(neutralPainter, null, neutralModifier, null, null, 0.0F, new at1(neutralMatrix), impl, 56, 56);
            o39.a(impl, androidx.compose.foundation.layout.b.s(base, 16.0F));
            impl.c0(-1674570333);
            int happyChanged = (dirty & 0xe000) == 16384 ? 1 : 0;
            Object happyHolder = impl.P();
            if (happyChanged != 0 || happyHolder == empty) {
                happyHolder = new z8(onHappyClick, (byte) 28);
                impl.m0(happyHolder);
            }
            Function0 happyClick = (Function0) happyHolder;
            impl.q(false);
            rj7 happyModifier = androidx.compose.foundation.layout.b.o(androidx.compose.foundation.b.c(base, false, null,
                    happyClick, 15), ((gh3) happySize.getValue()).a);
            ji8 happyPainter = pm2.K(2131231058, 0, impl);
            float[] happyMatrix = agd.p();
            if (selected != happy && selected != FeedbackMood.None) {
                agd.H(happyMatrix, 0.0F);
            } else {
                agd.H(happyMatrix, 1.0F);
            }
            avd.b(happyPainter, null, happyModifier, null, null, 0.0F, new at1(happyMatrix), impl, 56, 56);
            // The two q(true) calls close the row and then the column, the reverse of the order in
            // which they were opened.
            impl.q(true);
            impl.q(true);
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new eq(modifier, feedback, onSadClick, onNeutralClick, onHappyClick, changed, (byte) 24);
        }
    }

    /**
     * Shows a row tagged "team_presence_row" and padded with 16.0F and 12.0F. It holds a label
     * with weight 1.0, colored #757575 through c3d.n0, followed by CollectionsKt.i0(members, 3)
     * drawn by nj0.d at 24.0F. The modifier group is fixed at 6 and the modifier is not applied;
     * only members is compared.
     */
    public static final void TeamPresenceSummary(rj7 modifier, ArrayList members, o12 composer, int changed) {
        xt4 impl = (xt4) composer;
        impl.e0(1370953565);
        rj7 usedModifier;
        if (((changed | 6 | (impl.i(members) ? 32 : 16)) & 0x13) == 18 && impl.E()) {
            impl.V();
            usedModifier = modifier;
        } else {
            oj7 base = oj7.a;
            rj7 rowModifier = androidx.compose.ui.platform.a.a(s31.a0(base, 16.0F, 12.0F), "team_presence_row");
            vy0 verticalAlignment = qt6.m;
            vt9 rowPolicy = rt9.a(gq5.c_2, verticalAlignment, impl, 48);
            int compositeKey = Long.hashCode(impl.T);
            zo8 localMap = impl.m();
            rj7 materialized = lbe.O(impl, rowModifier);
            h12.Ro.getClass();
            impl.g0();
            if (impl.S) {
                impl.l(LayoutNode.R);
            } else {
                impl.p0();
            }
            y99.v(impl, rowPolicy, ix9.f);
            y99.v(impl, localMap, ix9.e_2);
            y99.v(impl, compositeKey, ix9.g);
            y99.q(impl);
            y99.v(impl, materialized, ix9.d);
            hb6 weight = new hb6(1.0F, true);
            String label = q39.C(impl, 2131821296);
            impl.c0(-989585502);
            mw5 typography = (mw5) impl.k(nw5.a);
            impl.q(false);
            ukb.b(label, weight, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
                    qlb.a(typography.f, c3d.n0("#757575", 1.0F), 0L, null, null, 0L, null, null, 0, 0L, null, null, 0,
                            16777214),
                    impl, 0, 0, 131068);
            nj0.d(CollectionsKt.i0(members, 3), null, 24.0F, 0L, impl, 384, 10);
            impl.q(true);
            usedModifier = base;
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new oe9((byte) 14, changed, usedModifier, members);
        }
    }

    /**
     * Wraps an outlined text field. defaults marks arguments to replace: 8 for borderColor, 0x20
     * maxLines, 0x40 singleLine, 0x80 onImeAction, 0x100 keyboardType, 0x800 trailingIcon, 0x1000
     * enabled and 0x2000 maxHeight. Flags for the first ten arguments go into dirty and those for
     * the last four into dirty1, with the same three-bit groups as the other functions here.
     */
    public static final void OutlinedInputField(String value, String label, Function1 onValueChange, us1 borderColor,
            long textColor, int maxLines, boolean singleLine, Function1 onImeAction, int keyboardType, int imeAction,
            boolean highlighted, Function2 trailingIcon, boolean enabled, float maxHeight, o12 composer, int changed,
            int changed1, int defaults) {
        onValueChange.getClass();
        xt4 impl = (xt4) composer;
        impl.e0(701760197);
        int dirty;
        // A group already set in changed is trusted, and that value is not compared again; only a
        // zero group triggers the comparison.
        if ((changed & 6) == 0) {
            dirty = (impl.g(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.g(label) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.i(onValueChange) ? 256 : 128;
        }
        int borderColorDefault = defaults & 8;
        int notChanged = 1024;
        us1 borderColorValue;
        if (borderColorDefault != 0) {
            dirty |= 0xc00;
            borderColorValue = borderColor;
        } else if ((changed & 0xc00) == 0) {
            borderColorValue = borderColor;
            dirty |= impl.g(borderColor) ? 2048 : 1024;
        } else {
            borderColorValue = borderColor;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= impl.f(textColor) ? 16384 : 8192;
        }
        int maxLinesDefault = defaults & 0x20;
        if (maxLinesDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= impl.e(maxLines) ? 131072 : 65536;
        }
        int singleLineDefault = defaults & 0x40;
        if (singleLineDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= impl.h(singleLine) ? 1048576 : 524288;
        }
        int onImeActionDefault = defaults & 0x80;
        if (onImeActionDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= impl.i(onImeAction) ? 8388608 : 4194304;
        }
        int keyboardTypeDefault = defaults & 0x100;
        if (keyboardTypeDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= impl.e(keyboardType) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty |= impl.e(imeAction) ? 536870912 : 268435456;
        }
        int flags1;
        if ((changed1 & 6) == 0) {
            flags1 = changed1 | (impl.h(highlighted) ? 4 : 2);
        } else {
            flags1 = changed1;
        }
        int trailingIconDefault = defaults & 0x800;
        int flags2;
        if (trailingIconDefault != 0) {
            flags2 = flags1 | 0x30;
        } else {
            flags2 = flags1 | (impl.i(trailingIcon) ? 32 : 16);
        }
        int enabledDefault = defaults & 0x1000;
        int flags3;
        if (enabledDefault != 0) {
            flags3 = flags2 | 0x180;
        } else {
            flags3 = flags2 | (impl.h(enabled) ? 256 : 128);
        }
        int maxHeightDefault = defaults & 0x2000;
        int dirty1;
        if (maxHeightDefault != 0) {
            dirty1 = flags3 | 0xc00;
        } else {
            dirty1 = flags3 | (impl.d(maxHeight) ? 2048 : notChanged);
        }
        Function1 imeActionHandler;
        Function2 trailing;
        // Skipping requires all ten groups of dirty and all four of dirty1 to read unchanged, and
        // impl.E() to be true. In that branch the caller's own values, not the defaults, go to the
        // restart object.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x493) == 1170 && impl.E()) {
            impl.V();
            imeActionHandler = onImeAction;
            trailing = trailingIcon;
        } else {
            // The defaults applied are: null border color, Integer.MAX_VALUE lines, singleLine
            // false, a stored ajb handler for the IME action, keyboard type 1, no trailing icon,
            // enabled true and NaN for maxHeight.
            if (borderColorDefault != 0) {
                borderColorValue = null;
            }
            maxLines = maxLinesDefault != 0 ? Integer.MAX_VALUE : maxLines;
            if (singleLineDefault != 0) {
                singleLine = false;
            }
            ix9 empty = m12.a;
            if (onImeActionDefault != 0) {
                impl.c0(-652118101);
                Object handlerHolder = impl.P();
                if (handlerHolder == empty) {
                    handlerHolder = new ajb((byte) 3);
                    impl.m0(handlerHolder);
                }
                imeActionHandler = (Function1) handlerHolder;
                impl.q(false);
            } else {
                imeActionHandler = onImeAction;
            }
            int keyboardTypeValue = keyboardTypeDefault != 0 ? 1 : keyboardType;
            trailing = trailingIconDefault != 0 ? null : trailingIcon;
            enabled = enabledDefault != 0 ? true : enabled;
            maxHeight = maxHeightDefault != 0 ? Float.NaN : maxHeight;
            impl.c0(-652108692);
            long borderArgb;
            // With no border color, the theme's h color at 0.1 alpha is used. A given us1
            // contributes its a value.
            if (borderColorValue == null) {
                impl.c0(159743073);
                bt5 theme = (bt5) impl.k(ct5.a);
                impl.q(false);
                borderArgb = us1.c(0.1F, theme.h.a);
            } else {
                borderArgb = borderColorValue.a;
            }
            Object requesterHolder = i35.c(-652103026, impl, false);
            if (requesterHolder == empty) {
                requesterHolder = new b51();
                impl.m0(requesterHolder);
            }
            b51 bringIntoView = (b51) requesterHolder;
            impl.q(false);
            Object scopeHolder = impl.P();
            if (scopeHolder == empty) {
                scopeHolder = vp2.Q(kotlin.coroutines.g.a, impl);
                impl.m0(scopeHolder);
            }
            ph2 coroutineScope = (ph2) scopeHolder;
            // The field fills the width and is bounded by b.b with 0.0F and maxHeight. It gets a
            // 1.0F border in borderArgb with shape vo2.Q(impl).b, passes through fv.j with that
            // shape, and finally goes through nj0.h with the b51 requester.
            rj7 fieldModifier = nj0.h(fv.j(qid.k(androidx.compose.foundation.layout.b.b(
                    androidx.compose.foundation.layout.b.e(oj7.a, 1.0F), 0.0F, maxHeight, 1), 1.0F, borderArgb,
                    vo2.Q(impl).b), vo2.Q(impl).b), bringIntoView);
            impl.c0(-652085201);
            // The focus handler pia is rebuilt when the stored coroutine scope or the requester
            // changes, and it is attached through oc.w.
            boolean focusInvalid = impl.i(coroutineScope) | impl.i(bringIntoView);
            Object focusHolder = impl.P();
            if (focusInvalid || focusHolder == empty) {
                focusHolder = new pia(coroutineScope, bringIntoView, (byte) 1);
                impl.m0(focusHolder);
            }
            Function1 onFocusChanged = (Function1) focusHolder;
            impl.q(false);
            rj7 focusedModifier = oc.w(fieldModifier, onFocusChanged);
            zhb defaultColors = x7a.e(impl);
            long transparent = us1.j;
            long focusedBorder = vo2.F(impl).r;
            long unfocusedBorder = vo2.F(impl).n;
            long cursor = vo2.F(impl).r;
            long focusedLabel = vo2.F(impl).r;
            // Colors start from the x7a.e defaults. zhb.c overrides the focused and unfocused
            // borders, cursor and focused label from vo2.F, applies textColor, and sets three
            // entries to transparent.
            zhb colors = zhb.c(defaultColors, 0L, 0L, vo2.F(impl).h.b, focusedBorder, cursor, unfocusedBorder,
                    focusedLabel, textColor, null, transparent, transparent, transparent, -14837);
            int keyboardTypeFinal;
            // keyboardTypeFinal carries the resolved keyboard type back into keyboardType after
            // the us8.r call, so the restart object records the default when one was applied.
            x56 keyboardOptions = new x56(keyboardTypeFinal = keyboardTypeValue, imeAction, 115);
            us8.r(maxLines, 0, dirty & 0xe | 0x30c00000 | dirty >> 3 & 0x70 | dirty1 << 3 & 0x1c00 | dirty1 << 21 & 0xe000000,
                    dirty << 3 & 0x1c00000 | dirty << 9 & 0xe000000, 1604688, impl, new v56(imeActionHandler, null, 59),
                    keyboardOptions, focusedModifier, vo2.Q(impl).b, colors, vo2.S(impl).d, null, value, onValueChange,
                    lbe.S(-712506390, true, new wx2(label, (byte) 6), impl), trailing,
                    lbe.S(583948524, true, new vz7((byte) 8, highlighted), impl), enabled, singleLine);
            keyboardType = keyboardTypeFinal;
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new zjb(value, label, onValueChange, borderColorValue, textColor, maxLines, singleLine,
                    imeActionHandler, keyboardType, imeAction, highlighted, trailing, enabled, maxHeight, changed, changed1,
                    defaults);
        }
    }

    /**
     * Draws a drawable resource through sm2.w with modifier, which is replaced by oj7.a when
     * defaults has bit 1. The enabled argument is neither compared nor read; after the body runs,
     * it is set to true for the restart object.
     */
    public static final void BrandImage(rj7 modifier, boolean enabled, o12 composer, int changed, int defaults) {
        xt4 impl = (xt4) composer;
        impl.e0(-2019002374);
        int modifierDefault = defaults & 1;
        int dirty = (modifierDefault != 0 ? changed | 6 : (impl.g(modifier) ? 4 : 2) | changed) | 0x30;
        if ((dirty & 0x13) == 18 && impl.E()) {
            impl.V();
        } else {
            if (modifierDefault != 0) {
                modifier = oj7.a;
            }
            rj7 imageModifier = modifier;
            sm2.w(2131231041, dirty & 0xe | 0x180, 0, impl, imageModifier, true);
            modifier = imageModifier;
            enabled = true;
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new r51(modifier, enabled, changed, defaults);
        }
    }

    /**
     * Shows a dialog through qtd.a with the theme's g color as its container. Missing callbacks
     * (defaults 2 for confirm, 4 for cancel, 8 for dismiss) are replaced by stored s7c variants 1,
     * 2 and 3, each created once. The dismiss request lfb wraps dismissAction and is rebuilt when
     * the dismiss group reads changed. ny2 receives content, confirm and dismiss; qo receives
     * cancel and dismiss; hq receives content only.
     */
    public static final void ConfirmationDialog(DialogContent content, Function0 onConfirm, Function0 onCancel,
            Function0 onDismiss, o12 composer, int changed, int defaults) {
        xt4 impl = (xt4) composer;
        impl.e0(-444387334);
        int contentDirty = (impl.g(content) ? 4 : 2) | changed;
        int confirmDefault = defaults & 2;
        int confirmDirty;
        Function0 confirmAction;
        if (confirmDefault != 0) {
            confirmDirty = contentDirty | 0x30;
            confirmAction = onConfirm;
        } else {
            confirmAction = onConfirm;
            confirmDirty = contentDirty | (impl.i(onConfirm) ? 32 : 16);
        }
        int cancelDefault = defaults & 4;
        int dirty;
        Function0 cancelAction;
        if (cancelDefault != 0) {
            dirty = confirmDirty | 0x180;
            cancelAction = onCancel;
        } else {
            cancelAction = onCancel;
            dirty = confirmDirty | (impl.i(onCancel) ? 256 : 128);
        }
        int dismissDefault = defaults & 8;
        Function0 dismissAction;
        if (dismissDefault != 0) {
            dirty |= 0xc00;
            dismissAction = onDismiss;
        } else if ((changed & 0xc00) == 0) {
            dismissAction = onDismiss;
            dirty |= impl.i(onDismiss) ? 2048 : 1024;
        } else {
            dismissAction = onDismiss;
        }
        // Skipping requires all four groups to read unchanged and impl.E() to be true. The restart
        // object then receives the caller's callbacks rather than the defaults.
        if ((dirty & 0x493) == 1170 && impl.E()) {
            impl.V();
        } else {
            ix9 empty = m12.a;
            if (confirmDefault != 0) {
                impl.c0(980934010);
                Object confirmHolder = impl.P();
                if (confirmHolder == empty) {
                    confirmHolder = new s7c((byte) 1);
                    impl.m0(confirmHolder);
                }
                confirmAction = (Function0) confirmHolder;
                impl.q(false);
            }
            if (cancelDefault != 0) {
                impl.c0(980935002);
                Object cancelHolder = impl.P();
                if (cancelHolder == empty) {
                    cancelHolder = new s7c((byte) 2);
                    impl.m0(cancelHolder);
                }
                cancelAction = (Function0) cancelHolder;
                impl.q(false);
            }
            if (dismissDefault != 0) {
                impl.c0(980936026);
                Object dismissHolder = impl.P();
                if (dismissHolder == empty) {
                    dismissHolder = new s7c((byte) 3);
                    impl.m0(dismissHolder);
                }
                dismissAction = (Function0) dismissHolder;
                impl.q(false);
            }
            impl.c0(159743073);
            bt5 theme = (bt5) impl.k(ct5.a);
            impl.q(false);
            long containerColor = theme.g.a;
            impl.c0(980946683);
            int dismissChanged = (dirty & 0x1c00) == 2048 ? 1 : 0;
            Object dismissRequestHolder = impl.P();
            if (dismissChanged != 0 || dismissRequestHolder == empty) {
                dismissRequestHolder = new lfb(dismissAction, (byte) 2);
                impl.m0(dismissRequestHolder);
            }
            Function0 onDismissRequest = (Function0) dismissRequestHolder;
            impl.q(false);
            qtd.a(onDismissRequest, lbe.S(1477542978, true, new ny2(content, confirmAction, dismissAction, (byte) 6), impl),
                    null, lbe.S(2126135748, true, new qo(cancelAction, dismissAction, (byte) 28), impl), null, null,
                    lbe.S(951541255, true, new hq(content, (byte) 10), impl), null, containerColor, 0L, 0L, 0L, null, impl,
                    1575984, 0, 16052);
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new d9c(content, confirmAction, cancelAction, dismissAction, changed, defaults);
        }
    }

    /**
     * Hosts a ContentWebView inside a vertically scrollable box. The view is created once per
     * Context and is always marked embedded. The setup effect xg1 is rerun through vp2.o whenever
     * its inputs change, and a suc factory (variant 1) hands that same view to s31.a. Scrolling
     * uses a state built from suc variant 0, and the scroll modifier is applied after the padding.
     */
    public static final void WebViewContent(String url, rj7 modifier, ve8 padding, WebContentStyle style, boolean embedded,
            boolean fillHeight, Function1 onEvent, Function0 onClose, o12 composer, int changed, int defaults) {
        style.getClass();
        xt4 impl = (xt4) composer;
        impl.e0(912887844);
        int urlDirty;
        // Groups: url bits 1–3, modifier 4–6, padding 7–9, style 10–12, embedded 13–15 (always
        // fixed at 0x6000), fillHeight 16–18, onEvent 19–21 and onClose 22–24. Defaults bit 4
        // replaces padding with zero padding, 0x20 replaces fillHeight with false, and 0x40
        // replaces onEvent with a stored duc handler.
        if ((changed & 6) == 0) {
            urlDirty = (impl.g(url) ? 4 : 2) | changed;
        } else {
            urlDirty = changed;
        }
        if ((changed & 0x30) == 0) {
            urlDirty |= impl.g(modifier) ? 32 : 16;
        }
        int paddingDefault = defaults & 4;
        if (paddingDefault != 0) {
            urlDirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            urlDirty |= impl.g(padding) ? 256 : 128;
        }
        if ((changed & 0xc00) == 0) {
            urlDirty |= impl.g(style) ? 2048 : 1024;
        }
        int dirty = urlDirty | 0x6000;
        int fillHeightDefault = defaults & 0x20;
        if (fillHeightDefault != 0) {
            dirty = 0x36000 | urlDirty;
        } else if ((0x30000 & changed) == 0) {
            dirty |= impl.h(fillHeight) ? 131072 : 65536;
        }
        int onEventDefault = defaults & 0x40;
        Function1 eventHandler;
        if (onEventDefault != 0) {
            dirty |= 0x180000;
            eventHandler = onEvent;
        } else if ((0x180000 & changed) == 0) {
            eventHandler = onEvent;
            dirty |= impl.i(onEvent) ? 1048576 : 524288;
        } else {
            eventHandler = onEvent;
        }
        if ((0xc00000 & changed) == 0) {
            dirty |= impl.i(onClose) ? 8388608 : 4194304;
        }
        ve8 usedPadding;
        if (impl.S(dirty & 1, (dirty & 0x492493) != 4793490)) {
            if (paddingDefault != 0) {
                usedPadding = new ze8(0.0F, 0.0F, 0.0F, 0.0F);
            } else {
                usedPadding = padding;
            }
            if (fillHeightDefault != 0) {
                fillHeight = false;
            }
            ix9 empty = m12.a;
            if (onEventDefault != 0) {
                Object handlerHolder = impl.P();
                if (handlerHolder == empty) {
                    handlerHolder = new duc((byte) 1);
                    impl.m0(handlerHolder);
                }
                eventHandler = (Function1) handlerHolder;
            }
            Context context = (Context) impl.k(hv.b);
            boolean contextChanged = impl.g(context);
            Object webViewHolder = impl.P();
            // The view is rebuilt only when the Context changes. Width is MATCH_PARENT (-1);
            // height is MATCH_PARENT when fillHeight is set and WRAP_CONTENT (-2) otherwise.
            // fillHeight is read only here, so changing it later does not resize an existing view.
            if (contextChanged || webViewHolder == empty) {
                ContentWebView created = new ContentWebView(context);
                webViewHolder = created;
                created.setEmbedded(true);
                created.setLayoutParams(new FrameLayout.LayoutParams(-1, fillHeight ? -1 : -2));
                impl.m0(webViewHolder);
            }
            ContentWebView webView = (ContentWebView) webViewHolder;
            // Setup is rebuilt when the view changes, when the url (4), onClose (8388608), onEvent
            // (1048576) or style (2048) group reads changed, or when the context differs.
            boolean setupInvalid = impl.i(webView) | (dirty & 0xe) == 4 | (0x1c00000 & dirty) == 8388608 | impl.i(context)
                    | (0x380000 & dirty) == 1048576 | (dirty & 0x1c00) == 2048;
            Object setupHolder = impl.P();
            if (setupInvalid || setupHolder == empty) {
                xg1 setupEffect = new xg1(webView, url, onClose, context, eventHandler, style);
                impl.m0(setupEffect);
                setupHolder = setupEffect;
            }
            Function1 setup = (Function1) setupHolder;
            z7b sharedState = ContentWebView.sharedState;
            vp2.o(webView, setup, impl);
            boolean webViewChanged = impl.i(webView);
            Object scrollHolder = impl.P();
            if (webViewChanged || scrollHolder == empty) {
                scrollHolder = new suc(webView, (byte) 0);
                impl.m0(scrollHolder);
            }
            l3a scrollableState = m99.N((Function1) scrollHolder, impl);
            rj7 scrollModifier = e3a.a(s31.Y(modifier, usedPadding), scrollableState, ac8.Vertical, true, false, null, 128);
            h77 measurePolicy = c41.c(qt6.c_2, false);
            int compositeKey = Long.hashCode(impl.T);
            zo8 localMap = impl.m();
            rj7 materialized = lbe.O(impl, scrollModifier);
            h12.Ro.getClass();
            impl.g0();
            if (impl.S) {
                impl.l(LayoutNode.R);
            } else {
                impl.p0();
            }
            y99.v(impl, measurePolicy, ix9.f);
            y99.v(impl, localMap, ix9.e_2);
            y99.v(impl, compositeKey, ix9.g);
            y99.q(impl);
            y99.v(impl, materialized, ix9.d);
            boolean factoryInvalid = impl.i(webView);
            Object factoryHolder = impl.P();
            if (factoryInvalid || factoryHolder == empty) {
                factoryHolder = new suc(webView, (byte) 1);
                impl.m0(factoryHolder);
            }
            s31.a((Function1) factoryHolder, null, null, impl, 0, 6);
            impl.q(true);
            // embedded is not read in the body; after it runs, the restart object records true.
            embedded = true;
        } else {
            impl.V();
            usedPadding = padding;
        }
        lj9 scope = impl.u();
        if (scope != null) {
            scope.d = new tuc(url, modifier, usedPadding, style, embedded, fillHeight, eventHandler, onClose, changed, defaults);
        }
    }

    /**
     * Turns a JSON ad configuration into a ug2. "extra_query_params" is read as a string
     * defaulting to "{}", parsed as an object, and each member value is converted with getAsString
     * into an insertion-ordered map, so {"a":"1","b":2} gives a="1", b="2". Any exception, such as
     * malformed JSON, a null parse result or a nested object value, discards the partial map. The
     * exception is reported through ji3's reporter, with its message or class name appended to the
     * list, and ir3.a is used instead.
     */
    public static ads_mobile_sdk.ug2 parsePrewarmingConfig(JsonObject config) {
        config.getClass();
        String queryParamsJson = ads_mobile_sdk.rm.a(config, "extra_query_params", "{}");
        Map queryParams;
        try {
            Object parsed = new Gson().fromJson(queryParamsJson, JsonObject.class);
            parsed.getClass();
            JsonObject params = (JsonObject) parsed;
            queryParams = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : params.entrySet()) {
                entry.getClass();
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                key.getClass();
                String asString = value.getAsString();
                asString.getClass();
                queryParams.put(key, asString);
            }
        } catch (Exception e) {
            ads_mobile_sdk.th3 reporter = ads_mobile_sdk.ji3.a();
            reporter.a(e);
            ArrayList messages = reporter.e().s;
            String message = e.getMessage();
            messages.add(message == null ? e.getClass().getName() : message);
            queryParams = null;
        }
        if (queryParams == null) {
            queryParams = ir3.a;
            queryParams.getClass();
        }
        // The remaining fields are read through rm.a with defaults of false, "" or 0, in the order
        // the ug2 constructor takes them.
        return new ads_mobile_sdk.ug2(ads_mobile_sdk.rm.a(config, "enable_prewarming", false),
                ads_mobile_sdk.rm.a(config, "prefetch_url", ""),
                ads_mobile_sdk.rm.a(config, "skip_offline_notification_flow", false),
                ads_mobile_sdk.rm.a(config, "enable_hsdp_service", false),
                ads_mobile_sdk.rm.a(config, "target_package", ""),
                ads_mobile_sdk.rm.a(config, "hsdp_invocation_callback_bitmask", 0),
                ads_mobile_sdk.rm.a(config, "referrer", ""), queryParams);
    }

    /**
     * Reads key from object as a nested JSON object with integer members r, g and b, and returns
     * Color.rgb of them, which always has full alpha; e.g. {"r":255,"g":0,"b":0} gives 0xFFFF0000.
     * Every exception is swallowed, so a null object, a missing key, a non-object value, or a
     * missing or non-numeric component gives null. Components are not range-checked before
     * Color.rgb.
     */
    public static final Integer readRgbColor(JsonObject object, String key) {
        int ignored = ads_mobile_sdk.jx1.h;
        Integer color = null;
        JsonObject colorObject;
        if (object != null) {
            try {
                colorObject = object.getAsJsonObject(key);
            } catch (Exception e) {
                colorObject = null;
            }
        } else {
            colorObject = null;
        }
        if (colorObject != null) {
            try {
                color = Color.rgb(colorObject.get("r").getAsInt(), colorObject.get("g").getAsInt(),
                        colorObject.get("b").getAsInt());
            } catch (Exception e) {}
        }
        return color;
    }

    /**
     * Copies request, device, app and SDK fields from info into the message's builder, one per
     * setter. builder.b() runs before every write, and builder.b is read again after it, so each
     * setter acts on whatever object b() leaves in that field; that order has to stay. Strings
     * passed to getClass throw NullPointerException when null, while request.b, request.g and
     * info.c.e are passed unchecked.
     */
    public static final void populateProto(ads_mobile_sdk.mv0 message, ads_mobile_sdk.mi3 info) {
        info.getClass();
        ads_mobile_sdk.ur2 request = info.a;
        String requestId = request.a;
        requestId.getClass();
        ads_mobile_sdk.au0 builder = message.a;
        builder.b();
        ((ads_mobile_sdk.kv0) builder.b).s(requestId);
        String requestSecondary = request.b;
        builder.b();
        ((ads_mobile_sdk.kv0) builder.b).c(requestSecondary);
        String requestExtra = request.g;
        builder.b();
        ((ads_mobile_sdk.kv0) builder.b).r(requestExtra);
        String deviceValue = info.b.b;
        deviceValue.getClass();
        builder.b();
        ((ads_mobile_sdk.kv0) builder.b).l(deviceValue);
        String appValue = info.c.d;
        appValue.getClass();
        builder.b();
        ((ads_mobile_sdk.kv0) builder.b).m(appValue);
        String appExtra = info.c.e;
        builder.b();
        ((ads_mobile_sdk.kv0) builder.b).n(appExtra);
        int deviceNumber = info.b.e;
        builder.b();
        ads_mobile_sdk.kv0.y((ads_mobile_sdk.kv0) builder.b, deviceNumber);
        String sdkValue = info.d.c;
        sdkValue.getClass();
        builder.b();
        ((ads_mobile_sdk.kv0) builder.b).h(sdkValue);
        String sdkSecondary = info.d.b;
        sdkSecondary.getClass();
        builder.b();
        ((ads_mobile_sdk.kv0) builder.b).b(sdkSecondary);
        // The format is looked up from request.c through go8.r and stored as its getNumber value
        // through kv0.v.
        ads_mobile_sdk.lm1 format = go8.r(request.c);
        format.getClass();
        builder.b();
        ads_mobile_sdk.kv0 proto = (ads_mobile_sdk.kv0) builder.b;
        proto.getClass();
        ads_mobile_sdk.kv0.v(proto, format.getNumber());
    }

    /**
     * Returns value unless it is NaN. For NaN, fallback is invoked and its Number result converted
     * to float; otherwise fallback is never called. Example: (NaN, a fallback giving 8) returns
     * 8.0, and (3.5, anything) returns 3.5. Infinity counts as a value.
     */
    public static final float orElseLazy(float value, ps7 fallback) {
        return Float.isNaN(value) ? ((Number) fallback.invoke()).floatValue() : value;
    }

    /**
     * Text of up to 64 characters is returned as is. Longer text is cut to its first 64 characters
     * with "..." appended, giving 67 characters.
     */
    public static final String truncate(String text) {
        if (text.length() <= 64) {
            return text;
        }
        return text.substring(0, 64).concat("...");
    }

    /**
     * Builds a v7a from the start anchor (layout.j() with slot k()) and the end anchor (layout.h()
     * with slot g()), each snapped by snapAnchor. Both use the same crossed flag, which is true
     * only when layout.i() is CROSSED.
     */
    public static final v7a toSnappedSelection(q8a layout, x7a adjustment) {
        boolean crossed;
        if (layout.i() == bt2.CROSSED) {
            crossed = true;
        } else {
            crossed = false;
        }
        return new v7a(snapAnchor(layout.j(), crossed, true, layout.k(), adjustment),
                snapAnchor(layout.h(), crossed, false, layout.g(), adjustment), crossed);
    }

    /**
     * isStart picks the info's start offset c or end offset d. When slot differs from the info's
     * slot b, the raw offset is kept. Otherwise an adjustment.a of 0 takes the word range around
     * the offset from dn8.W and dn8.V on the raw text, and any other value asks the text layout
     * through l.
     */
    public static final t7a snapAnchor(o7a info, boolean crossed, boolean isStart, int slot, x7a adjustment) {
        int offset;
        if (isStart) {
            offset = info.c;
        } else {
            offset = info.d;
        }
        if (slot != info.b) {
            return info.a(offset);
        }
        long boundary;
        switch (adjustment.a) {
            case 0:
                {
                    String text = info.f.a.a.b;
                    boundary = lt8.o(dn8.W(text, offset), dn8.V(text, offset));
                    break;
                }
            default:
                boundary = info.f.l(offset);
                break;
        }
        long edge;
        // The packed range holds its start in the high 32 bits and its end in the low 32. An
        // uncrossed start handle or a crossed end handle takes the start; an uncrossed end handle
        // or a crossed start handle takes the end. Example: a range of 4 to 9 gives 4 for an
        // uncrossed start handle and 9 for an uncrossed end handle.
        if (crossed ^ isStart) {
            int rangeBase = hlb.c;
            edge = boundary >> 32;
        } else {
            int rangeBase = hlb.c;
            edge = 0xffffffffL & boundary;
        }
        return info.a((int) edge);
    }

    /**
     * Makes an anchor at offset that keeps anchor's selectable id c and takes its direction from
     * info.f.a(offset).
     */
    public static final t7a anchorAtOffset(t7a anchor, o7a info, int offset) {
        np9 direction = info.f.a(offset);
        long selectableId = anchor.c;
        return new t7a(direction, offset, selectableId);
    }

    /**
     * Builds a pseudorandom function object from an AES-CMAC key. The key bytes are checked by
     * bhc.a and wrapped as an AES key, and q69.a must report itself compatible, otherwise kdd.e is
     * called. A cipher from q69.b is initialized in mode 1 (encrypt) and encrypts one zero-filled
     * 16-byte block, and the output passes through xzc.t twice. Throwables outside the inner try
     * leave unchanged through sneakyThrow.
     */
    public static p69 createAesCmacPrf(uk key) {
        try {
            Object compatibility = q69.a;
            j56 keyData = key.i;
            byte[] keyBytes = ((xa1) keyData.b).b();
            q69 prf = new q69();
            bhc.a(keyBytes.length);
            SecretKeySpec spec = new SecretKeySpec(keyBytes, "AES");
            if (!q69.a.isCompatible()) {
                kdd.e("Can not use AES-CMAC in FIPS-mode.");
                throw null;
            }
            Cipher cipher = (Cipher) q69.b.get();
            cipher.init(1, spec);
            xzc.t(xzc.t(cipher.doFinal(new byte[16])));
            // The provider path is tried next. th7.N() must return a provider offering the
            // "AESCMAC" Mac, and r69.a must be compatible; then nt6(0) is returned. A
            // GeneralSecurityException, including the one thrown when no provider exists, returns
            // the q69 instance made earlier.
            try {
                otb boringStatus = r69.a;
                Provider provider = th7.N();
                if (provider == null) {
                    throw new GeneralSecurityException("Conscrypt not available");
                }
                Mac.getInstance("AESCMAC", provider);
                Object status = r69.a;
                byte[] macKeyBytes = ((xa1) keyData.b).b();
                if (!r69.a.isCompatible()) {
                    kdd.e("Cannot use AES-CMAC in FIPS-mode, as BoringCrypto module is not available");
                    throw null;
                }
                new SecretKeySpec(macKeyBytes, "AES");
                return new nt6(0);
            } catch (GeneralSecurityException e) {
                return prf;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Gives handler a synthetic ACTION_CANCEL event (action 3) at (0, 0), with both down time and
     * event time equal to time and source 0, then recycles it. handler must not keep the event
     * after returning, because a recycled MotionEvent can be handed out again.
     */
    public static final void dispatchCancelEvent(long time, s09 handler) {
        MotionEvent event = MotionEvent.obtain(time, time, 3, 0.0F, 0.0F, 0);
        event.setSource(0);
        handler.invoke(event);
        event.recycle();
    }

    /**
     * Required by StateCallbacks; onStart and onStop both do nothing.
     */
    @Override
    public void onStart() {}

    @Override
    public void onStop() {}

    /**
     * Casts thrown to the type variable T and throws it. Because the cast is unchecked, a checked
     * exception leaves without being declared or wrapped. Callers write throw sneakyThrow(x), so
     * the statement ends their code path, and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
