/*
 * Holds an installation id and an auth token, and either of them may be null.
 */
package unnamed

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
