/*
 * StatusProvider whose load builds a new status set to STATUS_NO_UPDATE on each call and returns
 * it wrapped as a ListenableResult.
 */
package unnamed;

import ads_mobile_sdk.hc3;
import ads_mobile_sdk.yl0;

public final class NoUpdateStatusProvider implements StatusProvider {

    @Override
    public final ListenableResult load() {
        StatusBuilder builder = yl0.s();
        builder.setStatus(hc3.STATUS_NO_UPDATE);
        return UiHelpers.wrapNullable((yl0) builder.build());
    }
}
