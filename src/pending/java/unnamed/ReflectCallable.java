/*
 * A reflection-style callable contract: it can be called with positional arguments or with a map
 * of parameters, and it can be queried for its name, parameters, return type, type parameters,
 * visibility and modality.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface ReflectCallable extends KBaseCallable {
    Object call(Object... objArr);

    Object callBy(Map map);

    String getName();

    List getParameters();

    ContentSnapshot getReturnType();

    List getTypeParameters();

    Visibility3 getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();
}
