/*
 * A CoordinatorLayout behavior for scrolling content that adds the view with id
 * fishstick_ad_container as a dependency besides the app bar. Whenever that container changes, the
 * child's bottom margin is set to the container's visible height. Other dependencies get the
 * default app bar handling.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import se.velrivik.livescore.R;

public class ForzaScrollingBehavior extends AppBarLayout.ScrollingViewBehavior {


    public ForzaScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForzaScrollingBehavior() {
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Declaring this dependency is what makes onDependentViewChanged run for the ad container.
        if (dependency.getId() == R.id.fishstick_ad_container) return true;
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        if (dependency.getId() == R.id.fishstick_ad_container) {
            // Keep the scrolling content clear of the visible part of the ad container
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) child.getLayoutParams();
            // Height minus downward translation is the part still on screen. A 120 px container
            // moved 40 px down gives a margin of 80; moved fully down, it gives 0.
            lp.bottomMargin = (int) (dependency.getHeight() - dependency.getTranslationY());
            child.setLayoutParams(lp);
        } else {
            super.onDependentViewChanged(parent, child, dependency);
        }
        return false;
    }


}
