/*
 * Orders cards newest first by comparing createdAt with the arguments swapped.
 */
package se.velrivik.livescore.nike_tab

import java.util.Comparator

class CreatedAtDescending : Comparator<NikeCard> {
  override fun compare(a: NikeCard, b: NikeCard): Int = compareValues(b.createdAt, a.createdAt)
}
