/*
 * These extensions write custom attributes into both the expanded and the collapsed constraint
 * sets of a MotionLayout. The first value goes to expanded and the second to collapsed, so the
 * attribute changes between the two states.
 */
package se.velrivik.livescore.screens.entity

import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * Sets the same attribute in the expanded and the collapsed constraint set, each with its own
 * color.
 */
fun MotionLayout.updateTextColorConstraints(constraintSetId: Int, @ColorInt vColor: Int, @ColorInt nColor: Int) {
    getConstraintSet(R.id.expanded)
        .setColorValue(constraintSetId, "TextColor", vColor)

    getConstraintSet(R.id.collapsed)
        .setColorValue(constraintSetId, "TextColor", nColor)
}

/**
 * Works like the text-color version, but writes the "BackgroundColor" attribute.
 */
fun MotionLayout.updateBackgroundColorConstraints(
    constraintSetId: Int,
    @ColorInt vColor: Int,
    @ColorInt nColor: Int
) {
    getConstraintSet(R.id.expanded)
        .setColorValue(constraintSetId, "BackgroundColor", vColor)

    getConstraintSet(R.id.collapsed)
        .setColorValue(constraintSetId, "BackgroundColor", nColor)
}

/**
 * Each dimension resource is resolved to whole pixels. A null resource writes 0 padding for that
 * state, so one side can be left unpadded.
 */
fun MotionLayout.updateContentPaddingConstraints(
    constraintSetId: Int,
    @DimenRes vPaddingRes: Int?,
    @DimenRes nPaddingRes: Int?
) {
    getConstraintSet(R.id.expanded)
        .setIntValue(
            constraintSetId,
            "ContentPadding",
            vPaddingRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        )

    getConstraintSet(R.id.collapsed)
        .setIntValue(
            constraintSetId,
            "ContentPadding",
            nPaddingRes?.let { resources.getDimensionPixelSize(it) } ?: 0
        )
}
