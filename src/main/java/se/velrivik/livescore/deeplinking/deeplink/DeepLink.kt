/*
 * Base for every parsed link: from the Uri it derives a version, a view and a source, and each
 * subclass picks its ProcessorType.
 */
package se.velrivik.livescore.deeplinking.deeplink

import android.net.Uri
import android.os.Parcelable

abstract class DeepLink(uri: Uri, val processorType: ProcessorType) : Parcelable {

    val version = uri.extractDeepLinkVersion()
    /**
     * An absent or unknown view value yields DeepLinkView.EMPTY rather than null.
     */
    val view = DeepLinkView[uri.getQueryParameter("view")]
    val source = DeepLinkSource[uri.getQueryParameter("source")]

    enum class ProcessorType {
        SCREEN, SERVICE
    }
}
