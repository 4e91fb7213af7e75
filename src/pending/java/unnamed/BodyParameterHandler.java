/*
 * Converts a method's body argument into a po9 request body and stores it on the builder. Errors
 * name the method and parameterIndex so the failing argument can be found.
 */
package unnamed;

import java.io.IOException;
import java.lang.reflect.Method;

public final class BodyParameterHandler extends um2 {
    public final Method method;
    public final int parameterIndex;
    public final ValueMapper converter;

    public BodyParameterHandler(Method method, int parameterIndex, ValueMapper converter) {
        this.method = method;
        this.parameterIndex = parameterIndex;
        this.converter = converter;
    }

    @Override
    public final void r(so9 builder, Object value) {
        po9 body;
        // A null body is rejected before conversion, so the converter never sees null.
        if (value == null) {
            throw CouponsRenderer.parameterError(method, parameterIndex, "Body parameter value must not be null.");
        }
        try {
            // An IOException from the converter is rethrown as a parameter error that keeps the
            // cause and includes the value's toString.
            body = (po9) converter.map(value);
        } catch (IOException e) {
            throw CouponsRenderer.parameterErrorWithCause(method, e, parameterIndex, "Unable to convert " + value + " to RequestBody");
        }
        // Only reached after a successful conversion, so builder.k is left untouched on failure.
        builder.k = body;
    }
}
