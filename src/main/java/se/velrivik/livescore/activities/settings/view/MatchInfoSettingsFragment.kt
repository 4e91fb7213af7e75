/*
 * Shows match info settings: an embedded videos switch, when that feature is available, and a cell
 * that opens the event list settings. Its Kodein container is built lazily and extends the nearest
 * container it can find: a Kodein-aware parent fragment first, then an unwrapped context, then the
 * application's. The views are wired in onActivityCreated, after inflation.
 */
package se.velrivik.livescore.activities.settings.view

import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import org.kodein.di.Kodein
import org.kodein.di.KodeinAware
import se.velrivik.livescore.R
import se.velrivik.livescore.activities.settings.EventListSettingsActivity
import se.velrivik.livescore.settings.SettingsHelper
import se.velrivik.livescore.utils.kotlin.unsafeLazy
import se.velrivik.livescore.view.LargeCell
import se.velrivik.livescore.view.SettingsSwitchButton

class MatchInfoSettingsFragment : SettingsChildFragment() {

	/**
	 * Cached on first access, so it must first be read only after onCreateView has produced the
	 * view.
	 */
	private val embeddedVideosButton by unsafeLazy { view?.findViewById<View>(R.id.embedded_videos_switch) as SettingsSwitchButton }
	private val matchEventsSettings by unsafeLazy { view?.findViewById<View>(R.id.matchEventsSettings) as LargeCell }

	override val kodein: Kodein = Kodein.lazy {
		val parentFragment = parentFragment
		val context = context
		// A parent fragment's bindings take precedence over those of the activity or application.
		if (parentFragment != null && parentFragment is KodeinAware) extend((parentFragment as KodeinAware).kodein)
		else if (context != null) {
			val fragment: Any = this@MatchInfoSettingsFragment
			// Walk up the context wrappers to the closest KodeinAware context
			var current: Context? = context
			// The walk stops at the first Kodein-aware context; a context that is not a wrapper
			// ends it with null.
			while (current != null && (current == fragment || current !is KodeinAware)) {
				current = (current as? ContextWrapper)?.baseContext
			}
			val kodein = (current as? KodeinAware)?.kodein ?: (context.applicationContext as KodeinAware).kodein
			extend(kodein)
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		return inflater.inflate(R.layout.fragment_match_settings, container, false)
	}

	override fun onActivityCreated(savedInstanceState: Bundle?) {
		super.onActivityCreated(savedInstanceState)
		val isEmbeddedVideoAvailable = SettingsHelper.isEmbeddedVideosAvailable(settings)
		val isEmbeddedVideoShown = SettingsHelper.isShowEmbeddedVideos(settings)

		if (isEmbeddedVideoAvailable) {
			embeddedVideosButton.setCheckedState(isEmbeddedVideoShown)
			embeddedVideosButton.setOnCheckedChangeListener { _, isChecked ->
				SettingsHelper.setShowEmbeddedVideos(settings, amazonService, isChecked)
				embeddedVideosButton.setCheckedState(isChecked)
			}
		} else {
			// No listener is attached here, so the stored preference cannot be changed from this
			// screen.
			embeddedVideosButton.visibility = View.GONE
		}

		matchEventsSettings.setOnClickListener {
			startActivity(Intent(activity, EventListSettingsActivity::class.java))
		}
	}
}
