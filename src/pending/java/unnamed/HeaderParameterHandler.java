/*
 * Applies one method parameter's argument to a request being built, by kind. Kind 0 copies each
 * name-value pair of a header list into the request's header builder. Any other kind sets the
 * relative URL from the argument's string form. A null argument is rejected with an error naming
 * the method and the parameter index.
 */
package unnamed;

import java.lang.reflect.Method;

public final class HeaderParameterHandler extends AppHelpers4 {

    public final byte kind;
    public final Method method;
    public final int index;

    public HeaderParameterHandler(Method method, int index, byte kind) {
        this.kind = kind;
        this.method = method;
        this.index = index;
    }

    @Override
    public final void addItem(RequestAssembler builder, Object value) {
        switch(this.kind) {
            case 0:
                HeaderList headers = (HeaderList)value;
                if (headers == null) {
                    throw CouponsRenderer.parameterError(this.method, this.index, "Headers parameter must not be null.");
                } else {
                    PathBuilder requestBuilder = builder.headersBuilder;
                    requestBuilder.getClass();
                    int count = headers.size();

                    // Pairs are added by position, one call per pair; a list of 3 headers makes 3
                    // addHeader calls.
                    for(int i = 0; i < count; ++i) {
                        ComposeHelpers.addHeader(requestBuilder, ComposeHelpers.nameAt(headers, i), ComposeHelpers.valueAt(headers, i));
                    }

                    return;
                }
            default:
                if (value == null) {
                    throw CouponsRenderer.parameterError(this.method, this.index, "@Url parameter is null.");
                } else {
                    builder.relativeUrl = value.toString();
            }
        }
    }
}
