/*
 * Reads and writes one optional WidgetEntry as JSON text in a file. A null entry is written as an
 * empty file, and both an empty file and undecodable JSON read back as null. readFrom and writeTo
 * share the one json codec, so the two directions use the same format.
 */
package unnamed;

import java.io.FileInputStream;

import kotlin.Unit;
import kotlin.text.StringsKt;

import kotlinx.serialization.SerializationException;

public final class ConfigFileSerializer implements FileSerializer {
    public static final ConfigFileSerializer INSTANCE = new ConfigFileSerializer();
    public static final JsonCodec json = ComposeUtils5.buildJsonConfig(new ValidatorFunction((byte) 12));

    @Override
    public final java.lang.Object getDefaultValue() {
        return null;
    }

    @Override
    public final java.lang.Object readFrom(FileInputStream fileInputStream) {
        byte[] bytes = ImageModifiers.readAllBytes(fileInputStream);
        // An empty file gives null, the same value as getDefaultValue, so writing null and reading
        // it back round-trips.
        if (bytes.length == 0) {
            return null;
        }
        try {
            return (WidgetEntry) json.decodeFromString(WidgetEntry.Companion.serializer(), StringsKt.decodeToString(bytes));
        } catch (SerializationException unused) {
            return null;
        }
    }

    @Override // unnamed.FileSerializer
    public final Unit writeTo(Object obj, GuardedOutputStream output) {
        WidgetEntry configObject = (WidgetEntry) obj;
        try {
            if (configObject == null) {
                byte[] empty = new byte[0];
                output.fileStream.write(empty);
            } else {
                KSerializer2 serializer = WidgetEntry.Companion.serializer();
                String encoded = json.encodeToString(serializer, configObject);
                output.write(StringsKt.encodeToByteArray(encoded));
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable e) throws T {
        throw (T) e;
    }
}
