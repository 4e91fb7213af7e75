/*
 * Two suspend lambdas. flagSetter builds a step that sets a fixed Boolean under one key on a
 * request, and mapNativeAd turns a native ad load response into a result, picking a static or
 * video wrapper by the ad's content type.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd

/** Builds a step that registers [value] under the [ub5.c] key. */
fun flagSetter(value: Boolean): suspend (pd5) -> Unit = { request ->
    request.f.a(ub5.c) { value }
}

/** Maps a native ad load outcome to its result. */
val mapNativeAd: suspend (vhd) -> yr7 = { response ->
    when (response) {
        is ads_mobile_sdk.xo2 -> wr7(response.a)
        is ads_mobile_sdk.yo2 -> when (val structure = response.a as ead) {
            is ads_mobile_sdk.ms1 -> {
                val nativeAd: InternalNativeAd = structure.a
                // Any content type other than static or video yields an INTERNAL_ERROR result.
                when (nativeAd.a.b) {
                    ads_mobile_sdk.gt1.StaticNativeAdContent -> xr7(ads_mobile_sdk.bu1(nativeAd))
                    ads_mobile_sdk.gt1.VideoNativeAdContent -> vr7(ads_mobile_sdk.x70(nativeAd))
                    else -> wr7(rp6(rp6.a.INTERNAL_ERROR, "Invalid native ad response.", null))
                }
            }

            is ads_mobile_sdk.ls1 -> ads_mobile_sdk.bg1.b.a(structure.a)
        }
    }
}
