package se.velrivik.livescore.startup_guide.ui.fragments

import androidx.fragment.app.Fragment
import io.reactivex.disposables.CompositeDisposable
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.startup_guide.ui.StartupGuideViewModel

/**
 * A step of the startup guide: takes its bindings (the guide's view model among them) from the
 * hosting guide activity's Kodein, and drops its subscriptions with its view.
 */
abstract class StartupGuideFragment : Fragment(), KodeinAware {

    override val kodein: Kodein by lazy { (requireActivity() as KodeinAware).kodein }

    abstract val startupGuideViewModel: StartupGuideViewModel

    abstract val disposable: CompositeDisposable

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }
}
