/*
 * Hosts the media screen. It builds a Kodein container that extends the nearest enclosing one and
 * inflates the view binding. In onViewCreated it attaches MediaBinding to the fragment lifecycle,
 * and that is where the lazy container is first built.
 */
package se.velrivik.livescore.screens.match_info.media

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import org.kodein.di.generic.instance
import se.velrivik.livescore.core.BaseFragment
import se.velrivik.livescore.screens.match_info.media.databinding.MatchInfoMediaBinding

class MediaFragment : BaseFragment(), KodeinAware {

    // Extends the closest Kodein: parent fragment, then the context chain, then the application context
    override val kodein: Kodein = Kodein.lazy(allowSilentOverride = false) {
        // The parent fragment comes first. Otherwise the code takes the first KodeinAware context
        // found up the ContextWrapper.baseContext chain, falling back to applicationContext. With
        // no parent and no context, nothing is extended.
        val parent = parentFragment
        val context = context
        if (parent is KodeinAware) extend(parent.kodein)
        else if (context != null) extend(generateSequence<Context>(context) { value -> (value as? ContextWrapper)?.baseContext }
            .firstOrNull { value -> (value as Any) != this@MediaFragment && value is KodeinAware }
            .let { value -> (value ?: context.applicationContext) as KodeinAware }
            .kodein)

        importOnce(this@MediaFragment.mediaModule())
    }

    private val mediaBinding by instance<MediaBinding>()

    private var _binding: MatchInfoMediaBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null there.
     */
    internal val viewBinding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = MatchInfoMediaBinding.inflate(inflater, container, false)
        return viewBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The binding is registered after ON_CREATE has passed, but the lifecycle registry replays
     * ON_CREATE to a new observer, so binding still starts.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = lifecycle.addObserver(
        mediaBinding
    )

    companion object
}
