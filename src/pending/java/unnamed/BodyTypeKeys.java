/*
 * Builds one attribute key named BodyTypeAttributeKey when the class loads. The key wraps the
 * class reference and reflected type of k4c, and the type is left null if reflection throws.
 */
package unnamed;

public abstract class BodyTypeKeys {

    public static final ui0 bodyTypeAttributeKey;

    static {
        oo1 kClass = ClassReferences.kClassOf(k4c.class);
        ReflectedType type = null;
        try {
            type = ClassReferences.typeOf(k4c.class);
        } catch (Throwable e) {
            // The type stays null when it cannot be reflected.
        }
        k4c typeInfo = new k4c(kClass, type);
        bodyTypeAttributeKey = new ui0("BodyTypeAttributeKey", typeInfo);
    }
}
