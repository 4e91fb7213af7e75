/*
 * Class that holds nothing: its constructor takes a nullable DefaultConstructorMarker and does not
 * keep it.
 */
package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

class PrivateConstructorMarker(marker: DefaultConstructorMarker?)
