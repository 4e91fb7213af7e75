/*
 * Gathers many interface implementations in one class, with a byte typeCode that picks the branch
 * taken in o and toString. The static helpers encodeString, toBytesShort and toBytesInt build
 * MessagePack headers. Each picks the smallest format for a length or value and writes the numeric
 * field big-endian through an iterator from ny4.v. The header and payload are then passed to
 * me0.q, and toBytesInt hands short-range values to toBytesShort. Other members trim stack traces,
 * compute layout offsets, create workers by class name and register pipeline phases, and every
 * File-returning method returns null.
 */
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

import com.welretor.kotlinx.serialization.msgpack.exceptions.MsgPackSerializationException;
import com.google.firebase.perf.session.SessionManager;

import io.ktor.util.pipeline.InvalidPhaseException;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class MsgPackCodec implements ip1, kx1, kotlin.coroutines.f, poa, zld, nd0, qd0, wa2, js7, kd9, t4b, mmc, zsa {
    /**
     * There is one shared instance per type code. o has cases for codes 1, 9, 10 and 11 and a
     * default, and toString names codes 12 and 17.
     */
    public static final MsgPackCodec TYPE_ONE = new MsgPackCodec((byte) 1);
    public static final ov ZERO_OPTION = new ov(0);
    public static final ov ONE_OPTION = new ov(1);
    public static final ov TWO_OPTION = new ov(2);
    public static final MsgPackCodec TYPE_THREE = new MsgPackCodec((byte) 3);
    public static final MsgPackCodec TYPE_FOUR = new MsgPackCodec((byte) 4);
    /**
     * Set in the static block to a bk9 whose four components are all NaN.
     */
    public static final bk9 EMPTY_BOUNDS;
    public static final MsgPackCodec TYPE_SIX = new MsgPackCodec((byte) 6);
    public static final MsgPackCodec TYPE_SEVEN = new MsgPackCodec((byte) 7);
    public static final MsgPackCodec TYPE_EIGHT = new MsgPackCodec((byte) 8);
    public static final MsgPackCodec TYPE_NINE = new MsgPackCodec((byte) 9);
    public static final MsgPackCodec TYPE_TEN = new MsgPackCodec((byte) 10);
    public static final MsgPackCodec TYPE_ELEVEN = new MsgPackCodec((byte) 11);
    public static final MsgPackCodec CENTER_TYPE = new MsgPackCodec((byte) 12);
    public static final MsgPackCodec TYPE_THIRTEEN = new MsgPackCodec((byte) 13);
    public static final MsgPackCodec TYPE_FOURTEEN = new MsgPackCodec((byte) 14);
    /**
     * Any code without its own case falls to the default branch of o and of toString.
     */
    public final byte typeCode;

    public MsgPackCodec(byte typeCode) {
        this.typeCode = typeCode;
    }

    /**
     * The argument is ignored and code 25 is used, which has no case of its own in o or toString.
     */
    public MsgPackCodec(rca ignored) {
        this((byte) 25);
    }

    @Override
    public final boolean a(Class cls) {
        return bld.class.isAssignableFrom(cls);
    }

    @Override
    public final int b() {
        return 2131362944;
    }

    @Override
    public final imd c(Class cls) {
        // An unsupported class is reported through kd0.p, and null is returned if that call
        // returns.
        if (!bld.class.isAssignableFrom(cls)) {
            kd0.p("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
        try {
            // Asks the bld that bld.l returns for this class for q(3) and casts it to imd. Any
            // exception is logged through ktc.v and gives null.
            return (imd) bld.l(cls.asSubclass(bld.class)).q(3);
        } catch (Exception e) {
            ktc.v("Unable to get message info for ".concat(cls.getName()), e);
            return null;
        }
    }

    @Override
    public final int d(int totalSize, int size, int layoutDirection, int density) {
        // Takes half of what is left of the first argument after subtracting the third and fourth,
        // then subtracts half the second. Each half is truncated by integer division, so 100, 20,
        // 10, 0 gives 90/2 - 20/2 = 35.
        return ((totalSize - layoutDirection) - density) / 2 - size / 2;
    }

    @Override
    public final float e() {
        return 0;
    }

    @Override
    public final File f() {
        return null;
    }

    @Override
    public final long g(long source, long target) {
        // Reads the low 32 bits of each long as a float and divides target by source. A source of
        // 2.0 and a target of 6.0 give 3.0, and a zero source gives an infinity or NaN under float
        // rules.
        float ratio = Float.intBitsToFloat((int) (target & 4294967295L)) / Float.intBitsToFloat((int) (source & 4294967295L));
        // The same ratio is packed into both the high and the low 32-bit halves of the result.
        long packed = (((long) Float.floatToRawIntBits(ratio)) << 32) | (Float.floatToRawIntBits(ratio) & 4294967295L);
        int unused = yy9.a;
        return packed;
    }

    @Override
    public final Object get() {
        SessionManager instance = SessionManager.getInstance();
        q39.m(instance);
        return instance;
    }

    @Override
    public final File h() {
        return null;
    }

    @Override
    public final StackTraceElement[] i(StackTraceElement[] elements) {
        if (elements.length <= 1024) {
            return elements;
        }
        // Arrays of up to 1024 elements come back as they are. Longer ones keep the first 512 and
        // the last 512 frames, so 2000 frames keep indices 0 to 511 and 1488 to 1999.
        StackTraceElement[] trimmed = new StackTraceElement[1024];
        System.arraycopy(elements, 0, trimmed, 0, 512);
        System.arraycopy(elements, elements.length - 512, trimmed, 512, 512);
        return trimmed;
    }

    @Override
    public final void j(pb3 density, int totalSize, int[] sizes, u86 layoutDirection, int[] outPositions) {
        // Only Ltr passes false to gq5.a0, and every other direction passes true.
        if (layoutDirection == u86.Ltr) {
            gq5.a0(totalSize, sizes, outPositions, false);
        } else {
            gq5.a0(totalSize, sizes, outPositions, true);
        }
    }

    @Override
    public final u4b k(s4b configuration) {
        // Copies the configuration fields a to e into a ds4 and hands it to the Sentry sqlite
        // helper g.c.
        return io.sentry.android.sqlite.g.c(new ds4(configuration.a, configuration.b, configuration.c, configuration.d, configuration.e));
    }

    @Override
    public final File l() {
        return null;
    }

    @Override
    public final pp2 m() {
        return null;
    }

    @Override
    public final Object n(jl container) {
        // Looks up the Executor registered in the container under the key we9(vt0, Executor).
        // getClass throws NullPointerException if nothing comes back, before ov1.A wraps the
        // result.
        Object executor = container.l(new we9(vt0.class, Executor.class));
        executor.getClass();
        return ov1.A((Executor) executor);
    }

    @Override
    public final void o(wb5 builder, us4 holder) {
        // Each case casts holder to a different type, so the caller must pass the holder that
        // matches this instance's typeCode or a ClassCastException follows. Code 12 and every
        // other code without a case take the default branch, which expects an at4.
        switch (this.typeCode) {
            case 1: {
                ys4 function = (ys4) holder;
                // Registers an ObservableContent phase on builder.f relative to jd5.l, then
                // attaches the function, wrapped in rn, as its handler.
                pk key = new pk("ObservableContent", (byte) 12);
                gr8 pipelineF = builder.f;
                pipelineF.f(jd5.l, key);
                pipelineF.g(key, new rn(function, null, (byte) 0));
                return;
            }
            case 9: {
                ys4 function = (ys4) holder;
                pk key = new pk("BeforeReceive", (byte) 12);
                gr8 pipelineG = builder.g;
                pk receive = jd5.n;
                pipelineG.getClass();
                receive.getClass();
                // The phase is inserted only when pipelineG.e does not already report the key.
                // Either way, the handler below is attached.
                if (!pipelineG.e(key)) {
                    // c returns -1 when jd5.n is absent from this pipeline, which ends in
                    // InvalidPhaseException. Otherwise, adding at that index puts the new phase
                    // directly ahead of jd5.n in list a.
                    int index = pipelineG.c(receive);
                    if (index == -1) {
                        throw new InvalidPhaseException("Phase " + receive + " was not registered for this pipeline");
                    }
                    pipelineG.a.add(index, new uq8(key, new kr8()));
                }
                pipelineG.g(key, new hj9((byte) 0, null, function));
                return;
            }
            case 10: {
                zs4 quad = (zs4) holder;
                builder.f.g(jd5.j, new j93(quad, null, (byte) 3));
                return;
            }
            case 11: {
                ys4 function = (ys4) holder;
                builder.h.g(jd5.u, new jj9(function, null, (byte) 3));
                return;
            }
            default: {
                at4 body = (at4) holder;
                builder.g.g(jd5.p, new pn(body, null, (byte) 4));
                return;
            }
        }
    }

    @Override
    public final void p(pb3 density, int totalSize, int[] sizes, int[] outPositions) {
        gq5.a0(totalSize, sizes, outPositions, false);
    }

    public static byte[] encodeString(String str, boolean disallowStr8) {
        str.getClass();
        // encoded is the payload byte array from kotlin.text.c.k, and its length selects the
        // header format.
        byte[] encoded = kotlin.text.c.k(str);
        byte[] header;
        if (encoded.length <= 31) {
            // This is MessagePack fixstr, where a length up to 31 goes into the low five bits of
            // 0xa0, so 5 bytes give the header 0xa5.
            header = new byte[]{(byte) ((byte) encoded.length | 0xa0)};
        } else {
            int length = encoded.length;
            Class<Long> longType = long.class;
            int size = 4;
            Class<Integer> intType = int.class;
            Class<Short> shortType = short.class;
            Class<Byte> byteType = byte.class;
            // Uses str8 (prefix 0xd9) with a one-byte length. When disallowStr8 is true, lengths
            // 32 to 255 fall through to str16 instead.
            if (length <= 255 && !disallowStr8) {
                byte[] prefix = {-39};
                byte byteLength = (byte) encoded.length;
                // The field width comes from matching the Byte type reference against byte, short,
                // int and long, giving 1, 2, 4 or 8 bytes. With no match it reports through kd0.m
                // and returns null.
                oo1 kind = nl9.a(Byte.class);
                if (kind.equals(nl9.a(byteType))) {
                    size = 1;
                } else if (kind.equals(nl9.a(shortType))) {
                    size = 2;
                } else if (!kind.equals(nl9.a(intType))) {
                    if (!kind.equals(nl9.a(longType))) {
                        kd0.m(ny4.k("Can't split number of type ", nl9.a(Byte.class), " to bytes!"));
                        return null;
                    }
                    size = 8;
                }
                byte[] lengthBytes = new byte[size];
                Iterator iterator = ny4.v(size, 1, 0);
                while (iterator.hasNext()) {
                    int index = ((ar5) iterator).nextInt();
                    // Each index from the iterator is a byte position counted from the least
                    // significant end and is stored at size - 1 - index, so the field is
                    // big-endian. A length of 200 cast to byte is -56, yet masking with 0xff still
                    // writes 0xc8.
                    lengthBytes[size - (index + 1)] = (byte) (int) ((long) byteLength >> index * 8 & 0xffL);
                }
                header = me0.q(prefix, lengthBytes);
            } else if (encoded.length <= 65535) {
                byte[] prefix = {-38};
                short shortLength = (short) encoded.length;
                oo1 kind = nl9.a(Short.class);
                if (kind.equals(nl9.a(byteType))) {
                    size = 1;
                } else if (kind.equals(nl9.a(shortType))) {
                    size = 2;
                } else if (!kind.equals(nl9.a(intType))) {
                    if (!kind.equals(nl9.a(longType))) {
                        kd0.m(ny4.k("Can't split number of type ", nl9.a(Short.class), " to bytes!"));
                        return null;
                    }
                    size = 8;
                }
                byte[] lengthBytes = new byte[size];
                Iterator iterator = ny4.v(size, 1, 0);
                while (iterator.hasNext()) {
                    int index = ((ar5) iterator).nextInt();
                    lengthBytes[size - (index + 1)] = (byte) (int) ((long) shortLength >> index * 8 & 0xffL);
                }
                header = me0.q(prefix, lengthBytes);
            } else {
                if (encoded.length > 4294967295L) {
                    String reason = ny4.h(encoded.length, "String too long. Byte size: ", ". Max size: 4294967295");
                    throw new MsgPackSerializationException("MsgPack Serialization failure while packing value! Reason: "
                            .concat(reason));
                }
                byte[] prefix = {-37};
                int intLength = encoded.length;
                oo1 kind = nl9.a(Integer.class);
                if (kind.equals(nl9.a(byteType))) {
                    size = 1;
                } else if (kind.equals(nl9.a(shortType))) {
                    size = 2;
                } else if (!kind.equals(nl9.a(intType))) {
                    if (!kind.equals(nl9.a(longType))) {
                        kd0.m(ny4.k("Can't split number of type ", nl9.a(Integer.class), " to bytes!"));
                        return null;
                    }
                    size = 8;
                }
                byte[] lengthBytes = new byte[size];
                Iterator iterator = ny4.v(size, 1, 0);
                while (iterator.hasNext()) {
                    int index = ((ar5) iterator).nextInt();
                    lengthBytes[size - (index + 1)] = (byte) (int) ((long) intLength >> index * 8 & 0xffL);
                }
                header = me0.q(prefix, lengthBytes);
            }
        }
        return me0.q(header, encoded);
    }

    public final oo6 createWorker(Context context, String className, WorkerParameters workerParameters) {
        try {
            context.getClass();
            className.getClass();
            Class workerClass;
            try {
                // asSubclass throws ClassCastException when the named class is not an oo6. Either
                // failure here is logged through tt6 and rethrown unchanged.
                workerClass = Class.forName(className).asSubclass(oo6.class);
                workerClass.getClass();
            } catch (Throwable e) {
                tt6.d().c(pwc.a(), "Invalid class: ".concat(className), e);
                throw e;
            }
            oo6 worker;
            try {
                // The worker class needs a constructor taking exactly (Context, WorkerParameters).
                // Lookup or construction failures are logged and rethrown.
                Object instance = workerClass.getDeclaredConstructor(Context.class, WorkerParameters.class)
                        .newInstance(context, workerParameters);
                instance.getClass();
                worker = (oo6) instance;
            } catch (Throwable e) {
                tt6.d().c(pwc.a(), "Could not instantiate ".concat(className), e);
                throw e;
            }
            // A worker whose d flag is already set is rejected with IllegalStateException, because
            // each call must return a fresh instance.
            if (worker.d) {
                String message = "WorkerFactory (" + getClass().getName() + ") returned an instance of a ListenableWorker ("
                        + className
                        + ") which has already been invoked. createWorker() must always return a new instance of a ListenableWorker.";
                throw new IllegalStateException(message);
            }
            return worker;
        } catch (Throwable e) {
            // Checked exceptions from reflection pass through rethrowUnchecked and leave as they
            // are, without wrapping. The IllegalStateException above also passes through here
            // unchanged.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final File r() {
        return null;
    }

    @Override
    public final String toString() {
        switch (this.typeCode) {
            case 12:
                return "Center";
            case 17:
                return "Arrangement#SpaceEvenly";
            default:
                return super.toString();
        }
    }

    @Override
    public final File u() {
        return null;
    }

    @Override
    public final File w() {
        return null;
    }

    static {
        float nan = Float.NaN;
        EMPTY_BOUNDS = new bk9(nan, nan, nan, nan);
    }

    public static byte[] toBytesInt(int value) {
        // Values that fit in a short go to toBytesShort, so the code below only sees values under
        // -32768 or over 32767.
        if (-32768 <= value && value <= 32767) {
            return toBytesShort((short) value);
        }
        int prefix;
        int unsigned16;
        // Negative values use int32 (0xd2), 32768 to 65535 use uint16 (0xcd), and larger values
        // use uint32 (0xce).
        if (value < 0) {
            prefix = -46;
            unsigned16 = 0;
        } else if (value <= 65535) {
            prefix = -51;
            unsigned16 = 1;
        } else {
            prefix = -50;
            unsigned16 = 0;
        }
        Class<Long> longType = long.class;
        int size = 4;
        Class<Integer> intType = int.class;
        Class<Short> shortType = short.class;
        Class<Byte> byteType = byte.class;
        if (unsigned16 != 0) {
            byte[] header = {(byte) prefix};
            // For 40000 the short cast gives -25536, and the loop writes its low 16 bits, 0x9c
            // 0x40.
            short shortValue = (short) value;
            oo1 kind = nl9.a(Short.class);
            if (kind.equals(nl9.a(byteType))) {
                size = 1;
            } else if (kind.equals(nl9.a(shortType))) {
                size = 2;
            } else if (!kind.equals(nl9.a(intType))) {
                if (!kind.equals(nl9.a(longType))) {
                    kd0.m(ny4.k("Can't split number of type ", nl9.a(Short.class), " to bytes!"));
                    return null;
                }
                size = 8;
            }
            byte[] body = new byte[size];
            Iterator iterator = ny4.v(size, 1, 0);
            while (iterator.hasNext()) {
                int index = ((ar5) iterator).nextInt();
                body[size - (index + 1)] = (byte) (int) ((long) shortValue >> index * 8 & 0xffL);
            }
            return me0.q(header, body);
        }
        byte[] header = {(byte) prefix};
        oo1 kind = nl9.a(Integer.class);
        if (kind.equals(nl9.a(byteType))) {
            size = 1;
        } else if (kind.equals(nl9.a(shortType))) {
            size = 2;
        } else if (!kind.equals(nl9.a(intType))) {
            if (!kind.equals(nl9.a(longType))) {
                kd0.m(ny4.k("Can't split number of type ", nl9.a(Integer.class), " to bytes!"));
                return null;
            }
            size = 8;
        }
        byte[] body = new byte[size];
        Iterator iterator = ny4.v(size, 1, 0);
        while (iterator.hasNext()) {
            int index = ((ar5) iterator).nextInt();
            // The int is shifted as a long and masked byte by byte, giving its two's-complement
            // bytes big-endian. With a width of 4, -40000 becomes 0xd2 ff ff 63 c0.
            body[size - (index + 1)] = (byte) (int) ((long) value >> index * 8 & 0xffL);
        }
        return me0.q(header, body);
    }

    public static byte[] toBytesShort(short value) {
        int size = 2;
        // From -127 to 127 a single byte is used. Values from -32 up stand alone as fixint, so -5
        // gives 0xfb, while lower values take prefix 0xd0, so -100 gives 0xd0 0x9c. -128 falls
        // through to the two-byte forms.
        if (-127 <= value && value <= 127) {
            byte single = (byte) value;
            if (single >= -32) {
                return new byte[]{single};
            }
            return new byte[]{-48, single};
        }
        int prefix;
        int unsigned8;
        if (value < 0) {
            // Remaining negatives use int16 (0xd1), 128 to 255 use uint8 (0xcc) holding just the
            // low byte, so 200 gives 0xcc 0xc8, and larger positives use uint16 (0xcd).
            prefix = -47;
            unsigned8 = 0;
        } else if (value <= 255) {
            prefix = -52;
            unsigned8 = 1;
        } else {
            prefix = -51;
            unsigned8 = 0;
        }
        if (unsigned8 != 0) {
            return new byte[]{(byte) prefix, (byte) (value & 0xff)};
        }
        byte[] header = {(byte) prefix};
        // The width comes from matching the Short type reference, and value is written big-endian.
        // With a width of 2, 300 becomes 0xcd 0x01 0x2c.
        oo1 kind = nl9.a(Short.class);
        if (kind.equals(nl9.a(byte.class))) {
            size = 1;
        } else if (!kind.equals(nl9.a(short.class))) {
            if (kind.equals(nl9.a(int.class))) {
                size = 4;
            } else {
                if (!kind.equals(nl9.a(long.class))) {
                    kd0.m(ny4.k("Can't split number of type ", nl9.a(Short.class), " to bytes!"));
                    return null;
                }
                size = 8;
            }
        }
        byte[] body = new byte[size];
        Iterator iterator = ny4.v(size, 1, 0);
        while (iterator.hasNext()) {
            int index = ((ar5) iterator).nextInt();
            body[size - (index + 1)] = (byte) (int) ((long) value >> index * 8 & 0xffL);
        }
        return me0.q(header, body);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown unchanged. The
        // RuntimeException return type lets callers write throw rethrowUnchecked(e).
        throw (T) thrown;
    }
}
