/*
 * Function-reference object that binds one of three receivers, chosen by constructor, and
 * dispatches invoke on kind. Kind 0 maps a float array to screen coordinates through a
 * TextInputNode, kind 1 sets a handler on a SyncStateHolder from a Boolean, and kind 2 checks an
 * offset against a list of signs.
 */
package unnamed

class DispatchLambda : FunctionReferenceBase, (Any?) -> Any? {
  val kind: Byte
  val receiver: Any

  constructor(node: TextInputNode) : super(
    1,
    FunctionOwner::class.java,
    "localToScreen",
    "startInput\$localToScreen(Landroidx/compose/foundation/text/input/internal/LegacyPlatformTextInputServiceAdapter\$LegacyPlatformTextInputNode;[F)V",
    0,
  ) {
    kind = 0
    receiver = node
  }

  constructor(structure: FallbackValueHolder) : super(
    1,
    FunctionOwner::class.java,
    "checkIfAllNegative",
    "formatter\$checkIfAllNegative(Lkotlinx/datetime/internal/format/SignedFormatStructure;Ljava/lang/Object;)Z",
    0,
  ) {
    kind = 2
    receiver = structure
  }

  constructor(holder: SyncStateHolder) : super(
    1,
    FunctionOwner::class.java,
    "toggleShowPopularMatch",
    "CalendarSettings\$toggleShowPopularMatch(Lcom/zenromex/UserScope;Z)V",
    0,
  ) {
    kind = 1
    receiver = holder
  }

  override fun invoke(msg: Any?): Any? {
    when (kind.toInt()) {
      0 -> {
        val floats = (msg as TransformUtils).values
        // Nothing is transformed when the coordinates are null or detached.
        val value = (receiver as TextInputNode).coordinatesState.value as Coordinates?
        val painter = if (value != null && value.isAttached()) {
          value
        } else {
          null
        }
        painter?.transformToScreen(floats)
        return Unit
      }
      1 -> {
        val b = msg as Boolean
        (receiver as SyncStateHolder).setHandler(MultiStepLambda(b, null, 2))
        return Unit
      }
    }

    // Signs flagged negative count as a match; any other sign with a non-zero component fails the check.
    val hasData = (receiver as FallbackValueHolder)
    // An empty signs list returns false, and null components count as zero. For example, one sign
    // flagged negative plus another with 0h 0m 0s gives true, but 2h on that second sign gives
    // false.
    var match = false
    for (item in hasData.signs) {
        if ((item as FallbackValue).negativeAccessor.property.get(msg) == true) {
            match = true
            continue
        }
        msg as OffsetComponents
        if ((msg.hours() ?: 0) != 0 || (msg.minutes() ?: 0) != 0 || (msg.seconds() ?: 0) != 0) {
          return false
        }
    }
    return match
  }
}
