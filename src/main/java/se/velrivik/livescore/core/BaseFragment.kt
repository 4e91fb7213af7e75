package se.velrivik.livescore.core

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import org.kodein.di.KodeinAware

/**
 * Base of the app's fragments: each brings its own Kodein container (KodeinAware.kodein). A
 * content layout id, when given, is inflated as the fragment's view.
 */
abstract class BaseFragment @JvmOverloads constructor(@LayoutRes contentLayoutId: Int = 0) :
    Fragment(contentLayoutId), KodeinAware
