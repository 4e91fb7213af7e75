/*
 * Fallback and result mapper selected by kind: most error or list kinds discard the input and
 * yield null, kinds 4 and 6 yield FALSE, kind 5 an unknown result, and kinds 10, 11 and above map
 * to fixed ym3 results. Kind 3 instead builds a yl0 whose status is an architecture-not-supported
 * failure.
 */
package unnamed;

import java.util.List;

public final class ResultMapper2 implements ApplyFunction {
    public final byte kind;

    public ResultMapper2(byte b) {
        this.kind = b;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                // Each input is cast even when ignored, so an argument of the wrong type throws
                // ClassCastException; kind 10 alone skips the cast.
                Throwable th = (Throwable) obj;
                return null;
            case 1:
                Throwable th2 = (Throwable) obj;
                return null;
            case 2:
                List list = (List) obj;
                return null;
            case 3:
                ads_mobile_sdk.jm2 input = (ads_mobile_sdk.jm2) obj;
                ads_mobile_sdk.hc3 status = ads_mobile_sdk.hc3.STATUS_FAILURE_ARCHITECTURE_NOT_SUPPORTED;
                StatusResultBuilder builder = ads_mobile_sdk.yl0.s();
                builder.setStatus(status);
                return (ads_mobile_sdk.yl0) builder.build();
            case 4:
                Throwable th3 = (Throwable) obj;
                return Boolean.FALSE;
            case 5:
                Throwable th4 = (Throwable) obj;
                return ads_mobile_sdk.ym3.RESULT_UNKNOWN;
            case 6:
                Throwable th5 = (Throwable) obj;
                return Boolean.FALSE;
            case 7:
                Throwable th6 = (Throwable) obj;
                return null;
            case 8:
                Boolean bool = (Boolean) obj;
                return null;
            case 9:
                Throwable th7 = (Throwable) obj;
                return null;
            case 10:
                return ads_mobile_sdk.ym3.RESULT_UPDATED;
            case 11:
                ads_mobile_sdk.wm3 invalidResponse = (ads_mobile_sdk.wm3) obj;
                return ads_mobile_sdk.ym3.RESULT_FAILURE_INVALID_RESPONSE;
            // Every kind above 11 lands here.
            default:
                ads_mobile_sdk.xm3 noNewProgram = (ads_mobile_sdk.xm3) obj;
                return ads_mobile_sdk.ym3.RESULT_NOOP_NO_NEW_PROGRAM;
        }
    }
}
