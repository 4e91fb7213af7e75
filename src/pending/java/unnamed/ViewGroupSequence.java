/*
 * Kotlin Sequence over a ViewGroup. Each iterator() call creates a fresh ViewGroupIterator on the
 * same group, so the sequence can be walked more than once.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

import kotlin.sequences.Sequence;

public final class ViewGroupSequence implements Sequence {
   final ViewGroup viewGroup;

   public ViewGroupSequence(ViewGroup viewGroup) {
      this.viewGroup = viewGroup;
   }

   @Override
   public final Iterator iterator() {
      ViewGroup group = this.viewGroup;
      return new ViewGroupIterator(group);
   }
}
