/*
 * Assembles the lineup view implementation. The root View comes from the constructor because the
 * caller owns it, while every collaborator is resolved from the binding at invocation time. Each
 * untagged instance() call is typed by its declared local, which selects the binding.
 */
package se.velrivik.livescore.screens.lineup

import android.view.View
import com.jakewharton.rxrelay2.PublishRelay
import org.kodein.di.bindings.NoArgSimpleBindingKodein
import org.kodein.di.erased.instance
import se.velrivik.livescore.analytics.AnalyticsEngine
import se.velrivik.livescore.multiball.persistence.data_settings.DataSettings
import se.velrivik.livescore.schedulers.SchedulersFactory
import se.velrivik.livescore.screens.lineup.widgets.PitchView

internal class LineupViewFactory(private val view: View) : (NoArgSimpleBindingKodein<*>) -> LineupViewImpl {
    override fun invoke(binding: NoArgSimpleBindingKodein<*>): LineupViewImpl {
        val adapter: LineupAdapter = binding.instance()
        val pitchView: PitchView = binding.instance()
        val schedulersFactory: SchedulersFactory = binding.instance()
        val dataSettings: DataSettings = binding.instance()
        val analyticsEngine: AnalyticsEngine = binding.instance()
        // With the erased instance() the Boolean type argument is not part of the lookup, so the
        // "status-relay" tag is what selects this relay.
        val statusRelay: PublishRelay<Boolean> = binding.instance("status-relay")

        return LineupViewImpl(
            view = view,
            adapterView = adapter,
            pitchView = pitchView,
            statusRelay = statusRelay,
            schedulersFactory = schedulersFactory,
            dataSettings = dataSettings,
            analyticsEngine = analyticsEngine
        )
    }
}
