/*
 * get, put and delete each re-read and re-parse the whole file under the store's lock, and a
 * missing, empty, unreadable or malformed file reads as no keys. put ignores a failed write, while
 * delete reports it as false, as it does for an absent key. observeChanges only sees puts of
 * non-null values, emitted after the lock is released.
 */
package filestore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import converters.JsonConverter;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;
import keyvalue.NoodleStore;

/**
 * Stands in for the file-backed store of the key-value store library (Noodle) that the app's storage
 * module builds (FileStore.Builder: converter, filePath, build), imported under an R8-renamed package;
 * no registry serves it. All keys of one store live in one file, as a JSON object of key to the
 * value's JSON; each put or delete rewrites the file.
 */
public class FileStore implements NoodleStore {
    private final File file;
    private final JsonConverter converter;
    private final Subject<Object[]> changes = PublishSubject.<Object[]>create().toSerialized();

    private FileStore(File file, JsonConverter converter) {
        this.file = file;
        this.converter = converter;
    }

    private synchronized JsonObject read() {
        if (!file.exists()) return new JsonObject();
        try {
            String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException | RuntimeException e) {
            return new JsonObject();
        }
    }

    private synchronized boolean write(JsonObject all) {
        try {
            File dir = file.getParentFile();
            if (dir != null) dir.mkdirs();
            Files.write(file.toPath(), all.toString().getBytes(StandardCharsets.UTF_8));
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public synchronized <T> Result<T> get(String key, TypeToken<T> type) {
        JsonObject all = read();
        final T value = all.has(key) ? converter.<T>fromJson(all.get(key).getAsString(), type.getType()) : null;
        return () -> value;
    }

    @Override
    public <T> Result<T> put(String key, final T value) {
        synchronized (this) {
            JsonObject all = read();
            all.addProperty(key, converter.toJson(value));
            write(all);
        }
        if (value != null) changes.onNext(new Object[]{key, value});
        return () -> value;
    }

    @Override
    public synchronized Result<Boolean> delete(String key) {
        JsonObject all = read();
        final boolean removed = all.remove(key) != null && write(all);
        return () -> removed;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> Observable<T> observeChanges(final String key, TypeToken<T> type) {
        return changes.filter(change -> key.equals(change[0])).map(change -> (T) change[1]);
    }

    public static class Builder {
        private JsonConverter converter;
        private String filePath;

        public Builder converter(JsonConverter converter) {
            this.converter = converter;
            return this;
        }

        public Builder filePath(String filePath) {
            this.filePath = filePath;
            return this;
        }

        public NoodleStore build() {
            return new FileStore(new File(filePath), converter);
        }
    }
}
