/*
 * Gson serializer that turns each EnumValue into a single JSON string holding its name followed by
 * its value in parentheses.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/** Custom serializer that writes Enums as Strings. */
public final class EnumValueSerializer implements JsonSerializer {
    @Override
    public final JsonElement serialize(final Object value, final Type typeOfSrc, final JsonSerializationContext context) {
        ValueTypes.EnumValue enumValue = (ValueTypes.EnumValue) value;
        // Example: a constant named RED with value 3 becomes "RED (3)". Any value that is not a
        // ValueTypes.EnumValue fails the cast with ClassCastException.
        return new JsonPrimitive(enumValue.name() + " (" + enumValue.getValue() + ")");
    }
}
