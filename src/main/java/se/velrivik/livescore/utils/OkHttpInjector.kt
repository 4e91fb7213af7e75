/*
 * Contract for adding configuration to an OkHttpClient builder and returning the builder.
 */
package se.velrivik.livescore.utils

import okhttp3.OkHttpClient

interface OkHttpInjector {
	fun inject(builder: OkHttpClient.Builder): OkHttpClient.Builder
}
