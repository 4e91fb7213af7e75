package keyvalue;

import com.google.gson.reflect.TypeToken;

import io.reactivex.Observable;

/**
 * Stands in for the key-value store library (Noodle) that the app's NoodleStorage uses, imported
 * under an R8-renamed package; no registry serves it. Only the members the app calls: typed get, put
 * and delete of one key, and the stream of a key's later values.
 */
public interface NoodleStore {
    <T> Result<T> get(String key, TypeToken<T> type);

    <T> Result<T> put(String key, T value);

    Result<Boolean> delete(String key);

    /** Emits each value later put under the key (not the current one). */
    <T> Observable<T> observeChanges(String key, TypeToken<T> type);

    /** The outcome of one operation; value() is null when the key holds nothing. */
    interface Result<T> {
        T value();
    }
}
