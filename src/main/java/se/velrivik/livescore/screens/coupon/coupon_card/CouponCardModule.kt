/*
 * Builds a Kodein module, tied to one match-list fragment, that wires the coupon card screen:
 * router, view, adapter, network service, repositories, interactors, ad pieces and view model.
 * Every binding is a singleton, and each is built only when first resolved, so the fragment's
 * arguments and activity are read only once something asks for them. The day offset from the
 * arguments feeds MatchListDay, which yields a yyyy-MM-dd string shared by the router, the coupon
 * interactor and the ad properties. Ad data runs from the tagged property map into a GAM request,
 * then into the ad interactor.
 */
package se.velrivik.livescore.screens.coupon.coupon_card

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import retrofit2.Retrofit
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.matchlist.BaseMatchListFragment
import se.velrivik.livescore.activities.matchlist.MatchListDay
import se.velrivik.livescore.ad_system.GamAdRequest
import se.velrivik.livescore.ad_system.model.AdPlacement
import se.velrivik.livescore.ad_system.model.AdRequest
import se.velrivik.livescore.ad_system.model.AdSystem
import se.velrivik.livescore.ad_system.model.AdUnitId
import se.velrivik.livescore.ad_system.repository.AdRepository
import se.velrivik.livescore.ad_system.view.AdCard
import se.velrivik.livescore.adapters.MatchListAdapter
import se.velrivik.livescore.ads.controllers.MatchlistCellsAdController
import se.velrivik.livescore.ads.controllers.coupon.CouponAdController
import se.velrivik.livescore.ads.controllers.coupon.CouponAdControllerImpl
import se.velrivik.livescore.ads.gam.GamTemplateId
import se.velrivik.livescore.features.local.Features
import se.velrivik.livescore.model.holder.MatchHolder
import se.velrivik.livescore.model.remote.old_entities.Match
import se.velrivik.livescore.screens.coupon.coupon_card.api.MonorailCouponService
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponAdInteractor
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponAdInteractorImpl
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponInteractor
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponInteractorImpl
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponMatchInteractor
import se.velrivik.livescore.screens.coupon.coupon_card.interactors.CouponMatchInteractorImpl
import se.velrivik.livescore.screens.coupon.coupon_card.model.CouponState
import se.velrivik.livescore.screens.coupon.coupon_card.repository.CouponMatchRepository
import se.velrivik.livescore.screens.coupon.coupon_card.repository.CouponMatchRepositoryImpl
import se.velrivik.livescore.screens.coupon.coupon_card.repository.CouponRepository
import se.velrivik.livescore.screens.coupon.coupon_card.repository.CouponRepositoryImpl
import se.velrivik.livescore.theme.ThemeService

/**
 * Shared tag that keeps this screen's ad card, ad request and ad property map apart from other
 * bindings of the same types.
 */
internal const val COUPON_AD_TAG = "coupon_ad_tag"
/**
 * Tag for the formatted date of the shown day, used by the router, the coupon interactor and the
 * ad properties.
 */
private const val COUPON_DATE_STRING = "coupon_date_string"

fun BaseMatchListFragment.couponCardModule() = Kodein.Module("couponCardModule") {
    // Lazy, so the arguments are read inside a provider after the fragment has them;
    // requireArguments throws if none are set, and a missing key gives 0.
    val matchListDayOffset by lazy { requireArguments().getInt("match_list_day") }
    // An offset that fromOffsetDay does not recognise falls back to UNDEFINED instead of null, so
    // dependents never see a null day.
    bind<MatchListDay>() with singleton { MatchListDay.fromOffsetDay(matchListDayOffset) ?: MatchListDay.UNDEFINED }
    // The custom locale is read once when the router is first built and is null when the setting
    // was never stored.
    bind<CouponRouter>() with singleton {
        CouponRouterImpl(
            requireActivity(),
            matchListDayOffset,
            instance<SharedPreferences>("preferences").getString("settings.customLocale", null),
            instance(),
            instance(COUPON_DATE_STRING)
        )
    }
    // The ad card is fetched by its tag because AdCard is bound only under COUPON_AD_TAG here.
    bind<CouponCardView>() with singleton {
        CouponCardViewImpl(
            instance<AdCard>(COUPON_AD_TAG),
            matchListDayOffset,
            instance(),
            instance(),
            instance(),
            instance<Long>("throttle-first-skip-duration"),
            instance()
        )
    }
    bind<MatchListAdapter<MatchHolder>>() with singleton {
        CouponMatchListAdapter(requireContext(), instance<ThemeService>().currentTheme())
    }
    // The service is created from the Retrofit instance tagged default-endpoint, so coupon calls
    // go to that base URL.
    bind<MonorailCouponService>() with singleton { instance<Retrofit>("default-endpoint").create(MonorailCouponService::class.java) }
    bind() from singleton {
        CouponBinding(
            instance(),
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // The page's cells ad (BaseMatchListFragment asks its container for it).
    bind<MatchlistCellsAdController>() with singleton { MatchlistCellsAdController(requireActivity()) }
    bind<CouponAdController>() with singleton {
        CouponAdControllerImpl(
            instance(),
            matchListDayOffset,
            instance(),
            instance()
        )
    }
    bind<CouponRepository>() with singleton { CouponRepositoryImpl(instance(), instance()) }
    // A RecyclerView draws no items without a layout manager, so the card's inner match list is
    // given a vertical one here.
    bind<AdCard>(COUPON_AD_TAG) with singleton {
        AdCard(requireActivity(), R.layout.coupon_ad_card).apply {
            findViewById<RecyclerView>(R.id.match_list).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }
    }
    bind<CouponAdInteractor>() with singleton {
        // The request is resolved first because its adSystem picks which AdRepository the factory
        // returns, keeping repository and request on the same system.
        val adRequest = instance<AdRequest>(COUPON_AD_TAG)
        CouponAdInteractorImpl(factory<AdSystem, AdRepository>()(adRequest.adSystem), adRequest, instance(), instance(), instance())
    }
    bind<AdRequest>(COUPON_AD_TAG) with singleton {
        // The gamDebugAds feature flag is passed in so that one Features setting selects which ad
        // unit id is used for the coupon placement.
        GamAdRequest(
            AdPlacement.Coupon,
            contextualEntity = null,
            adUnitId = AdUnitId.getAdUnitFor(AdPlacement.Coupon, instance<Features>().gamDebugAds.value).value,
            templateIds = listOf(
                GamTemplateId.COUPON_MATCH_LIST_AD.value
            ),
            properties = instance(COUPON_AD_TAG)
        )
    }
    bind<CouponMatchInteractor>() with singleton {
        CouponMatchInteractorImpl(
            instance(),
            instance(),
            instance(),
            instance()
        )
    }
    // Going through ViewModelProviders keeps the view model in this fragment's store, so the
    // factory runs only when no stored instance exists yet.
    bind() from singleton {
        ViewModelProviders.of(
            this@couponCardModule,
            object : ViewModelProvider.Factory {
                // The cast is unchecked because this factory returns a CouponViewModel whatever
                // modelClass is asked for.
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    val settings = instance<SharedPreferences>("preferences")
                    // The refresh interval is capped at 30: a stored 60 becomes 30, a stored 15
                    // stays 15, and an absent setting gives 30.
                    @Suppress("UNCHECKED_CAST")
                    return CouponViewModel(
                        CouponState.Init,
                        instance(),
                        instance(),
                        instance(),
                        matchListDayOffset,
                        instance(),
                        minOf(settings.getInt("settings.updateInterval",
                            30).toLong(), 30L)
                    ) as T
                }
            }).get(
            CouponViewModel::class.java)
    }
    bind<CouponMatchRepository>() with singleton { CouponMatchRepositoryImpl(instance(), instance()) }
    bind<CouponInteractor>() with singleton { CouponInteractorImpl(instance(), instance(COUPON_DATE_STRING), instance()) }

    // The default properties factory is called with a null Match because the coupon ad belongs to
    // a whole day, not to one match.
    bind<Map<String, Any?>>(COUPON_AD_TAG) with singleton {
        // Extends the default ad properties with the date of the shown match list
        val defaultAdProperties = factory<Match?, MutableMap<String, Any>>("default_ad_properties")(null)
        defaultAdProperties["matchlistDate"] = instance<String>(COUPON_DATE_STRING)
        defaultAdProperties
    }

    // The date is computed once per module, from the device's default time zone; offset -1 gives
    // yesterday and 1 gives tomorrow.
    bind<String>(COUPON_DATE_STRING) with singleton {
        val cal = Calendar.getInstance().apply { add(Calendar.DATE, instance<MatchListDay>().offsetDay) }
        // Locale.US keeps the digits in the formatted date ASCII whatever the device locale.
        SimpleDateFormat("yyyy-MM-dd", Locale.US).format(cal.time)
    }
}
