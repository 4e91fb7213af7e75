/*
 * Holds two factories created once when the class loads. Each wraps a FactoryLambda of a different
 * variant, 8 and 9, and both pass 0 as the second argument.
 */
package unnamed;

public abstract class SerializerConstants {
    public static final CachingNodeFactory FIRST_SERIALIZER;
    public static final CachingNodeFactory SECOND_SERIALIZER;

    static {
        FactoryLambda factory = new FactoryLambda((byte) 8);
        FIRST_SERIALIZER = new CachingNodeFactory(factory, (byte) 0);
        FactoryLambda factory2 = new FactoryLambda((byte) 9);
        SECOND_SERIALIZER = new CachingNodeFactory(factory2, (byte) 0);
    }
}
