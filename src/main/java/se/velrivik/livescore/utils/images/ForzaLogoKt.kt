/*
 * Picks placeholder logo drawables from one fixed list of resource ids: the first entry, the entry
 * at a given position, or a uniformly random entry.
 */
@file:JvmName("ForzaLogoKt")

package se.velrivik.livescore.utils.images

import java.util.Random
import se.velrivik.livescore.R

fun getFirstLogo(): Int {
  return logoIds.first()
}

/**
 * Callers must pass an index from 0 until logoIds.size (27 entries), since the index is not
 * wrapped and other values throw ArrayIndexOutOfBoundsException.
 */
fun getLogoByIndex(index: Int): Int {
  return logoIds[index]
}

/**
 * nextInt(size) returns 0 to size - 1, so any entry can be picked.
 */
fun getRandomLogo(): Int {
  return logoIds[Random().nextInt(logoIds.size)]
}

private val logoIds = intArrayOf(
  R.drawable.default_logo_e,
  R.drawable.default_logo_t,
  R.drawable.default_logo_p,
  R.drawable.default_logo_x,
  R.drawable.default_logo_d,
  R.drawable.default_logo_n,
  R.drawable.default_logo_m,
  R.drawable.default_logo_l,
  R.drawable.default_logo_y,
  R.drawable.default_logo_f,
  R.drawable.default_logo_g,
  R.drawable.default_logo_h,
  R.drawable.default_logo_i,
  R.drawable.default_logo_j,
  R.drawable.default_logo_k,
  R.drawable.default_logo_a,
  R.drawable.default_logo_b,
  R.drawable.default_logo_c,
  R.drawable.default_logo_d2,
  R.drawable.default_logo_e2,
  R.drawable.default_logo_f2,
  R.drawable.default_logo_s,
  R.drawable.default_logo_v,
  R.drawable.default_logo_w,
  R.drawable.default_logo_u,
  R.drawable.default_logo_a2,
  R.drawable.default_logo_z
)
