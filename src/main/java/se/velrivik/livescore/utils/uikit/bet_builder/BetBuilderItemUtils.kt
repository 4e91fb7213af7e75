@file:JvmName("BetBuilderItemKt")

package se.velrivik.livescore.utils.uikit.bet_builder

/**
 * The counter background gets textColor and the item text gets accentColor.
 */
fun BetBuilderItem.changeTheme(backgroundColor: Int, textColor: Int, accentColor: Int) {
    setBackgroundColor(backgroundColor)
    setCounterBackground(textColor)
    setItemTextColor(accentColor)
}
