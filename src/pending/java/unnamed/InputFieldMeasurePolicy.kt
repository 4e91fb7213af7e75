/*
 * Measures three children, matched by comparing p31.l of each to InputField, Surface and Content.
 * The first match of each is used, and Content is optional. The focused state's value blends the
 * surface from a compact size around the input up to the max constraints, and a back event shrinks
 * that compact size toward 90% of the maximums. The input is measured first, its width fixes every
 * other width, and the placeables and offsets go to InputFieldPlacement.
 */
package unnamed

class InputFieldMeasurePolicy(
    val focusedState: AnimationController,
    val onLabelMeasured: oq7,
    val labelSize: jq7,
    val labelProgress: sj8,
    val placeHolderSize: jq7
) : h77 {

    override fun b(scope: ComposeScope, measurables: List<Environment2>, constraints: Long): i77 {
        // Through the lerps below, progress 0 gives the compact layout and progress 1 gives the
        // full maxWidth by maxHeight.
        val progress = (focusedState.currentValue() as Number).toFloat()
        for (i in 0 until measurables.size) {
            val inputField = measurables[i]
            if (p31.l(inputField) == "InputField") {
                for (i1 in 0 until measurables.size) {
                    val surface = measurables[i1]
                    if (p31.l(surface) == "Surface") {
                        var content: Environment2? = null
                        for (i2 in 0 until measurables.size) {
                            if (p31.l(measurables[i2]) == "Content") {
                                content = measurables[i2]
                                break
                            }
                        }

                        val topInset = onLabelMeasured.a(scope)
                        val verticalPadding = InputFieldDefaults.verticalPadding
                        // The input starts below the vertical padding plus the inset from
                        // onLabelMeasured.
                        val inputTop = scope.roundToPx(verticalPadding) + topInset
                        val paddingPx = scope.roundToPx(verticalPadding)
                        val inputWidth = ConstraintsFactory.constrainWidth(
                            inputField.intrinsicWidth(f82.h(constraints)),
                            constraints
                        )
                        val inputHeight = ConstraintsFactory.constrainHeight(
                            inputField.intrinsicHeight(f82.i(constraints)),
                            constraints
                        )
                        val collapsedMaxWidth = MiscUtils3.roundToInt(f82.i(constraints) * 0.9f)
                        val collapsedMaxHeight = MiscUtils3.roundToInt(f82.h(constraints) * 0.9f)

                        // Fraction of the back gesture, only while a back event is present
                        val backEvent = labelSize.value as BackEventData?
                        val progressLimit = labelProgress.f()
                        // backFraction is 0 without a back event or when the limit is at or below
                        // 0, and 1 when the limit is NaN. Otherwise it is progress divided by the
                        // limit, so 0.5 / 2 = 0.25.
                        var backFraction = 0f
                        if (backEvent != null) {
                            if (progressLimit.isNaN()) {
                                backFraction = 1f
                            } else if (!(progressLimit <= 0f)) {
                                backFraction = progress / progressLimit
                            }
                        }

                        // Example: inputWidth 300 and maxWidth 400 give collapsedMaxWidth 360. A
                        // backFraction of 0.5 then gives shrunkWidth 330, and progress 0.5 gives
                        // surfaceWidth 365.
                        val shrunkWidth = DensityUtils.lerp(backFraction, inputWidth, collapsedMaxWidth)
                        val inputBottom = inputTop + inputHeight
                        val shrunkHeight = DensityUtils.lerp(backFraction, inputBottom, collapsedMaxHeight)
                        val maxWidth = f82.i(constraints)
                        val maxHeight = f82.h(constraints)
                        val surfaceWidth = DensityUtils.lerp(progress, shrunkWidth, maxWidth)
                        val surfaceHeight = DensityUtils.lerp(progress, shrunkHeight, maxHeight)
                        // As progress goes from 0 to 1, topOffset falls from inputTop to 0 and
                        // bottomOffset rises from 0 to paddingPx.
                        val topOffset = DensityUtils.lerp(progress, inputTop, 0)
                        val bottomOffset = DensityUtils.lerp(progress, 0, paddingPx)

                        // The input gets a minimum width of surfaceWidth and a height fixed at
                        // inputHeight. Its resulting width is reused for the other children and
                        // for the layout.
                        val inputPlaceable = inputField.measure(
                            ConstraintsFactory.create(surfaceWidth, maxWidth, inputHeight, inputHeight)
                        )
                        val width = inputPlaceable.width
                        // The surface leaves out topOffset, so with progress and backFraction both
                        // at 0 its height equals inputHeight.
                        val surfaceContentHeight = surfaceHeight - topOffset
                        if (!(surfaceContentHeight >= 0 && width >= 0)) {
                            mo5.a("width and height must be >= 0")
                        }
                        val surfacePlaceable = surface.measure(
                            ConstraintsFactory.createUnchecked(width, width, surfaceContentHeight, surfaceContentHeight)
                        )

                        val contentPlaceable = if (content != null) {
                            // When f82.d holds, the content gets only the height left below the
                            // input and its bottom padding, floored at 0: 800 - (120 + 16) = 664.
                            // Otherwise it gets the full maxHeight.
                            val contentMaxHeight = if (f82.d(constraints)) {
                                (f82.h(constraints) - (inputBottom + paddingPx)).coerceAtLeast(0)
                            } else {
                                f82.h(constraints)
                            }
                            content.measure(ConstraintsFactory.create(width, width, 0, contentMaxHeight))
                        } else {
                            null
                        }

                        val placement = InputFieldPlacement(
                            scope,
                            constraints,
                            labelSize,
                            progress,
                            backFraction,
                            placeHolderSize,
                            surfaceHeight,
                            surfacePlaceable,
                            topOffset,
                            inputPlaceable,
                            inputTop,
                            contentPlaceable,
                            bottomOffset
                        )
                        // The layout is the input's width by surfaceHeight, and the content's
                        // height does not enlarge it.
                        return scope.layout(width, surfaceHeight, placement)
                    }
                }
                // Reached when an InputField exists but no Surface does; the throw below covers a
                // missing InputField.
                throw s7d.C("Collection contains no element matching the predicate.")
            }
        }
        throw s7d.C("Collection contains no element matching the predicate.")
    }
}
