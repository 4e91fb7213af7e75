/*
 * Builds two Kodein modules for the coupon feature. The first is scoped to a match-list fragment
 * and wires the coupon card's view, router, ad controller, repositories, interactors and
 * CouponViewModel around the day offset found in the fragment's arguments. The second is scoped to
 * CouponFragment and supplies its web bridge. Every binding is a singleton, so it is created on
 * first lookup in the container that imports the module and reused after that. The selected day
 * becomes a date string that is added to the ad properties and to the URL builder shared by the
 * router and CouponInteractor.
 */
package se.velrivik.livescore.screens.coupon

import android.content.SharedPreferences

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlin.math.min

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

import se.velrivik.livescore.R
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment
import se.velrivik.livescore.activities.matchlist.MatchListDay
import se.velrivik.livescore.adapters.MatchListAdapter
import se.velrivik.livescore.ads.AdPlacement
import se.velrivik.livescore.ads.controllers.CouponAdController
import se.velrivik.livescore.ads.controllers.CouponAdControllerImpl
import se.velrivik.livescore.ads.gam.AdPropertiesBuilder
import se.velrivik.livescore.ads.gam.AdUnitId
import se.velrivik.livescore.ads.gam.GamTemplateId
import se.velrivik.livescore.features.toggle.Features
import se.velrivik.livescore.screens.coupon.api.CouponService
import se.velrivik.livescore.screens.coupon.interactors.CouponAdManagerInteractor
import se.velrivik.livescore.screens.coupon.interactors.CouponAdManagerInteractorImpl
import se.velrivik.livescore.screens.coupon.interactors.CouponInteractor
import se.velrivik.livescore.screens.coupon.interactors.CouponInteractorImpl
import se.velrivik.livescore.screens.coupon.interactors.CouponMatchInteractor
import se.velrivik.livescore.screens.coupon.interactors.CouponMatchInteractorImpl
import se.velrivik.livescore.screens.coupon.model.CouponInfo
import se.velrivik.livescore.screens.coupon.model.CouponState
import se.velrivik.livescore.screens.coupon.model.defaultCouponInfo
import se.velrivik.livescore.screens.coupon.repository.CouponMatchRepository
import se.velrivik.livescore.screens.coupon.repository.CouponMatchRepositoryImpl
import se.velrivik.livescore.screens.coupon.repository.CouponRepository
import se.velrivik.livescore.screens.coupon.repository.CouponRepositoryImpl
import se.velrivik.livescore.screens.coupon.view.CouponAdCard
import se.velrivik.livescore.screens.coupon.view.CouponCardView
import se.velrivik.livescore.screens.coupon.view.CouponCardViewImpl
import se.velrivik.livescore.screens.coupon.view.CouponFragment
import se.velrivik.livescore.screens.coupon.view.CouponMatchListAdapter
import se.velrivik.livescore.screens.coupon.view.CouponRouter
import se.velrivik.livescore.screens.coupon.view.CouponRouterImpl
import se.velrivik.livescore.screens.coupon.web.CouponWebAppInterface
import se.velrivik.livescore.screens.coupon.web.CouponWebAppInterfaceImpl
import se.velrivik.livescore.screens.coupon.web.CouponWebEventInteractor
import se.velrivik.livescore.screens.coupon.web.CouponWebEventInteractorImpl
import se.velrivik.livescore.theme.ThemeService

import retrofit2.Retrofit

/**
 * These tags name bindings that are looked up only inside this file; COUPON_WEB_INTERFACE_URL is
 * internal so other files in the module can resolve the same binding.
 */
private const val COUPON_AD_PROPERTIES = "coupon_ad_properties"
private const val COUPON_DATE_STRING = "coupon_date_string"
private const val COUPON_URL_BUILDER = "coupon_url_builder"
internal const val COUPON_WEB_INTERFACE_URL = "coupon_web_interface_url"

fun BaseMatchListFragment.couponCardModule() = Kodein.Module("couponCardModule") {

    // Lazy, so requireArguments() runs only when a binding first needs the offset. It throws if
    // the fragment has no arguments, and getInt yields 0 if "match_list_day" is missing.
    val matchListDayOffset by lazy { requireArguments().getInt("match_list_day") }

    // When fromOffsetDay returns null for an offset it does not map, the day falls back to
    // UNDEFINED instead of failing resolution.
    bind<MatchListDay>() with singleton { MatchListDay.fromOffsetDay(matchListDayOffset) ?: MatchListDay.UNDEFINED }

    // customLanguage is null while settings.customLocale has never been written.
    bind<CouponRouter>() with singleton {
        CouponRouterImpl(
            activity = requireActivity(),
            matchListDayOffset = matchListDayOffset,
            customLanguage = instance<SharedPreferences>("preferences").getString("settings.customLocale", null),
            couponUrlBuilder = instance(COUPON_URL_BUILDER)
        )
    }
    // The card view gets the same singleton CouponAdCard and MatchListAdapter that other bindings
    // resolve, so all of them work on one view and one adapter.
    bind<CouponCardView>() with singleton {
        CouponCardViewImpl(
            view = instance<CouponAdCard>(),
            matchListDayOffset = matchListDayOffset,
            matchListAdapter = instance<MatchListAdapter>(),
            couponTrackingRepository = instance()
        )
    }
    bind<MatchListAdapter>() with singleton {
        CouponMatchListAdapter(
            requireContext(),
            instance<ThemeService>().currentTheme()
        )
    }
    bind<CouponService>() with singleton {
        instance<Retrofit>("default-endpoint").create(CouponService::class.java)
    }
    // The bound type is inferred from the CouponBinding constructor result, so it is looked up by
    // that class.
    bind() from singleton {
        CouponBinding(
            schedulersFactory = instance(),
            view = instance(),
            viewModel = instance(),
            router = instance(),
            adController = instance()
        )
    }
    // adType receives the raw day offset, not a separate ad type value.
    bind<CouponAdController>() with singleton {
        CouponAdControllerImpl(
            analyticsEngine = instance(),
            adType = matchListDayOffset,
            couponTrackingRepository = instance()
        )
    }
    bind<CouponRepository>() with singleton {
        CouponRepositoryImpl(
            schedulersFactory = instance(),
            service = instance()
        )
    }

    // With no layout manager a RecyclerView lays out no items, so the card's match_list gets a
    // vertical, non-reversed LinearLayoutManager as soon as it is created.
    bind<CouponAdCard>() with singleton {
        CouponAdCard(requireActivity()).apply {
            findViewById<RecyclerView>(R.id.match_list).layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
    }
    // The gamDebugAds feature flag chooses which ad unit id the COUPON placement resolves to.
    bind<CouponAdManagerInteractor>() with singleton {
        CouponAdManagerInteractorImpl(
            gamAdRepository = instance(),
            adUnitId = AdUnitId.getAdUnitFor(AdPlacement.COUPON, instance<Features>().gamDebugAds.value),
            templateId = GamTemplateId.COUPON_MATCH_LIST_AD,
            adProperties = instance(COUPON_AD_PROPERTIES),
            idTag = "gam_coupon_match_list",
            schedulersFactory = instance()
        )
    }
    // The view model is kept by the fragment's ViewModelProvider so it survives configuration changes
    bind() from singleton {
        ViewModelProviders.of(
            this@couponCardModule,
            object : ViewModelProvider.Factory {
                // The factory ignores modelClass and always builds a CouponViewModel. The
                // unchecked cast holds because get below asks only for CouponViewModel.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    // secondsToRefresh caps the stored update interval at 30. A stored 60 gives
                    // 30, a stored 10 gives 10, and a missing key gives the default 30.
                    return CouponViewModel(
                        initState = CouponState.Init,
                        couponAdManagerInteractor = instance(),
                        couponInteractor = instance(),
                        matchInteractor = instance(),
                        matchListDayOffset = matchListDayOffset,
                        schedulersFactory = instance(),
                        secondsToRefresh = min(
                            instance<SharedPreferences>("preferences")
                                .getInt("settings.updateInterval", 30).toLong(),
                            30
                        )
                    ) as T
                }
            }
        ).get(CouponViewModel::class.java)
    }
    bind<CouponMatchInteractor>() with singleton {
        CouponMatchInteractorImpl(
            couponMatchRepository = instance(),
            teamRepository = instance(),
            tournamentRepository = instance(),
            uniqueTournamentRepository = instance()
        )
    }
    bind<CouponMatchRepository>() with singleton {
        // Dependencies are passed by position, so their order must match the constructor of
        // CouponMatchRepositoryImpl.
        CouponMatchRepositoryImpl(instance(), instance())
    }
    bind<CouponInteractor>() with singleton {
        CouponInteractorImpl(instance(), instance(COUPON_URL_BUILDER), instance())
    }

    //AdProperties
    bind<Map<String, Any>>(COUPON_AD_PROPERTIES) with singleton {
        // build(null) returns a mutable map; the coupon date is added to it before the map is
        // bound as a read-only Map<String, Any>.
        AdPropertiesBuilder(
            activity = requireActivity(),
            matchDao = instance(),
            countryHelper = instance(),
            buildInfo = instance(),
            preferences = instance("preferences"),
            teamRepository = instance(),
            uniqueTournamentRepository = instance(),
            themeService = instance(),
            wifiManager = instance()
        ).build(null).apply {
            put("matchlistDate", instance<String>(COUPON_DATE_STRING))
        }
    }
    // The date is today shifted by the day offset; for example, an offset of -1 formats as
    // yesterday's date. Because the binding is a singleton, the string is fixed at first lookup
    // and does not move when the clock passes midnight.
    bind<String>(COUPON_DATE_STRING) with singleton {
        Calendar.getInstance().apply {
            add(Calendar.DATE, instance<MatchListDay>().offsetDay)
        }.let { calendar ->
            SimpleDateFormat("yyyy-MM-dd", Locale.US).run {
                format(calendar.time)
            }
        }
    }
    // The builder appends the shared date as a query parameter, so a base "base" becomes
    // "base?date=" followed by the yyyy-MM-dd string. The router and CouponInteractor therefore
    // ask for the same day that the ads report.
    bind<(String) -> String>(COUPON_URL_BUILDER) with singleton {
        { baseUrl: String ->
            "$baseUrl?date=${instance<String>(COUPON_DATE_STRING)}"
        }
    }
}

fun CouponFragment.couponFragmentModule() = Kodein.Module("couponFragmentModule") {

    // Falls back to defaultCouponInfo() when the arguments are null, the key is absent or the
    // stored value is not a CouponInfo.
    val couponInfo: CouponInfo by lazy {
        arguments?.getSerializable("intent_extra_coupon_info") as? CouponInfo ?: defaultCouponInfo()
    }

    // The web interface and the event interactor share this fragment's couponInfo and the same
    // analytics engine binding.
    bind<CouponWebAppInterface>() with singleton {
        CouponWebAppInterfaceImpl(
            activity = requireActivity(),
            couponInfo = couponInfo,
            gson = instance(),
            couponWebEventInteractor = instance()
        )
    }
    bind<CouponWebEventInteractor>() with singleton {
        CouponWebEventInteractorImpl(
            analyticsEngine = instance()
        )
    }
    // A fixed string bound under the internal tag, so any file that resolves
    // COUPON_WEB_INTERFACE_URL gets this exact value.
    bind<String>(COUPON_WEB_INTERFACE_URL) with singleton {
        "http://webview-host.example"
    }
}
