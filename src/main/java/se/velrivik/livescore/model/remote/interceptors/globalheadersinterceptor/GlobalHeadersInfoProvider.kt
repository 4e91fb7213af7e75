/*
 * Declares the locale, country and language strings an implementation must supply.
 */
package se.velrivik.livescore.model.remote.interceptors.globalheadersinterceptor

interface GlobalHeadersInfoProvider {
  val localeString: String
  val countryString: String
  val language: String
  val ietfLanguageTag: String
}
