package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Supplies ValueMappers per type; subclasses must implement adapt, and createAdapter is optional.
 */
public abstract class TypeAdapterFactory {
    /**
     * Returns a value mapper for {@code type}.
     */
    public abstract ValueMapper adapt(Type type, Annotation[] annotations,
                                   RestClient client);
    /**
     * Returns a value mapper for {@code type}; returns null unless overridden.
     */
    public ValueMapper createAdapter(Type type, Annotation[] annotation, Annotation[] annotation1,
                                     RestClient typeAdapterFactory){
       // A null result tells callers that no mapper was produced.
       return null;
    }
}
