/*
 * Builds a Kodein module for an AppNewsListActivity that supplies a singleton news adapter and a
 * singleton list of themeables; because the adapter is a singleton, the instance placed in that
 * list is the same one injected elsewhere.
 */
package se.velrivik.livescore.screens.app_news.list

import org.kodein.di.Kodein
import org.kodein.di.erased.bind
import org.kodein.di.erased.instance
import org.kodein.di.erased.singleton

import se.velrivik.livescore.image_loader.ImageLoader
import se.velrivik.livescore.theme.AppThemeServiceProxy
import se.velrivik.livescore.theme.Themeable
import se.velrivik.livescore.theme.themeables.BackgroundThemeable
import se.velrivik.livescore.theme.themeables.StatusBarThemeable
import se.velrivik.livescore.theme.themeables.ToolbarThemeable
import se.velrivik.livescore.utils.adapter_delegate.DefaultAdapterDelegateManager

fun AppNewsListActivity.appNewsListModule() = Kodein.Module("appNewsListModule") {

	// Bound by its inferred type, with the theme read once, when this singleton is first created.
	bind() from singleton {
		AppNewsAdapter(
			delegateManagerDelegate = DefaultAdapterDelegateManager(),
			context = this@appNewsListModule,
			appTheme = instance<AppThemeServiceProxy>().getTheme()
		)
	}

	bind<List<Themeable>>("app_news_list_themeable") with singleton {
		val imageLoader = instance<ImageLoader>()
		listOf(
			ToolbarThemeable(toolbar = toolbar),
			BackgroundThemeable(backgroundView = binding.backgroundImage, imageLoader = imageLoader),
			StatusBarThemeable(window = window),
			instance<AppNewsAdapter>()
		)
	}
}
