/*
 * View pager that follows the app's right-to-left setting and whose swiping can be switched off.
 * While locked, it neither intercepts nor handles touches, so its child views still receive them.
 */
package se.velrivik.livescore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.PagerAdapter;

import com.booking.rtlviewpager.RtlViewPager;

import se.velrivik.livescore.misc.Util;

public class LockableViewPager extends RtlViewPager {

    /**
     * volatile makes a change from another thread visible to the touch handlers.
     */
    private volatile boolean locked = false;

	public LockableViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void setAdapter(PagerAdapter adapter) {
        // An IllegalStateException thrown by the superclass is swallowed, so the caller gets no
        // sign that the adapter was not set.
        try {
            super.setAdapter(adapter);
        } catch (IllegalStateException e) {
            // Deliberately ignored
        }

    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false while locked lets touches pass through to the pages instead of starting
        // a swipe.
        if(!locked)
            return super.onInterceptTouchEvent(event);
        else
            return false;
    }

    public boolean onTouchEvent(MotionEvent event) {
        // Touches are also declined when there are no pages.
        if(getChildCount() == 0 || locked)
            return false;
        else
            return super.onTouchEvent(event);
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    protected boolean isRtl() {
        return Util.isRtl(getContext());
    }
}
