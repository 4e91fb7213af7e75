/*
 * Hosts the entity screen for a player, team or tournament. The companion's factory functions pack
 * each screen's arguments into the fragment's bundle. On first use the fragment builds its own
 * Kodein container by extending the nearest container up the hierarchy and importing the entity
 * module. It resolves the screen binding, theme binding and network-state dependencies from that
 * container. The view binding exists only between onCreateView and onDestroyView; onViewCreated
 * hooks the bindings to lifecycles and starts the network-state snackbar.
 */
package se.velrivik.livescore.screens.entity

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleObserver
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.core.connectivity.NetworkConnectivityDataSource
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.screens.entity.databinding.EntityScreenBinding
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.ui_delegates.NetworkStateSnackbarDelegate
import se.velrivik.livescore.utils.uikit.models.TeamBundle

class EntityFragment : BaseFragment(), NetworkStateSnackbarDelegate {

    /**
     * Bundle keys for the factory arguments; the referral key is written inline as a literal in
     * each factory rather than declared here.
     */
    companion object Contract {
        private const val ARG_PLAYER_ID = "PLAYER_ID"
        private const val ARG_PLAYER_NAME = "PLAYER_NAME"
        private const val ARG_TEAM_BUNDLE = "TEAM_BUNDLE"
        private const val ARG_TOURNAMENT_ID = "TOURNAMENT_ID"
        private const val ARG_TOURNAMENT_NAME = "TOURNAMENT_NAME"
        private const val ARG_AGE_GROUP = "AGE_GROUP"
        private const val ARG_IS_INVITE = "is_invite"
        private const val ARG_ENTITY_TYPE = "ENTITY_TYPE"

        /**
         * The player screen stores no invite flag, unlike the team and tournament factories.
         */
        fun playerInstance(
            playerId: Long,
            playerName: String?,
            referral: String,
            entityType: EntityType
        ) = EntityFragment().apply {
            arguments = bundleOf(
                ARG_PLAYER_ID to playerId,
                ARG_PLAYER_NAME to playerName,
                "intent_extra_referral" to referral,
                ARG_ENTITY_TYPE to entityType
            )
        }

        fun teamInstance(
            team: TeamBundle,
            referral: String?,
            isInvite: Boolean,
            entityType: EntityType
        ) = EntityFragment().apply {
            arguments = bundleOf(
                ARG_TEAM_BUNDLE to team,
                "intent_extra_referral" to referral,
                ARG_IS_INVITE to isInvite,
                ARG_ENTITY_TYPE to entityType
            )
        }

        /**
         * A null name, age group or referral is still written to the bundle, as a null value under
         * its key.
         */
        fun tournamentInstance(
            tournamentId: Long,
            tournamentName: String?,
            ageGroup: Int?,
            referral: String?,
            isInvite: Boolean,
            entityType: EntityType
        ) = EntityFragment().apply {
            arguments = bundleOf(
                ARG_TOURNAMENT_ID to tournamentId,
                ARG_TOURNAMENT_NAME to tournamentName,
                ARG_AGE_GROUP to ageGroup,
                "intent_extra_referral" to referral,
                ARG_IS_INVITE to isInvite,
                ARG_ENTITY_TYPE to entityType
            )
        }
    }

    /**
     * Imported into this fragment's container after it extends the parent, so the entity bindings
     * sit on top of the inherited ones.
     */
    private val modules = arrayOf(
        entityModule()
    )

    /**
     * The parent fragment's container wins if it is KodeinAware. Otherwise the context chain is
     * walked through ContextWrapper.baseContext to the first KodeinAware context, and the
     * application context is the last resort. If neither a parent fragment nor a context is
     * available, only the modules are imported.
     */
    override val kodein = Kodein.lazy {
        val kContext = context
        val kParent = parentFragment

        when {
            kParent is KodeinAware -> {
                extend(kParent.kodein)
            }
            kContext != null -> {
                var ctx: Context? = kContext
                while (ctx != null) {
                    if (ctx != this@EntityFragment && ctx is KodeinAware) {
                        extend(ctx.kodein)
                        break
                    } else {
                        // A context that is not a ContextWrapper makes ctx null, which ends the
                        // loop and triggers the fallback below.
                        ctx = (ctx as? ContextWrapper)?.baseContext
                    }
                }

                // This is the "failsafe" case. If we end up here, it means that
                // we didn't find any KodeinAware context in the hierarchy, therefore
                // we'll just take the application context and assume that it is KodeinAware.
                // If it isn't it will cause an exception to be thrown.
                if (ctx == null) {
                    extend((kContext.applicationContext as KodeinAware).kodein)
                }
            }
        }

        modules.forEach { importOnce(it) }
    }

    override val hostActivity: FragmentActivity
        get() = requireActivity()

    private var _viewBinding: EntityScreenBinding? = null

    private val binding: EntityBinding by instance()
    /**
     * A factory rather than an instance: the themeables list is passed in at call time to produce
     * the ThemeBinding.
     */
    private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
    private val themeables: List<@JvmSuppressWildcards Themeable> by instance(tag = "entity_themeables")

    override val appThemeServiceProxy: AppThemeServiceProxy by instance()
    override val dataSettings by instance<DataSettings>()
    override val networkConnectivityDataSource: NetworkConnectivityDataSource by instance()

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    internal val viewBinding: EntityScreenBinding
        get() = _viewBinding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _viewBinding = EntityScreenBinding.inflate(inflater, container, false)
        // Just after an inflate with attachToRoot false, the root has no parent yet, so rootView
        // is the inflated root itself.
        return viewBinding.root.rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from keeping the destroyed view hierarchy
        // reachable.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen binding observes the fragment lifecycle. The theme binding observes the view
        // lifecycle, so a new theme binding is attached for each view that is created.
        lifecycle.addObserver(binding)
        viewLifecycleOwner.lifecycle.addObserver(themeBinding(themeables) as LifecycleObserver)

        // The network-state snackbar is anchored to the screen's root view.
        subscribeForNetworkState(viewBinding.root)
    }
}
