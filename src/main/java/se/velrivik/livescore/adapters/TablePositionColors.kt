package se.velrivik.livescore.adapters

import android.graphics.Color

/** Text colour of a table position on the plain cell, as TournamentTableAdapter reads it. */
internal val OnNormalColor: Int = Color.BLACK

/** Text colour of a table position drawn on its promotion circle. */
internal val OnPromotionColor: Int = Color.WHITE
