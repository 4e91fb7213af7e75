/*
 * A ViewPager whose page swiping can be switched off. While the flag set through setLocked is
 * true, it neither intercepts touches from its pages nor handles them itself.
 */
package se.velrivik.livescore.activities;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class FloatingViewPagerActivity$LockableViewPager extends ViewPager {
    public FloatingViewPagerActivity$LockableViewPager(Context context) {
        super(context);
    }

    public FloatingViewPagerActivity$LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    /**
     * volatile, so a value written by setLocked from another thread is seen by the touch handlers.
     */
    private volatile boolean locked = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
    	// Swiping is disabled while locked or when there are no pages
    	return getChildCount() == 0 || locked ? false : super.onTouchEvent(event);
    }
    
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
    	// Returning false leaves the gesture to the child views instead of starting a page drag.
    	return locked ? false : super.onInterceptTouchEvent(event);
    }
    
    public void setLocked(boolean locked) {
        this.locked = locked;
    }
    
}
