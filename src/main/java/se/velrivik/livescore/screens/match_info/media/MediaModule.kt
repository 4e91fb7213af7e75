/*
 * Builds the Kodein module for a media fragment, wiring the media list adapter, view, router, view
 * model, interactor and a binding object that connects them. The binding receives schedulers,
 * router, view and view model, plus the shared match-info request relay as a read-only stream. The
 * match bundle is read lazily from the fragment arguments, so it is parsed only when a singleton
 * first needs the match id. The view model is not built directly but fetched through
 * ViewModelProvider.
 */
package se.velrivik.livescore.screens.match_info.media

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.PublishRelay
import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.screens.match_info.media.adapter.MediaAdapter
import se.velrivik.livescore.screens.match_info.media.adapter.MediaItem
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.utils.uikit.models.MatchBundle

fun MediaFragment.mediaModule() = Kodein.Module(name = "mediaModule") {

    // TODO Find a better way to provide matchBundle inside DI module
    val matchBundle by unsafeLazy { requireArguments().getParcelable<MatchBundle>("match_bundle")!! }

    // Bound by its inferred type; every dependency is resolved once, when the adapter is first
    // requested.
    bind() from singleton {
        MediaAdapter(
            context = requireContext(),
            timeProvider = instance(),
            imageLoader = instance(),
            delegateManager = DefaultAdapterDelegateManager<MediaItem>(),
        )
    }

    // The click time source is looked up by the "click-debounce" tag, so a differently tagged
    // provider cannot stand in for it.
    bind<MediaView>() with singleton {
        MediaViewImpl(
            sourceId = matchBundle.matchId,
            viewBinding = viewBinding,
            adapter = instance(),
            epochTimeMillis = instance(tag = "click-debounce"),
        )
    }

    bind<MediaRouter>() with singleton { MediaRouterImpl(requireContext(), instance(), instance()) }

    // The view model is scoped to the parent fragment through ViewModelProvider
    val parentFragment = requireParentFragment()
    bind<MediaViewModel>() with singleton(sync = false) {
        val factory = object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                MediaViewModelImpl(matchId = matchBundle.matchId, interactor = instance()) as T
        }
        // get returns the MediaViewModelImpl already held by the parent's store if one exists; the
        // factory runs only when none does, so the match id from the first creation is kept.
        ViewModelProvider(parentFragment, factory).get(MediaViewModelImpl::class.java)
    }

    bind<MediaInteractor>() with singleton { MediaInteractorImpl(instance(), instance(), instance(), instance()) }
    // hide() exposes the relay only as an Observable, so MediaBinding can read requested actions
    // but cannot push new ones.
    bind() from singleton {
        MediaBinding(
            schedulers = instance(),
            router = instance(),
            view = instance(),
            viewModel = instance(),
            matchInfoRequests = instance<PublishRelay<MediaAction>>(tag = "match_info_network_requests").hide(),
        )
    }
}
