/*
 * Pairs an installation identifier with its auth token; either value may be null.
 */
package firebase.installations

data class FirebaseInstallationId(val fid: String?, val authToken: String?)
