package se.velrivik.livescore.screens.entity

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Sets the same attribute on R.id.v and R.id.n in the given constraint set, each with its own
 * color.
 */
fun MotionLayout.updateTextColorConstraints(constraintSetId: Int, @ColorInt vColor: Int, @ColorInt nColor: Int) {
    getConstraintSet(R.id.v)
        .setColorValue(constraintSetId, "TextColor", vColor)

    getConstraintSet(R.id.n)
        .setColorValue(constraintSetId, "TextColor", nColor)
}

fun MotionLayout.updateBackgroundColorConstraints(
    constraintSetId: Int,
    @ColorInt vColor: Int,
    @ColorInt nColor: Int
) {
    getConstraintSet(R.id.v)
        .setColorValue(constraintSetId, "BackgroundColor", vColor)

    getConstraintSet(R.id.n)
        .setColorValue(constraintSetId, "BackgroundColor", nColor)
}

fun MotionLayout.updateContentPaddingConstraints(
    constraintSetId: Int,
    @DimenRes vPaddingRes: Int?,
    @DimenRes nPaddingRes: Int?
) {
    // A null resource id passes 0. Otherwise the padding is resolved to whole pixels with
    // getDimensionPixelSize.
    getConstraintSet(R.id.v)
        .setIntValue(
            constraintSetId,
            "ContentPadding",
            vPaddingRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        )

    getConstraintSet(R.id.n)
        .setIntValue(
            constraintSetId,
            "ContentPadding",
            nPaddingRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        )
}
