/*
 * Declares a Kodein module that binds ForzaBillingClient to a single, lazily created
 * ForzaBillingClientImpl built from the Application and no-argument ForzaBillingClientParams.
 */
package se.velrivik.livescore.billing

import android.app.Application
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.singleton
import se.velrivik.livescore.billing.entities.ForzaBillingClientParams

fun Application.billingModule() = Kodein.Module("billingModule") {
    bind<ForzaBillingClient>() with singleton {
        ForzaBillingClientImpl(this@billingModule, ForzaBillingClientParams())
    }
}
