/*
 * Immutable pair of a ConfigSource type and an untyped value.
 */
package unnamed;

/// 封装类型和值
public final class TypedValue2 {
    public final ConfigSource type;
    public final Object value;

    public TypedValue2(ConfigSource type, Object value) {
        this.type = type;
        this.value = value;
    }
}
