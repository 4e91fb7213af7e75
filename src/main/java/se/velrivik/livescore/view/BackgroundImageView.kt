/*
 * Draws its image center-cropped against the whole window rather than the view, then offset by the
 * view's position in that window, so the view shows only its own slice of a window-sized image.
 * Every constructor forces MATRIX scaling through super, and each setFrame call rebuilds the
 * matrix, reusing the same Point, array and Matrix.
 */
package se.velrivik.livescore.view

import android.content.Context
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.util.AttributeSet
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView

import kotlin.math.max

import se.velrivik.livescore.utils.kotlin.unsafeLazy

class BackgroundImageView : AppCompatImageView {
    private val windowManager: WindowManager by unsafeLazy { context.getSystemService(Context.WINDOW_SERVICE) as WindowManager }

    constructor(context: Context) : super(context) {
        super.setScaleType(ScaleType.MATRIX)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        super.setScaleType(ScaleType.MATRIX)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        super.setScaleType(ScaleType.MATRIX)
    }

    /**
     * Left empty so the MATRIX scale type cannot be replaced, which is why the constructors reach
     * it through super.
     */
    override fun setScaleType(scaleType: ScaleType?) {
    }

    /**
     * Runs after super.setFrame so the matrix uses the new bounds and window position.
     */
    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        val result = super.setFrame(l, t, r, b)
        computeDrawableMatrix()
        return result
    }

    private val windowSize = Point()
    private val locationInWindow = IntArray(2)
    private val drawableMatrix = Matrix()

    /**
     * This matrix emulates center crop scale relative to the whole window,
     * shifted by the view's location in the window.
     */
    private fun computeDrawableMatrix() {
        val drawable = drawable
        if (drawable == null) {
            imageMatrix = null
            return
        }
        val drawableWidth = drawable.intrinsicWidth
        val drawableHeight = drawable.intrinsicHeight
        // A zero side would make the scale below infinite, so the matrix is cleared instead.
        if (drawableWidth == 0 || drawableHeight == 0) {
            imageMatrix = null
            return
        }

        getWindowSize(windowSize)
        getLocationInWindow(locationInWindow)

        // The larger ratio makes both axes cover the window: a 1080x1920 window and a 500x500
        // image give max(2.16, 3.84) = 3.84, which overflows in width.
        val scale = max(windowSize.x / drawableWidth.toFloat(), windowSize.y / drawableHeight.toFloat())

        drawableMatrix.setScale(scale, scale)

        // we need to subtract scaled image width/height from window width/height and divide by 2
        val tx = (windowSize.x - drawableWidth * scale) / 2f
        val ty = (windowSize.y - drawableHeight * scale) / 2f

        // In that case tx = (1080 - 1920) / 2 = -420 and ty = 0, so a view at (0, 600) gets (-420,
        // -600), which lifts the image to line up with the window.
        drawableMatrix.postTranslate(tx - locationInWindow[0], ty - locationInWindow[1])

        imageMatrix = drawableMatrix
    }

    private fun getWindowSize(out: Point) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getSize(out)
        } else {
            val bounds: Rect = windowManager.currentWindowMetrics.bounds
            out.set(bounds.width(), bounds.height())
        }
    }
}
