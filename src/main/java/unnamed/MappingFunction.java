/*
 * Marker interface that extends the raw java.util.function.Function type without adding any
 * methods.
 */
package unnamed;

import java.util.function.Function;

public interface MappingFunction extends Function {}
