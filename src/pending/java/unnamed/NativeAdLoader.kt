/*
 * Loads one native ad for an ad unit and turns the outcome into an ad item, or into a thrown
 * LoadAdException. loadNativeAd picks the test or live unit id, validates the request, builds a
 * chain of providers from the SDK component and runs the loader through rm.a. It then maps each
 * success type to an item holding the matching callback from the ad unit. buildRequestParams
 * separately flattens AdsSettings into a list of key/value pairs.
 */
package unnamed

import com.zenromex.ads.backend.LoadAdException

abstract class NativeAdLoader {
    companion object {
        @JvmField
        val primaryLazyFactory = lazy(ValueInitializer(14))

        @JvmField
        val secondaryLazyFactory = lazy(ValueInitializer(15))

        @JvmField
        val tertiaryLazyFactory = lazy(ValueInitializer(16))

        /**
         * Order is fixed: the four named keys come first, then customTargeting, then
         * appSpecificCustomTargeting; it is a list, so a repeated key is kept twice, not merged.
         */
        @JvmStatic
        fun buildRequestParams(settings: AdsSettings) = listOf(
            "language" to settings.language,
            "country" to settings.country,
            "appVersion" to settings.appVersion,
            "bettingAllowed" to settings.isBettingAllowed().toString(),
            *settings.customTargeting.toList().toTypedArray(),
            *settings.appSpecificCustomTargeting.toList().toTypedArray(),
        )

        @JvmStatic
        suspend fun loadNativeAd(
            nativeAdUnit: AdUnit2,
            nativeRequest: NativeRequestConfig,
            useTestAd: Boolean,
        ): Any? {
            // The chosen id is stored in every returned ad item.
            val tenjinAdUnit: String = if (useTestAd) {
                nativeAdUnit.testAdUnitId
            } else {
                nativeAdUnit.adUnitId
            }

            val nativeAdTypes = nativeRequest.adTypes
            val customFormatIds = nativeRequest.customFormatIds
            val adSizes = nativeRequest.adSizes

            val validation = validateNativeRequest(nativeAdTypes, customFormatIds, adSizes)

            // When the validation result is a pu0, no loader is built; the failure carries
            // INVALID_REQUEST and the text from ValidationMessages.describe.
            val loadResult: Any? = if (validation is ads_mobile_sdk.pu0) {
                NativeLoadFailure(
                    AdLoadError(AdLoadError.Code.INVALID_REQUEST, ValidationMessages.describe(validation), null)
                )
            } else {
                val adLoader = ads_mobile_sdk.rm.a
                val component = (ads_mobile_sdk.gu0.a() as ads_mobile_sdk.db0).c
                val adFormat = ads_mobile_sdk.qw2.NATIVE
                // disabled and adCount are fixed here: false goes into two separate factories and
                // 1 into countFactory.
                val disabled = false
                val adCount = 1
                BuilderChecks.requireSet(ads_mobile_sdk.qw2::class.java, adFormat)
                val requestFactory = ads_mobile_sdk.hb1.a(nativeRequest)
                val absent = AbsentFactory.instance
                val absentTriple = ads_mobile_sdk.gj0(ads_mobile_sdk.z2(absent, absent, absent))
                // Each gj0 wraps one provider, and the same u0Provider, formatFactory and
                // component.t go into both e71 and j12, so both see the same inputs.
                val u0Provider = ads_mobile_sdk.gj0(ads_mobile_sdk.qv(component.u0, 17))
                val formatFactory = ads_mobile_sdk.hb1.a(adFormat)
                val disabledFactory = ads_mobile_sdk.hb1.a(disabled)
                val requestWrapper = ads_mobile_sdk.n80(ads_mobile_sdk.hb1.a(nativeRequest))
                val secondDisabledFactory = ads_mobile_sdk.hb1.a(disabled)
                val e71Provider = ads_mobile_sdk.gj0(
                    ads_mobile_sdk.e71(
                        component.M0,
                        formatFactory,
                        requestWrapper,
                        u0Provider,
                        secondDisabledFactory,
                        component.h,
                        component.t,
                        absent
                    )
                )
                val countFactory = ads_mobile_sdk.hb1.a(adCount)
                val sharedProvider = ads_mobile_sdk.gj0(SharedProviders.defaultProvider)
                val uProvider = component.u
                val bcProvider = ads_mobile_sdk.gj0(ads_mobile_sdk.bc(uProvider, sharedProvider, 9))
                val loaderFactory = ads_mobile_sdk.j12(
                    component.S3,
                    uProvider,
                    requestFactory,
                    absentTriple,
                    component.t,
                    component.G,
                    u0Provider,
                    formatFactory,
                    component.d,
                    disabledFactory,
                    e71Provider,
                    component.z0,
                    countFactory,
                    bcProvider,
                    component.b0
                )
                // The loader's result is passed through unchanged by the identity lambda.
                adLoader.b(ads_mobile_sdk.gj0(loaderFactory).get() as ads_mobile_sdk.wo2) { it }
            }

            // A null result, or a type not listed here, falls to the else branch and throws
            // NoWhenBranchMatchedException.
            return when (val result = loadResult as NativeLoadResult?) {
                is NativeAdLoaded -> {
                    // Each success type is paired with its own callback from the ad unit: native,
                    // banner or custom native.
                    NativeAdItem(tenjinAdUnit, result.ad, nativeAdUnit.nativeAdCallback)
                }

                is BannerAdLoaded -> {
                    BannerAdItem(tenjinAdUnit, result.ad, nativeAdUnit.bannerAdCallback)
                }

                is CustomNativeAdLoaded -> {
                    CustomNativeAdItem(tenjinAdUnit, result.ad, nativeAdUnit.customNativeAdCallback)
                }

                is NativeLoadFailure -> {
                    val error = result.error

                    // Every listed code maps to a readable label; for NO_FILL with message "x" the
                    // exception text is "No Fill (x)".
                    val errorMessage = when (error.code) {
                        AdLoadError.Code.INTERNAL_ERROR -> "Internal Error"
                        AdLoadError.Code.INVALID_REQUEST -> "Invalid Request"
                        AdLoadError.Code.NETWORK_ERROR -> "Network Error"
                        AdLoadError.Code.NO_FILL -> "No Fill"
                        AdLoadError.Code.APP_ID_MISSING -> "Application Identifier Missing"
                        AdLoadError.Code.TIMEOUT -> "Timeout"
                        AdLoadError.Code.CANCELLED -> "Cancelled"
                        AdLoadError.Code.NOT_FOUND -> "Not Found"
                        AdLoadError.Code.REQUEST_ID_MISMATCH -> "Request ID Mismatch"
                        AdLoadError.Code.INVALID_AD_RESPONSE -> "Invalid Ad Response"
                        AdLoadError.Code.AD_RESPONSE_ALREADY_USED -> "Ad Response Already Used"
                        else -> throw NoWhenBranchMatchedException()
                    }

                    throw LoadAdException("$errorMessage (${error.message})")
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                }
            }
        }

        /**
         * Checks run in order, and the first hard failure is returned; for types [BANNER] alone
         * the banner-only rule fires before the ad size rule.
         */
        private fun validateNativeRequest(
            nativeAdTypes: List<NativeAdKind>,
            customFormatIds: List<String>,
            adSizes: AdSizeOptions?
        ): Any {
            if (nativeAdTypes.isEmpty()) {
                return ads_mobile_sdk.tu0(
                    "Native ad types cannot be empty.",
                    ads_mobile_sdk.wd1.INVALID_REQUEST
                )
            }

            if (nativeAdTypes.contains(NativeAdKind.CUSTOM_NATIVE) && customFormatIds.isEmpty()) {
                return ads_mobile_sdk.tu0(
                    "When requesting custom native ads, you must set at least one custom format ID.",
                    ads_mobile_sdk.wd1.INVALID_REQUEST
                )
            }

            // Banner is allowed only alongside at least one other native ad type.
            if (nativeAdTypes.contains(NativeAdKind.BANNER) && nativeAdTypes.size == 1) {
                return ads_mobile_sdk.tu0(
                    "A native ad request for banner ads only is not allowed. Suggested action: Use BannerAd to request banner ads.",
                    ads_mobile_sdk.wd1.INVALID_REQUEST
                )
            }

            if (nativeAdTypes.contains(NativeAdKind.BANNER) && adSizes == null) {
                return ads_mobile_sdk.tu0(
                    "When requesting a banner ad, you must set at least one AdSize. Suggested action: Call NativeRequest.setAdSizes() with at least one ad size.",
                    ads_mobile_sdk.wd1.INVALID_REQUEST
                )
            }

            // The two mismatch checks below report a message through mu0.c but do not stop
            // validation, so such a request still succeeds.
            if (customFormatIds.isNotEmpty() && !nativeAdTypes.contains(NativeAdKind.CUSTOM_NATIVE)) {
                ads_mobile_sdk.mu0.c(
                    "Custom native ad format IDs were provided, but custom native ads were not requested.",
                    null
                )
            }

            if (adSizes != null && !nativeAdTypes.contains(NativeAdKind.BANNER)) {
                ads_mobile_sdk.mu0.c(
                    "AdSize was provided, but banner ads were not requested. Suggested action: Update NativeRequest.nativeAdTypes to add NativeAdType.BANNER.",
                    null
                )
            }

            // Reached only when no hard rule failed.
            return ads_mobile_sdk.xu0(Unit)
        }
    }
}
