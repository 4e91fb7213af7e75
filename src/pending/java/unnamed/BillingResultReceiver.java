/*
 * Receives a result bundle and hands the in-app message response code to the callback, wrapped in
 * an IntWrapper; resultCode itself is never read. The constructor requires a non-null
 * attributionData and keeps only the callback.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import java.util.Objects;

public final class BillingResultReceiver extends ResultReceiver {

    public final com.revenuecat.purchases.google.a callback;

    public BillingResultReceiver(AttributionData attributionData, Handler handler, com.revenuecat.purchases.google.a callback) {
        super(handler);
        this.callback = callback;
        Objects.requireNonNull(attributionData);
    }

    @Override
    public final void onReceiveResult(int resultCode, Bundle resultData) {
        int defaultCode = BillingCodes.DEFAULT_CODE;
        IntWrapper purchaseResultHolder;
        int responseCode;
        String purchaseToken;

        // With no bundle the callback is still called, with code 0, and a bundle that lacks the
        // key also gives 0.
        if (resultData == null) {
            purchaseResultHolder = new IntWrapper(0);
        } else {
            responseCode = resultData.getInt("IN_APP_MESSAGE_RESPONSE_CODE", 0);
            purchaseToken = resultData.getString("IN_APP_MESSAGE_PURCHASE_TOKEN");
            purchaseResultHolder = new IntWrapper(responseCode);
        }
        this.callback.a(purchaseResultHolder);
    }
}
