/*
 * Hosts the squad screen: builds its dependency container, inflates the layout binding and hooks
 * the screen's logic to lifecycles. The container is built lazily and extends the parent
 * fragment's container, or else the nearest container-aware context, and adds the squad module.
 * The view binding lives only between onCreateView and onDestroyView. The theme binding follows
 * the view lifecycle, while squadBinding follows the whole fragment lifecycle. newInstance stores
 * the team id and referral in the arguments.
 */
package se.velrivik.livescore.screens.entity.team.squad

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory
import org.kodein.di.erased.instance
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.screens.entity.databinding.TeamSquadScreenBinding
import se.velrivik.livescore.theme.ThemeBinding
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.utils.ui_delegates.MaterialContainerTransitionDelegate

class TeamSquadFragment : BaseFragment(), MaterialContainerTransitionDelegate {

  private val modules = arrayOf(teamSquadModule(this))
  /**
   * Building is deferred until first access, when parentFragment and context are set. If neither
   * is available, the container gets no parent and holds only the squad module.
   */
  override val kodein: Kodein = Kodein.lazy {
    val parent = parentFragment
    val fragmentContext = context
    if (parent is KodeinAware) {
      extend(parent.kodein)
    } else if (fragmentContext != null) {
      // walk the context wrappers up to the closest KodeinAware one, falling back to the application
      val fragment: Any = this@TeamSquadFragment
      var current: Context? = fragmentContext
      // Skips the fragment itself and every wrapper that is not KodeinAware, and stops when the
      // chain leaves ContextWrapper. For example, a theme wrapper around a KodeinAware activity
      // stops at the activity.
      while (current != null && (current == fragment || current !is KodeinAware)) {
        current = (current as? ContextWrapper)?.baseContext
      }
      // If no context in the chain qualifies, the application context is cast. That cast throws
      // when the application is not KodeinAware.
      extend((current as? KodeinAware)?.kodein ?: (fragmentContext.applicationContext as KodeinAware).kodein)
    }
    for (module in modules) importOnce(module = module, allowOverride = false)
  }

  /**
   * Each delegate resolves on first access, so it must not be read before kodein can be built.
   */
  private val squadBinding: SquadBinding by instance()
  private val themeBinding: (List<Themeable>) -> ThemeBinding by kodein.factory()
  private val themeables: List<Themeable> by instance("TEAM_SQUAD_THEMEABLE")

  private var _viewBinding: TeamSquadScreenBinding? = null
  /**
   * Throws if read before onCreateView or after onDestroyView.
   */
  internal val viewBinding: TeamSquadScreenBinding get() = _viewBinding!!

  override fun getHostFragment(): Fragment = this

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    containerTransition("team_squad_shared_element", false)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    _viewBinding = TeamSquadScreenBinding.inflate(inflater, container, false)
    return viewBinding.contentContainer
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clearing the binding keeps the fragment from holding destroyed views while it waits on the
    // back stack.
    _viewBinding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    viewLifecycleOwner.lifecycle.addObserver(themeBinding(themeables))
    // Attached to the fragment's lifecycle rather than the view's, so it outlives any one view.
    lifecycle.addObserver(squadBinding)
  }

  companion object Contract {
    /**
     * Arguments go under the keys "TEAM_ID" and "intent_extra_referral".
     */
    fun newInstance(teamId: Long, referral: String): TeamSquadFragment = TeamSquadFragment().apply {
      arguments = bundleOf(
        "TEAM_ID" to teamId,
        "intent_extra_referral" to referral
      )
    }
  }
}
