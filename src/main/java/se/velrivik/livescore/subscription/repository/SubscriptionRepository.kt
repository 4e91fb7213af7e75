/*
 * Declares the subscription data source: package fetching, lookup of an already fetched package by
 * id, and a stream of customer info fed through a listener.
 */
package se.velrivik.livescore.subscription.repository

import arrow.core.Either
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.interfaces.UpdatedCustomerInfoListener
import io.reactivex.Observable
import io.reactivex.Single

interface SubscriptionRepository {
    fun getPackages(): Single<Either<Throwable, List<Package>>>

    fun getPackageById(id: String): Either<Throwable, Package>

    fun observeCustomerInfo(): Observable<CustomerInfo>

    val customerInfoListener: UpdatedCustomerInfoListener
}
