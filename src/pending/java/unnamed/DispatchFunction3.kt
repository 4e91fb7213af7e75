/*
 * Acts as one single-argument function whose behavior is fixed by the opcode byte given at
 * construction. invoke casts target and the argument to the types that opcode expects, then runs
 * one short action, such as adding serializer descriptor elements, drawing a gradient or a
 * drawable, building a PlayerView, writing a state value or clamping a scroll delta. If an opcode
 * is paired with the wrong target or argument type, the call fails at the cast. Any opcode without
 * its own branch, negative values included, falls through to the flag lookup at the end.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.ViewGroup
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.util.Arrays
import kotlin.ranges.IntRange

public class DispatchFunction3(public val target: Any?, public val opcode: Byte) : Function1<Any?, Any?> {

  /**
   * Wraps another DispatchFunction3 under opcode 23, so the wrapped function receives the menu
   * data of each matching node; the marker argument is ignored.
   */
  public constructor(target: DispatchFunction3, marker: ConstructorMarker?) : this(target, 23)

  override fun invoke(p1: Any?): Any? = when (opcode.toInt()) {

    0 -> {
      val descriptor = target as TypeDescriptor
      val index = p1 as Int
      // Joins the element name and its descriptor's serial name; for example, element "id" with
      // serial name "kotlin.Int" gives "id: kotlin.Int".
      descriptor.getElementName(index) + ": " + descriptor.getElementDescriptor(index).getSerialName()
    }

    1 -> {
      val serializer = target as PolymorphicTypeSerializer
      val builder = p1 as DescriptorBuilder
      BuiltinSerializers.stringSerializer(StringCompanion.INSTANCE)
      DescriptorBuilder.addElement(builder, "type", StringTypeSerializer.descriptor, 12)
      // The "value" element gets a contextual descriptor named after the base class, so a base
      // class Shape yields "kotlinx.serialization.Polymorphic<Shape>".
      DescriptorBuilder.addElement(
        builder,
        "value",
        DescriptorBuilders.buildDescriptor(
          "kotlinx.serialization.Polymorphic<" + serializer.baseClass.getSimpleName() + ">",
          ContextualKind.INSTANCE
        ),
        12
      )
      builder.annotations = serializer.annotations
      Unit
    }

    2 -> {
      val pairs = target as Array<Pair<*, *>>
      val scope = p1 as ContentScope
      scope.drawContent()
      val brush = Brushes.verticalGradient(*Arrays.copyOf(pairs, 2))
      val drawScope = scope.drawScope
      val size = Sizes.copyDefault(drawScope.getSize(), 0.0f, 120.0f, 1)
      // The low 32 bits of the packed size hold the height as float bits, so an 800-pixel-tall
      // area puts the band's top at 680.
      val top = Float.fromBits((drawScope.getSize() and 0xffffffffL).toInt()) - 120.0f
      // Packs x = 0 into the high 32 bits and the computed top into the low 32 bits, which anchors
      // the band to the bottom edge.
      DrawingScope.drawRectDefault(
        scope,
        brush,
        (0.0f.toRawBits().toLong() shl 32) or (top.toRawBits().toLong() and 0xffffffffL),
        size,
        0.0f,
        null,
        0,
        120
      )
      Unit
    }

    3 -> {
      val player = target as MediaPlayerController
      val context = p1 as Context
      val view = PlayerView(context)
      view.setPlayer(player)
      // Both -1 values are MATCH_PARENT, so the player view fills its parent.
      view.setLayoutParams(ViewGroup.LayoutParams(-1, -1))
      view
    }

    4 -> {
      val state = target as ItemListState
      val scope = p1 as LazyItemsScope
      val items = state.items
      val size = items.size
      val itemLambda = ListItemLambda(items, 28)
      val content = ListContentLambda(items, 1)
      scope.addItems(size, null, itemLambda, ComposableBlock(802480018, true, content))
      Unit
    }

    5 -> {
      val link = target as LinkItem
      val semantics = p1 as LinkSemantics
      LinkProperties.setUrl(semantics, link.getUrl())
      Unit
    }

    6 -> {
      (target as EventSink).accept(p1 as SinkEvent?)
      Unit
    }

    7 -> {
      val saver = target as ValueSaver?
      val record = p1 as StateRecord?
      var result: Any? = null
      // Only a SnapshotValue record is accepted; anything else throws "Failed requirement." A null
      // value is not passed to the saver, but it is still wrapped with the record's policy.
      if (record is SnapshotValue) {
        if (record.getValue() != null) {
          val value = record.getValue()
          result = saver!!.save(value!!)
        }
        val policy = record.getPolicy()
        result = SavedValue(result, policy!!)
      } else {
        Exceptions.throwIllegalArgument("Failed requirement.")
      }
      result
    }

    8 -> {
      val holder = target as ValueHolder
      val value = p1 as HeldValue
      holder.latest = value
      Unit
    }

    9 -> {
      val collection = target as ItemCollection?
      if (p1 === collection) "(this)" else p1.toString()
    }

    10 -> {
      val holder = target as FloatStateHolder
      val floatValue = ((p1 as AnimatedValue).currentValue() as Number).toFloat()
      holder.state.setValue(floatValue)
      Unit
    }

    11 -> {
      val model = target as TextFieldModel
      val text = p1 as String
      model.text.setValue(text)
      Unit
    }

    12 -> {
      val content = target as ComposableContent4
      val conversation = p1 as Conversation3
      content.invoke(conversation, "Advert", 0, "")
      Unit
    }

    13 -> {
      val state = target as SearchState
      p1 as SearchTrigger
      SearchState.refresh(state)
      Unit
    }

    14 -> {
      val filter = target as KeyFilter
      val entry = p1 as KeyedEntry
      if (filter.matches(entry.key)) {
        entry.release()
      }
      Unit
    }

    15 -> {
      val range = target as IntRange
      val codes = p1 as IntCodes
      var found = false
      // Stops at the first code inside the range; for example, the range 10..20 with codes [3, 15]
      // gives true at 15, and an empty list gives false.
      for (value in codes.values) {
        if (range.contains(value)) {
          found = true
          break
        }
      }
      found
    }

    16 -> {
      val sink = target as ResultSink
      p1 as Throwable?
      sink.complete(null)
      Unit
    }

    17 -> (p1 as PairedValue<*>).id == target as ItemId?

    18 -> {
      (target as IntValueHolder).setIntValue(((p1 as PackedSize).packedValue and 0xffffffffL).toInt())
      Unit
    }

    19 -> {
      val sequence = target as CharSequence
      val receiver = p1 as TextSemanticsReceiver
      TextSemantics.setText(receiver, sequence.toString())
      Unit
    }

    20 -> {
      val map = target as HashMap<String, Any?>
      val event = p1 as io.sentry.f
      event.f(map, "push")
      Unit
    }

    21 -> {
      val drawable = target as Drawable
      val scope = p1 as DrawingScope
      val canvas = scope.getDrawContext().getCanvas()
      // The width comes from the high 32 bits and the height from the low 32 bits, both truncated,
      // so a size of 100.7 × 50.2 gives bounds 0, 0, 100, 50.
      drawable.setBounds(
        0,
        0,
        Float.fromBits((scope.getSize() shr 32).toInt()).toInt(),
        Float.fromBits((scope.getSize() and 0xffffffffL).toInt()).toInt()
      )
      drawable.draw(Canvases.nativeCanvas(canvas))
      Unit
    }

    22 -> {
      val configuration = target as ConfigurationScope?
      (p1 as Function1<Any?, Any?>).invoke(configuration)
      Unit
    }

    23 -> {
      val callback = target as DispatchFunction3
      val node = p1 as TraversableNode?
      var handled: Any? = null
      // Only a ContextMenuDataNode is accepted; its menu data goes to the wrapped function, and
      // any other node throws an IllegalStateException.
      if (node is ContextMenuDataNode) {
        callback.invoke(node.menuData)
        handled = true
      } else {
        Exceptions.throwIllegalState(
          "TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode."
        )
      }
      handled
    }

    24 -> {
      val bounds = target as ScrollBounds
      // Clamps the delta so the offset stays within 0..maxOffset and returns the amount actually
      // consumed. With offset 90 and max 100, a delta of 25 becomes 10 and the offset ends at 100.
      // With offset 20, a delta of -30 becomes -20 and the offset ends at 0.
      var delta = p1 as Float
      val offset = bounds.offset
      val next = offset.getFloatValue() + delta
      val maxOffset = bounds.maxOffset
      if (next > maxOffset.getFloatValue()) {
        delta = maxOffset.getFloatValue() - offset.getFloatValue()
      } else if (next < 0.0f) {
        delta = -offset.getFloatValue()
      }
      offset.setFloatValue(offset.getFloatValue() + delta)
      delta
    }

    25 -> {
      val serializer = target as TripleTypeSerializer
      val builder = p1 as DescriptorBuilder
      DescriptorBuilder.addElement(builder, "first", serializer.firstSerializer.getDescriptor(), 12)
      DescriptorBuilder.addElement(builder, "second", serializer.secondSerializer.getDescriptor(), 12)
      DescriptorBuilder.addElement(builder, "third", serializer.thirdSerializer.getDescriptor(), 12)
      Unit
    }

    26 -> {
      val transform = target as NodeTransform
      val node = p1 as TreeNode
      val bounds = transform.bounds
      val mode = transform.mode
      val transformed = TreeNodes.transform(node, bounds.start, bounds.end, mode)
      // Falls back to the original node when the transform returns null.
      transformed ?: node
    }

    27 -> {
      val player = target as ExoPlayer
      p1 as EffectScope
      PlayerLambda(player, 9)
    }

    else -> {
      val flags = target as KeyedFlags
      val key = p1 as FlagKey
      // A key with no stored value counts as true.
      val flag = flags.get(key) as Boolean?
      flag ?: true
    }
  }
}
