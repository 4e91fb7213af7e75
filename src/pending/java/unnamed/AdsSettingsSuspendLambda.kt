package unnamed

import ads_mobile_sdk.db0
import ads_mobile_sdk.gu0
import ads_mobile_sdk.sb

/** Returns the given flag unchanged. */
internal val passFlag: suspend (Boolean) -> Boolean = { enabled -> enabled }

/** Suspends once through [yieldExecution], then completes. */
internal val yieldOnce: suspend TaskScope.() -> Unit = { yieldExecution() }

/** Fetches the ads SDK component and calls [sb.a] on it with an empty set. */
internal val loadAdsSettings: suspend TaskScope.() -> Any? = {
    val settings = (gu0.a() as db0).c1.get() as sb
    sb.a(settings, emptySet())
}
