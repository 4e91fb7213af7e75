package se.velrivik.livescore.screens.potm.view.vote

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.erased.factory

import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.databinding.PlayerOfTheMatchVoteViewBinding

class PlayerOfTheMatchVoteFragment : BaseFragment() {

    /**
     * Resolved on first use. A KodeinAware parent fragment takes precedence over the context
     * chain, and this screen's module is layered on top either way.
     */
    override val kodein = Kodein.lazy {
        val parentFragment = parentFragment
        val context = context
        when {
            parentFragment != null && parentFragment is KodeinAware -> {
                extend(parentFragment.kodein)
            }
            context != null -> {
                // Walk up the context chain to the closest KodeinAware context, else use the application
                var current: Context? = context
                while (current != null) {
                    // Skips this fragment itself and any wrapper that is not KodeinAware,
                    // unwrapping until a base context is no longer a ContextWrapper.
                    if (current as Any == this@PlayerOfTheMatchVoteFragment || current !is KodeinAware) {
                        current = (current as? ContextWrapper)?.baseContext
                        continue
                    }
                    extend(current.kodein)
                    break
                }
                // The chain ran out without a match. The cast throws if the application is not
                // KodeinAware.
                if (current == null) {
                    extend((context.applicationContext as KodeinAware).kodein)
                }
            }
        }
        // importOnce keeps the module from being bound twice into the same container.
        importOnce(this@PlayerOfTheMatchVoteFragment.playerOfTheMatchVoteModule())
    }

    private val playerOfTheMatchVoteBindingFactory by factory<PlayerOfTheMatchVoteViewBinding, PlayerOfTheMatchVoteBinding>()

    private var binding: PlayerOfTheMatchVoteViewBinding? = null

    /**
     * Read only between onCreateView and onDestroyView; binding!! throws outside that window.
     */
    private val viewBinding
        get() = binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlayerOfTheMatchVoteViewBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new observer is created from the current view binding and tied to the view's
        // lifecycle, so it is unbound when this view is destroyed.
        viewLifecycleOwner.lifecycle.addObserver(playerOfTheMatchVoteBindingFactory(viewBinding))
    }
}
