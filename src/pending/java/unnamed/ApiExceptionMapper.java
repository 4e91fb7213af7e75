/*
 * Future transform that never yields a result: it casts its input to ApiException and throws a
 * zzmk built from apiException.a.f, the message and the original exception as cause.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.internal.measurement.zzmk;

public final class ApiExceptionMapper implements FutureTransform {
    public static final ApiExceptionMapper INSTANCE = new ApiExceptionMapper();

    @Override
    public final FutureResult apply(Object obj) {
        ApiException apiException = (ApiException) obj;
        throw new zzmk(apiException.a.f, apiException.getMessage(), apiException);
    }
}
