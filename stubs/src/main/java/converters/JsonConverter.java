package converters;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Stands in for the JSON converter of the key-value store library (Noodle) that the app's storage
 * module hands to filestore.FileStore, imported under an R8-renamed package; no registry serves it.
 * Values are written and read as JSON through the given Gson.
 */
public class JsonConverter {
    private final Gson gson;

    public JsonConverter(Gson gson) {
        this.gson = gson;
    }

    public String toJson(Object value) {
        return gson.toJson(value);
    }

    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
