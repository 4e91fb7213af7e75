/*
 * Maps each form constant to a string resource id from the uikit module.
 */
package se.velrivik.livescore.screens.entity.team

import se.velrivik.livescore.utils.uikit.R

enum class Form(val stringRes: Int) {
    W(R.string.G4),
    L(R.string.b2),
    D(R.string.A)
}
