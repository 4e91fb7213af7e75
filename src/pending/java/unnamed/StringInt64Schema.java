/*
 * Holds one shared TypePair of the STRING and INT64 field types.
 */
package unnamed;

public abstract class StringInt64Schema {
    public static final TypePair STRING_INT64 = new TypePair(FieldType.STRING, FieldType.INT64);
}
