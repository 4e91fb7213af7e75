@file:JvmName("BetBuilderItemKt")

package se.velrivik.livescore.utils.uikit.bet_builder

/**
 * The counter background gets accentColor and the item text gets textColor.
 */
fun BetBuilderItem.changeTheme(backgroundColor: Int, accentColor: Int, textColor: Int) {
    setBackgroundColor(backgroundColor)
    setCounterBackground(accentColor)
    setItemTextColor(textColor)
}
