/*
 * Builds a Kodein module named "mediaModule" that binds MediaAdapter as a singleton, built from
 * this fragment's context, the fragment itself and a PicassoImageHelper taken from the container.
 */
package se.velrivik.livescore.activities.match

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton
import se.velrivik.livescore.adapters.MediaAdapter
import se.velrivik.livescore.image_loader.legacy.PicassoImageHelper

fun MediaFragment.mediaModule() = Kodein.Module(name = "mediaModule") {
    bind<MediaAdapter>() with singleton {
        MediaAdapter(
                requireContext(),
                this@mediaModule,
                instance<PicassoImageHelper>()
        )
    }
}
