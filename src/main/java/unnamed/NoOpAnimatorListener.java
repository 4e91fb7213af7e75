/*
 * Animator listener that inherits every callback from AnimatorListenerAdapter unchanged.
 */
package unnamed;

import android.animation.AnimatorListenerAdapter;

public final class NoOpAnimatorListener extends AnimatorListenerAdapter {
   public NoOpAnimatorListener() {
   }
}
