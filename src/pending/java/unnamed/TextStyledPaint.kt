/*
 * A text paint that caches the last brush, color, draw style, shadow, decoration and blend mode.
 * Each setter returns early on an unchanged value and touches the platform paint only on a change.
 * The native wrapper is created lazily on first use. Color and shader brush exclude each other: a
 * new color clears the brush, size and shader state, and applying a shader brush clears
 * composeColor.
 */
package unnamed

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint

class TextStyledPaint(flags: Int) : TextPaint(flags) {

    @JvmField
    var nativePaint: PaintWrapper? = null
    @JvmField
    var brush: Brush? = null
    @JvmField
    var shaderSize: PackedSize? = null
    @JvmField
    var shaderState: DerivedValue? = null
    @JvmField
    var composeColor: ColorState? = null
    @JvmField
    var drawStyle: DrawStyle? = null
    @JvmField
    var textDecoration: TextDecoration? = null
    @JvmField
    var shadow: Shadow? = null
    @JvmField
    var backingBlendMode: Byte = 0

    /**
     * Creates the wrapper around this paint once. Later calls return the same instance.
     */
    fun getNativePaint(): PaintWrapper {
        val paint = nativePaint
        if (paint == null) {
            val wrapper = PaintWrapper(this)
            nativePaint = wrapper
            return wrapper
        } else {
            return paint
        }
    }

    /**
     * backingBlendMode starts at 0, so setting mode 0 on a fresh paint changes nothing.
     */
    fun setBlendMode(mode: Int) {
        if (mode == backingBlendMode.toInt())
            return
        getNativePaint().setBlendMode(mode)
        backingBlendMode = mode.toByte()
    }

    /**
     * A null brush clears all shader state, and a solid brush becomes a color with the alpha
     * folded in. A shader brush rebuilds its derived shader only when the brush or size changed.
     * Any other brush type is treated as unreachable.
     */
    fun setBrush(brush: Brush?, size: Long, alpha: Float) {
        if (brush == null) {
            shaderState = null
            this.brush = null
            shaderSize = null
            setShader(null)
        } else if (brush is SolidBrush) {
            setComposeColor(ColorMath.withAlpha(alpha, brush.color))
        } else if (brush is ShaderBrush) {
            val previousSize = shaderSize
            // unchanged needs an equal brush and a stored size equal to the new one. With no
            // stored size, the brush always counts as changed.
            val unchanged = this.brush == brush &&
                (if (previousSize == null) false else PackedSize.sameSize(previousSize.packed, size))

            // 9205357640488583168L marks an unspecified size
            if (!unchanged && size != 9205357640488583168L) {
                this.brush = brush
                shaderSize = PackedSize(size)
                shaderState = DerivedStates.create(ShaderState(brush, size, 0))
            }

            // The shader is read from the derived state and reapplied on every call, and it is
            // null when no shader state exists.
            getNativePaint().setShader(shaderState?.value as Shader?)
            composeColor = null
            ComposeUtils.applyAlpha(this, alpha)
        } else {
            Errors2.unreachable()
        }
    }

    fun setComposeColor(color: Long) {
        val currentColor = this.composeColor
        val isSameColor = currentColor != null && ColorValue.areEqual(currentColor.value, color)

        // 16L marks an unspecified color
        if (!isSameColor && color != 16L) {
            this.composeColor = ColorState(color)
            setColor(ColorConversions.toArgb(color))
            shaderState = null
            brush = null
            shaderSize = null
            setShader(null)
        }
    }

    fun setDrawStyle(drawStyle: DrawStyle?) {
        // A null or equal style is ignored. Fill is set on this TextPaint directly, while a stroke
        // sets width, miter, join, cap and path effect through the native wrapper.
        if (drawStyle != null && this.drawStyle != drawStyle) {
            this.drawStyle = drawStyle
            if (drawStyle == DrawStyleFill)
                style = Paint.Style.FILL
            else {
                if (drawStyle is DrawStyleStroke) {
                    val stroke = drawStyle
                    getNativePaint().setStyle(1)
                    getNativePaint().setStrokeWidth(stroke.width)
                    getNativePaint().paint.setStrokeMiter(stroke.miter)
                    getNativePaint().setStrokeJoin(stroke.join)
                    getNativePaint().setStrokeCap(stroke.cap)
                    getNativePaint().setPathEffect(stroke.pathEffect)
                    return
                }
                Errors2.unreachable()
            }
        }
    }

    fun setShadow(shadow: Shadow?) {
        if (shadow != null && this.shadow != shadow) {
            this.shadow = shadow
            if (shadow == Shadow.NONE)
                clearShadowLayer()
            else {
                val existingShadow = shadow
                val radius = existingShadow.radius
                // Android's setShadowLayer removes the shadow when the radius is 0, so the
                // smallest positive float keeps a sharp shadow instead.
                val fixedRadius = if (radius == 0.0f) Float.MIN_VALUE else radius

                // The offset packs the x float bits in the high 32 bits and the y float bits in
                // the low 32 bits.
                setShadowLayer(
                    fixedRadius,
                    Float.fromBits((existingShadow.offset shr 32).toInt()),
                    Float.fromBits((existingShadow.offset and 4294967295L).toInt()),
                    ColorConversions.toArgb(existingShadow.color)
                )
            }
        }
    }

    fun setTextDecoration(decoration: TextDecoration?) {
        if (decoration != null && this.textDecoration != decoration) {
            this.textDecoration = decoration
            val upper = decoration.mask
            // Bit 1 of the mask means underline and bit 2 means strikethrough, so mask 3 turns on
            // both.
            setUnderlineText((upper or 1) == upper)
            val lower = textDecoration!!.mask
            setStrikeThruText((lower or 2) == lower)
        }
    }
}
