/*
 * Kotlin Sequence extended with two count-taking methods that each return another Sequence.
 */
package unnamed;

import kotlin.sequences.Sequence;

public interface IndexedSequence extends Sequence {
   Sequence windowStart(int count);

   Sequence windowEnd(int count);
}
