/*
 * Fills the app version placeholder in a URL with the given version name.
 */
@file:JvmName("MostLikelyAdControllerKt")

package se.velrivik.livescore.ads.controllers

fun replaceStringsInUrl(url: String,
								 versionName: String,
								 userId: String?) = url
		.replace("__APP_VERSION__".toRegex(), versionName)
		.let {
			// A null user id leaves the user id placeholder in the URL unchanged.
			if (userId != null) it.replace("__USER_ID__".toRegex(), userId)
			else it
		}
