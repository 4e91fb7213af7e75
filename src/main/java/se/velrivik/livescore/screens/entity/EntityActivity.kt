/*
 * Shows a player, team or tournament page by placing an EntityFragment into the activity's
 * container. Callers build the launch intent with the companion's builders. onCreate sets the
 * return transition, inflates the layout and hands the saved state to setUp, which picks the page
 * type from the extras and tracks a ViewLoadedEvent. It then either resolves a deep link through
 * the matching processor or reads plain ids from the extras. onSaveInstanceState copies the launch
 * extras into the saved bundle, so a recreated activity repeats the same setup path.
 */
package se.velrivik.livescore.screens.entity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.transition.SidePropagation
import android.transition.Slide
import android.view.Gravity
import android.view.ViewGroup
import arrow.core.Either
import arrow.core.toOption
import logging.Logger
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.analytics.events.amazon.ViewLoadedEvent
import se.velrivik.livescore.core.BaseActivity
import se.velrivik.livescore.deeplinking.deeplink.DeepLink
import se.velrivik.livescore.deeplinking.deeplink.PlayerDeepLink
import se.velrivik.livescore.deeplinking.deeplink.TeamDeepLink
import se.velrivik.livescore.deeplinking.deeplink.TournamentDeepLink
import se.velrivik.livescore.domain.TeamContract
import se.velrivik.livescore.screens.entity.databinding.EntityActivityBinding
import se.velrivik.livescore.screens.entity.player.PlayerDeepLinkProcessor
import se.velrivik.livescore.screens.entity.team.TeamDeepLinkProcessor
import se.velrivik.livescore.screens.entity.tournament.TournamentDeepLinkProcessor
import se.velrivik.livescore.utils.kotlin.exhaustive
import se.velrivik.livescore.utils.tracking.Value
import se.velrivik.livescore.utils.uikit.models.TeamBundle
import se.velrivik.livescore.utils.uikit.models.toBundle
import transitions.ExitSharedElementCallback

class EntityActivity : BaseActivity() {

    /**
     * The container is lazy, so it is built on first access, normally when setUp first reads a
     * processor or the analytics engine. The parent search walks the baseContext chain of
     * ContextWrappers and skips this activity itself. It falls back to the application, which must
     * be KodeinAware or the cast throws.
     */
    override val kodein: Kodein = arrayOf(entityActivityModule()).let { modules ->
        Kodein.lazy {
            // Nearest KodeinAware context wrapping this activity, else the application's
            val parentKodein: Kodein =
                generateSequence<Context>(this@EntityActivity) { (it as? ContextWrapper)?.baseContext }
                    .filter { it != this@EntityActivity }
                    .filterIsInstance<KodeinAware>()
                    .firstOrNull()
                    ?.kodein
                    ?: (this@EntityActivity.applicationContext as KodeinAware).kodein
            extend(parentKodein)
            // importOnce keeps the entity module from being imported twice into the same
            // container.
            modules.forEach { importOnce(it) }
        }
    }

    /**
     * Each of these fields is resolved from kodein on first use, not when the activity is
     * constructed.
     */
    private val analyticsEngine: AnalyticsEngine by instance()
    private val tournamentDeepLinkProcessor: TournamentDeepLinkProcessor by instance()
    private val teamDeepLinkProcessor: TeamDeepLinkProcessor by instance()
    private val playerDeepLinkProcessor: PlayerDeepLinkProcessor by instance()

    companion object Contract {

        // setUp throws for a negative id. The name may be null and reaches the fragment unchanged.
        fun playerIntent(context: Context, id: Long, name: String?, referral: String): Intent =
            Intent(context, EntityActivity::class.java)
                .putExtra("ENTITY_TYPE", EntityType.PLAYER)
                .putExtra("PLAYER_ID", id)
                .putExtra("PLAYER_NAME", name)
                .putExtra("intent_extra_referral", referral)

        // The team travels as a Parcelable TeamBundle under TEAM_BUNDLE, which the TEAM branch of
        // setUp requires.
        fun teamIntent(context: Context, team: TeamContract, referral: String): Intent =
            Intent(context, EntityActivity::class.java)
                .putExtra("ENTITY_TYPE", EntityType.TEAM)
                .putExtra("intent_extra_referral", referral)
                .putExtra("TEAM_BUNDLE", team.toBundle())


        // A null ageGroup is stored under AGE_GROUP as a null value, and setUp then reads it with
        // getInt, which gives -1. For example, ageGroup = null leads to initTournament receiving
        // -1.
        fun tournamentIntent(
            context: Context,
            id: Long,
            name: String?,
            ageGroup: Int?,
            referral: String
        ): Intent =
            Intent(context, EntityActivity::class.java)
                .putExtra("ENTITY_TYPE", EntityType.TOURNAMENT)
                .putExtra("intent_extra_referral", referral)
                .putExtra("TOURNAMENT_ID", id)
                .putExtra("TOURNAMENT_NAME", name)
                .putExtra("AGE_GROUP", ageGroup)

        // Deep-link intents carry the link itself instead of an id, and the referral is fixed to
        // the deep-link value. CLEAR_TOP removes activities stacked above an existing instance of
        // this screen.
        fun deepLinkIntent(context: Context, tournamentDeepLink: TournamentDeepLink) =
            Intent(context, EntityActivity::class.java)
                .putExtra("ENTITY_TYPE", EntityType.TOURNAMENT)
                .putExtra("deep_link_key", tournamentDeepLink)
                .putExtra("intent_extra_referral", Value.DEEP_LINK.value)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .run {
                    // Starting an activity from a non-Activity context needs
                    // FLAG_ACTIVITY_NEW_TASK. Both branches return the same Intent, because
                    // addFlags returns the Intent it changes.
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        this
                    }
                }

        fun deepLinkIntent(context: Context, teamDeepLink: TeamDeepLink) =
            Intent(context, EntityActivity::class.java)
                .putExtra("ENTITY_TYPE", EntityType.TEAM)
                .putExtra("deep_link_key", teamDeepLink)
                .putExtra("intent_extra_referral", Value.DEEP_LINK.value)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .run {
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        this
                    }
                }

        fun deepLinkIntent(context: Context, playerDeepLink: PlayerDeepLink) =
            Intent(context, EntityActivity::class.java)
                .putExtra("ENTITY_TYPE", EntityType.PLAYER)
                .putExtra("deep_link_key", playerDeepLink)
                .putExtra("intent_extra_referral", Value.DEEP_LINK.value)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .run {
                    if (context !is Activity) {
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    } else {
                        this
                    }
                }
    }

    /**
     * Returns true whenever the bundle holds deep_link_key, even if its value is null. Returns
     * false for DeepLink subtypes other than the three handled here, so setUp then falls back to
     * the plain extras.
     */
    private fun checkDeepLink(
        type: EntityType,
        referral: String,
        bundle: Bundle,
        rootView: ViewGroup
    ): Boolean {
        return if (bundle.containsKey("deep_link_key")) {
            (bundle.getParcelable("deep_link_key") as DeepLink?)
                ?.also { deepLink ->
                    when (deepLink) {
                        is TeamDeepLink -> {
                            // blockingFirst waits on the calling thread, which is onCreate's
                            // thread here, until the processor emits its first value.
                            when (
                                val effect = teamDeepLinkProcessor.getMultiballTeam(deepLink)
                                    .map { it.map(TeamContract::toBundle) }
                                    .blockingFirst()
                            ) {
                                is Either.Right -> {
                                    initTeam(
                                        rootView,
                                        effect.b,
                                        referral,
                                        type,
                                        deepLink.isInvite
                                    )
                                }
                                is Either.Left -> {
                                    // A Left is logged and then ends setup with throwError's
                                    // exception.
                                    Logger.d(effect.a)
                                    throwError()
                                }
                            }
                        }
                        is TournamentDeepLink -> {
                            when (
                                val effect = tournamentDeepLinkProcessor.getMultiballTournamentId(deepLink)
                                    .blockingFirst()
                            ) {
                                is Either.Right -> {
                                    // The deep link yields only the resolved id, so the name and
                                    // age group are passed as null. The invite flag comes from the
                                    // link.
                                    initTournament(
                                        rootView,
                                        effect.b,
                                        null,
                                        null,
                                        referral,
                                        deepLink.isInvite,
                                        type
                                    )
                                }
                                is Either.Left -> {
                                    Logger.d(effect.a)
                                    throwError()
                                }
                            }
                        }
                        is PlayerDeepLink -> {
                            when (
                                val effect = playerDeepLinkProcessor.getMultiballPlayerId(deepLink)
                                    .blockingFirst()
                            ) {
                                is Either.Right -> {
                                    // The player name is null here and is left for the fragment to
                                    // supply.
                                    initPlayer(
                                        rootView,
                                        effect.b,
                                        null,
                                        referral,
                                        type
                                    )
                                }
                                is Either.Left -> {
                                    Logger.d(effect.a)
                                    throwError()
                                }
                            }
                        }
                        else -> return false
                    }.exhaustive
                }
                .toOption()
            // Reached after the lambda has run or been skipped for a null value.
            true
        } else {
            false
        }
    }

    /**
     * replace swaps out any fragment already in the container. The tag is built from the entity
     * type, for example "EntityFragment_PLAYER".
     */
    private fun initPlayer(
        rootView: ViewGroup,
        playerId: Long,
        playerName: String?,
        propertyReferral: String,
        entityType: EntityType
    ) {
        // commit is asynchronous, so the fragment is attached after this method returns.
        supportFragmentManager.beginTransaction()
            .replace(
                rootView.id,
                EntityFragment.playerInstance(playerId, playerName, propertyReferral, entityType),
                "${EntityFragment::class.java.simpleName}_${entityType.name}"
            )
            .commit()
    }

    /**
     * isInvite defaults to false for the non-deep-link path.
     */
    private fun initTeam(
        rootView: ViewGroup,
        teamBundle: TeamBundle,
        propertyReferral: String?,
        entityType: EntityType,
        isInvite: Boolean = false
    ) {
        supportFragmentManager.beginTransaction()
            .replace(
                rootView.id,
                EntityFragment.teamInstance(teamBundle, propertyReferral, isInvite, entityType),
                "${EntityFragment::class.java.simpleName}_${entityType.name}"
            )
            .commit()
    }

    @Suppress("LongParameterList")
    private fun initTournament(
        rootView: ViewGroup,
        tournamentId: Long,
        tournamentName: String?,
        ageGroupId: Int?,
        propertyReferral: String?,
        isInvite: Boolean = false,
        entityType: EntityType
    ) {
        supportFragmentManager.beginTransaction()
            .replace(
                rootView.id,
                EntityFragment.tournamentInstance(
                    tournamentId,
                    tournamentName,
                    ageGroupId,
                    propertyReferral,
                    isInvite,
                    entityType
                ),
                "${EntityFragment::class.java.simpleName}_${entityType.name}"
            )
            .commit()
    }

    /**
     * bundle is savedInstanceState. When it is present it is used instead of the intent extras;
     * this works because onSaveInstanceState copies those extras into it.
     */
    private fun setUp(bundle: Bundle?, rootView: ViewGroup) {
        val extras = bundle ?: intent.extras ?: throwError()

        // A missing ENTITY_TYPE makes this cast fail and crashes setup.
        val entityType = extras.getSerializable("ENTITY_TYPE") as EntityType
        val referral = extras.getString("intent_extra_referral") ?: Value.DEFAULT.value

        // Tracking runs before any validation, and again on each recreation, since setUp runs from
        // every onCreate.
        analyticsEngine.track(
            ViewLoadedEvent(
                when (entityType) {
                    EntityType.TEAM -> Value.TEAM_PAGE
                    EntityType.TOURNAMENT -> Value.TOURNAMENT_PAGE
                    EntityType.PLAYER -> Value.PLAYER_PAGE
                }.value,
                referral
            )
        )

        // A deep link takes precedence over the id extras, which deep-link intents do not carry.
        if (checkDeepLink(entityType, referral, extras, rootView)) {
            return
        }

        when (entityType) {
            EntityType.TEAM -> {
                when {
                    // A missing or null TEAM_BUNDLE yields null, and that null reaches throwError
                    // below.
                    extras.containsKey("TEAM_BUNDLE") -> {
                        extras.getParcelable("TEAM_BUNDLE") as TeamBundle?
                    }
                    else -> {
                        null
                    }
                }
                    ?.also {
                        initTeam(
                            rootView,
                            it,
                            referral,
                            entityType
                        )
                    }
                    .toOption()
                    .orNull()
                    ?: throwError()
            }
            EntityType.TOURNAMENT -> {
                // The default -1 marks an absent id. Any negative id throws, while 0 is accepted.
                val id = extras.getLong("TOURNAMENT_ID", -1)
                if (id < 0) {
                    throwError()
                }
                val tournamentName = extras.getString("TOURNAMENT_NAME")
                // An absent or null age group arrives as -1 and is passed on as -1, not as null.
                val ageGroup = extras.getInt("AGE_GROUP", -1)
                initTournament(
                    rootView, id, tournamentName, ageGroup, referral, false,
                    entityType
                )
            }
            EntityType.PLAYER -> {
                val id = extras.getLong("PLAYER_ID", -1)
                if (id < 0) {
                    throwError()
                }
                val playerName = extras.getString("PLAYER_NAME")
                initPlayer(rootView, id, playerName, referral, entityType)
            }
        }.exhaustive
    }

    /**
     * The Nothing return type lets callers use this in elvis expressions and in branches that must
     * yield a value.
     */
    private fun throwError(): Nothing {
        throw RuntimeException("Id should be provided for that screen.")
    }

    /**
     * These window and shared-element settings come before super.onCreate and before the content
     * is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setExitSharedElementCallback(ExitSharedElementCallback())
        // With overlay off, shared elements are drawn in their own view hierarchy instead of the
        // window overlay.
        window.setSharedElementsUseOverlay(false)
        val slide =
            Slide(
                Gravity.RIGHT
            )
        // Propagation makes the slide start at slightly different times for different views,
        // depending on their position toward the slide edge.
        slide.propagation = SidePropagation().apply { setPropagationSpeed(100f) }
        window.returnTransition = slide
        super.onCreate(savedInstanceState)
        EntityActivityBinding.inflate(layoutInflater).apply {
            setContentView(root)
            // On first launch savedInstanceState is null, so setUp reads the intent extras.
            setUp(savedInstanceState, fragmentContainer)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Copying the launch extras lets setUp find ENTITY_TYPE and the ids again after
        // recreation.
        intent.extras?.also { outState.putAll(it) }
        // A restored screen no longer counts as opened from an invite
        outState.putParcelable(
            "deep_link_key",
            intent.getParcelableExtra<DeepLink?>("deep_link_key")?.run {
                // Team and tournament links are copied with isInvite cleared; any other link, such
                // as a player link, is saved as is. If the intent has no link, the key is still
                // written with a null value, which makes checkDeepLink return true on restore.
                when (this) {
                    is TeamDeepLink -> copy(isInvite = false)

                    is TournamentDeepLink -> copy(isInvite = false)

                    else -> this
                }
            }
        )

        // super runs after the keys are added, so the system saves them together with the fragment
        // state.
        super.onSaveInstanceState(outState)
    }
}
