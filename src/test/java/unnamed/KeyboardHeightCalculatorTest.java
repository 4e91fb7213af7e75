/*
 * Robolectric tests of KeyboardHeightCalculator.computeKeyboardHeight. A shadow of the window's
 * decor view fakes a soft keyboard by trimming the bottom of the visible frame by a set amount.
 * Each test sets that amount and expects the same number back as the height.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Rect;
import android.view.Window;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** The keyboard height is the part of the screen below the window's visible frame. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardHeightCalculatorTest.ShadowKeyboardDecorView.class)
public class KeyboardHeightCalculatorTest {

    /** A shown soft keyboard: the visible frame ends this many pixels above the screen's bottom. */
    @Implements(className = "com.android.internal.policy.DecorView")
    public static class ShadowKeyboardDecorView extends ShadowViewGroup {
        /**
         * Static so the tests can set it without reaching the shadow instance. It outlives a
         * single test, hence the reset in setUp.
         */
        static int keyboardHeight;

        @Implementation
        @Override
        protected void getWindowVisibleDisplayFrame(Rect outRect) {
            // The real frame is computed first, then its bottom is raised. With 300, a frame that
            // ended at the screen's bottom ends 300 pixels above it.
            super.getWindowVisibleDisplayFrame(outRect);
            outRect.bottom -= keyboardHeight;
        }
    }

    private Window window;

    @Before
    public void setUp() {
        // Reset before the activity is built, so an amount left by an earlier test cannot leak
        // into this one.
        ShadowKeyboardDecorView.keyboardHeight = 0;
        window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
    }

    @Test
    public void aHiddenKeyboardHasNoHeight() {
        assertEquals(0, KeyboardHeightCalculator.instance.computeKeyboardHeight(window));
    }

    @Test
    public void aShownKeyboardHasTheHeightBelowTheVisibleFrame() {
        ShadowKeyboardDecorView.keyboardHeight = 300;

        assertEquals(300, KeyboardHeightCalculator.instance.computeKeyboardHeight(window));
    }
}
