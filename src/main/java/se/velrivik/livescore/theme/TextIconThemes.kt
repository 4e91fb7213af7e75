package se.velrivik.livescore.theme

/**
 * The text and icon colour sets ForzaTheme(true) starts from: white text for the primary and accent
 * surfaces, black text for the match list (the same values DarkModeControllerImpl writes by hand).
 */
class WhiteTextIconTheme {
    val primary: Int = 0xFFFFFFFF.toInt()
    val secondary: Int = 0xB3FFFFFF.toInt()
    val disabled: Int = 0x4DFFFFFF
    val divider: Int = 0x1EFFFFFF
}

class BlackTextIconTheme {
    val primary: Int = 0xDE000000.toInt()
    val secondary: Int = 0x89000000.toInt()
    val disabled: Int = 0x42000000
    val divider: Int = 0x1E000000
}
