/*
 * Returns key(i, items[i]) as the lazy-list key for index i.
 */
package se.velrivik.livescore.ad_system.coupons.ui

class ItemKeyLambda(
    private val key: Function2<Int, Any?, Any>,
    private val items: List<Any?>,
) : Function1<Int, Any> {
    override operator fun invoke(i: Int): Any = key(i, items[i])
}
