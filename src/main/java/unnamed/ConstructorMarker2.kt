package unnamed

import kotlin.jvm.internal.DefaultConstructorMarker

// Takes the compiler's constructor marker, which is not used.
class ConstructorMarker2(marker: DefaultConstructorMarker?)
