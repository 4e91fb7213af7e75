/*
 * Declares the billing operations a store implementation must supply: closing, launching purchase
 * and subscription flows, querying products and purchases, and consuming or acknowledging
 * purchases. Results arrive through listeners or callbacks, and a general listener is registered
 * through setListener.
 */
package unnamed;

import android.app.Activity;

public abstract class BillingBridge {

    public abstract void close();

    public abstract BillingOperation launchPurchaseFlow(Activity activity, PurchaseFlowParams params);
    public abstract BillingOperation createPurchaseFlowForSku(String sku);

    public abstract void queryProducts(Label label, com.revenuecat.purchases.google.usecase.a callback);
    public abstract void queryPurchases(OptionValue option, com.revenuecat.purchases.google.usecase.a callback);

    public abstract void consumePurchase(ConsumeParams params, ConsumeListener listener);

    public abstract void acknowledgePurchase(AcknowledgeParams params, AcknowledgeListener listener);
    public abstract BillingOperation launchSubscriptionFlow(Activity activity, SubscriptionFlowParams params, com.revenuecat.purchases.google.a callback);
    public abstract void setListener(BillingListener listener);
}
