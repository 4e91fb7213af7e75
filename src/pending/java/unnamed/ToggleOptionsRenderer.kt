/*
 * Draws a two-option segmented control that sets a theme choice: follow system (false) or dark
 * theme (true). The option list and each option's click action are kept in composer slots across
 * recompositions. Each segment gets a shape by position and colors from the theme, with any slot
 * left at 16L taken from defaults cached on the palette. A click builds OptionClickAction with the
 * handler, context, setting id and that option's value.
 */
package unnamed

import android.content.Context

class ToggleOptionsRenderer(
    private val actionHandler: ActionHandler,
    private val context: Context,
    private val settingId: Int,
    private val selectedState: ValueState
) : TriFunction {
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
        val scope = receiver as SegmentedRowScope
        val composerCore = composer as ComposerCore
        val changedFlags = changed as Int
        // When bits 6 are clear, the caller did not report whether scope changed, so the composer
        // is asked. For example, changed 0 with an unchanged scope gives flags 2.
        val flags = if ((changedFlags and 6) == 0) {
            changedFlags or (if (composerCore.changed(scope)) 4 else 2)
        } else {
            changedFlags
        }
        // The second argument is false only when (flags and 0x13) equals 18. For example, flags 2
        // gives 2, so it is true. When shouldExecute returns false, the group is skipped.
        if (composerCore.shouldExecute(flags and 1, (flags and 0x13) != 18)) {
            var remembered = composerCore.rememberedValue()
            // The list is built on first composition only, then read back from the slot.
            if (remembered === ComposerSlots.EMPTY) {
                remembered = listOf(Pair(false, R.string.menu_follow_system), Pair(true, R.string.dark_theme))
                composerCore.updateRememberedValue(remembered)
            }
            val options = remembered as List<*>
            options.forEachIndexed { index, item ->
                val option = item as Pair<*, *>
                val optionValue = option.first as Boolean
                val labelRes = (option.second as Number).toInt()
                // A null state value matches neither option, so no segment is selected.
                val selected = (selectedState.value as Boolean?) == optionValue

                // The first and last segments get rounded outer corners, the middle ones are square
                val size = options.size
                val baseShape = ThemeAccess.shapes(composerCore).baseShape
                var shape: ShapeSpec = baseShape
                // A single option keeps the base shape. For size 3, index 0 gets the start shape,
                // index 2 the end shape, and index 1 a plain rectangle.
                if (size != 1) {
                    shape = if (index == 0) {
                        ShapeHelpers.startShape(baseShape)
                    } else if (index == size - 1) {
                        ShapeHelpers.endShape(baseShape)
                    } else {
                        ShapeFactory.RECTANGLE
                    }
                }
                // A zero-width transparent border, so segments draw no outline.
                val border = ShapeFactory.border(0.0f, ColorValues.TRANSPARENT)

                var activeContainer = ColorSchemeUtils.selectedContainerColor(ThemeAccess.colorScheme(composerCore))
                val activeContent = ThemeAccess.colorScheme(composerCore).onAccentColor
                val inactiveContainer = ThemeAccess.colorScheme(composerCore).surfaceColor
                val inactiveBorder = ThemeAccess.colorScheme(composerCore).outlineColor
                val unspecified = ColorValues.UNSPECIFIED
                val palette = composerCore.consume(ColorPaletteLocals.LOCAL_PALETTE) as ColorPalette
                // The twelve defaults are resolved from tokens once per palette and then reused
                // from segmentColorsCache.
                var defaults = palette.segmentColorsCache
                if (defaults == null) {
                    val selectedContainerToken = SegmentTokens.SELECTED_CONTAINER
                    val selectedContainer = ColorPaletteLocals.resolve(palette, selectedContainerToken)
                    val selectedLabel = ColorPaletteLocals.resolve(palette, SegmentTokens.SELECTED_LABEL)
                    val outlineToken = SegmentTokens.OUTLINE
                    val outline = ColorPaletteLocals.resolve(palette, outlineToken)
                    val transparent = ColorValues.TRANSPARENT
                    val unselectedLabel = ColorPaletteLocals.resolve(palette, SegmentTokens.UNSELECTED_LABEL)
                    val inactiveOutline = ColorPaletteLocals.resolve(palette, outlineToken)
                    val disabledSelectedContainer = ColorPaletteLocals.resolve(palette, selectedContainerToken)
                    val disabledLabelToken = SegmentTokens.DISABLED_LABEL
                    val disabledLabel = ColorPaletteLocals.resolve(palette, disabledLabelToken)
                    val disabledLabelAlpha = SegmentTokens.DISABLED_LABEL_ALPHA
                    val disabledActiveContent = ColorValues.withAlpha(disabledLabelAlpha, disabledLabel)
                    val disabledOutline = ColorPaletteLocals.resolve(palette, outlineToken)
                    val disabledOutlineAlpha = SegmentTokens.DISABLED_OUTLINE_ALPHA
                    val disabledActiveBorder = ColorValues.withAlpha(disabledOutlineAlpha, disabledOutline)
                    val disabledInactiveContent = ColorValues.withAlpha(
                        disabledLabelAlpha,
                        ColorPaletteLocals.resolve(palette, disabledLabelToken)
                    )
                    val disabledInactiveBorder = ColorValues.withAlpha(
                        disabledOutlineAlpha,
                        ColorPaletteLocals.resolve(palette, outlineToken)
                    )
                    defaults = SegmentColors(
                        selectedContainer, selectedLabel, outline, transparent, unselectedLabel, inactiveOutline,
                        disabledSelectedContainer, disabledActiveContent, disabledActiveBorder, transparent,
                        disabledInactiveContent, disabledInactiveBorder
                    )
                    palette.segmentColorsCache = defaults
                }
                // 16L is the unspecified color: fall back to the cached defaults
                if (activeContainer == 16L) {
                    activeContainer = defaults.activeContainerColor
                }
                // Slots fed by the theme use it unless it is 16L. Slots fed by unspecified take
                // the defaults exactly when ColorValues.UNSPECIFIED equals 16L.
                val colors = SegmentColors(
                    activeContainer,
                    if (activeContent != 16L) activeContent else defaults.activeContentColor,
                    if (unspecified != 16L) unspecified else defaults.activeBorderColor,
                    if (inactiveContainer != 16L) inactiveContainer else defaults.inactiveContainerColor,
                    if (unspecified != 16L) unspecified else defaults.inactiveContentColor,
                    if (inactiveBorder != 16L) inactiveBorder else defaults.inactiveBorderColor,
                    if (unspecified != 16L) unspecified else defaults.disabledActiveContainerColor,
                    if (unspecified != 16L) unspecified else defaults.disabledActiveContentColor,
                    if (unspecified != 16L) unspecified else defaults.disabledActiveBorderColor,
                    if (unspecified != 16L) unspecified else defaults.disabledInactiveContainerColor,
                    if (unspecified != 16L) unspecified else defaults.disabledInactiveContentColor,
                    if (unspecified != 16L) unspecified else defaults.disabledInactiveBorderColor
                )

                val handlerChanged = composerCore.changed(actionHandler)
                // The non-short-circuit or makes every changed check run, instead of stopping at
                // the first true.
                val inputsChanged = handlerChanged or
                    composerCore.changedInstance(context) or
                    composerCore.changedInt(settingId) or
                    composerCore.changedBoolean(optionValue)
                var onClick = composerCore.rememberedValue()
                // The click action is rebuilt when any input changed or nothing is stored yet.
                // Otherwise the stored one is reused.
                if (inputsChanged || onClick === ComposerSlots.EMPTY) {
                    onClick = OptionClickAction(actionHandler, context, settingId, optionValue)
                    composerCore.updateRememberedValue(onClick)
                }
                SegmentedButtons.segmentedButton(
                    scope, selected, onClick as Function0<*>, shape, null, false, colors, border, null, null,
                    Helpers.composableLambda(-1154021277, true, ResourceLabel(labelRes, 3.toByte()), composerCore),
                    composerCore, (flags and 0xe) or 0xc00000
                )
            }
        } else {
            // Reached when shouldExecute returns false, so nothing is drawn this pass.
            composerCore.skipToGroupEnd()
        }
        return Unit
    }
}
