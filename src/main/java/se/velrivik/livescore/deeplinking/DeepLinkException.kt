/*
 * Runtime exception whose message names the deep link that failed to open.
 */
package se.velrivik.livescore.deeplinking

import se.velrivik.livescore.deeplinking.deeplink.DeepLink

class DeepLinkException(deepLink: DeepLink) : RuntimeException("DeepLink error. DeepLink = $deepLink.")
