/*
 * Image view whose scale mode comes from a string attribute or from setCropType, adding three
 * matrix-based modes the platform lacks. FIT_TOP, FIT_TOP_FLAG and FIT_BOTTOM set the platform
 * mode to MATRIX and record a private MatrixType. Every setFrame then builds an image matrix from
 * that type, the drawable's intrinsic size and the measured size.
 */
package se.velrivik.livescore.screens.entity.widget

import android.content.Context
import android.graphics.Matrix
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import se.velrivik.livescore.screens.entity.R
import se.velrivik.livescore.screens.entity.widget.CustomImageView.ScaleType.*
import se.velrivik.livescore.screens.entity.widget.CustomImageView.ScaleType.Companion.getType

class CustomImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : AppCompatImageView(context, attrs, defStyleAttr) {

    enum class ScaleType(val id: String) {
        CENTER("0"),
        CENTER_CROP("1"),
        CENTER_INSIDE("2"),
        FIT_CENTER("3"),
        FIT_END("4"),
        FIT_START("5"),
        FIT_XY("6"),
        FIT_TOP_FLAG("7"),
        FIT_BOTTOM("8"),
        MATRIX("9"),
        FIT_TOP("10");

        companion object {
            fun getType(flag: String?): ScaleType {
                // A null or unknown value falls back to FIT_BOTTOM, so a view without the
                // attribute gets the bottom-anchored matrix mode.
                return ScaleType.values().firstOrNull { it.id == flag } ?: FIT_BOTTOM
            }
        }
    }

    /**
     * Null for the platform modes, so setFrame then skips the matrix work.
     */
    private var matrixType: MatrixType? = null

    private enum class MatrixType {
        FIT_TOP_FLAG, FIT_TOP, FIT_BOTTOM
    }

    init {
        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.e0,
            defStyleAttr,
            0
        )
        val scaleType = when (getType(array.getString(R.styleable.e0_f0))) {
            CENTER -> ImageView.ScaleType.CENTER
            CENTER_CROP -> ImageView.ScaleType.CENTER_CROP
            CENTER_INSIDE -> ImageView.ScaleType.CENTER_INSIDE
            FIT_CENTER -> ImageView.ScaleType.FIT_CENTER
            FIT_END -> ImageView.ScaleType.FIT_END
            FIT_START -> ImageView.ScaleType.FIT_START
            FIT_XY -> ImageView.ScaleType.FIT_XY
            MATRIX -> ImageView.ScaleType.MATRIX
            FIT_TOP_FLAG -> {
                matrixType = MatrixType.FIT_TOP_FLAG
                ImageView.ScaleType.MATRIX
            }
            FIT_BOTTOM -> {
                matrixType = MatrixType.FIT_BOTTOM
                ImageView.ScaleType.MATRIX
            }
            FIT_TOP -> {
                matrixType = MatrixType.FIT_TOP
                ImageView.ScaleType.MATRIX
            }
        }

        array.recycle()
        this.scaleType = scaleType
    }

    /**
     * Does nothing without a drawable; otherwise it scales the drawable uniformly to cover a box
     * and shifts it up so the chosen edge shows.
     */
    private fun computeDrawableMatrix(matrixType: MatrixType) {
        drawable?.let {
            val innerMatrix = Matrix()
            val drawableHeight = it.intrinsicHeight.toFloat()
            val drawableWidth = it.intrinsicWidth.toFloat()

            val viewWidth = (measuredWidth.toFloat() - (paddingLeft + paddingRight).toFloat())
            // The box is the full measured height when the drawable is wider than the content
            // width. Otherwise it is half the screen height for FIT_TOP_FLAG and the drawable's
            // own height for the other modes, in both cases minus vertical padding.
            val viewHeight = if (drawableWidth > viewWidth) {
                measuredHeight.toFloat()
            } else {
                ((if (matrixType == MatrixType.FIT_TOP_FLAG) displayMetrics.heightPixels / 2 else drawableHeight.toInt()) - (paddingTop + paddingBottom).toFloat())
            }

            val dwScalef = viewWidth / drawableWidth
            val dhScalef = viewHeight / drawableHeight

            // Takes the larger scale so both axes are covered. Example: a 200x100 drawable in a
            // 400-wide view has box height 100; 200*100 is not above 100*400, so the width scale 2
            // wins and intrinsicViewHeight is 50.
            val innerScaleFactor: Float = if (it.intrinsicWidth * viewHeight > it.intrinsicHeight * viewWidth) {
                dhScalef
            } else {
                dwScalef
            }

            val intrinsicViewHeight = viewHeight / innerScaleFactor

            // FIT_BOTTOM starts at the last intrinsicViewHeight rows, 100 - 50 = 50 in the
            // example; the top modes start at 0.5.
            val src = when (matrixType) {
                MatrixType.FIT_BOTTOM -> RectF(
                    0f,
                    drawableHeight - intrinsicViewHeight,
                    drawableWidth,
                    drawableHeight - 0.5f
                )
                MatrixType.FIT_TOP_FLAG ->
                    RectF(0f, 0.5f, drawableWidth, intrinsicViewHeight)
                MatrixType.FIT_TOP ->
                    RectF(0f, 0.5f, drawableWidth, intrinsicViewHeight)
            }

            innerMatrix.setRectToRect(src, RectF(0f, 0f, viewWidth, viewHeight), Matrix.ScaleToFit.START)
            // The image matrix ends up as this uniform scale plus an upward shift of src.top in
            // view pixels, -100 for FIT_BOTTOM in the example, which shows the bottom half.
            innerMatrix.setScale(innerScaleFactor, innerScaleFactor)
            innerMatrix.postTranslate(0f, -src.top * innerScaleFactor)
            imageMatrix = innerMatrix
        }
    }

    /**
    Changes the type of ScaleType of the view on demand, to remove the cropping of an image we do:
     $imageView.setCropType(ScaleType.FIT_CENTER)
     */
    fun setCropType(cropType: ScaleType) {
        val oldMatrixType = matrixType
        scaleType = when (cropType) {
            CENTER -> {
                matrixType = null
                ImageView.ScaleType.CENTER
            }
            CENTER_CROP -> {
                matrixType = null
                ImageView.ScaleType.CENTER_CROP
            }
            CENTER_INSIDE -> {
                matrixType = null
                ImageView.ScaleType.CENTER_INSIDE
            }
            FIT_CENTER -> {
                matrixType = null
                ImageView.ScaleType.FIT_CENTER
            }
            FIT_END -> {
                matrixType = null
                ImageView.ScaleType.FIT_END
            }
            FIT_START -> {
                matrixType = null
                ImageView.ScaleType.FIT_START
            }
            FIT_XY -> {
                matrixType = null
                ImageView.ScaleType.FIT_XY
            }
            MATRIX -> {
                matrixType = null
                ImageView.ScaleType.MATRIX
            }
            FIT_TOP_FLAG -> {
                matrixType = MatrixType.FIT_TOP_FLAG
                ImageView.ScaleType.MATRIX
            }
            FIT_BOTTOM -> {
                matrixType = MatrixType.FIT_BOTTOM
                ImageView.ScaleType.MATRIX
            }
            FIT_TOP -> {
                matrixType = MatrixType.FIT_TOP
                ImageView.ScaleType.MATRIX
            }
        }

        // The three matrix modes share the platform MATRIX mode, so a change among them is caught
        // only here; the new layout pass reaches setFrame, which rebuilds the matrix.
        if (matrixType != oldMatrixType) {
            requestLayout()
            invalidate()
        }
    }

    override fun setFrame(l: Int, t: Int, r: Int, b: Int): Boolean {
        // Runs before super.setFrame, after measure has set the measured size, so the matrix
        // matches the new bounds.
        matrixType?.let { computeDrawableMatrix(it) }
        return super.setFrame(l, t, r, b)
    }

    companion object {

        const val defaultLimit = 8
    }

}
