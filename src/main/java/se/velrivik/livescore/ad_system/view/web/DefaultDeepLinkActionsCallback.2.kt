package se.velrivik.livescore.ad_system.view.web

import android.content.Context
import android.net.Uri
import logging.Logger
import se.velrivik.livescore.ad_system.AdLinkRouter
import se.velrivik.livescore.ad_system.model.ForzaAd
import se.velrivik.livescore.core.ImplicitIntentFactory

fun Uri.openDeepLink(
	implicitIntentFactory: ImplicitIntentFactory,
	context: Context,
	ad: ForzaAd.WebViewAd? = null,
	router: AdLinkRouter? = null,
): Boolean =
	runCatching {
		scheme?.let {
			// The scheme is replaced by its part before the first '+'
			val deepLink = it.split("\\+".toRegex()).dropLastWhile { part -> part.isEmpty() }.toTypedArray()

			val link = toString().replace(it, deepLink[0])
			// Only http-like schemes with an ad and router go through the router.
			if (it.contains("http") && ad != null && router != null) {
				router.openAdLink(context, link, ad)
			} else {
				context.startActivity(
					implicitIntentFactory.uriIntent(
						link
					)
				)
			}
			return@let true
		} ?: return@runCatching false
	}.getOrElse {
		Logger.logError(it)
		false
	}
