package se.velrivik.livescore.profile.model

import java.util.Locale

// Turns the two letters of the country code into regional indicator symbols
private val Locale.flagEmoji: String
    get() {
        // For "SE": 'S' is 83, and 83 - 65 + 0x1F1E6 = 0x1F1F8; 'E' gives 0x1F1EA. country must
        // hold two capital A-Z letters, since an empty country makes codePointAt throw.
        fun letter(index: Int) = String(
            Character.toChars(
                Character.codePointAt(country, index) - 65 + 0x1F1E6
            )
        )
        return letter(0) + letter(1)
    }
